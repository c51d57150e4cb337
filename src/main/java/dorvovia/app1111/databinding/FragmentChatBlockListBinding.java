/*
 * Binds the block-list screen: a back image, an empty-state LinearLayout and a RecyclerView under
 * a ConstraintLayout root. inflate builds fragment_chat_block_list detached, attaches it only when
 * asked, and passes the root to bind. bind finds the three children in order and builds the
 * binding only if all of them exist; otherwise it throws, naming the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for fragment_chat_block_list, whose root is a ConstraintLayout.
 */
public final class FragmentChatBlockListBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentChatBlockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned for bind; parent,
    // when given, only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBlockListBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the return and leaves id set to the view that was not
    // found; for example, with back_button present and empty_layout absent, the message names
    // id/empty_layout and recycler_view is never looked up.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all three
      // children were found.
      return new FragmentChatBlockListBinding((ConstraintLayout) rootView, backButton,
          emptyLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
