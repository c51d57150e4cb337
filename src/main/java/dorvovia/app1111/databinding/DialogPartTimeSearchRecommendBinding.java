/*
 * Holds typed references to the views of the dialog_part_time_search_recommend layout: a
 * ConstraintLayout root, a save button, a card, a close image and two included sub-layouts wrapped
 * in their own binding objects. Both inflate methods end in bind, which finds each required view
 * in a fixed order and throws a NullPointerException naming the first id it cannot find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

public final class DialogPartTimeSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cardBody;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LayoutPartTimeSearchJobRecommendBinding layoutJobRecommend;

  @NonNull
  public final LayoutPartTimeSearchWorkAreaBinding layoutWorkArea;

  private DialogPartTimeSearchRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialCardView cardBody,
      @NonNull AppCompatImageView imgClose,
      @NonNull LayoutPartTimeSearchJobRecommendBinding layoutJobRecommend,
      @NonNull LayoutPartTimeSearchWorkAreaBinding layoutWorkArea) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cardBody = cardBody;
    this.imgClose = imgClose;
    this.layoutJobRecommend = layoutJobRecommend;
    this.layoutWorkArea = layoutWorkArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPartTimeSearchRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPartTimeSearchRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent. Attaching, if requested, is done separately below.
    View root = inflater.inflate(R.layout.dialog_part_time_search_recommend, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException, so
    // callers must supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPartTimeSearchRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardBody;
      MaterialCardView cardBody = ViewBindings.findChildViewById(rootView, id);
      if (cardBody == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layoutJobRecommend;
      View layoutJobRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobRecommend == null) {
        break missingId;
      }
      // The nested bind looks up views inside the included layout and can throw its own
      // missing-view exception, in which case layoutWorkArea is never checked.
      LayoutPartTimeSearchJobRecommendBinding binding_layoutJobRecommend = LayoutPartTimeSearchJobRecommendBinding.bind(layoutJobRecommend);

      id = R.id.layoutWorkArea;
      View layoutWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkArea == null) {
        break missingId;
      }
      LayoutPartTimeSearchWorkAreaBinding binding_layoutWorkArea = LayoutPartTimeSearchWorkAreaBinding.bind(layoutWorkArea);

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new DialogPartTimeSearchRecommendBinding((ConstraintLayout) rootView, btnSave,
          cardBody, imgClose, binding_layoutJobRecommend, binding_layoutWorkArea);
    }
    // id still holds the last id tried. For example, if btnSave and cardBody are found but
    // imgClose is not, this resolves the imgClose resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
