/*
 * Gives typed access to the views of the layout_voice_create_resume layout. inflate builds the
 * view tree and hands its root to bind. bind looks up nine required views by ID, in a fixed order,
 * and stores them in the final fields of a new instance. The first view not found stops the lookup
 * and becomes an exception naming its resource ID, so a returned instance never holds a null
 * field. The root must be a ConstraintLayout, because bind casts it to one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import dorvovia.app1111.R;

/**
 * Instances come only from bind, since the constructor is private, and no field is ever reassigned
 * after construction.
 */
public final class LayoutVoiceCreateResumeBinding implements ViewBinding {
  /**
   * The layout's top-level view, reached through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper view; it is required like the visible ones, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier brTitle;

  @NonNull
  public final MaterialButton btnConfirmVoiceCreate;

  /**
   * A nested ConstraintLayout inside the root; it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout clRequestAudioPermission;

  @NonNull
  public final AppCompatImageView imgMicrophone;

  @NonNull
  public final AppCompatImageView imgShiny;

  @NonNull
  public final AppCompatImageView imgTutorial;

  @NonNull
  public final TextView tvRequestAudioPermission;

  @NonNull
  public final TextView tvVoiceCreateHint;

  @NonNull
  public final TextView tvVoiceCreateTitle;

  /**
   * Only bind calls this, after every argument has passed its null check; arguments arrive in the
   * same order as the lookups.
   */
  private LayoutVoiceCreateResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier brTitle, @NonNull MaterialButton btnConfirmVoiceCreate,
      @NonNull ConstraintLayout clRequestAudioPermission, @NonNull AppCompatImageView imgMicrophone,
      @NonNull AppCompatImageView imgShiny, @NonNull AppCompatImageView imgTutorial,
      @NonNull TextView tvRequestAudioPermission, @NonNull TextView tvVoiceCreateHint,
      @NonNull TextView tvVoiceCreateTitle) {
    this.rootView = rootView;
    this.brTitle = brTitle;
    this.btnConfirmVoiceCreate = btnConfirmVoiceCreate;
    this.clRequestAudioPermission = clRequestAudioPermission;
    this.imgMicrophone = imgMicrophone;
    this.imgShiny = imgShiny;
    this.imgTutorial = imgTutorial;
    this.tvRequestAudioPermission = tvRequestAudioPermission;
    this.tvVoiceCreateHint = tvVoiceCreateHint;
    this.tvVoiceCreateTitle = tvVoiceCreateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static LayoutVoiceCreateResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceCreateResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent, while inflate still returns the layout's own root rather than the parent. bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.layout_voice_create_resume, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceCreateResumeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in this order. If brTitle is found but btnConfirmVoiceCreate is not, the block
      // is left at the second check with id equal to R.id.btnConfirmVoiceCreate, and that ID is
      // the one the exception names.
      id = R.id.brTitle;
      Barrier brTitle = ViewBindings.findChildViewById(rootView, id);
      if (brTitle == null) {
        break missingId;
      }

      id = R.id.btnConfirmVoiceCreate;
      MaterialButton btnConfirmVoiceCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmVoiceCreate == null) {
        break missingId;
      }

      id = R.id.clRequestAudioPermission;
      ConstraintLayout clRequestAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (clRequestAudioPermission == null) {
        break missingId;
      }

      id = R.id.imgMicrophone;
      AppCompatImageView imgMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (imgMicrophone == null) {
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

      id = R.id.tvRequestAudioPermission;
      TextView tvRequestAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestAudioPermission == null) {
        break missingId;
      }

      id = R.id.tvVoiceCreateHint;
      TextView tvVoiceCreateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCreateHint == null) {
        break missingId;
      }

      id = R.id.tvVoiceCreateTitle;
      TextView tvVoiceCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCreateTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout, even when
      // all nine children were found.
      return new LayoutVoiceCreateResumeBinding((ConstraintLayout) rootView, brTitle,
          btnConfirmVoiceCreate, clRequestAudioPermission, imgMicrophone, imgShiny, imgTutorial,
          tvRequestAudioPermission, tvVoiceCreateHint, tvVoiceCreateTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; a
    // missing view is reported by throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
