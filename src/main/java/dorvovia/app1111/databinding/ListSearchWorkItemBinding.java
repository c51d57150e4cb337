/*
 * Ties the list_search_work_item layout to typed fields. Either inflate method builds the tree and
 * passes its root to bind, and a caller that already holds an inflated tree can call bind
 * directly. bind looks up every required child by ID. Only when all are found does it call the
 * private constructor, which stores them in public final fields. The included hint sub-layout is
 * wrapped in its own ViewApplicationBoxHintBinding rather than kept as a bare View, and a missing
 * ID makes bind throw, so no partly filled binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import dorvovia.app1111.R;

/**
 * Binding for list_search_work_item, whose root is a LinearLayout.
 */
public final class ListSearchWorkItemBinding implements ViewBinding {
  /**
   * Root of the layout, held privately and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView applicationBoxButton;

  /**
   * Nested binding built from the view found under application_box_hint, so the parts of that
   * sub-layout are reached through this object.
   */
  @NonNull
  public final ViewApplicationBoxHintBinding applicationBoxHint;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView companySalaryText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaterialCardView layoutItem;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView postTimeText;

  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView topBadge;

  /**
   * Private, so instances come only from bind after every argument has been null-checked.
   */
  private ListSearchWorkItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView applicationBoxButton,
      @NonNull ViewApplicationBoxHintBinding applicationBoxHint, @NonNull ImageView collectButton,
      @NonNull TextView companyNameText, @NonNull TextView companySalaryText,
      @NonNull LinearLayout contentLayout, @NonNull MaterialCardView layoutItem,
      @NonNull ImageView menuButton, @NonNull TextView positionText, @NonNull TextView postTimeText,
      @NonNull FlexboxLayout tagLayout, @NonNull TextView titleText,
      @NonNull LinearLayout titleView, @NonNull TextView topBadge) {
    this.rootView = rootView;
    this.applicationBoxButton = applicationBoxButton;
    this.applicationBoxHint = applicationBoxHint;
    this.collectButton = collectButton;
    this.companyNameText = companyNameText;
    this.companySalaryText = companySalaryText;
    this.contentLayout = contentLayout;
    this.layoutItem = layoutItem;
    this.menuButton = menuButton;
    this.positionText = positionText;
    this.postTimeText = postTimeText;
    this.tagLayout = tagLayout;
    this.titleText = titleText;
    this.titleView = titleView;
    this.topBadge = topBadge;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout, the type bind cast the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static ListSearchWorkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, because with attachment LayoutInflater returns the parent rather
    // than the layout root, and bind needs the root. Passing parent still lets the root's layout
    // params suit that container.
    View root = inflater.inflate(R.layout.list_search_work_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the IDs in the order written and stops at the first one not found under rootView, so a
   * call reports one missing ID even if several are absent.
   */
  @NonNull
  public static ListSearchWorkItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that failed.
    int id;
    // Labeled block: break missingId skips the return and falls through to the error code after
    // the block.
    missingId: {
      id = R.id.application_box_button;
      ImageView applicationBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButton == null) {
        break missingId;
      }

      id = R.id.application_box_hint;
      View applicationBoxHintRoot = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxHintRoot == null) {
        break missingId;
      }
      // The hint root is found as a plain View and only then passed to
      // ViewApplicationBoxHintBinding.bind, so that call never receives null.
      ViewApplicationBoxHintBinding applicationBoxHint = ViewApplicationBoxHintBinding.bind(applicationBoxHintRoot);

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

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

      id = R.id.layout_item;
      MaterialCardView layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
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

      id = R.id.tag_layout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topBadge;
      TextView topBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a root of another type throws ClassCastException
      // here, after every child check has passed.
      return new ListSearchWorkItemBinding((LinearLayout) rootView, applicationBoxButton,
          applicationBoxHint, collectButton, companyNameText, companySalaryText, contentLayout,
          layoutItem, menuButton, positionText, postTimeText, tagLayout, titleText, titleView,
          topBadge);
    }
    // getResourceName turns the numeric ID into its full name of the form package:type/entry. For
    // example, if collect_button is absent the message ends in id/collect_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
