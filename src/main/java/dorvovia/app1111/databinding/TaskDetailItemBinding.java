/*
 * Gives direct access to the three text views of the task_detail_item layout under its
 * RelativeLayout root. Inflating through either inflate method and binding an existing view both
 * finish in bind, which collects the children by id and throws if any is missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class TaskDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final TextView taskTitle;

  private TaskDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView taskBtn,
      @NonNull TextView taskContent, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.taskBtn = taskBtn;
    this.taskContent = taskContent;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand only when asked, which needs a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.task_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Order is task_btn, task_content, task_title; when task_btn and task_title are both missing,
    // the message names task_btn, since the block is left at the first failure.
    missingId: {
      id = R.id.task_btn;
      TextView taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.task_content;
      TextView taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      return new TaskDetailItemBinding((RelativeLayout) rootView, taskBtn, taskContent, taskTitle);
    }
    // The numeric id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
