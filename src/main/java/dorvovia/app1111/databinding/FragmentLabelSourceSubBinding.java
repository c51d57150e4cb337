/*
 * Binds a list page made of an included no-data block, a RecyclerView and a hint text under a
 * ConstraintLayout root. inflate creates fragment_label_source_sub detached, attaches it if asked,
 * and delegates to bind. bind finds the included block's root and wraps it in its own binding
 * before checking the remaining ids, and builds this binding only when all three are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for fragment_label_source_sub, whose root is a ConstraintLayout.
 */
public final class FragmentLabelSourceSubBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included layout's views; the include's root is found by include_no_data and then
   * passed to the nested binding.
   */
  @NonNull
  public final NoDataLayoutBinding includeNoData;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvHint;

  private FragmentLabelSourceSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataLayoutBinding includeNoData, @NonNull RecyclerView recycleView,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.recycleView = recycleView;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelSourceSubBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelSourceSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root for bind; with attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_label_source_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelSourceSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_no_data;
      // Only the include's root is looked up here; its inner views are left to the nested binding.
      View includeNoDataRoot = ViewBindings.findChildViewById(rootView, id);
      if (includeNoDataRoot == null) {
        break missingId;
      }
      // Runs before recycle_view is looked up, so the nested binding is built even if a later
      // lookup fails and this method then throws.
      NoDataLayoutBinding includeNoData = NoDataLayoutBinding.bind(includeNoDataRoot);

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new FragmentLabelSourceSubBinding((ConstraintLayout) rootView, includeNoData, recycleView, tvHint);
    }
    // For example, if include_no_data and recycle_view are found but tvHint is not, the message
    // ends in id/tvHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
