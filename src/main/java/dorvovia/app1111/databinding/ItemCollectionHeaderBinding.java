/*
 * Binds the item_collection_header layout, whose only required child is one TextView under a
 * ConstraintLayout root. inflate creates the tree, attaches it only when asked and passes it to
 * bind. bind resolves the text view and builds the binding, or throws naming the missing id.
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

public final class ItemCollectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCollectionHeader;

  private ItemCollectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCollectionHeader) {
    this.rootView = rootView;
    this.tvCollectionHeader = tvCollectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection_header, parent, false);
    // A true flag with a null parent throws on addView; otherwise the parent argument only guides
    // layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionHeaderBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // With a single lookup the labeled block can only break here, so any thrown error names
      // tv_collection_header.
      id = R.id.tv_collection_header;
      TextView tvCollectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionHeader == null) {
        break missingId;
      }

      // ConstraintLayout cast: any other root type throws ClassCastException.
      return new ItemCollectionHeaderBinding((ConstraintLayout) rootView, tvCollectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
