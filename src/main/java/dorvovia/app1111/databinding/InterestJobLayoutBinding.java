/*
 * Gives typed access to the views of the interest_job_layout layout. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated root to bind. Both
 * routes end in bind, which looks up each required child by ID in a fixed order. Once all fourteen
 * are found, bind passes them with the root to the private constructor. The result holds only
 * final references, so it reflects the view tree as it was at bind time.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.StickyView;

public final class InterestJobLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so a root of any other type fails with a ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox choseAll;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final View line;

  /**
   * Looked up under notice_company_recycler and typed as the app's StickyView, so the view with
   * that ID in the layout must be a StickyView or a subclass, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final StickyView noticeCompanyRecycler;

  @NonNull
  public final TextView readButtonText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleCount;

  @NonNull
  public final ImageView titleMore;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private InterestJobLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelButton,
      @NonNull CheckBox choseAll, @NonNull TextView deleteButtonText,
      @NonNull LinearLayout deleteLayout, @NonNull View line, @NonNull StickyView noticeCompanyRecycler,
      @NonNull TextView readButtonText, @NonNull NestedScrollView scrollView,
      @NonNull SwitchCompat switchButton, @NonNull ImageView titleBack,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleCount, @NonNull ImageView titleMore,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.choseAll = choseAll;
    this.deleteButtonText = deleteButtonText;
    this.deleteLayout = deleteLayout;
    this.line = line;
    this.noticeCompanyRecycler = noticeCompanyRecycler;
    this.readButtonText = readButtonText;
    this.scrollView = scrollView;
    this.switchButton = switchButton;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.titleCount = titleCount;
    this.titleMore = titleMore;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestJobLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestJobLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters for the root.
    // Attaching stays false so that the call returns the layout's own root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.interest_job_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestJobLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // Each step stores the ID in id before its lookup, so on a break id still names the view that
    // was not found. The checks run in field order and only the first missing view is reported: if
    // cancel_button is present but chose_all is not, id holds R.id.chose_all when the block is
    // left.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chose_all;
      CheckBox choseAll = ViewBindings.findChildViewById(rootView, id);
      if (choseAll == null) {
        break missingId;
      }

      id = R.id.delete_button_text;
      TextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonText == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.notice_company_recycler;
      StickyView noticeCompanyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeCompanyRecycler == null) {
        break missingId;
      }

      id = R.id.read_button_text;
      TextView readButtonText = ViewBindings.findChildViewById(rootView, id);
      if (readButtonText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_count;
      TextView titleCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCount == null) {
        break missingId;
      }

      id = R.id.title_more;
      ImageView titleMore = ViewBindings.findChildViewById(rootView, id);
      if (titleMore == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new InterestJobLayoutBinding((RelativeLayout) rootView, cancelButton, choseAll,
          deleteButtonText, deleteLayout, line, noticeCompanyRecycler, readButtonText, scrollView,
          switchButton, titleBack, titleBar, titleCount, titleMore, titleText);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, so the message shows the layout's ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
