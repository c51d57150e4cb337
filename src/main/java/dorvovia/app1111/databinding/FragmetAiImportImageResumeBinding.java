/*
 * Holds typed references to the views of the fragmet_ai_import_image_resume layout, so callers do
 * not repeat lookups. Both inflate overloads end in bind. bind searches the root's tree for
 * thirteen child views by resource id and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it passes all of them with the root to the private
 * constructor. Every field is final and set once, so an instance stays tied to the one view tree
 * it was built from.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dorvovia.app1111.R;

public final class FragmetAiImportImageResumeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its static type comes from the cast in bind, so a
   * layout whose root is not a ConstraintLayout fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a visible widget, yet it is required like
   * the rest, so removing its id from the layout makes bind throw.
   */
  @NonNull
  public final Barrier brTitle;

  @NonNull
  public final MaterialButton btnConfirmImport;

  @NonNull
  public final ConstraintLayout clActionBar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgShiny;

  @NonNull
  public final AppCompatImageView imgTutorial;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvImageImportCount;

  @NonNull
  public final TextView tvImageImportHint;

  @NonNull
  public final TextView tvImageImportTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private FragmetAiImportImageResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brTitle, @NonNull MaterialButton btnConfirmImport,
      @NonNull ConstraintLayout clActionBar, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgShiny, @NonNull AppCompatImageView imgTutorial,
      @NonNull RecyclerView rvImages, @NonNull NestedScrollView scrollView,
      @NonNull View topDivider, @NonNull TextView tvImageImportCount,
      @NonNull TextView tvImageImportHint, @NonNull TextView tvImageImportTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brTitle = brTitle;
    this.btnConfirmImport = btnConfirmImport;
    this.clActionBar = clActionBar;
    this.imgBack = imgBack;
    this.imgShiny = imgShiny;
    this.imgTutorial = imgTutorial;
    this.rvImages = rvImages;
    this.scrollView = scrollView;
    this.topDivider = topDivider;
    this.tvImageImportCount = tvImageImportCount;
    this.tvImageImportHint = tvImageImportHint;
    this.tvImageImportTitle = tvImageImportTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FragmetAiImportImageResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmetAiImportImageResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. Passing parent still lets the
    // inflater build layout parameters for the root from that container, and the explicit addView
    // below does the attaching afterwards.
    View root = inflater.inflate(R.layout.fragmet_ai_import_image_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains this layout, not only one made by inflate. The generic lookups
   * cast to the declared local types, so a view whose id matches but whose class differs fails
   * with a ClassCastException rather than the message below.
   */
  @NonNull
  public static FragmetAiImportImageResumeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If imgBack and tvTitle are both absent, the
      // block breaks at imgBack, and tvTitle is never looked up.
      id = R.id.brTitle;
      Barrier brTitle = ViewBindings.findChildViewById(rootView, id);
      if (brTitle == null) {
        break missingId;
      }

      id = R.id.btnConfirmImport;
      MaterialButton btnConfirmImport = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmImport == null) {
        break missingId;
      }

      id = R.id.clActionBar;
      ConstraintLayout clActionBar = ViewBindings.findChildViewById(rootView, id);
      if (clActionBar == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgShiny;
      AppCompatImageView imgShiny = ViewBindings.findChildViewById(rootView, id);
      if (imgShiny == null) {
        break missingId;
      }

      id = R.id.imgTutorial;
      AppCompatImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvImageImportCount;
      TextView tvImageImportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageImportCount == null) {
        break missingId;
      }

      id = R.id.tvImageImportHint;
      TextView tvImageImportHint = ViewBindings.findChildViewById(rootView, id);
      if (tvImageImportHint == null) {
        break missingId;
      }

      id = R.id.tvImageImportTitle;
      TextView tvImageImportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageImportTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. This is the one cast of the root itself.
      return new FragmetAiImportImageResumeBinding((ConstraintLayout) rootView, brTitle,
          btnConfirmImport, clActionBar, imgBack, imgShiny, imgTutorial, rvImages, scrollView,
          topDivider, tvImageImportCount, tvImageImportHint, tvImageImportTitle, tvTitle);
    }
    // The id still holds the last lookup that failed, so the message names that view's resource,
    // for example "Missing required view with ID: dorvovia.app1111:id/rvImages".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a broken layout at bind time, instead of leaving a null in a field
    // marked non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
