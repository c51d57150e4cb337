/*
 * Binds the view_resume_tip layout, a LinearLayout root with a single TextView, into an object
 * exposing both. inflate creates the tree and bind resolves the TextView or throws.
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
 * Binding for view_resume_tip, whose root is a LinearLayout.
 */
public final class ViewResumeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resumeTip;

  /**
   * Only bind calls this, after confirming resumeTip exists.
   */
  private ViewResumeTipBinding(@NonNull LinearLayout rootView, @NonNull TextView resumeTip) {
    this.rootView = rootView;
    this.resumeTip = resumeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResumeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following addView, so the inflater only uses parent for layout
    // parameters.
    View root = inflater.inflate(R.layout.view_resume_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumeTipBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean resume_tip is absent, so the error always
    // names it.
    missingId: {
      id = R.id.resume_tip;
      TextView resumeTip = ViewBindings.findChildViewById(rootView, id);
      if (resumeTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ViewResumeTipBinding((LinearLayout) rootView, resumeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
