/*
 * Wraps the item_resume_list layout, exposing an ImageView, a TextView and an inner LinearLayout
 * as typed fields. The inflate overloads build the tree and pass its root to bind, which resolves
 * the three children in order and throws naming the first one it cannot find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemResumeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemResumeEdit;

  @NonNull
  public final TextView itemResumeListTitle;

  @NonNull
  public final LinearLayout resumeListMainLayout;

  private ItemResumeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemResumeEdit,
      @NonNull TextView itemResumeListTitle, @NonNull LinearLayout resumeListMainLayout) {
    this.rootView = rootView;
    this.itemResumeEdit = itemResumeEdit;
    this.itemResumeListTitle = itemResumeListTitle;
    this.resumeListMainLayout = resumeListMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResumeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent by hand, only when attachToParent is true; otherwise parent is
   * used only for layout params.
   */
  @NonNull
  public static ItemResumeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_resume_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * resumeListMainLayout is found by id below the root, so it is a child view and not the root
   * itself. The LinearLayout cast of the root happens only after all three lookups succeed.
   */
  @NonNull
  public static ItemResumeListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_resume_edit;
      ImageView itemResumeEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeEdit == null) {
        break missingId;
      }

      id = R.id.item_resume_list_title;
      TextView itemResumeListTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemResumeListTitle == null) {
        break missingId;
      }

      id = R.id.resume_list_main_layout;
      LinearLayout resumeListMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeListMainLayout == null) {
        break missingId;
      }

      return new ItemResumeListBinding((LinearLayout) rootView, itemResumeEdit, itemResumeListTitle,
          resumeListMainLayout);
    }
    // For example, if item_resume_list_title is absent, item_resume_edit was already found, so the
    // message names item_resume_list_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
