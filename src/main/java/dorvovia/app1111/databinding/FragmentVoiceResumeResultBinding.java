/*
 * Binds fragment_voice_resume_result, exposing the root ConstraintLayout and sixteen children:
 * four ConstraintLayout containers, three image views, seven text views and two FitXYVideoView
 * instances. inflate creates the tree and passes it to bind. bind resolves each child in a fixed
 * order and either builds the binding through the private constructor or throws for the first
 * absent ID. The binding stores only these final references and holds no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.FitXYVideoView;

/**
 * Binding for fragment_voice_resume_result, whose root is a ConstraintLayout.
 */
public final class FragmentVoiceResumeResultBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clStartButton;

  @NonNull
  public final ConstraintLayout clSuggestionCard;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final ImageView imgStartBtnArrow;

  @NonNull
  public final TextView tvContentMessage;

  @NonNull
  public final TextView tvHintBtnText;

  @NonNull
  public final TextView tvLoadingHint;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final TextView tvStartBtnText;

  @NonNull
  public final TextView tvSuggestionContent;

  @NonNull
  public final TextView tvSuggestionTitle;

  /**
   * The two video fields share a class and are told apart only by their IDs, video_loading and
   * videoLogo, so swapping those IDs in the layout swaps these fields with no error.
   */
  @NonNull
  public final FitXYVideoView videoLoading;

  @NonNull
  public final FitXYVideoView videoLogo;

  /**
   * Only bind calls this, after confirming each argument is non-null, which is what the NonNull
   * annotations rely on.
   */
  private FragmentVoiceResumeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clStartButton, @NonNull ConstraintLayout clSuggestionCard,
      @NonNull ImageView imgClose, @NonNull ImageView imgGuide, @NonNull ImageView imgStartBtnArrow,
      @NonNull TextView tvContentMessage, @NonNull TextView tvHintBtnText,
      @NonNull TextView tvLoadingHint, @NonNull TextView tvLoadingText,
      @NonNull TextView tvStartBtnText, @NonNull TextView tvSuggestionContent,
      @NonNull TextView tvSuggestionTitle, @NonNull FitXYVideoView videoLoading,
      @NonNull FitXYVideoView videoLogo) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.clLoading = clLoading;
    this.clStartButton = clStartButton;
    this.clSuggestionCard = clSuggestionCard;
    this.imgClose = imgClose;
    this.imgGuide = imgGuide;
    this.imgStartBtnArrow = imgStartBtnArrow;
    this.tvContentMessage = tvContentMessage;
    this.tvHintBtnText = tvHintBtnText;
    this.tvLoadingHint = tvLoadingHint;
    this.tvLoadingText = tvLoadingText;
    this.tvStartBtnText = tvStartBtnText;
    this.tvSuggestionContent = tvSuggestionContent;
    this.tvSuggestionTitle = tvSuggestionTitle;
    this.videoLoading = videoLoading;
    this.videoLogo = videoLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceResumeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so layout_ attributes on the root are not turned into layout params
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceResumeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build layout params from the root's layout_ attributes
    // without attaching. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_voice_resume_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceResumeResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a forward jump: each null result breaks here, skipping the
    // constructor call, with id left on the failed lookup.
    missingId: {
      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      // Example: if clBody exists but cl_loading does not, this check breaks with id equal to
      // R.id.cl_loading, and none of the fourteen later lookups run.
      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_start_button;
      ConstraintLayout clStartButton = ViewBindings.findChildViewById(rootView, id);
      if (clStartButton == null) {
        break missingId;
      }

      id = R.id.cl_suggestion_card;
      ConstraintLayout clSuggestionCard = ViewBindings.findChildViewById(rootView, id);
      if (clSuggestionCard == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.img_start_btn_arrow;
      ImageView imgStartBtnArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgStartBtnArrow == null) {
        break missingId;
      }

      id = R.id.tv_content_message;
      TextView tvContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMessage == null) {
        break missingId;
      }

      id = R.id.tv_hint_btn_text;
      TextView tvHintBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintBtnText == null) {
        break missingId;
      }

      id = R.id.tv_loading_hint;
      TextView tvLoadingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingHint == null) {
        break missingId;
      }

      id = R.id.tv_loading_text;
      TextView tvLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.tv_start_btn_text;
      TextView tvStartBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBtnText == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_content;
      TextView tvSuggestionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionContent == null) {
        break missingId;
      }

      id = R.id.tv_suggestion_title;
      TextView tvSuggestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestionTitle == null) {
        break missingId;
      }

      id = R.id.video_loading;
      // Assigning to a FitXYVideoView local performs a cast, so a view of another class under this
      // ID throws ClassCastException instead of reaching the missing-ID message.
      FitXYVideoView videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.videoLogo;
      FitXYVideoView videoLogo = ViewBindings.findChildViewById(rootView, id);
      if (videoLogo == null) {
        break missingId;
      }

      // All sixteen child references are known to be non-null at this point.
      return new FragmentVoiceResumeResultBinding((ConstraintLayout) rootView, clBody, clLoading,
          clStartButton, clSuggestionCard, imgClose, imgGuide, imgStartBtnArrow, tvContentMessage,
          tvHintBtnText, tvLoadingHint, tvLoadingText, tvStartBtnText, tvSuggestionContent,
          tvSuggestionTitle, videoLoading, videoLogo);
    }
    // getResourceName yields the ID's full resource name, which the message appends after the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
