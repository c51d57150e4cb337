/*
 * Turns the fragment_search_keyword_record layout into one object that holds its root and five
 * child views as typed final fields. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each required child by id and calls the private constructor only when all
 * five are present. If any is missing, it throws an exception naming the first id it could not
 * find. Callers can also call bind directly on a tree inflated elsewhere, and getRoot then returns
 * that same tree.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for fragment_search_keyword_record, whose root is a ConstraintLayout.
 */
public final class FragmentSearchKeywordRecordBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot. bind casts the given
   * view to ConstraintLayout, so a tree with any other root type fails with ClassCastException
   * before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView recordCount;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchRecordClear;

  private FragmentSearchKeywordRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBack, @NonNull LinearLayout noDataLayout, @NonNull TextView recordCount,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchRecordClear) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.noDataLayout = noDataLayout;
    this.recordCount = recordCount;
    this.recyclerView = recyclerView;
    this.searchRecordClear = searchRecordClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchKeywordRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchKeywordRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, while the attaching itself is done by hand below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_search_keyword_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchKeywordRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before it searches, so after any break, id still holds the id of the
    // view that was not found. Lookups run in field order, so only the first absent view is
    // reported, even if several are missing.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.record_count;
      TextView recordCount = ViewBindings.findChildViewById(rootView, id);
      if (recordCount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_record_clear;
      TextView searchRecordClear = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordClear == null) {
        break missingId;
      }

      return new FragmentSearchKeywordRecordBinding((ConstraintLayout) rootView, icBack,
          noDataLayout, recordCount, recyclerView, searchRecordClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
