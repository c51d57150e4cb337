/*
 * Binds an item_collections_link row: a RelativeLayout root, also exposed as collectLayout, with
 * four image views and two text views. inflate creates the tree detached, adds it to the parent
 * when requested, then calls bind. bind reads the six children in a fixed order and builds the
 * binding only if all of them resolve; otherwise it throws a NullPointerException naming the first
 * one missing. It shares the img_next and item_delete ids with ItemCollectionsBinding but replaces
 * the file name and picture with item_edit, item_icon, item_linkname and link_address.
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

public final class ItemCollectionsLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemEdit;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemLinkname;

  @NonNull
  public final TextView linkAddress;

  private ItemCollectionsLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout collectLayout, @NonNull ImageView imgNext,
      @NonNull ImageView itemDelete, @NonNull ImageView itemEdit, @NonNull ImageView itemIcon,
      @NonNull TextView itemLinkname, @NonNull TextView linkAddress) {
    this.rootView = rootView;
    this.collectLayout = collectLayout;
    this.imgNext = imgNext;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.itemIcon = itemIcon;
    this.itemLinkname = itemLinkname;
    this.linkAddress = linkAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collections_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionsLinkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Taken by cast rather than looked up because the root is this view; it throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout collectLayout = (RelativeLayout) rootView;

      // Six lookups run in order. With item_edit and link_address both absent, the break at
      // item_edit fires first and only that id is reported.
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

      id = R.id.item_edit;
      ImageView itemEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemEdit == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_linkname;
      TextView itemLinkname = ViewBindings.findChildViewById(rootView, id);
      if (itemLinkname == null) {
        break missingId;
      }

      id = R.id.link_address;
      TextView linkAddress = ViewBindings.findChildViewById(rootView, id);
      if (linkAddress == null) {
        break missingId;
      }

      return new ItemCollectionsLinkBinding((RelativeLayout) rootView, collectLayout, imgNext,
          itemDelete, itemEdit, itemIcon, itemLinkname, linkAddress);
    }
    // id holds whichever lookup broke out, and getResourceName expands it to the full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
