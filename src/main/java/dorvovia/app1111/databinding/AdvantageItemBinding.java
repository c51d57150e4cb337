/*
 * Turns the advantage_item layout into an object holding typed references to its root and five
 * child views. Both inflate overloads build the view tree and hand its root to bind. bind looks
 * each child up by id and builds the binding only when every lookup succeeds, so no field is null
 * afterwards. Callers that already hold an inflated root can call bind directly.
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

public final class AdvantageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView prText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only path to an instance and its non-null checks cannot be skipped.
   */
  private AdvantageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView detailText,
      @NonNull View line, @NonNull LinearLayout pointLayout, @NonNull TextView prText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.line = line;
    this.pointLayout = pointLayout;
    this.prText = prText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvantageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout parameters
    // until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvantageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still yields layout parameters for that parent,
    // and attaching is done by hand afterwards; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.advantage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvantageItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id still in "id".
    int id;
    // Lookups run in field order, so if both line and title_text are absent, only line is named in
    // the exception.
    missingId: {
      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.point_layout;
      LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointLayout == null) {
        break missingId;
      }

      id = R.id.pr_text;
      TextView prText = ViewBindings.findChildViewById(rootView, id);
      if (prText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new AdvantageItemBinding((LinearLayout) rootView, detailText, line, pointLayout,
          prText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
