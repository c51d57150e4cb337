/*
 * Creates a typed view holder for the fragment_tutorial layout: eight child views found by ID,
 * plus the root, which is exposed twice, as getRoot() and as tutorialRootView. inflate builds the
 * tree under an optional parent and hands it to bind. bind checks each ID in a fixed order and
 * either returns a fully populated binding or throws, naming the first view it could not find.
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
import dorvovia.app1111.R;

/**
 * Binding for fragment_tutorial, whose root is a ConstraintLayout.
 */
public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomControlView;

  @NonNull
  public final TextView btCenterOk;

  @NonNull
  public final TextView btNextPage;

  @NonNull
  public final TextView btPrevPage;

  @NonNull
  public final TextView btRightOk;

  @NonNull
  public final TextView btSkip;

  @NonNull
  public final TextView guideTextView;

  @NonNull
  public final ImageView tutorialPicView;

  /**
   * bind passes the same object it passes as rootView, so this field is identical to getRoot()
   * rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout tutorialRootView;

  private FragmentTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomControlView, @NonNull TextView btCenterOk,
      @NonNull TextView btNextPage, @NonNull TextView btPrevPage, @NonNull TextView btRightOk,
      @NonNull TextView btSkip, @NonNull TextView guideTextView, @NonNull ImageView tutorialPicView,
      @NonNull ConstraintLayout tutorialRootView) {
    this.rootView = rootView;
    this.bottomControlView = bottomControlView;
    this.btCenterOk = btCenterOk;
    this.btNextPage = btNextPage;
    this.btPrevPage = btPrevPage;
    this.btRightOk = btRightOk;
    this.btSkip = btSkip;
    this.guideTextView = guideTextView;
    this.tutorialPicView = tutorialPicView;
    this.tutorialRootView = tutorialRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the optional parent only supplies layout params.
    // Attaching is done explicitly below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the code after it. id is assigned before
    // each lookup, so the error names the view that was missing.
    missingId: {
      id = R.id.bottom_control_view;
      LinearLayout bottomControlView = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlView == null) {
        break missingId;
      }

      id = R.id.bt_center_ok;
      TextView btCenterOk = ViewBindings.findChildViewById(rootView, id);
      if (btCenterOk == null) {
        break missingId;
      }

      // Example: if bt_center_ok is present but bt_next_page is not, the break leaves id equal to
      // R.id.bt_next_page and the later checks never run.
      id = R.id.bt_next_page;
      TextView btNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btNextPage == null) {
        break missingId;
      }

      id = R.id.bt_prev_page;
      TextView btPrevPage = ViewBindings.findChildViewById(rootView, id);
      if (btPrevPage == null) {
        break missingId;
      }

      id = R.id.bt_right_ok;
      TextView btRightOk = ViewBindings.findChildViewById(rootView, id);
      if (btRightOk == null) {
        break missingId;
      }

      id = R.id.bt_skip;
      TextView btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.guide_text_view;
      TextView guideTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideTextView == null) {
        break missingId;
      }

      id = R.id.tutorial_pic_view;
      ImageView tutorialPicView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPicView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout twice, once for rootView and once for
      // tutorialRootView. A root of any other type causes a ClassCastException here.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, bottomControlView,
          btCenterOk, btNextPage, btPrevPage, btRightOk, btSkip, guideTextView, tutorialPicView,
          (ConstraintLayout) rootView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
