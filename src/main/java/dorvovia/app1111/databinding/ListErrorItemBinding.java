/*
 * Binds list_error_item, whose FrameLayout root is exposed twice: through getRoot and as
 * mainLayout. bind looks up errorLayout, nextLayout and tvHint by ID. The view found for
 * nextLayout is handed to LayoutItemNextBinding.bind, so its content is reached through that
 * binding object rather than a plain view. Any required view that is missing ends bind with a
 * NullPointerException naming its ID.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ListErrorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout mainLayout;

  /**
   * Holds a binding object, not a View; the sub-tree's views are reached through its fields.
   */
  @NonNull
  public final LayoutItemNextBinding nextLayout;

  @NonNull
  public final TextView tvHint;

  private ListErrorItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout errorLayout,
      @NonNull FrameLayout mainLayout, @NonNull LayoutItemNextBinding nextLayout,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.mainLayout = mainLayout;
    this.nextLayout = nextLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root for bind; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListErrorItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, so it cannot be missing and id is left
      // unchanged. A root that is not a FrameLayout throws ClassCastException here, before
      // nextLayout is searched.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.nextLayout;
      // Fetched as a plain View because only its presence is checked here; typing it is left to
      // the nested binding.
      View nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }
      // Any exception thrown inside LayoutItemNextBinding.bind propagates out of this method; the
      // missingId block only handles the null results of the lookups here.
      LayoutItemNextBinding binding_nextLayout = LayoutItemNextBinding.bind(nextLayout);

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and mainLayout refer to the
      // same view.
      return new ListErrorItemBinding((FrameLayout) rootView, errorLayout, mainLayout,
          binding_nextLayout, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
