/*
 * Binds the layout_part_time_search_job_recommend layout to typed fields for one RecyclerView and
 * three TextViews, all required. Both inflate overloads inflate the same layout resource and end
 * in bind, which can also be called directly on an existing view tree. Instances hold nothing
 * beyond these final references, set once in the private constructor.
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

public final class LayoutPartTimeSearchJobRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvJobChip;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvSubtitleText;

  @NonNull
  public final TextView tvTitleText;

  private LayoutPartTimeSearchJobRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvJobChip, @NonNull TextView tvSelectAll,
      @NonNull TextView tvSubtitleText, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.rvJobChip = rvJobChip;
    this.tvSelectAll = tvSelectAll;
    this.tvSubtitleText = tvSubtitleText;
    this.tvTitleText = tvTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartTimeSearchJobRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the root's own
    // XML size attributes go unused until the caller supplies params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPartTimeSearchJobRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_part_time_search_job_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPartTimeSearchJobRecommendBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss; e.g. if rvJobChip is found but
      // tvSelectAll is not, id still holds R.id.tvSelectAll when the block is left, so the
      // exception names that view and the last two are never searched.
      id = R.id.rvJobChip;
      RecyclerView rvJobChip = ViewBindings.findChildViewById(rootView, id);
      if (rvJobChip == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tvSubtitleText;
      TextView tvSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitleText;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // four children were found.
      return new LayoutPartTimeSearchJobRecommendBinding((ConstraintLayout) rootView, rvJobChip,
          tvSelectAll, tvSubtitleText, tvTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
