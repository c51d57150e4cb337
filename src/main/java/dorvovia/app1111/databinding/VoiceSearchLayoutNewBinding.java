/*
 * Binds the voice_search_layout_new layout, a LinearLayout root with two image views and four
 * containers, into final fields. inflate hands the inflated root to bind, which searches for six
 * ids in order and constructs the binding once all are present. The first absent id ends the
 * search and is reported by name in a NullPointerException. Several ids, such as animation_load,
 * cancel_button, relativeLayout and scroll_view, also appear in voice_search_layout, but bind
 * searches only the tree it is given.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class VoiceSearchLayoutNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView animationLoad;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final LinearLayout loadLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout speechLinearLayout;

  private VoiceSearchLayoutNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animationLoad, @NonNull ImageView cancelButton,
      @NonNull LinearLayout loadLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull ScrollView scrollView, @NonNull LinearLayout speechLinearLayout) {
    this.rootView = rootView;
    this.animationLoad = animationLoad;
    this.cancelButton = cancelButton;
    this.loadLayout = loadLayout;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.speechLinearLayout = speechLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSearchLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSearchLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params during inflation. Attaching is done on the
    // next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.voice_search_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSearchLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. For example, if load_layout is absent, the two image
    // lookups succeed, the break leaves id at R.id.load_layout, and the message names that id.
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

      id = R.id.load_layout;
      LinearLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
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

      id = R.id.speech_linear_layout;
      LinearLayout speechLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (speechLinearLayout == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Another root type throws ClassCastException here instead of
      // the missing-view exception.
      return new VoiceSearchLayoutNewBinding((LinearLayout) rootView, animationLoad, cancelButton,
          loadLayout, relativeLayout, scrollView, speechLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the first id not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
