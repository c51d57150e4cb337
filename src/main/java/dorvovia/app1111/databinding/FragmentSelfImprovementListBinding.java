/*
 * Exposes the fragment_self_improvement_list layout as an object with a RecyclerView, one
 * ImageView and three TextViews, alongside a private ConstraintLayout root. inflate turns the
 * layout resource into views and defers to bind. bind looks up the five children in a fixed order
 * and either constructs the binding or throws with the first missing id's name. The returned
 * fields are final, so a binding stays tied to the tree it was made from.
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
 * Binding for fragment_self_improvement_list, whose root is a ConstraintLayout.
 */
public final class FragmentSelfImprovementListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  private FragmentSelfImprovementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull ImageView titleBack,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
    // Stores the references unchanged. No view state is read or modified here.
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleBack = titleBack;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfImprovementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfImprovementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. Attaching only happens through
    // parent.addView when attachToParent is set, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_improvement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfImprovementListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and goes straight to the error
    // path, with id holding the last id assigned before the failed lookup.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new FragmentSelfImprovementListBinding((ConstraintLayout) rootView, recyclerView,
          title, titleBack, tvCancel, tvDelete);
    }
    // Converts the failing int id to its resource name so the message identifies the view. For
    // example, a missing tv_delete would be reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
