/*
 * Holds typed references to the eleven required views of the list_collect_job_item layout, whose
 * root is a CardView. inflate produces the view tree and delegates to bind. bind fetches each view
 * by ID in field order and throws, naming the ID, at the first one that is absent. Resource IDs
 * use snake_case names (R.id.check_box) while the fields use camelCase (checkBox), so a renamed ID
 * has to be updated in its R.id reference here.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.R;

/**
 * Every field is final and non-null once bind returns; the constructor is private, so bind is the
 * only way to get an instance.
 */
public final class ListCollectJobItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView applicationBoxButton;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView date;

  /**
   * Typed as plain View, so the view under this ID may be of any class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView jobName;

  /**
   * Only the container is bound; any children it holds get no fields here.
   */
  @NonNull
  public final FlexboxLayout tagLayout;

  @NonNull
  public final TextView workLocation;

  @NonNull
  public final TextView workTreatment;

  /**
   * Called only from bind, with arguments in lookup order and all already null-checked.
   */
  private ListCollectJobItemBinding(@NonNull CardView rootView,
      @NonNull ImageView applicationBoxButton, @NonNull Barrier bottomBarrier,
      @NonNull CheckBox checkBox, @NonNull ImageView collectButton, @NonNull TextView companyName,
      @NonNull TextView date, @NonNull View divider, @NonNull TextView jobName,
      @NonNull FlexboxLayout tagLayout, @NonNull TextView workLocation,
      @NonNull TextView workTreatment) {
    this.rootView = rootView;
    this.applicationBoxButton = applicationBoxButton;
    this.bottomBarrier = bottomBarrier;
    this.checkBox = checkBox;
    this.collectButton = collectButton;
    this.companyName = companyName;
    this.date = date;
    this.divider = divider;
    this.jobName = jobName;
    this.tagLayout = tagLayout;
    this.workLocation = workLocation;
    this.workTreatment = workTreatment;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCollectJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCollectJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the item's own CardView root rather than the parent, because attachToRoot is
    // false; parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.list_collect_job_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCollectJobItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // If application_box_button is missing, bind fails at this first check with id equal to
      // R.id.application_box_button, and none of the other ten views is looked up.
      id = R.id.application_box_button;
      ImageView applicationBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButton == null) {
        break missingId;
      }

      id = R.id.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.check_box;
      // findChildViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at this assignment rather than reaching the null check.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      // Unlike the typed lookups, any View class satisfies this assignment.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.job_name;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FlexboxLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.work_location;
      TextView workLocation = ViewBindings.findChildViewById(rootView, id);
      if (workLocation == null) {
        break missingId;
      }

      id = R.id.work_treatment;
      TextView workTreatment = ViewBindings.findChildViewById(rootView, id);
      if (workTreatment == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root class throws
      // ClassCastException after all lookups have succeeded.
      return new ListCollectJobItemBinding((CardView) rootView, applicationBoxButton, bottomBarrier,
          checkBox, collectButton, companyName, date, divider, jobName, tagLayout, workLocation,
          workTreatment);
    }
    // The numeric ID is resolved to its resource name so the message shows a readable entry such
    // as id/work_treatment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
