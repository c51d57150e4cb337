/*
 * Wraps a layout consisting only of an AppCompatRadioButton and returns it from getRoot.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import dorvovia.app1111.R;

public final class LayoutDeliverQuizRadioButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatRadioButton rootView;

  private LayoutDeliverQuizRadioButtonBinding(@NonNull AppCompatRadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatRadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverQuizRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the radio button comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverQuizRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the radio button, not the parent, is returned. It is added to the
    // parent below only on request.
    View root = inflater.inflate(R.layout.layout_deliver_quiz_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverQuizRadioButtonBinding bind(@NonNull View rootView) {
    // An explicit null check, since the single-view layout has no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LayoutDeliverQuizRadioButtonBinding((AppCompatRadioButton) rootView);
  }
}
