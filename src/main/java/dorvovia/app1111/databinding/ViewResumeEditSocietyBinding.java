/*
 * Gives typed access to view_resume_edit_society, a ConstraintLayout-rooted layout with three
 * project text inputs, a title bar, a label and the shared bottom layout. bind resolves six ids in
 * alphabetical order of their names, wrapping bottom_layout in a nested
 * ViewResumeEditBottomLayoutBinding, and throws on the first one it cannot find. inflate creates
 * the tree, attaches it only on request, and then binds it, so every field of a returned binding
 * refers to a view in that tree.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;
import dorvovia.app1111.view.newResume.ResumeTitleBar;

/**
 * Binding for view_resume_edit_society, whose root is a ConstraintLayout.
 */
public final class ViewResumeEditSocietyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding whose root is the view with id bottom_layout; its save button lives there
   * rather than as a field of this class.
   */
  @NonNull
  public final ViewResumeEditBottomLayoutBinding bottomLayout;

  @NonNull
  public final CustomResumeEditText layoutSocietyname;

  @NonNull
  public final CustomResumeEditText layoutSocietyposition;

  @NonNull
  public final CustomResumeEditText layoutSocietytime;

  /**
   * A project title-bar view class; if the view under titlebar_society is of another class, bind
   * fails with a ClassCastException during the assignment.
   */
  @NonNull
  public final ResumeTitleBar titlebarSociety;

  @NonNull
  public final TextView tvNeedwrite;

  private ViewResumeEditSocietyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewResumeEditBottomLayoutBinding bottomLayout,
      @NonNull CustomResumeEditText layoutSocietyname,
      @NonNull CustomResumeEditText layoutSocietyposition,
      @NonNull CustomResumeEditText layoutSocietytime, @NonNull ResumeTitleBar titlebarSociety,
      @NonNull TextView tvNeedwrite) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.layoutSocietyname = layoutSocietyname;
    this.layoutSocietyposition = layoutSocietyposition;
    this.layoutSocietytime = layoutSocietytime;
    this.titlebarSociety = titlebarSociety;
    this.tvNeedwrite = tvNeedwrite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeEditSocietyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeEditSocietyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the tree is attached through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_resume_edit_society, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeEditSocietyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it identifies the first absent view
    // for the message below.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutRoot == null) {
        break missingId;
      }
      // bottom_layout is checked first, so a layout missing save_button fails inside the nested
      // bind before any society field is looked up.
      ViewResumeEditBottomLayoutBinding bottomLayout = ViewResumeEditBottomLayoutBinding.bind(bottomLayoutRoot);

      id = R.id.layout_societyname;
      CustomResumeEditText layoutSocietyname = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocietyname == null) {
        break missingId;
      }

      id = R.id.layout_societyposition;
      CustomResumeEditText layoutSocietyposition = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocietyposition == null) {
        break missingId;
      }

      id = R.id.layout_societytime;
      CustomResumeEditText layoutSocietytime = ViewBindings.findChildViewById(rootView, id);
      if (layoutSocietytime == null) {
        break missingId;
      }

      id = R.id.titlebar_society;
      ResumeTitleBar titlebarSociety = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSociety == null) {
        break missingId;
      }

      id = R.id.tv_needwrite;
      TextView tvNeedwrite = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedwrite == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means bind only accepts a root of that class, even when every
      // child id is present.
      return new ViewResumeEditSocietyBinding((ConstraintLayout) rootView, bottomLayout,
          layoutSocietyname, layoutSocietyposition, layoutSocietytime, titlebarSociety,
          tvNeedwrite);
    }
    // Resolves the numeric id of the failed lookup to its resource name so the
    // NullPointerException says which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
