/*
 * Wraps the search_keyword_list layout, whose root is a LinearLayout holding one TextView,
 * recordItemText. inflate builds the tree and may attach it to a parent, then bind looks up that
 * one child and throws if it is missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class SearchKeywordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recordItemText;

  private SearchKeywordListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView recordItemText) {
    this.rootView = rootView;
    this.recordItemText = recordItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeywordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKeywordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root and not the parent, which bind requires.
    View root = inflater.inflate(R.layout.search_keyword_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchKeywordListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns the binding or falls through to the throw,
    // naming record_item_text.
    missingId: {
      id = R.id.record_item_text;
      TextView recordItemText = ViewBindings.findChildViewById(rootView, id);
      if (recordItemText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws a
      // ClassCastException.
      return new SearchKeywordListBinding((LinearLayout) rootView, recordItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
