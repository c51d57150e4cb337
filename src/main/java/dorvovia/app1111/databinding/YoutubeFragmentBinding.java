/*
 * Binds the youtube_fragment layout, a ConstraintLayout root with an ImageView and a WebView
 * child. inflate builds the tree and bind resolves both children by id, returning a complete
 * binding or throwing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class YoutubeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeYoutube;

  @NonNull
  public final WebView webView;

  private YoutubeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeYoutube, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeYoutube = closeYoutube;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout parameters; attachToParent true then adds
    // the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.youtube_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // close_youtube is looked up before webView, so if both are missing the error names
    // close_youtube.
    missingId: {
      id = R.id.close_youtube;
      ImageView closeYoutube = ViewBindings.findChildViewById(rootView, id);
      if (closeYoutube == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens after both children are found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new YoutubeFragmentBinding((ConstraintLayout) rootView, closeYoutube, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
