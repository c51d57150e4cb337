/*
 * Binds the views of view_study_time, a merge layout with no root of its own, so its children go
 * straight into the parent and the binding's root is that parent. Inflation requires a parent,
 * adds the merged views to it, then hands the parent to bind. Bind looks each of the seven
 * required views up in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_study_time, a merge layout whose views join the parent they are inflated into.
 */
public final class ViewStudyTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView studyEndTime;

  @NonNull
  public final View studyEndTimeBottomLine;

  @NonNull
  public final TextView studyStartTime;

  @NonNull
  public final View studyStartTimeBottomLine;

  @NonNull
  public final TextView title;

  private ViewStudyTimeBinding(@NonNull View rootView, @NonNull TextView errorText,
      @NonNull LinearLayout mainLayout, @NonNull TextView studyEndTime,
      @NonNull View studyEndTimeBottomLine, @NonNull TextView studyStartTime,
      @NonNull View studyStartTimeBottomLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.mainLayout = mainLayout;
    this.studyEndTime = studyEndTime;
    this.studyEndTimeBottomLine = studyEndTimeBottomLine;
    this.studyStartTime = studyStartTime;
    this.studyStartTimeBottomLine = studyStartTimeBottomLine;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag: its views are added straight to parent, which becomes the
   * root of the binding.
   */
  @NonNull
  public static ViewStudyTimeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent to receive its views, so a null parent is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate with a non-null parent attaches the views, which is what a merge
    // layout requires.
    inflater.inflate(R.layout.view_study_time, parent);
    // Binding the parent means the lookups below search all of the parent's children, including
    // any it held before, and getRoot later returns the parent itself.
    return bind(parent);
  }

  @NonNull
  public static ViewStudyTimeBinding bind(@NonNull View rootView) {
    int id;
    // The error path below is reached only by breaking out of this block; id then holds the first
    // of the seven ids whose view was not found.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.study_end_time;
      TextView studyEndTime = ViewBindings.findChildViewById(rootView, id);
      if (studyEndTime == null) {
        break missingId;
      }

      id = R.id.study_end_time_bottom_line;
      View studyEndTimeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (studyEndTimeBottomLine == null) {
        break missingId;
      }

      id = R.id.study_start_time;
      TextView studyStartTime = ViewBindings.findChildViewById(rootView, id);
      if (studyStartTime == null) {
        break missingId;
      }

      id = R.id.study_start_time_bottom_line;
      View studyStartTimeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (studyStartTimeBottomLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No cast is needed here: the root stays a plain View because the parent can be any
      // ViewGroup.
      return new ViewStudyTimeBinding(rootView, errorText, mainLayout, studyEndTime,
          studyEndTimeBottomLine, studyStartTime, studyStartTimeBottomLine, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
