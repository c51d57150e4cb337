/*
 * Wraps the task_activity_item layout, a RelativeLayout whose children include an image, a
 * CustomLayoutView, a text view, two linear layouts and a RecyclerView. Construction always goes
 * through bind, whether callers inflate here or pass in a view they already have. bind resolves
 * the six children by id one after another and stops with an exception at the first absent one, so
 * a returned binding never has an unset field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomLayoutView;

/**
 * The fields are final and set once in the constructor, so a binding stays tied to the views of
 * the root it was built from; inflating again yields a new binding over new views.
 */
public final class TaskActivityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final CustomLayoutView customActivityLayout;

  @NonNull
  public final TextView joinActivityBtn;

  @NonNull
  public final LinearLayout otherTaskButton;

  @NonNull
  public final RecyclerView taskRecyclerview;

  @NonNull
  public final LinearLayout taskUrlBtn;

  private TaskActivityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activityImage, @NonNull CustomLayoutView customActivityLayout,
      @NonNull TextView joinActivityBtn, @NonNull LinearLayout otherTaskButton,
      @NonNull RecyclerView taskRecyclerview, @NonNull LinearLayout taskUrlBtn) {
    this.rootView = rootView;
    this.activityImage = activityImage;
    this.customActivityLayout = customActivityLayout;
    this.joinActivityBtn = joinActivityBtn;
    this.otherTaskButton = otherTaskButton;
    this.taskRecyclerview = taskRecyclerview;
    this.taskUrlBtn = taskUrlBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent is still passed so the root
    // receives layout parameters suited to it.
    View root = inflater.inflate(R.layout.task_activity_item, parent, false);
    // With attachToParent true the root is added as the last child of parent, and a null parent
    // throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The lookups follow field order from activity_image to task_url_btn; if
    // custom_activity_layout is absent, only activity_image has been found when the block is left
    // and the remaining four are not searched.
    missingId: {
      id = R.id.activity_image;
      ImageView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.custom_activity_layout;
      CustomLayoutView customActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (customActivityLayout == null) {
        break missingId;
      }

      id = R.id.join_activity_btn;
      TextView joinActivityBtn = ViewBindings.findChildViewById(rootView, id);
      if (joinActivityBtn == null) {
        break missingId;
      }

      id = R.id.other_task_button;
      LinearLayout otherTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (otherTaskButton == null) {
        break missingId;
      }

      id = R.id.task_recyclerview;
      RecyclerView taskRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerview == null) {
        break missingId;
      }

      id = R.id.task_url_btn;
      LinearLayout taskUrlBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskUrlBtn == null) {
        break missingId;
      }

      // Only this line leaves the block normally; the cast to RelativeLayout throws
      // ClassCastException for a root of another type.
      return new TaskActivityItemBinding((RelativeLayout) rootView, activityImage,
          customActivityLayout, joinActivityBtn, otherTaskButton, taskRecyclerview, taskUrlBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
