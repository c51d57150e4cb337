/*
 * Binds the widget_find_working layout, a LinearLayout root with an ImageView and a TextView
 * child. Inflating hands the root to bind, which finds both children by id and returns a binding
 * or throws. The root is stored twice, as the private rootView and as the public widgetRoot.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class WidgetFindWorkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout widgetRoot;

  private WidgetFindWorkingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull TextView tvTitle, @NonNull LinearLayout widgetRoot) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvTitle = tvTitle;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFindWorkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFindWorkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the root matching layout parameters; the
    // explicit addView below does the attaching, and fails with a NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.widget_find_working, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFindWorkingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a null lookup, control jumps past the block with id left on the view that failed, imgLogo
    // first, then tvTitle.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // widgetRoot is the root itself, not a child, so no search is done; a root of another type
      // throws ClassCastException.
      LinearLayout widgetRoot = (LinearLayout) rootView;

      return new WidgetFindWorkingBinding((LinearLayout) rootView, imgLogo, tvTitle, widgetRoot);
    }
    // Reached only by a break, so id always names a view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
