/*
 * Wraps the item_part_time_search_job_chip layout. inflate builds the view tree, and bind resolves
 * the icon and text children beneath the ConstraintLayout root before calling the private
 * constructor. bind throws with the resource name of the first child it cannot find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemPartTimeSearchJobChipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind uses the root for this field rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TextView tvText;

  private ItemPartTimeSearchJobChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull AppCompatImageView imgIcon,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.imgIcon = imgIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartTimeSearchJobChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemPartTimeSearchJobChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_part_time_search_job_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartTimeSearchJobChipBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before the lookups, so a root of another type throws ClassCastException
      // ahead of any missing-view check.
      ConstraintLayout clBody = (ConstraintLayout) rootView;

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Reached only if imgIcon was found, so when both children are absent the error names
      // imgIcon.
      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemPartTimeSearchJobChipBinding((ConstraintLayout) rootView, clBody, imgIcon,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
