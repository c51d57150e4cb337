/*
 * Gives typed access to the views of view_resume_detail_item, a layout whose views are merged
 * directly into a host view group. inflate adds those views to the given parent. bind then
 * searches that parent for nine ids, in alphabetical order of their names, and stops at the first
 * one it cannot find. A binding object exists only after every lookup succeeds, so each public
 * field holds a non-null view. getRoot hands back the host, not a view that the layout itself
 * declares.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_resume_detail_item, a merge layout whose views join the parent they are inflated into.
 */
public final class ViewResumeDetailItemBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, which after inflate is the caller's parent; the layout
   * contributes no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView incompleteText;

  @NonNull
  public final LinearLayout syncButton;

  @NonNull
  public final TextView syncButtonText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleArrow;

  @NonNull
  public final ImageView titleIcon;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only once all nine
   * views were found.
   */
  private ViewResumeDetailItemBinding(@NonNull View rootView, @NonNull LinearLayout content,
      @NonNull LinearLayout contentGroup, @NonNull View divider, @NonNull TextView incompleteText,
      @NonNull LinearLayout syncButton, @NonNull TextView syncButtonText, @NonNull TextView title,
      @NonNull ImageView titleArrow, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.content = content;
    this.contentGroup = contentGroup;
    this.divider = divider;
    this.incompleteText = incompleteText;
    this.syncButton = syncButton;
    this.syncButtonText = syncButtonText;
    this.title = title;
    this.titleArrow = titleArrow;
    this.titleIcon = titleIcon;
  }

  /**
   * Returns the host parent, so removing or hiding this root affects everything else that parent
   * contains.
   */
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
  public static ViewResumeDetailItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message "parent", because a merge layout has nowhere
    // to put its views without a host group.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the merged views to
    // parent and returns parent. bind(parent) therefore searches the whole parent, so views
    // already in it that carry the same ids can be matched in place of the ones just added.
    inflater.inflate(R.layout.view_resume_detail_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewResumeDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and any miss breaks out of the block. For
    // example, if content is found but content_group is not, id still equals R.id.content_group
    // when control reaches the throw.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.incomplete_text;
      TextView incompleteText = ViewBindings.findChildViewById(rootView, id);
      if (incompleteText == null) {
        break missingId;
      }

      id = R.id.sync_button;
      LinearLayout syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.sync_button_text;
      TextView syncButtonText = ViewBindings.findChildViewById(rootView, id);
      if (syncButtonText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_arrow;
      ImageView titleArrow = ViewBindings.findChildViewById(rootView, id);
      if (titleArrow == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      return new ViewResumeDetailItemBinding(rootView, content, contentGroup, divider,
          incompleteText, syncButton, syncButtonText, title, titleArrow, titleIcon);
    }
    // Turns the id of the first missing view into its full resource name, so the exception names
    // the exact view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
