/*
 * Binds the voice_search_layout layout, a LinearLayout root with twelve named descendants: four
 * image views, four text views and four containers around them. Both inflate overloads lead into
 * bind, which looks up each descendant by id. It returns a binding only when all twelve exist. The
 * first id not found stops the lookups and is reported through a NullPointerException carrying its
 * resource name. Callers reach the views through the public final fields and the root through
 * getRoot.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class VoiceSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animationLoad;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Declared as a TextView, and bind's lookup assigns to the same type, so the view with id
   * search_button in the layout must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView searchButton;

  @NonNull
  public final ImageView speakButton;

  @NonNull
  public final RelativeLayout speakLayout;

  @NonNull
  public final ImageView speakWave;

  @NonNull
  public final TextView speechSearchText;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView userNameText;

  private VoiceSearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animationLoad, @NonNull ImageView cancelButton,
      @NonNull TextView questionText, @NonNull RelativeLayout relativeLayout,
      @NonNull ScrollView scrollView, @NonNull TextView searchButton,
      @NonNull ImageView speakButton, @NonNull RelativeLayout speakLayout,
      @NonNull ImageView speakWave, @NonNull TextView speechSearchText,
      @NonNull LinearLayout tipLayout, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.animationLoad = animationLoad;
    this.cancelButton = cancelButton;
    this.questionText = questionText;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.searchButton = searchButton;
    this.speakButton = speakButton;
    this.speakLayout = speakLayout;
    this.speakWave = speakWave;
    this.speechSearchText = speechSearchText;
    this.tipLayout = tipLayout;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout params are not applied until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view manually below. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so id holds the failing view whenever a break occurs. For
    // example, if speak_layout is the first absent id, the seven earlier lookups succeed, id is
    // left at R.id.speak_layout, and the message names it.
    missingId: {
      id = R.id.animation_load;
      ImageView animationLoad = ViewBindings.findChildViewById(rootView, id);
      if (animationLoad == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.speak_button;
      ImageView speakButton = ViewBindings.findChildViewById(rootView, id);
      if (speakButton == null) {
        break missingId;
      }

      id = R.id.speak_layout;
      RelativeLayout speakLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakLayout == null) {
        break missingId;
      }

      id = R.id.speak_wave;
      ImageView speakWave = ViewBindings.findChildViewById(rootView, id);
      if (speakWave == null) {
        break missingId;
      }

      id = R.id.speech_search_text;
      TextView speechSearchText = ViewBindings.findChildViewById(rootView, id);
      if (speechSearchText == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, after all
      // twelve lookups have already succeeded.
      return new VoiceSearchLayoutBinding((LinearLayout) rootView, animationLoad, cancelButton,
          questionText, relativeLayout, scrollView, searchButton, speakButton, speakLayout,
          speakWave, speechSearchText, tipLayout, userNameText);
    }
    // Reached only through a break. The id left in id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
