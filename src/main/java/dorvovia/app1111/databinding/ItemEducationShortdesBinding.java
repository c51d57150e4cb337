/*
 * Binds the item_education_shortdes layout, whose ConstraintLayout root holds a barrier, two
 * images and three text views. The inflate overloads create the tree and pass it to bind, which
 * looks up five children by id, throws on the first that is missing, and builds the binding
 * through the private constructor. The root itself is exposed twice, as getRoot and as
 * educationLayout, so both refer to one object.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemEducationShortdesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view; bind requires it just like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView educationDaterange;

  @NonNull
  public final ImageView educationItemDelete;

  @NonNull
  public final ImageView educationItemRight;

  /**
   * Holds the root itself, not a separate child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout educationLayout;

  @NonNull
  public final TextView educationLevelTitle;

  @NonNull
  public final TextView educationSchoolname;

  /**
   * Called only from bind once every lookup has returned a view.
   */
  private ItemEducationShortdesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView educationDaterange,
      @NonNull ImageView educationItemDelete, @NonNull ImageView educationItemRight,
      @NonNull ConstraintLayout educationLayout, @NonNull TextView educationLevelTitle,
      @NonNull TextView educationSchoolname) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.educationDaterange = educationDaterange;
    this.educationItemDelete = educationItemDelete;
    this.educationItemRight = educationItemRight;
    this.educationLayout = educationLayout;
    this.educationLevelTitle = educationLevelTitle;
    this.educationSchoolname = educationSchoolname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationShortdesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no layout params come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationShortdesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then adding by hand, lets bind receive the inflated root
    // instead of the parent.
    View root = inflater.inflate(R.layout.item_education_shortdes, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationShortdesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.barrier;
      // If barrier and education_schoolname were both missing, the message names barrier, since it
      // is looked up first.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.education_daterange;
      TextView educationDaterange = ViewBindings.findChildViewById(rootView, id);
      if (educationDaterange == null) {
        break missingId;
      }

      id = R.id.education_item_delete;
      ImageView educationItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (educationItemDelete == null) {
        break missingId;
      }

      id = R.id.education_item_right;
      ImageView educationItemRight = ViewBindings.findChildViewById(rootView, id);
      if (educationItemRight == null) {
        break missingId;
      }

      // No lookup here: this view is the root cast directly, so it can never be the missing id and
      // a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout educationLayout = (ConstraintLayout) rootView;

      id = R.id.education_level_title;
      TextView educationLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationLevelTitle == null) {
        break missingId;
      }

      id = R.id.education_schoolname;
      TextView educationSchoolname = ViewBindings.findChildViewById(rootView, id);
      if (educationSchoolname == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as educationLayout.
      return new ItemEducationShortdesBinding((ConstraintLayout) rootView, barrier,
          educationDaterange, educationItemDelete, educationItemRight, educationLayout,
          educationLevelTitle, educationSchoolname);
    }
    // id still holds the lookup that failed, so getResourceName gives its full name, such as
    // dorvovia.app1111:id/education_daterange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
