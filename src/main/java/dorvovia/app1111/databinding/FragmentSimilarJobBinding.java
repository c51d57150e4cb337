/*
 * Binds the fragment_similar_job layout: a private ConstraintLayout root with an ImageView, a
 * RecyclerView and a TextView as public final fields. The inflate overloads produce the view tree,
 * then bind resolves the three ids in order and builds the binding when all are present. A missing
 * id ends bind with a NullPointerException that names it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for fragment_similar_job, whose root is a ConstraintLayout.
 */
public final class FragmentSimilarJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvSimilarJob;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor that bind calls only after its null checks have passed.
   */
  private FragmentSimilarJobBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull RecyclerView rvSimilarJob, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rvSimilarJob = rvSimilarJob;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimilarJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine only when attachToParent is false. Otherwise parent.addView throws
    // after the layout has already been inflated.
    View root = inflater.inflate(R.layout.fragment_similar_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarJobBinding bind(@NonNull View rootView) {
    int id;
    // With three lookups, exactly one of four outcomes occurs: a complete binding, or an error
    // naming imgBack, rv_similar_job or tv_title, checked in that order.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rv_similar_job;
      RecyclerView rvSimilarJob = ViewBindings.findChildViewById(rootView, id);
      if (rvSimilarJob == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentSimilarJobBinding((ConstraintLayout) rootView, imgBack, rvSimilarJob,
          tvTitle);
    }
    // Looks up the name through rootView's Resources, so the id must belong to resources reachable
    // from that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
