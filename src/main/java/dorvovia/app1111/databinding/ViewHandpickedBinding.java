/*
 * Exposes the handpicked layout's LinearLayout root together with a nested LinearLayout and a text
 * view found inside it. Callers either inflate a fresh tree or pass an existing root to bind.
 * Either way, construction happens only after both child lookups succeed.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_handpicked, whose root is a LinearLayout.
 */
public final class ViewHandpickedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout handpickedView;

  @NonNull
  public final TextView text;

  private ViewHandpickedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout handpickedView, @NonNull TextView text) {
    this.rootView = rootView;
    this.handpickedView = handpickedView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container
   * and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ViewHandpickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHandpickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_handpicked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHandpickedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches beneath rootView. On the first miss the block is exited and the missing
    // id is turned into its resource name for the NullPointerException message. For example, a
    // tree without text reports text even though handpicked_view was found.
    missingId: {
      id = R.id.handpicked_view;
      LinearLayout handpickedView = ViewBindings.findChildViewById(rootView, id);
      if (handpickedView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewHandpickedBinding((LinearLayout) rootView, handpickedView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
