/*
 * Binds home_full_job_item, whose root ConstraintLayout holds nineteen bound children: image and
 * text views, several LinearLayout containers, a MaterialCardView, a FlexboxLayout and an included
 * block wrapped in LayoutItemNextBinding. inflate accepts an optional parent and then calls bind.
 * bind looks up each ID in field order, wraps the included block in its own binding, and returns
 * only when all nineteen are present; otherwise it throws, naming the first missing ID. Every
 * field is final and set once in the private constructor.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import dorvovia.app1111.R;

/**
 * Binding for home_full_job_item, whose root is a ConstraintLayout.
 */
public final class HomeFullJobItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView applicationBoxButton;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView companySalaryText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout itemMainLayout;

  @NonNull
  public final MaterialCardView listlayout;

  /**
   * Holds a nested binding built from the view found under nextLayout, not the view itself.
   */
  @NonNull
  public final LayoutItemNextBinding nextLayout;

  @NonNull
  public final LinearLayout otherViewLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView postTimeText;

  @NonNull
  public final TextView searchNullBtn;

  @NonNull
  public final ImageView searchNullImg;

  @NonNull
  public final TextView searchNullText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView topBadge;

  @NonNull
  public final TextView tvHint;

  /**
   * Private; bind is the only caller, and it calls this only after every lookup has succeeded.
   */
  private HomeFullJobItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView applicationBoxButton, @NonNull ImageView collectButton,
      @NonNull TextView companyNameText, @NonNull TextView companySalaryText,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout errorLayout,
      @NonNull LinearLayout itemMainLayout, @NonNull MaterialCardView listlayout,
      @NonNull LayoutItemNextBinding nextLayout, @NonNull LinearLayout otherViewLayout,
      @NonNull TextView positionText, @NonNull TextView postTimeText,
      @NonNull TextView searchNullBtn, @NonNull ImageView searchNullImg,
      @NonNull TextView searchNullText, @NonNull TextView subtitleText,
      @NonNull FlexboxLayout tagLayout, @NonNull TextView topBadge, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.applicationBoxButton = applicationBoxButton;
    this.collectButton = collectButton;
    this.companyNameText = companyNameText;
    this.companySalaryText = companySalaryText;
    this.contentLayout = contentLayout;
    this.errorLayout = errorLayout;
    this.itemMainLayout = itemMainLayout;
    this.listlayout = listlayout;
    this.nextLayout = nextLayout;
    this.otherViewLayout = otherViewLayout;
    this.positionText = positionText;
    this.postTimeText = postTimeText;
    this.searchNullBtn = searchNullBtn;
    this.searchNullImg = searchNullImg;
    this.searchNullText = searchNullText;
    this.subtitleText = subtitleText;
    this.tagLayout = tagLayout;
    this.topBadge = topBadge;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFullJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Drops the parent, so layout_ attributes on the root are not turned into layout params and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFullJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a real parent, the inflater derives layout params from it, while attaching stays under
    // the caller's control through attachToParent. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_full_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFullJobItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the error code below. id is set before
    // each lookup, so it names the one that failed.
    missingId: {
      id = R.id.application_box_button;
      ImageView applicationBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButton == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      // IDs here mix camelCase (companyNameText, errorLayout, positionText) and snake_case. Each
      // constant must match the layout's android:id exactly, or the lookup returns null and ends
      // bind.
      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.company_salary_text;
      TextView companySalaryText = ViewBindings.findChildViewById(rootView, id);
      if (companySalaryText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.item_main_layout;
      LinearLayout itemMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMainLayout == null) {
        break missingId;
      }

      id = R.id.listlayout;
      MaterialCardView listlayout = ViewBindings.findChildViewById(rootView, id);
      if (listlayout == null) {
        break missingId;
      }

      id = R.id.nextLayout;
      // Only the included block's root is found here; LayoutItemNextBinding.bind then wraps it.
      // This happens before the remaining ten lookups, so a later missing ID discards the nested
      // binding.
      View nextLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (nextLayoutRoot == null) {
        break missingId;
      }
      LayoutItemNextBinding nextLayout = LayoutItemNextBinding.bind(nextLayoutRoot);

      id = R.id.other_view_layout;
      LinearLayout otherViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherViewLayout == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.post_time_text;
      TextView postTimeText = ViewBindings.findChildViewById(rootView, id);
      if (postTimeText == null) {
        break missingId;
      }

      // Example: with the first twelve views present and search_null_btn absent, the break leaves
      // id equal to R.id.search_null_btn, and the message reports that resource name.
      id = R.id.search_null_btn;
      TextView searchNullBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchNullBtn == null) {
        break missingId;
      }

      id = R.id.search_null_img;
      ImageView searchNullImg = ViewBindings.findChildViewById(rootView, id);
      if (searchNullImg == null) {
        break missingId;
      }

      id = R.id.search_null_text;
      TextView searchNullText = ViewBindings.findChildViewById(rootView, id);
      if (searchNullText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      // The found view is assigned to a FlexboxLayout local, which casts it, so a view of another
      // class under tag_layout throws ClassCastException instead of the missing-view error.
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.topBadge;
      TextView topBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type. All nineteen children are non-null here.
      return new HomeFullJobItemBinding((ConstraintLayout) rootView, applicationBoxButton,
          collectButton, companyNameText, companySalaryText, contentLayout, errorLayout,
          itemMainLayout, listlayout, nextLayout, otherViewLayout, positionText, postTimeText,
          searchNullBtn, searchNullImg, searchNullText, subtitleText, tagLayout, topBadge, tvHint);
    }
    // Reached only through a break; the message carries the resource name of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
