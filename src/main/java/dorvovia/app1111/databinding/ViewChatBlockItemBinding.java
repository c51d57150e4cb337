/*
 * Binds the chat-block list item and exposes the unblock button and the organ-name text. Callers
 * inflate through inflate, which ends in bind, or pass an existing root to bind. bind looks up
 * chat_unblock_button, then organ_name. It returns the binding only when both exist.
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

/**
 * Binding for view_chat_block_item, whose root is a ConstraintLayout.
 */
public final class ViewChatBlockItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatUnblockButton;

  @NonNull
  public final TextView organName;

  private ViewChatBlockItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatUnblockButton, @NonNull TextView organName) {
    this.rootView = rootView;
    this.chatUnblockButton = chatUnblockButton;
    this.organName = organName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, with attachment left to the addView below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_chat_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatBlockItemBinding bind(@NonNull View rootView) {
    // The labeled block gives every failed lookup one shared exit. id then holds the first missing
    // ID, for example chat_unblock_button when both views are absent.
    int id;
    missingId: {
      id = R.id.chat_unblock_button;
      TextView chatUnblockButton = ViewBindings.findChildViewById(rootView, id);
      if (chatUnblockButton == null) {
        break missingId;
      }

      id = R.id.organ_name;
      TextView organName = ViewBindings.findChildViewById(rootView, id);
      if (organName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise.
      return new ViewChatBlockItemBinding((ConstraintLayout) rootView, chatUnblockButton,
          organName);
    }
    // The resource name comes in package:type/entry form, which makes the missing view easy to
    // find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
