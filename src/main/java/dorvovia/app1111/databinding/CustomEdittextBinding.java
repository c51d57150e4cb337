/*
 * Binds the seven views of the custom edit-text layout to typed public fields, with a
 * ConstraintLayout as the root. inflate creates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind looks up each child in a fixed order and throws on the first one it
 * cannot find, so a returned instance holds a non-null value in every field. Callers then use the
 * fields directly, for example the EditText for input and the ImageButton for the password
 * control.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class CustomEdittextBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText customItemEdittext;

  @NonNull
  public final LinearLayout customItemLayout;

  @NonNull
  public final View customItemLineView;

  @NonNull
  public final RelativeLayout customItemSetLayout;

  @NonNull
  public final TextView customItemText;

  @NonNull
  public final TextView customItemTitle;

  @NonNull
  public final ImageButton showPassword;

  /**
   * Private, so the only way to build one is through bind, which supplies all seven views already
   * checked.
   */
  private CustomEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText customItemEdittext, @NonNull LinearLayout customItemLayout,
      @NonNull View customItemLineView, @NonNull RelativeLayout customItemSetLayout,
      @NonNull TextView customItemText, @NonNull TextView customItemTitle,
      @NonNull ImageButton showPassword) {
    this.rootView = rootView;
    this.customItemEdittext = customItemEdittext;
    this.customItemLayout = customItemLayout;
    this.customItemLineView = customItemLineView;
    this.customItemSetLayout = customItemSetLayout;
    this.customItemText = customItemText;
    this.customItemTitle = customItemTitle;
    this.showPassword = showPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; adding the view to the parent happens in the
    // next step, only when the caller asks for it.
    View root = inflater.inflate(R.layout.custom_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEdittextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // The lookups run in the order written, so if both custom_item_text and show_password are
    // absent, only custom_item_text is reported.
    missingId: {
      id = R.id.custom_item_edittext;
      EditText customItemEdittext = ViewBindings.findChildViewById(rootView, id);
      if (customItemEdittext == null) {
        break missingId;
      }

      id = R.id.custom_item_layout;
      LinearLayout customItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (customItemLayout == null) {
        break missingId;
      }

      // The id names are used exactly as declared in the layout resource, mixed case included;
      // renaming one there also changes the constant read here.
      id = R.id.custom_item_lineView;
      View customItemLineView = ViewBindings.findChildViewById(rootView, id);
      if (customItemLineView == null) {
        break missingId;
      }

      id = R.id.custom_item_setLayout;
      RelativeLayout customItemSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (customItemSetLayout == null) {
        break missingId;
      }

      id = R.id.custom_item_text;
      TextView customItemText = ViewBindings.findChildViewById(rootView, id);
      if (customItemText == null) {
        break missingId;
      }

      id = R.id.custom_item_title;
      TextView customItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (customItemTitle == null) {
        break missingId;
      }

      id = R.id.show_password;
      ImageButton showPassword = ViewBindings.findChildViewById(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails if the layout's root is not a
      // ConstraintLayout.
      return new CustomEdittextBinding((ConstraintLayout) rootView, customItemEdittext,
          customItemLayout, customItemLineView, customItemSetLayout, customItemText,
          customItemTitle, showPassword);
    }
    // getResourceName turns the last id that was tried into its full resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
