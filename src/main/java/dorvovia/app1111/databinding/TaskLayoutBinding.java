/*
 * Binds the task_layout resource, exposing a LinearLayout and a RecyclerView that sit under a
 * RelativeLayout root. Callers create it through either inflate method or through bind on an
 * existing view. bind is where both children are found by id, with an exception naming the first
 * one missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class TaskLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout notActivityLayout;

  @NonNull
  public final RecyclerView taskActivityRecyclerview;

  private TaskLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout notActivityLayout,
      @NonNull RecyclerView taskActivityRecyclerview) {
    this.rootView = rootView;
    this.notActivityLayout = notActivityLayout;
    this.taskActivityRecyclerview = taskActivityRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root gets layout parameters from parent when one is given;
    // the one-argument inflate passes null, so the root element's layout parameters are not
    // applied.
    View root = inflater.inflate(R.layout.task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // not_activity_layout is checked before task_activity_recyclerview; if both are missing, only
    // not_activity_layout appears in the message.
    missingId: {
      id = R.id.not_activity_layout;
      LinearLayout notActivityLayout = ViewBindings.findChildViewById(rootView, id);
      if (notActivityLayout == null) {
        break missingId;
      }

      id = R.id.task_activity_recyclerview;
      RecyclerView taskActivityRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (taskActivityRecyclerview == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and otherwise throws ClassCastException.
      return new TaskLayoutBinding((RelativeLayout) rootView, notActivityLayout,
          taskActivityRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
