/*
 * Binds an item_collections row whose RelativeLayout root holds a file-name text and three image
 * views; the root itself is also exposed as collectLayout. inflate creates and optionally attaches
 * the tree before bind. bind checks four children in order and returns a binding only when every
 * one is found. Lookup stops at the first missing child and throws with that child's resource
 * name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemCollectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind hands the root in for both.
   */
  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemFilename;

  @NonNull
  public final ImageView itemFilepic;

  private ItemCollectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout collectLayout, @NonNull ImageView imgNext,
      @NonNull ImageView itemDelete, @NonNull TextView itemFilename,
      @NonNull ImageView itemFilepic) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.imgNext = imgNext;
    this.itemDelete = itemDelete;
    this.itemFilename = itemFilename;
    this.itemFilepic = itemFilepic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout always inflates detached; when attachToParent is true, the explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // collectLayout is the root cast, not a child lookup, so it needs no null check; a root that
      // is not a RelativeLayout throws ClassCastException.
      RelativeLayout collectLayout = (RelativeLayout) rootView;

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      // Example: if item_filename is absent, img_next and item_delete were already found, id holds
      // R.id.item_filename at the break and the message names it; item_filepic is never searched.
      id = R.id.item_filename;
      TextView itemFilename = ViewBindings.findChildViewById(rootView, id);
      if (itemFilename == null) {
        break missingId;
      }

      id = R.id.item_filepic;
      ImageView itemFilepic = ViewBindings.findChildViewById(rootView, id);
      if (itemFilepic == null) {
        break missingId;
      }

      return new ItemCollectionsBinding((RelativeLayout) rootView, collectLayout, imgNext,
          itemDelete, itemFilename, itemFilepic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
