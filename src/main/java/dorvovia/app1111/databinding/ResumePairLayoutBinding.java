/*
 * Wraps the views of the resume_pair_layout resource in one object of typed, non-null references.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only when every lookup succeeds.
 * The bottom remind region is wrapped in a nested BottomRemindLayoutBinding, so callers reach its
 * children through that field. A missing child stops the lookups at the first gap and raises a
 * NullPointerException that names that id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Each instance is built only by bind, so every public field refers to a view that was found under
 * the same root.
 */
public final class ResumePairLayoutBinding implements ViewBinding {
  /**
   * The inflated ConstraintLayout root, kept private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNewTypeLayout;

  /**
   * A nested binding built from the child found under bottom_remind_layout, not the raw view; its
   * own fields give access to the views inside that region.
   */
  @NonNull
  public final BottomRemindLayoutBinding bottomRemindLayout;

  @NonNull
  public final TextView matchCancelButton;

  @NonNull
  public final ImageView noResumeImg;

  @NonNull
  public final LinearLayout pairAddConditionLayout;

  @NonNull
  public final LinearLayout pairAddViewLayout;

  @NonNull
  public final RelativeLayout pairBackgroundLayout;

  @NonNull
  public final LinearLayout pairBackgroundLayoutSet;

  @NonNull
  public final RelativeLayout pairTitleBar;

  @NonNull
  public final TextView pairTitleSet;

  /**
   * Maps to the id pairtitle and is a different view from pairTitleSet, although the names differ
   * mainly in case.
   */
  @NonNull
  public final TextView pairtitle;

  @NonNull
  public final Button readAllButton;

  @NonNull
  public final TextView resumeCountNone;

  @NonNull
  public final TextView resumeCountNoneSet;

  @NonNull
  public final Button resumeGuideButton;

  @NonNull
  public final RelativeLayout resumeGuideLayout;

  @NonNull
  public final LinearLayout resumeMainDataLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleResumename;

