/*
 * Wraps the other_job_list layout in an object whose public final fields point at its nine
 * required child views, plus a private ConstraintLayout root reached through getRoot(). Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child id in
 * the order written, gives up at the first one not found, and throws with that id's resource name.
 * A successful bind means every field is set, so callers can use the views without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for other_job_list, whose root is a ConstraintLayout.
 */
public final class OtherJobListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot(), which returns it typed as ConstraintLayout rather than
   * the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final LinearLayout itemAreaLayout;

  @NonNull
  public final LinearLayout itemPositionLayout;

  @NonNull
  public final RecyclerView otherJobListRecycler;

  @NonNull
  public final LinearLayout otherJobNoData;

  @NonNull
  public final TextView titleJobCount;

  @NonNull
  public final TextView titleName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private OtherJobListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView collectCount,
      @NonNull ImageView icBack, @NonNull RelativeLayout iconLayout,
      @NonNull LinearLayout itemAreaLayout, @NonNull LinearLayout itemPositionLayout,
      @NonNull RecyclerView otherJobListRecycler, @NonNull LinearLayout otherJobNoData,
      @NonNull TextView titleJobCount, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.collectCount = collectCount;
    this.icBack = icBack;
    this.iconLayout = iconLayout;
    this.itemAreaLayout = itemAreaLayout;
    this.itemPositionLayout = itemPositionLayout;
    this.otherJobListRecycler = otherJobListRecycler;
    this.otherJobNoData = otherJobNoData;
    this.titleJobCount = titleJobCount;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the inflated root gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent.
    // parent still supplies layout params, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.other_job_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherJobListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id being sought, so the
    // error names the first missing view in this order. For example, with both ic_back and
    // title_name absent, only ic_back is reported.
    missingId: {
      id = R.id.collect_count;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.item_area_layout;
      LinearLayout itemAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaLayout == null) {
        break missingId;
      }

      id = R.id.item_position_layout;
      LinearLayout itemPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPositionLayout == null) {
        break missingId;
      }

      id = R.id.other_job_list_recycler;
      RecyclerView otherJobListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherJobListRecycler == null) {
        break missingId;
      }

      id = R.id.other_job_no_data;
      LinearLayout otherJobNoData = ViewBindings.findChildViewById(rootView, id);
      if (otherJobNoData == null) {
        break missingId;
      }

      id = R.id.title_job_count;
      TextView titleJobCount = ViewBindings.findChildViewById(rootView, id);
      if (titleJobCount == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new OtherJobListBinding((ConstraintLayout) rootView, collectCount, icBack,
          iconLayout, itemAreaLayout, itemPositionLayout, otherJobListRecycler, otherJobNoData,
          titleJobCount, titleName);
    }
    // getResourceName gives the package:type/entry form, such as
    // dorvovia.app1111:id/collect_count, which is easier to trace than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
