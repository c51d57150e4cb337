/*
 * Holds typed references to the R.layout.layout_signup_resume_import_result layout, whose root is
 * a BlurConstraintLayout. The children are a MaterialCardView, a CircleImageView, an
 * AppCompatImageView, a TextView and an AppCompatTextView. Instances come only from bind, called
 * directly or through either inflate overload. bind looks up the five IDs in a fixed order and
 * throws a NullPointerException naming the first one that is missing. getRoot returns the
 * BlurConstraintLayout type itself, so callers need no cast to use its own methods.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.BlurConstraintLayout;
import dorvovia.app1111.core_lib.widget.CircleImageView;

public final class LayoutSignupResumeImportResultBinding implements ViewBinding {
  @NonNull
  private final BlurConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardBody;

  @NonNull
  public final CircleImageView imgClose;

  @NonNull
  public final AppCompatImageView imgPhoto;

  @NonNull
  public final TextView tvLoginBtn;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Arguments are matched by position to the order bind passes them, so the order of the
   * parameters and of that call must change together.
   */
  private LayoutSignupResumeImportResultBinding(@NonNull BlurConstraintLayout rootView,
      @NonNull MaterialCardView cardBody, @NonNull CircleImageView imgClose,
      @NonNull AppCompatImageView imgPhoto, @NonNull TextView tvLoginBtn,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.cardBody = cardBody;
    this.imgClose = imgClose;
    this.imgPhoto = imgPhoto;
    this.tvLoginBtn = tvLoginBtn;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public BlurConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignupResumeImportResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignupResumeImportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout parameters while
    // the inflated view is returned. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_signup_resume_import_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignupResumeImportResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // For example, if imgPhoto is absent, cardBody and imgClose are found, id is set to
    // R.id.imgPhoto, and the break skips the last two lookups, so the message names imgPhoto.
    missingId: {
      id = R.id.cardBody;
      MaterialCardView cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      id = R.id.imgClose;
      CircleImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      AppCompatImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.tvLoginBtn;
      TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      // This view must be an AppCompatTextView or a subclass of it. A plain TextView under this ID
      // makes the assignment throw ClassCastException instead of taking the missing-view path.
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a BlurConstraintLayout for this cast to succeed, and the cast runs only
      // after all five lookups have returned non-null.
      return new LayoutSignupResumeImportResultBinding((BlurConstraintLayout) rootView, cardBody,
          imgClose, imgPhoto, tvLoginBtn, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
