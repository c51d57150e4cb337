/*
 * Binds the gallery selector layout to ten typed views: three RecyclerViews (rvAlbums, rvPhotos,
 * rvPreviews), a progress bar, the clActionBar and clController containers, a back image, a
 * completion button, a title and a plain divider view. inflate creates the tree under an optional
 * parent and passes its root to bind. bind resolves every id in turn and builds the binding only
 * after all of them are found, so a caller never sees a binding with some views absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dorvovia.app1111.R;

public final class FragmentGallerySelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnComplete;

  @NonNull
  public final ConstraintLayout clActionBar;

  @NonNull
  public final ConstraintLayout clController;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvPreviews;

  /**
   * Typed as plain View, so the layout may declare any view class for topDivider, and its lookup
   * cannot fail on type.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three RecyclerView parameters sit side by side. If their order drifted from the call in
   * bind, the code would still compile but rvAlbums, rvPhotos or rvPreviews would point at the
   * wrong list.
   */
  private FragmentGallerySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnComplete, @NonNull ConstraintLayout clActionBar,
      @NonNull ConstraintLayout clController, @NonNull AppCompatImageView imgBack,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvAlbums, @NonNull RecyclerView rvPhotos,
      @NonNull RecyclerView rvPreviews, @NonNull View topDivider, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.clActionBar = clActionBar;
    this.clController = clController;
    this.imgBack = imgBack;
    this.progress = progress;
    this.rvAlbums = rvAlbums;
    this.rvPhotos = rvPhotos;
    this.rvPreviews = rvPreviews;
    this.topDivider = topDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGallerySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGallerySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. Attaching is done by hand below, so inflate returns
    // the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_gallery_selector, parent, false);
    // attachToParent true needs a non-null parent; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGallerySelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if only rvPhotos is absent, btnComplete through rvAlbums are found, id becomes
    // R.id.rvPhotos, the null check breaks, and rvPreviews, topDivider and tvTitle are never
    // searched.
    missingId: {
      id = R.id.btnComplete;
      MaterialButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.clActionBar;
      ConstraintLayout clActionBar = ViewBindings.findChildViewById(rootView, id);
      if (clActionBar == null) {
        break missingId;
      }

      id = R.id.clController;
      ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
      if (clController == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvAlbums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rvPreviews;
      RecyclerView rvPreviews = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviews == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentGallerySelectorBinding((ConstraintLayout) rootView, btnComplete,
          clActionBar, clController, imgBack, progress, rvAlbums, rvPhotos, rvPreviews, topDivider,
          tvTitle);
    }
    // getResourceName turns the failed id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
