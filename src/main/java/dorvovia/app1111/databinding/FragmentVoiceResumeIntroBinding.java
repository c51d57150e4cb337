/*
 * Binds the fragment_voice_resume_intro layout, giving typed access to its root ConstraintLayout
 * and eight children: a start-button container, a close image, a NestedScrollView, four text views
 * and a FitXYVideoView. inflate produces the tree and defers to bind. bind resolves the children
 * one by one in field order and either returns a complete binding or reports the first ID it could
 * not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.FitXYVideoView;

/**
 * Binding for fragment_voice_resume_intro, whose root is a ConstraintLayout.
 */
public final class FragmentVoiceResumeIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clStartButton;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final NestedScrollView sclText;

  @NonNull
  public final TextView tvContentMessage;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvStartBtnText;

  @NonNull
  public final TextView tvUserWelcomeText;

  /**
   * bind assigns the view found under videoLogo to a local of this type, so a view of another
   * class there fails with a ClassCastException.
   */
  @NonNull
  public final FitXYVideoView videoLogo;

  private FragmentVoiceResumeIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStartButton, @NonNull ImageView imgClose,
      @NonNull NestedScrollView sclText, @NonNull TextView tvContentMessage,
      @NonNull TextView tvContentTitle, @NonNull TextView tvStartBtnText,
      @NonNull TextView tvUserWelcomeText, @NonNull FitXYVideoView videoLogo) {
    this.rootView = rootView;
    this.clStartButton = clStartButton;
    this.imgClose = imgClose;
    this.sclText = sclText;
    this.tvContentMessage = tvContentMessage;
    this.tvContentTitle = tvContentTitle;
    this.tvStartBtnText = tvStartBtnText;
    this.tvUserWelcomeText = tvUserWelcomeText;
    this.videoLogo = videoLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceResumeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceResumeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_resume_intro, parent, false);
    // Adding after inflation rather than through the inflater keeps bind working on the layout
    // root itself. A true flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceResumeIntroBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the missing child. For
    // example, a layout lacking tv_content_title stops at that check with id equal to
    // R.id.tv_content_title.
    missingId: {
      id = R.id.cl_start_button;
      ConstraintLayout clStartButton = ViewBindings.findChildViewById(rootView, id);
      if (clStartButton == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.scl_text;
      NestedScrollView sclText = ViewBindings.findChildViewById(rootView, id);
      if (sclText == null) {
        break missingId;
      }

      id = R.id.tv_content_message;
      TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_btn_text;
      TextView tvStartBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBtnText == null) {
        break missingId;
      }

      id = R.id.tv_user_welcome_text;
      TextView tvUserWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvUserWelcomeText == null) {
        break missingId;
      }

      id = R.id.videoLogo;
      // A view found under this ID but of a different class fails the implicit cast to
      // FitXYVideoView with a ClassCastException rather than taking the missing-view path.
      FitXYVideoView videoLogo = ViewBindings.findChildViewById(rootView, id);
      if (videoLogo == null) {
        break missingId;
      }

      return new FragmentVoiceResumeIntroBinding((ConstraintLayout) rootView, clStartButton,
          imgClose, sclText, tvContentMessage, tvContentTitle, tvStartBtnText, tvUserWelcomeText,
          videoLogo);
    }
    // getResourceName returns the package-qualified name of the ID, which the message appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
