/*
 * Binds hot_keyword_item, a RelativeLayout root with one TextView found by id. inflate loads the
 * layout and calls bind. bind looks up the text view below the root and either builds the holder
 * or throws, naming the missing id in the message.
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

public final class HotKeywordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found among the root's descendants, never the root itself, because findChildViewById skips the
   * view it is given.
   */
  @NonNull
  public final TextView hotKeyword;

  private HotKeywordItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView hotKeyword) {
    this.rootView = rootView;
    this.hotKeyword = hotKeyword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hot_keyword_item, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotKeywordItemBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept in `id` and reported after the block.
    int id;
    missingId: {
      id = R.id.hot_keyword;
      TextView hotKeyword = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyword == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when the text
      // view was found.
      return new HotKeywordItemBinding((RelativeLayout) rootView, hotKeyword);
    }
    // Only reached via the break above, so id holds R.id.hot_keyword here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
