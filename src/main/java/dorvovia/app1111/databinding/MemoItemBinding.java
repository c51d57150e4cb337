/*
 * Binds the memo_item layout. inflate builds it, bind finds the memo_item TextView and the
 * memo_item_space view under the RelativeLayout root, and the instance keeps all three; a missing
 * id throws a NullPointerException naming it.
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

public final class MemoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView memoItem;

  /**
   * Declared as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View memoItemSpace;

  private MemoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView memoItem,
      @NonNull View memoItemSpace) {
    this.rootView = rootView;
    this.memoItem = memoItem;
    this.memoItemSpace = memoItemSpace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the returned root is the item itself; with attachToParent true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.memo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Checked before memo_item_space, so if both are missing the error names memo_item.
      id = R.id.memo_item;
      TextView memoItem = ViewBindings.findChildViewById(rootView, id);
      if (memoItem == null) {
        break missingId;
      }

      id = R.id.memo_item_space;
      View memoItemSpace = ViewBindings.findChildViewById(rootView, id);
      if (memoItemSpace == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new MemoItemBinding((RelativeLayout) rootView, memoItem, memoItemSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
