/*
 * Binds key_chip_layout, whose root view is itself a Material Chip, so no child lookups are
 * needed. bind checks the given view for null, casts it to Chip, and stores that one object as
 * both the root and the chip field. inflate builds the view from the layout resource and then
 * delegates to bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

import dorvovia.app1111.R;

public final class KeyChipLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private KeyChipLayoutBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.key_chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyChipLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check bind would return a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The chip field and the root refer to the same view. A root that is not a Chip throws
    // ClassCastException here.
    Chip chip = (Chip) rootView;

    return new KeyChipLayoutBinding((Chip) rootView, chip);
  }
}
