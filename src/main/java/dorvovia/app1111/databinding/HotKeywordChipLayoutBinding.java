/*
 * Binds hot_keyword_chip_layout, whose root is itself a Chip. The holder therefore needs no id
 * lookups, and both getRoot() and the chip field return that same Chip instance.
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

public final class HotKeywordChipLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * Same object as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final Chip chip;

  private HotKeywordChipLayoutBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static HotKeywordChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the chip to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotKeywordChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hot_keyword_chip_layout, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotKeywordChipLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a Chip, before any holder is built.
    Chip chip = (Chip) rootView;

    return new HotKeywordChipLayoutBinding((Chip) rootView, chip);
  }
}
