/*
 * Typed references for the fragment_application_box layout: a ConstraintLayout root with a
 * RecyclerView, a TabLayout, a MaterialCardView, title and back views, a bottom LinearLayout,
 * selection count and limit TextViews, a next button and an included empty-state layout. inflate
 * builds the tree and passes its root to bind. bind resolves every child in a fixed order, wraps
 * the included layout in its own binding, and only then calls the private constructor. The result
 * is a binding whose fields are all non-null, or an exception naming the first view not found.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import dorvovia.app1111.R;

/**
 * Binding for fragment_application_box, whose root is a ConstraintLayout.
 */
public final class FragmentApplicationBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * This is a binding for the included empty-state layout rather than a plain View; its own fields
   * reach the views inside it.
   */
  @NonNull
  public final ViewApplicationBoxEmptyBinding emptyView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectUpperLimit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView totalSelect;

  @NonNull
  public final LinearLayout totalSelectGroup;

  private FragmentApplicationBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull MaterialCardView cardView,
      @NonNull ViewApplicationBoxEmptyBinding emptyView, @NonNull TextView nextButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectUpperLimit,
      @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull ImageView titleBack, @NonNull TextView totalSelect,
      @NonNull LinearLayout totalSelectGroup) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cardView = cardView;
    this.emptyView = emptyView;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
    this.selectUpperLimit = selectUpperLimit;
    this.tabLayout = tabLayout;
    this.title = title;
    this.titleBack = titleBack;
    this.totalSelect = totalSelect;
    this.totalSelectGroup = totalSelectGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind casts to
    // ConstraintLayout. Attaching to parent happens only afterwards, through addView.
    View root = inflater.inflate(R.layout.fragment_application_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationBoxBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in the order below. A null result breaks out with id set to that lookup,
    // so if recycler_view and title are both absent, recycler_view is the one reported.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Only the included root is checked against this layout's ids; if it is absent, id is
      // empty_view and the exception names it. Once found, it is handed to
      // ViewApplicationBoxEmptyBinding.bind to resolve its inner views.
      id = R.id.empty_view;
      View emptyViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewRoot == null) {
        break missingId;
      }
      ViewApplicationBoxEmptyBinding emptyView = ViewApplicationBoxEmptyBinding.bind(emptyViewRoot);

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_upper_limit;
      TextView selectUpperLimit = ViewBindings.findChildViewById(rootView, id);
      if (selectUpperLimit == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.total_select;
      TextView totalSelect = ViewBindings.findChildViewById(rootView, id);
      if (totalSelect == null) {
        break missingId;
      }

      id = R.id.total_select_group;
      LinearLayout totalSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalSelectGroup == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type raises
      // ClassCastException here, and only after all eleven lookups pass.
      return new FragmentApplicationBoxBinding((ConstraintLayout) rootView, bottomLayout,
          cardView, emptyView, nextButton, recyclerView, selectUpperLimit, tabLayout, title, titleBack, totalSelect,
          totalSelectGroup);
    }
    // getResourceName turns the failed id into its full resource name for the message, such as one
    // ending in id/total_select_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