  /**
   * Private, because only bind has already checked that every argument was found; callers must go
   * through bind or inflate.
   */
  private ResumePairLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNewTypeLayout, @NonNull BottomRemindLayoutBinding bottomRemindLayout,
      @NonNull TextView matchCancelButton, @NonNull ImageView noResumeImg,
      @NonNull LinearLayout pairAddConditionLayout, @NonNull LinearLayout pairAddViewLayout,
      @NonNull RelativeLayout pairBackgroundLayout, @NonNull LinearLayout pairBackgroundLayoutSet,
      @NonNull RelativeLayout pairTitleBar, @NonNull TextView pairTitleSet,
      @NonNull TextView pairtitle, @NonNull Button readAllButton,
      @NonNull TextView resumeCountNone, @NonNull TextView resumeCountNoneSet,
      @NonNull Button resumeGuideButton, @NonNull RelativeLayout resumeGuideLayout,
      @NonNull LinearLayout resumeMainDataLayout, @NonNull ScrollView scrollView,
      @NonNull ImageView titleBack, @NonNull TextView titleResumename) {
    this.rootView = rootView;
    this.addNewTypeLayout = addNewTypeLayout;
    this.bottomRemindLayout = bottomRemindLayout;
    this.matchCancelButton = matchCancelButton;
    this.noResumeImg = noResumeImg;
    this.pairAddConditionLayout = pairAddConditionLayout;
    this.pairAddViewLayout = pairAddViewLayout;
    this.pairBackgroundLayout = pairBackgroundLayout;
    this.pairBackgroundLayoutSet = pairBackgroundLayoutSet;
    this.pairTitleBar = pairTitleBar;
    this.pairTitleSet = pairTitleSet;
    this.pairtitle = pairtitle;
    this.readAllButton = readAllButton;
    this.resumeCountNone = resumeCountNone;
    this.resumeCountNoneSet = resumeCountNoneSet;
    this.resumeGuideButton = resumeGuideButton;
    this.resumeGuideLayout = resumeGuideLayout;
    this.resumeMainDataLayout = resumeMainDataLayout;
    this.scrollView = scrollView;
    this.titleBack = titleBack;
    this.titleResumename = titleResumename;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is not attached; the
   * caller must add it somewhere.
   */
  @NonNull
  public static ResumePairLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumePairLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, even when attaching. The parent still
    // supplies layout params, but the inflater then returns the layout's own root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.resume_pair_layout, parent, false);
    // If attachToParent is true while parent is null, the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumePairLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, leaving id set
    // to the view that was absent. For example, if match_cancel_button is missing, id still equals
    // R.id.match_cancel_button when control reaches the throw below.
    missingId: {
      id = R.id.add_new_type_layout;
      LinearLayout addNewTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewTypeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_remind_layout;
      View bottomRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRemindLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so any failure inside it happens before
      // the later ids in this layout are checked.
      BottomRemindLayoutBinding binding_bottomRemindLayout = BottomRemindLayoutBinding.bind(bottomRemindLayout);

      id = R.id.match_cancel_button;
      TextView matchCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (matchCancelButton == null) {
        break missingId;
      }

      id = R.id.no_resume_img;
      ImageView noResumeImg = ViewBindings.findChildViewById(rootView, id);
      if (noResumeImg == null) {
        break missingId;
      }

      id = R.id.pair_add_condition_layout;
      LinearLayout pairAddConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (pairAddConditionLayout == null) {
        break missingId;
      }

      id = R.id.pair_add_view_layout;
      LinearLayout pairAddViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pairAddViewLayout == null) {
        break missingId;
      }

      id = R.id.pair_background_layout;
      RelativeLayout pairBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (pairBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.pair_background_layout_set;
      LinearLayout pairBackgroundLayoutSet = ViewBindings.findChildViewById(rootView, id);
      if (pairBackgroundLayoutSet == null) {
        break missingId;
      }

      id = R.id.pair_title_bar;
      RelativeLayout pairTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (pairTitleBar == null) {
        break missingId;
      }

      id = R.id.pair_title_set;
      TextView pairTitleSet = ViewBindings.findChildViewById(rootView, id);
      if (pairTitleSet == null) {
        break missingId;
      }

      id = R.id.pairtitle;
      TextView pairtitle = ViewBindings.findChildViewById(rootView, id);
      if (pairtitle == null) {
        break missingId;
      }

      id = R.id.read_all_button;
      Button readAllButton = ViewBindings.findChildViewById(rootView, id);
      if (readAllButton == null) {
        break missingId;
      }

      id = R.id.resume_count_none;
      TextView resumeCountNone = ViewBindings.findChildViewById(rootView, id);
      if (resumeCountNone == null) {
        break missingId;
      }

      id = R.id.resume_count_none_set;
      TextView resumeCountNoneSet = ViewBindings.findChildViewById(rootView, id);
      if (resumeCountNoneSet == null) {
        break missingId;
      }

      id = R.id.resume_guide_button;
      Button resumeGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeGuideButton == null) {
        break missingId;
      }

      id = R.id.resume_guide_layout;
      RelativeLayout resumeGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeGuideLayout == null) {
        break missingId;
      }

      id = R.id.resume_main_data_layout;
      LinearLayout resumeMainDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeMainDataLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.title_resumename;
      TextView titleResumename = ViewBindings.findChildViewById(rootView, id);
      if (titleResumename == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other view passed to bind
      // fails here with a ClassCastException.
      return new ResumePairLayoutBinding((ConstraintLayout) rootView, addNewTypeLayout,
          binding_bottomRemindLayout, matchCancelButton, noResumeImg, pairAddConditionLayout,
          pairAddViewLayout, pairBackgroundLayout, pairBackgroundLayoutSet, pairTitleBar,
          pairTitleSet, pairtitle, readAllButton, resumeCountNone, resumeCountNoneSet,
          resumeGuideButton, resumeGuideLayout, resumeMainDataLayout, scrollView, titleBack,
          titleResumename);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
