/*
 * Binds the education_layout screen: a LinearLayout root with a title bar, a back image, a title,
 * an edit text, an add_name text, a LinearLayout container, a RecyclerView list and a second
 * RelativeLayout. Either inflate method produces the view tree and passes it to bind, which checks
 * eight ids in order and throws a NullPointerException naming the first one absent. Only a fully
 * resolved tree reaches the private constructor.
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

public final class EducationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addName;

  @NonNull
  public final TextView edit;

  @NonNull
  public final LinearLayout layoutEducation;

  /**
   * The RecyclerView is stored as found; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView listEducation;

  @NonNull
  public final RelativeLayout resumeNeweducation;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  private EducationLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addName,
      @NonNull TextView edit, @NonNull LinearLayout layoutEducation,
      @NonNull RecyclerView listEducation, @NonNull RelativeLayout resumeNeweducation,
      @NonNull RelativeLayout resumeTitleBar, @NonNull TextView title,
      @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.addName = addName;
    this.edit = edit;
    this.layoutEducation = layoutEducation;
    this.listEducation = listEducation;
    this.resumeNeweducation = resumeNeweducation;
    this.resumeTitleBar = resumeTitleBar;
    this.title = title;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_name;
      TextView addName = ViewBindings.findChildViewById(rootView, id);
      if (addName == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.layout_education;
      LinearLayout layoutEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEducation == null) {
        break missingId;
      }

      id = R.id.list_education;
      // The lookup goes through rootView's descendants, so list_education can be nested inside
      // layout_education or anywhere else below the root.
      RecyclerView listEducation = ViewBindings.findChildViewById(rootView, id);
      if (listEducation == null) {
        break missingId;
      }

      id = R.id.resume_neweducation;
      RelativeLayout resumeNeweducation = ViewBindings.findChildViewById(rootView, id);
      if (resumeNeweducation == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      // Each check only runs after the previous one succeeded, so a layout missing both title and
      // title_back reports only title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new EducationLayoutBinding((LinearLayout) rootView, addName, edit, layoutEducation,
          listEducation, resumeNeweducation, resumeTitleBar, title, titleBack);
    }
    // Example: a layout where every view but title_back exists passes seven checks and exits on
    // the eighth, and the message names title_back's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
