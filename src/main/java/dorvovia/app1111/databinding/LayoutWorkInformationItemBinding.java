/*
 * Binds the three required views of layout_work_information_item: a RecyclerView and two text
 * views under a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind
 * looks up rvInfo, tvInfoMoreBtn and tvInfoTitle in that order and throws for the first one that
 * is absent, so a returned binding has every field non-null.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LayoutWorkInformationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final AppCompatTextView tvInfoMoreBtn;

  @NonNull
  public final TextView tvInfoTitle;

  private LayoutWorkInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInfo, @NonNull AppCompatTextView tvInfoMoreBtn,
      @NonNull TextView tvInfoTitle) {
    this.rootView = rootView;
    this.rvInfo = rvInfo;
    this.tvInfoMoreBtn = tvInfoMoreBtn;
    this.tvInfoTitle = tvInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWorkInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWorkInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs; parent
    // only supplies layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.layout_work_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWorkInformationItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // If rvInfo and tvInfoMoreBtn exist but tvInfoTitle does not, id ends as R.id.tvInfoTitle,
      // and that name appears in the exception.
      id = R.id.rvInfo;
      RecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoMoreBtn;
      AppCompatTextView tvInfoMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMoreBtn == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new LayoutWorkInformationItemBinding((ConstraintLayout) rootView, rvInfo,
          tvInfoMoreBtn, tvInfoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
