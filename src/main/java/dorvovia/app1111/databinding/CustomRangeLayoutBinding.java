/*
 * Binds the range layout's seven child views to typed fields under a LinearLayout root. The
 * inflate overloads produce the view tree and call bind, which either finds every child or throws
 * for the first one that is missing. The field types follow the layout: insidepercent is the
 * ProgressBar, while progressBar is a LinearLayout, so callers must not treat it as a progress
 * widget. After binding, callers can update progressText and insidepercent through these
 * references without searching the tree again.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class CustomRangeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind after the LinearLayout cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomTitle;

  @NonNull
  public final LinearLayout choseLayout;

  @NonNull
  public final RelativeLayout graphV;

  @NonNull
  public final ProgressBar insidepercent;

  @NonNull
  public final LinearLayout persetLayout;

  /**
   * Declared as a LinearLayout because bind reads the progress_bar id as a LinearLayout; it has no
   * progress methods.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final TextView progressText;

  /**
   * Private, so callers cannot build a binding around views that were never checked.
   */
  private CustomRangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomTitle, @NonNull LinearLayout choseLayout,
      @NonNull RelativeLayout graphV, @NonNull ProgressBar insidepercent,
      @NonNull LinearLayout persetLayout, @NonNull LinearLayout progressBar,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
    this.choseLayout = choseLayout;
    this.graphV = graphV;
    this.insidepercent = insidepercent;
    this.persetLayout = persetLayout;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's own root; the optional parent
    // only supplies layout params until it is added below.
    View root = inflater.inflate(R.layout.custom_range_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRangeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and leads straight to the throw, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.bottom_title;
      LinearLayout bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.chose_layout;
      LinearLayout choseLayout = ViewBindings.findChildViewById(rootView, id);
      if (choseLayout == null) {
        break missingId;
      }

      id = R.id.graph_v;
      RelativeLayout graphV = ViewBindings.findChildViewById(rootView, id);
      if (graphV == null) {
        break missingId;
      }

      // Lookups follow this fixed order, so if graph_v and progress_text are both missing, the
      // message names graph_v, the earlier one.
      id = R.id.insidepercent;
      ProgressBar insidepercent = ViewBindings.findChildViewById(rootView, id);
      if (insidepercent == null) {
        break missingId;
      }

      id = R.id.perset_layout;
      LinearLayout persetLayout = ViewBindings.findChildViewById(rootView, id);
      if (persetLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws if the root is not a
      // LinearLayout.
      return new CustomRangeLayoutBinding((LinearLayout) rootView, bottomTitle, choseLayout,
          graphV, insidepercent, persetLayout, progressBar, progressText);
    }
    // getResourceName gives the full resource name of the failing id, and the exception carries it
    // so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
