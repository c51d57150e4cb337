/*
 * Binds the picker layout, whose views are inflated straight into a caller-supplied parent rather
 * than under a root of their own. The parent therefore becomes the binding's root: inflate
 * attaches the views, then bind searches the parent for six required children and stores the
 * parent itself. To bind an existing tree, callers pass the container that holds those views.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for view_picker, a merge layout whose views join the parent they are inflated into.
 */
public final class ViewPickerBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind, without a cast, since no single layout element is the
   * root. After inflate this is the parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView pickerContent;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final ImageView rightIcon;

  private ViewPickerBinding(@NonNull View rootView, @NonNull View bottomLine,
      @NonNull TextView errorText, @NonNull LinearLayout inputLayout,
      @NonNull TextView pickerContent, @NonNull TextView pickerTitle,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.errorText = errorText;
    this.inputLayout = inputLayout;
    this.pickerContent = pickerContent;
    this.pickerTitle = pickerTitle;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag: its views are added straight to parent, which becomes the
   * root of the binding.
   */
  @NonNull
  public static ViewPickerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a container. There is therefore no parent-free
    // overload, and a null parent is rejected here with a NullPointerException naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, as merge content requires. Its return
    // value is parent itself and is not needed, because bind is given parent directly.
    inflater.inflate(R.layout.view_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so a parent without error_text
    // reports error_text even if the later views exist.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.picker_content;
      TextView pickerContent = ViewBindings.findChildViewById(rootView, id);
      if (pickerContent == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new ViewPickerBinding(rootView, bottomLine, errorText, inputLayout, pickerContent,
          pickerTitle, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
