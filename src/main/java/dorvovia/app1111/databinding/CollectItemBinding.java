/*
 * Wraps the collect_item layout: a LinearLayout root holding folder and list images, a text label
 * and a divider view. Either inflate overload loads that layout and calls bind. bind fetches the
 * four children by id, each required to be present, and returns the holder. bind can also be
 * called directly on a row view that was inflated elsewhere.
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

public final class CollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final ImageView imgList;

  @NonNull
  public final TextView txtCollectItem;

  /**
   * Typed as plain View, so any widget class carrying the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private CollectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgFolder,
      @NonNull ImageView imgList, @NonNull TextView txtCollectItem, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.imgList = imgList;
    this.txtCollectItem = txtCollectItem;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; when attachToParent is true the root is added
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are resolved in the order img_folder, img_list, txt_collect_item, view_line. The
    // first null result breaks out of the block, so if only view_line is missing, three lookups
    // succeed and the exception names view_line.
    missingId: {
      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.img_list;
      ImageView imgList = ViewBindings.findChildViewById(rootView, id);
      if (imgList == null) {
        break missingId;
      }

      id = R.id.txt_collect_item;
      TextView txtCollectItem = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectItem == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The unchecked cast means bind works only on a LinearLayout root.
      return new CollectItemBinding((LinearLayout) rootView, imgFolder, imgList, txtCollectItem,
          viewLine);
    }
    // A failed lookup ends here, with id still holding the id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
