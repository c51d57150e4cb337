/*
 * Binds the jobdetail_item layout, whose root is a LinearLayout. inflate builds the view tree and
 * passes its root to bind, which resolves 25 required children in a fixed order. Two of them,
 * bottom_bar_layout and content_layout, are found as plain views and wrapped by their own binding
 * classes, so those fields hold binding objects rather than views. The private constructor runs
 * only when every lookup succeeds. Otherwise bind throws a NullPointerException naming the first
 * missing ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

/**
 * Each field is final and set once. Every view field points into the tree returned by getRoot(),
 * and the two nested binding fields wrap subtrees of that same tree.
 */
public final class JobdetailItemBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated layout, returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bodyLayout;

  /**
   * A binding object, not a view. Views inside the footer are reached through this object's own
   * fields.
   */
  @NonNull
  public final JobDetailFooterViewBinding bottomBarLayout;

  @NonNull
  public final TextView brandsText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView competitionCount;

  /**
   * A binding for the content subtree, built in bind from the view with ID content_layout.
   */
  @NonNull
  public final ViewJobDetailContentBinding contentLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView otherWorkButton;

  @NonNull
  public final TextView personCountText;

  @NonNull
  public final TextView positionText2;

  @NonNull
  public final LinearLayout resumeCountLayout;

  @NonNull
  public final TextView resumedText;

  @NonNull
  public final LinearLayout sameJobLayout;

  @NonNull
  public final RecyclerView sameJobRecycle;

  @NonNull
  public final TextView sameJobText;

  @NonNull
  public final TabLayout similarSelectType;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppBarLayout titleLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final ImageView tutorCloseButton;

  @NonNull
  public final LinearLayout tutorLayout;

  @NonNull
  public final TextView tutorText;

  @NonNull
  public final ImageView tutorTriangle;

  @NonNull
  public final LinearLayout tutorView;

  @NonNull
  public final TextView updateDate;

  /**
   * Private, so only bind creates instances. No validation happens here, because bind has already
   * checked every argument for null.
   */
  private JobdetailItemBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bodyLayout,
      @NonNull JobDetailFooterViewBinding bottomBarLayout, @NonNull TextView brandsText,
      @NonNull TextView companyNameText, @NonNull TextView competitionCount,
      @NonNull ViewJobDetailContentBinding contentLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView otherWorkButton,
      @NonNull TextView personCountText, @NonNull TextView positionText2,
      @NonNull LinearLayout resumeCountLayout, @NonNull TextView resumedText,
      @NonNull LinearLayout sameJobLayout, @NonNull RecyclerView sameJobRecycle,
      @NonNull TextView sameJobText, @NonNull TabLayout similarSelectType, @NonNull TabLayout tabs,
      @NonNull AppBarLayout titleLayout, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull ImageView tutorCloseButton, @NonNull LinearLayout tutorLayout,
      @NonNull TextView tutorText, @NonNull ImageView tutorTriangle,
      @NonNull LinearLayout tutorView, @NonNull TextView updateDate) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.brandsText = brandsText;
    this.companyNameText = companyNameText;
    this.competitionCount = competitionCount;
    this.contentLayout = contentLayout;
    this.nestedScrollView = nestedScrollView;
    this.otherWorkButton = otherWorkButton;
    this.personCountText = personCountText;
    this.positionText2 = positionText2;
    this.resumeCountLayout = resumeCountLayout;
    this.resumedText = resumedText;
    this.sameJobLayout = sameJobLayout;
    this.sameJobRecycle = sameJobRecycle;
    this.sameJobText = sameJobText;
    this.similarSelectType = similarSelectType;
    this.tabs = tabs;
    this.titleLayout = titleLayout;
    this.toolbarLayout = toolbarLayout;
    this.tutorCloseButton = tutorCloseButton;
    this.tutorLayout = tutorLayout;
    this.tutorText = tutorText;
    this.tutorTriangle = tutorTriangle;
    this.tutorView = tutorView;
    this.updateDate = updateDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same LinearLayout on every call.
    return rootView;
  }

  @NonNull
  public static JobdetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobdetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent while
    // leaving attachment to addView.
    View root = inflater.inflate(R.layout.jobdetail_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobdetailItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing ID survives the break and can be reported.
    int id;
    // Any null lookup jumps straight past the constructor call to the error path. The lookups
    // later in the sequence are then never attempted.
    missingId: {
      id = R.id.body_layout;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      // Typed only as View, because typed access to its children comes from the footer binding
      // built next.
      View bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }
      // Runs the footer binding's own bind on this subtree before the brandsText lookup. Anything
      // that call does or throws therefore happens ahead of the remaining checks in this method.
      JobDetailFooterViewBinding bottomBarLayoutBinding =
          JobDetailFooterViewBinding.bind(bottomBarLayout);

      id = R.id.brandsText;
      TextView brandsText = ViewBindings.findChildViewById(rootView, id);
      if (brandsText == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.competition_count;
      TextView competitionCount = ViewBindings.findChildViewById(rootView, id);
      if (competitionCount == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // Looked up as a plain View, like bottom_bar_layout, and then handed to the content binding.
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Binding the content subtree here means contentLayoutBinding is ready before the
      // constructor receives it.
      ViewJobDetailContentBinding contentLayoutBinding = ViewJobDetailContentBinding.bind(contentLayout);

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.other_work_button;
      TextView otherWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (otherWorkButton == null) {
        break missingId;
      }

      id = R.id.person_count_text;
      TextView personCountText = ViewBindings.findChildViewById(rootView, id);
      if (personCountText == null) {
        break missingId;
      }

      id = R.id.positionText2;
      TextView positionText2 = ViewBindings.findChildViewById(rootView, id);
      if (positionText2 == null) {
        break missingId;
      }

      id = R.id.resume_count_layout;
      LinearLayout resumeCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeCountLayout == null) {
        break missingId;
      }

      id = R.id.resumed_text;
      TextView resumedText = ViewBindings.findChildViewById(rootView, id);
      if (resumedText == null) {
        break missingId;
      }

      id = R.id.same_job_layout;
      LinearLayout sameJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameJobLayout == null) {
        break missingId;
      }

      id = R.id.same_job_recycle;
      RecyclerView sameJobRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sameJobRecycle == null) {
        break missingId;
      }

      id = R.id.same_job_text;
      TextView sameJobText = ViewBindings.findChildViewById(rootView, id);
      if (sameJobText == null) {
        break missingId;
      }

      id = R.id.similar_select_type;
      // One of two TabLayouts with distinct IDs. similar_select_type and tabs are resolved
      // separately and stored in separate fields.
      TabLayout similarSelectType = ViewBindings.findChildViewById(rootView, id);
      if (similarSelectType == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The AppBarLayout and the CollapsingToolbarLayout below are required like any other view. A
      // layout variant without them fails bind.
      AppBarLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tutor_close_button;
      ImageView tutorCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorCloseButton == null) {
        break missingId;
      }

      id = R.id.tutor_layout;
      LinearLayout tutorLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorLayout == null) {
        break missingId;
      }

      id = R.id.tutor_text;
      TextView tutorText = ViewBindings.findChildViewById(rootView, id);
      if (tutorText == null) {
        break missingId;
      }

      id = R.id.tutor_triangle;
      ImageView tutorTriangle = ViewBindings.findChildViewById(rootView, id);
      if (tutorTriangle == null) {
        break missingId;
      }

      id = R.id.tutor_view;
      LinearLayout tutorView = ViewBindings.findChildViewById(rootView, id);
      if (tutorView == null) {
        break missingId;
      }

      id = R.id.update_date;
      TextView updateDate = ViewBindings.findChildViewById(rootView, id);
      if (updateDate == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException. The two nested bindings are passed in place of their views.
      return new JobdetailItemBinding((LinearLayout) rootView, bodyLayout, bottomBarLayoutBinding,
          brandsText, companyNameText, competitionCount, contentLayoutBinding, nestedScrollView,
          otherWorkButton, personCountText, positionText2, resumeCountLayout, resumedText,
          sameJobLayout, sameJobRecycle, sameJobText, similarSelectType, tabs, titleLayout,
          toolbarLayout, tutorCloseButton, tutorLayout, tutorText, tutorTriangle, tutorView,
          updateDate);
    }
    // Maps the numeric ID of the failed lookup to its package:type/entry resource name. For
    // example, a missing tutor_view yields a name ending in id/tutor_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved name, so the message identifies which required view was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
