/*
 * Wraps the item_lock_company_data layout, a ConstraintLayout root that holds an image view and a
 * text view. inflate creates the view tree and passes it to bind. bind resolves both children by
 * id and either builds the binding or throws an exception naming the first one it cannot find.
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

public final class ItemLockCompanyDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgTradeLockDelete;

  @NonNull
  public final TextView tvTradeLockTitle;

  private ItemLockCompanyDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgTradeLockDelete, @NonNull TextView tvTradeLockTitle) {
    this.rootView = rootView;
    this.imgTradeLockDelete = imgTradeLockDelete;
    this.tvTradeLockTitle = tvTradeLockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLockCompanyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLockCompanyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params and attaching happens separately below. If
    // attachToParent is true but parent is null, the addView call fails.
    View root = inflater.inflate(R.layout.item_lock_company_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLockCompanyDataBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // The image is looked up before the title. If the image is absent, the title is never searched
    // and the message names imgTradeLockDelete.
    missingId: {
      id = R.id.imgTradeLockDelete;
      AppCompatImageView imgTradeLockDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgTradeLockDelete == null) {
        break missingId;
      }

      id = R.id.tvTradeLockTitle;
      TextView tvTradeLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeLockTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemLockCompanyDataBinding((ConstraintLayout) rootView, imgTradeLockDelete,
          tvTradeLockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
