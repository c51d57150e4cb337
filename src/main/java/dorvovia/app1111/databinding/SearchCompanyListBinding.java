/*
 * Gives typed access to the 13 views of the search_company_list layout, including a
 * SwipeRefreshLayout and a RecyclerView. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each ID in turn and throws a NullPointerException naming the first
 * one it cannot find. An instance therefore exists only when all 13 views were found and the root
 * is a RelativeLayout.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Holds no state beyond the view references, so several instances bound to different inflated
 * copies of the layout do not interfere with each other.
 */
public final class SearchCompanyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgItemFilter;

  @NonNull
  public final ImageView imgItemSorting;

  @NonNull
  public final TextView itemFilter;

  @NonNull
  public final RelativeLayout itemFilterLayout;

  @NonNull
  public final TextView itemSorting;

  @NonNull
  public final RelativeLayout itemSortingLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RelativeLayout listTitleBar;

  @NonNull
  public final LinearLayout mapLayout;

  /**
   * Stored as the concrete SwipeRefreshLayout type so callers can use its refresh API directly
   * without casting.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchAllCount;

  @NonNull
  public final TextView searchFinishCount;

  @NonNull
  public final RecyclerView sticky;

  /**
   * Reachable only through bind, so each argument is already known to be non-null when it is
   * assigned.
   */
  private SearchCompanyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgItemFilter, @NonNull ImageView imgItemSorting,
      @NonNull TextView itemFilter, @NonNull RelativeLayout itemFilterLayout,
      @NonNull TextView itemSorting, @NonNull RelativeLayout itemSortingLayout,
      @NonNull LinearLayout listLayout, @NonNull RelativeLayout listTitleBar,
      @NonNull LinearLayout mapLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView searchAllCount, @NonNull TextView searchFinishCount,
      @NonNull RecyclerView sticky) {
    this.rootView = rootView;
    this.imgItemFilter = imgItemFilter;
    this.imgItemSorting = imgItemSorting;
    this.itemFilter = itemFilter;
    this.itemFilterLayout = itemFilterLayout;
    this.itemSorting = itemSorting;
    this.itemSortingLayout = itemSortingLayout;
    this.listLayout = listLayout;
    this.listTitleBar = listTitleBar;
    this.mapLayout = mapLayout;
    this.refreshLayout = refreshLayout;
    this.searchAllCount = searchAllCount;
    this.searchFinishCount = searchFinishCount;
    this.sticky = sticky;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes parent.addView throw, so callers passing true
   * must supply a container.
   */
  @NonNull
  public static SearchCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout root, which bind
    // needs, rather than the parent it was added to.
    View root = inflater.inflate(R.layout.search_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, for example by a fragment, and checks the 13 IDs in the
   * order shown, so the first missing one is the one reported.
   */
  @NonNull
  public static SearchCompanyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the error path,
    // with id holding the ID of the view that was not found.
    missingId: {
      id = R.id.img_item_filter;
      ImageView imgItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgItemFilter == null) {
        break missingId;
      }

      id = R.id.img_item_sorting;
      ImageView imgItemSorting = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSorting == null) {
        break missingId;
      }

      id = R.id.item_filter;
      TextView itemFilter = ViewBindings.findChildViewById(rootView, id);
      if (itemFilter == null) {
        break missingId;
      }

      id = R.id.item_filter_layout;
      RelativeLayout itemFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterLayout == null) {
        break missingId;
      }

      id = R.id.item_sorting;
      TextView itemSorting = ViewBindings.findChildViewById(rootView, id);
      if (itemSorting == null) {
        break missingId;
      }

      id = R.id.item_sorting_layout;
      RelativeLayout itemSortingLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSortingLayout == null) {
        break missingId;
      }

      // This ID and mapLayout and refreshLayout use camel case where the others use underscores,
      // and the lookup must match the layout's spelling exactly.
      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.list_title_bar;
      RelativeLayout listTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (listTitleBar == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_all_count;
      TextView searchAllCount = ViewBindings.findChildViewById(rootView, id);
      if (searchAllCount == null) {
        break missingId;
      }

      id = R.id.search_finish_count;
      TextView searchFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (searchFinishCount == null) {
        break missingId;
      }

      id = R.id.sticky;
      RecyclerView sticky = ViewBindings.findChildViewById(rootView, id);
      if (sticky == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new SearchCompanyListBinding((RelativeLayout) rootView, imgItemFilter, imgItemSorting,
          itemFilter, itemFilterLayout, itemSorting, itemSortingLayout, listLayout, listTitleBar,
          mapLayout, refreshLayout, searchAllCount, searchFinishCount, sticky);
    }
    // Resolves the failing ID to its resource name, for example "dorvovia.app1111:id/sticky"
    // when the RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported immediately at bind time instead of surfacing later as a null
    // when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
