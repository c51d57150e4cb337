/*
 * Binds the widget_star_push layout, a LinearLayout root with an ImageView and a TextView child.
 * The inflate overloads lead to bind, which resolves the children by id and returns a complete
 * binding or throws. widgetRoot is the same object as the root.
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

public final class WidgetStarPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout widgetRoot;

  private WidgetStarPushBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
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
  public static WidgetStarPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStarPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the flag alone controls attaching; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.widget_star_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStarPushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so when tvTitle alone is missing, the error reports tvTitle even
    // though imgLogo was found.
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

      // The root carries the widgetRoot id, so it is cast instead of searched for; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout widgetRoot = (LinearLayout) rootView;

      return new WidgetStarPushBinding((LinearLayout) rootView, imgLogo, tvTitle, widgetRoot);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
