/*
 * Holds typed references to the views of the address edit-text layout, so callers can reach them
 * without doing their own lookups. A caller either calls one of the inflate overloads, which build
 * the view tree from R.layout.layout_custom_address_edit_text and pass it to bind, or calls bind
 * directly on a tree that is already inflated. bind finds eight child views by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned instance has every field
 * set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.CircleIndicatorView;

public final class LayoutCustomAddressEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardEnable;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final AppCompatEditText edInput;

  @NonNull
  public final AppCompatImageView imgErrorIcon;

  @NonNull
  public final AppCompatImageView imgTrailingIcon;

  /**
   * If the view with this id is some other type, bind throws ClassCastException when it assigns
   * the lookup result.
   */
  @NonNull
  public final CircleIndicatorView indicator;

  @NonNull
  public final TextView tvEnableText;

  @NonNull
  public final TextView tvErrorText;

  private LayoutCustomAddressEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardEnable, @NonNull ConstraintLayout clInput,
      @NonNull AppCompatEditText edInput, @NonNull AppCompatImageView imgErrorIcon,
      @NonNull AppCompatImageView imgTrailingIcon, @NonNull CircleIndicatorView indicator,
      @NonNull TextView tvEnableText, @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.cardEnable = cardEnable;
    this.clInput = clInput;
    this.edInput = edInput;
    this.imgErrorIcon = imgErrorIcon;
    this.imgTrailingIcon = imgTrailingIcon;
    this.indicator = indicator;
    this.tvEnableText = tvEnableText;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomAddressEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomAddressEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. Giving the parent still lets the
    // inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.layout_custom_address_edit_text, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomAddressEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path
    // below.
    missingId: {
      id = R.id.cardEnable;
      // Searches below rootView, not rootView itself, and returns null when no descendant has the
      // id.
      MaterialCardView cardEnable = ViewBindings.findChildViewById(rootView, id);
      if (cardEnable == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.edInput;
      AppCompatEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.imgErrorIcon;
      AppCompatImageView imgErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.imgTrailingIcon;
      AppCompatImageView imgTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTrailingIcon == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvEnableText;
      TextView tvEnableText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableText == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new LayoutCustomAddressEditTextBinding((ConstraintLayout) rootView, cardEnable,
          clInput, edInput, imgErrorIcon, imgTrailingIcon, indicator, tvEnableText, tvErrorText);
    }
    // Each lookup writes its id before searching, so id names the missing view here. For example,
    // if only edInput is missing, the first two lookups pass, the third breaks with id set to
    // R.id.edInput, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
