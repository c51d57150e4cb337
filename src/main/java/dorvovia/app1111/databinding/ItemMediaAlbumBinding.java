/*
 * Provides typed access to the item_media_album layout: a card, three image views and a text label
 * under a ConstraintLayout root. Callers either inflate, which delegates to bind, or call bind on
 * an existing view. bind finds each child and throws on the first one missing; otherwise it
 * returns a binding with every field set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class ItemMediaAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is non-null once the binding exists, since bind throws before construction
   * if any lookup fails.
   */
  @NonNull
  public final MaterialCardView cardPreview;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final AppCompatImageView imgCover;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final TextView tvName;

  private ItemMediaAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPreview, @NonNull AppCompatImageView imgCheck,
      @NonNull AppCompatImageView imgCover, @NonNull AppCompatImageView imgPreview,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardPreview = cardPreview;
    this.imgCheck = imgCheck;
    this.imgCover = imgCover;
    this.imgPreview = imgPreview;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent shape the root's layout params without
    // adding the root. attachToParent makes that choice and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_media_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaAlbumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookups run cardPreview, imgCheck, imgCover, imgPreview, then tvName. For example, a layout
    // lacking imgCover stops after two successful lookups and reports imgCover, leaving imgPreview
    // and tvName unchecked.
    missingId: {
      id = R.id.cardPreview;
      MaterialCardView cardPreview = ViewBindings.findChildViewById(rootView, id);
      if (cardPreview == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgCover;
      AppCompatImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemMediaAlbumBinding((ConstraintLayout) rootView, cardPreview, imgCheck, imgCover,
          imgPreview, tvName);
    }
    // Only the break path reaches here. The message carries the resource name of the id that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
