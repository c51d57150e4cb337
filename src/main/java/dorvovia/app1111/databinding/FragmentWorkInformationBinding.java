/*
 * Binds fragment_work_information: the root ConstraintLayout, a title TextView, a ViewPager2 with
 * a TabLayout, and five included sub-layouts, each wrapped in its own
 * LayoutWorkInformationItemBinding. bind finds each child by ID in a fixed order. For each
 * included block it locates the block's root view and passes it to
 * LayoutWorkInformationItemBinding.bind, so callers get nested bindings for those blocks. The
 * first ID not found ends the process with an exception naming it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import dorvovia.app1111.R;

/**
 * Binding for fragment_work_information, whose root is a ConstraintLayout.
 */
public final class FragmentWorkInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the view found under company_info_video, not the raw view.
   */
  @NonNull
  public final LayoutWorkInformationItemBinding companyInfoVideo;

  @NonNull
  public final LayoutWorkInformationItemBinding laborPlatform;

  @NonNull
  public final TabLayout tabInfoNewsDots;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpInfoNews;

  @NonNull
  public final LayoutWorkInformationItemBinding workplaceEnglish;

  @NonNull
  public final LayoutWorkInformationItemBinding workplaceExperience;

  @NonNull
  public final LayoutWorkInformationItemBinding workplaceInfo;

  private FragmentWorkInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutWorkInformationItemBinding companyInfoVideo,
      @NonNull LayoutWorkInformationItemBinding laborPlatform, @NonNull TabLayout tabInfoNewsDots,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpInfoNews,
      @NonNull LayoutWorkInformationItemBinding workplaceEnglish,
      @NonNull LayoutWorkInformationItemBinding workplaceExperience,
      @NonNull LayoutWorkInformationItemBinding workplaceInfo) {
    this.rootView = rootView;
    this.companyInfoVideo = companyInfoVideo;
    this.laborPlatform = laborPlatform;
    this.tabInfoNewsDots = tabInfoNewsDots;
    this.tvTitle = tvTitle;
    this.vpInfoNews = vpInfoNews;
    this.workplaceEnglish = workplaceEnglish;
    this.workplaceExperience = workplaceExperience;
    this.workplaceInfo = workplaceInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attachment, when requested, happens just below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_work_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.company_info_video;
      // Only the included block's root is located here. The nested bind call below runs only if
      // this view exists.
      View companyInfoVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (companyInfoVideoRoot == null) {
        break missingId;
      }
      // This call runs inside the labeled block, so any exception it throws propagates directly
      // rather than through the missing-ID message below.
      LayoutWorkInformationItemBinding companyInfoVideo = LayoutWorkInformationItemBinding.bind(companyInfoVideoRoot);

      id = R.id.labor_platform;
      View laborPlatformRoot = ViewBindings.findChildViewById(rootView, id);
      if (laborPlatformRoot == null) {
        break missingId;
      }
      LayoutWorkInformationItemBinding laborPlatform = LayoutWorkInformationItemBinding.bind(laborPlatformRoot);

      // Example: if both included blocks above are present but tab_info_news_dots is absent, the
      // break leaves id equal to R.id.tab_info_news_dots, and the two nested bindings already
      // created are discarded.
      id = R.id.tab_info_news_dots;
      TabLayout tabInfoNewsDots = ViewBindings.findChildViewById(rootView, id);
      if (tabInfoNewsDots == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_info_news;
      ViewPager2 vpInfoNews = ViewBindings.findChildViewById(rootView, id);
      if (vpInfoNews == null) {
        break missingId;
      }

      id = R.id.workplace_english;
      View workplaceEnglishRoot = ViewBindings.findChildViewById(rootView, id);
      if (workplaceEnglishRoot == null) {
        break missingId;
      }
      LayoutWorkInformationItemBinding workplaceEnglish = LayoutWorkInformationItemBinding.bind(workplaceEnglishRoot);

      id = R.id.workplace_experience;
      View workplaceExperienceRoot = ViewBindings.findChildViewById(rootView, id);
      if (workplaceExperienceRoot == null) {
        break missingId;
      }
      LayoutWorkInformationItemBinding workplaceExperience = LayoutWorkInformationItemBinding.bind(workplaceExperienceRoot);

      id = R.id.workplace_info;
      View workplaceInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (workplaceInfoRoot == null) {
        break missingId;
      }
      LayoutWorkInformationItemBinding workplaceInfo = LayoutWorkInformationItemBinding.bind(workplaceInfoRoot);

      // Reached only when all eight lookups succeeded. Five of the arguments are nested bindings
      // rather than views.
      return new FragmentWorkInformationBinding((ConstraintLayout) rootView, companyInfoVideo,
          laborPlatform, tabInfoNewsDots, tvTitle, vpInfoNews, workplaceEnglish,
          workplaceExperience, workplaceInfo);
    }
    // Only a break leads here, so id is the first child ID found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
