/*
 * Binds the company_detail_content_layout layout: a LinearLayout root with a title row and marker,
 * two content texts, a flexbox area, an image RecyclerView, a more button, and an included
 * welfare-warnings section. The inflate overloads load the layout and call bind. bind looks up the
 * children in field-name order and wraps the included section in its own
 * ViewWelfareWarningsBinding. It also exposes the root a second time as mainLayout.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.R;

public final class CompanyDetailContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout addInfoLayout;

  @NonNull
  public final LinearLayout addprodLayout;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final RecyclerView companyImgRecyclerview;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  /**
   * Same object as the root, exposed under a second name; bind does not search for it.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleCircle;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Held as a binding rather than a View, so callers reach the included subtree through
   * ViewWelfareWarningsBinding.
   */
  @NonNull
  public final ViewWelfareWarningsBinding welfareWarnings;

  private CompanyDetailContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout addInfoLayout, @NonNull LinearLayout addprodLayout,
      @NonNull LinearLayout backgroundLayout, @NonNull RecyclerView companyImgRecyclerview,
      @NonNull TextView content, @NonNull TextView content2, @NonNull LinearLayout mainLayout,
      @NonNull LinearLayout moreButton, @NonNull TextView title, @NonNull View titleCircle,
      @NonNull LinearLayout titleLayout, @NonNull ViewWelfareWarningsBinding welfareWarnings) {
    this.rootView = rootView;
    this.addInfoLayout = addInfoLayout;
    this.addprodLayout = addprodLayout;
    this.backgroundLayout = backgroundLayout;
    this.companyImgRecyclerview = companyImgRecyclerview;
    this.content = content;
    this.content2 = content2;
    this.mainLayout = mainLayout;
    this.moreButton = moreButton;
    this.title = title;
    this.titleCircle = titleCircle;
    this.titleLayout = titleLayout;
    this.welfareWarnings = welfareWarnings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag give an unattached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyDetailContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; when attachToParent is true the root is added
    // below, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.company_detail_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyDetailContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing child, and id then holds that child's id. For example, if
    // content_2 and title are both absent, content_2 is checked first and is the one reported.
    missingId: {
      id = R.id.addInfoLayout;
      FlexboxLayout addInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (addInfoLayout == null) {
        break missingId;
      }

      id = R.id.addprod_layout;
      LinearLayout addprodLayout = ViewBindings.findChildViewById(rootView, id);
      if (addprodLayout == null) {
        break missingId;
      }

      id = R.id.background_layout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.company_img_recyclerview;
      RecyclerView companyImgRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (companyImgRecyclerview == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      // Taken from the root itself instead of searched for, so this step cannot fail and leaves id
      // unchanged; the child search does not return rootView itself.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.more_button;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_circle;
      View titleCircle = ViewBindings.findChildViewById(rootView, id);
      if (titleCircle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.welfare_warnings;
      // The included layout's root is first found as a plain View and then passed to
      // ViewWelfareWarningsBinding.bind. Any exception from that call propagates out of this bind
      // unchanged.
      View welfareWarnings = ViewBindings.findChildViewById(rootView, id);
      if (welfareWarnings == null) {
        break missingId;
      }
      ViewWelfareWarningsBinding binding_welfareWarnings = ViewWelfareWarningsBinding.bind(welfareWarnings);

      // The cast requires a LinearLayout root; the same object also fills the mainLayout field.
      return new CompanyDetailContentLayoutBinding((LinearLayout) rootView, addInfoLayout,
          addprodLayout, backgroundLayout, companyImgRecyclerview, content, content2, mainLayout,
          moreButton, title, titleCircle, titleLayout, binding_welfareWarnings);
    }
    // Reached only through a break, so id names the first absent child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
