/*
 * Binds the swipe_list_item layout, whose RelativeLayout root holds a RelativeLayout named
 * deleteButton, two text views and a SwipeLayout. Callers either inflate the layout here or bind a
 * view inflated elsewhere. Both routes end in bind, which resolves the four children in
 * declaration order and throws on the first one it cannot find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.SwipeLayout;

/**
 * Instances are built only through bind, so every public field refers to a view found under the
 * same root.
 */
public final class SwipeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final SwipeLayout reportLayout;

  private SwipeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout deleteButton, @NonNull TextView itemTime,
      @NonNull TextView itemTitle, @NonNull SwipeLayout reportLayout) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; when attachToParent is true the root is added to
    // parent afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.swipe_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeListItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in the order delete_button, item_time, item_title, report_layout; if only
    // item_title is missing, the first two succeed, id is left at item_title and report_layout is
    // never searched.
    missingId: {
      id = R.id.delete_button;
      RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.report_layout;
      SwipeLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      return new SwipeListItemBinding((RelativeLayout) rootView, deleteButton, itemTime, itemTitle,
          reportLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
