/*
 * Binds one item_chat_list_message row: two CircleImageView images and three AppCompatTextView
 * texts under a ConstraintLayout root. Both inflate overloads end in bind, which looks up the
 * children by id in field order and builds the binding only when all five are present. The first
 * missing child stops the search and raises a NullPointerException carrying that child's resource
 * name, so no half-filled binding is ever returned.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;

public final class ItemChatListMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgCount;

  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final AppCompatTextView tvLastMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemChatListMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgCount, @NonNull CircleImageView imgLogo,
      @NonNull AppCompatTextView tvLastMessage, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.imgCount = imgCount;
    this.imgLogo = imgLogo;
    this.tvLastMessage = tvLastMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatListMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false still gives the root the parent's layout
    // parameters, and the check below decides whether to add it.
    View root = inflater.inflate(R.layout.item_chat_list_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatListMessageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Each id must belong to a view below the root, not to the root itself, since
      // findChildViewById searches only the root's children.
      id = R.id.imgCount;
      CircleImageView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      AppCompatTextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      // Last lookup. Getting past it means all five were found, and the block returns without
      // reaching the throw.
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // all children were found.
      return new ItemChatListMessageBinding((ConstraintLayout) rootView, imgCount, imgLogo,
          tvLastMessage, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
