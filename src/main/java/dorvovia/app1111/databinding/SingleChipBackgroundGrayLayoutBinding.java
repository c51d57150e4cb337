/*
 * Wraps a layout whose root view is itself a Material Chip, so there are no child views to look
 * up. inflate produces the chip, and bind only null-checks and casts it.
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

public final class SingleChipBackgroundGrayLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private SingleChipBackgroundGrayLayoutBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChipBackgroundGrayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChipBackgroundGrayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_chip_background_gray_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChipBackgroundGrayLayoutBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException naming rootView; the
    // NonNull annotation alone does not stop callers from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Chip fails here with ClassCastException.
    return new SingleChipBackgroundGrayLayoutBinding((Chip) rootView);
  }
}
