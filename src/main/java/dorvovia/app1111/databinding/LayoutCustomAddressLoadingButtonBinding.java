/*
 * Gives typed access to the loading button layout's card, body container, progress indicator and
 * label. The inflate overloads build the tree from R.layout.layout_custom_address_loading_button
 * and pass it to bind. bind finds the four children by id, in field order, and either returns a
 * binding with all of them set or throws a NullPointerException naming the first id that is
 * absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.CircleIndicatorView;

public final class LayoutCustomAddressLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final CircleIndicatorView indicator;

  @NonNull
  public final TextView tvText;

  private LayoutCustomAddressLoadingButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardRoot, @NonNull ConstraintLayout clBody,
      @NonNull CircleIndicatorView indicator, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.clBody = clBody;
    this.indicator = indicator;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomAddressLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomAddressLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, because inflating with attachToRoot true would return
    // the parent rather than the new view that bind needs.
    View root = inflater.inflate(R.layout.layout_custom_address_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomAddressLoadingButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cardRoot;
      // Returns null if no view under rootView carries this id, which ends the block early.
      MaterialCardView cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. rootView must itself be a ConstraintLayout.
      return new LayoutCustomAddressLoadingButtonBinding((ConstraintLayout) rootView, cardRoot,
          clBody, indicator, tvText);
    }
    // If tvText alone is missing, three lookups succeed and id still holds R.id.tvText here, so
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
