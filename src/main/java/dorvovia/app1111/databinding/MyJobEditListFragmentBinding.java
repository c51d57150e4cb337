/*
 * Holds typed references to the views of the my_job_edit_list_fragment layout, which has a
 * RelativeLayout root with a RecyclerView and several child layouts. Inflating hands the new root
 * to bind. bind finds each of six required children by id in a fixed order and only then builds
 * the immutable binding. The first absent view ends binding with an exception that names it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class MyJobEditListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEditBack;

  @NonNull
  public final RelativeLayout layoutDelete;

  @NonNull
  public final RelativeLayout layoutEditMode;

  @NonNull
  public final RelativeLayout layoutMove;

  @NonNull
  public final RecyclerView recyclerCollection;

  @NonNull
  public final TextView txtEditCount;

  private MyJobEditListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgEditBack, @NonNull RelativeLayout layoutDelete,
      @NonNull RelativeLayout layoutEditMode, @NonNull RelativeLayout layoutMove,
      @NonNull RecyclerView recyclerCollection, @NonNull TextView txtEditCount) {
    this.rootView = rootView;
    this.imgEditBack = imgEditBack;
    this.layoutDelete = layoutDelete;
    this.layoutEditMode = layoutEditMode;
    this.layoutMove = layoutMove;
    this.recyclerCollection = recyclerCollection;
    this.txtEditCount = txtEditCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyJobEditListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJobEditListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to inflate; parent only shapes the root's layout params. A
    // true flag requires a non-null parent for the addView call that follows.
    View root = inflater.inflate(R.layout.my_job_edit_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MyJobEditListFragmentBinding.bind(root);
  }

  @NonNull
  public static MyJobEditListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // id is reassigned before each search, so after a break it holds the id of the first view
    // missing in this order.
    missingId: {
      id = R.id.img_edit_back;
      ImageView imgEditBack = ViewBindings.findChildViewById(rootView, id);
      if (imgEditBack == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      RelativeLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_edit_mode;
      RelativeLayout layoutEditMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditMode == null) {
        break missingId;
      }

      id = R.id.layout_move;
      RelativeLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.recycler_collection;
      RecyclerView recyclerCollection = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCollection == null) {
        break missingId;
      }

      id = R.id.txt_edit_count;
      TextView txtEditCount = ViewBindings.findChildViewById(rootView, id);
      if (txtEditCount == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all six lookups succeed. A missing child is
      // therefore reported before a root of the wrong type could throw ClassCastException.
      return new MyJobEditListFragmentBinding((RelativeLayout) rootView, imgEditBack,
          layoutDelete, layoutEditMode, layoutMove, recyclerCollection, txtEditCount);
    }
    // getResourceName maps the int id back to its name, so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
