/*
 * Binds the view_search_keyword layout, a ConstraintLayout root, to an object exposing thirteen
 * child views of mixed types as public final fields. Both inflate overloads inflate the tree and
 * hand it to bind. bind checks each ID in turn and throws for the first absent one, so every field
 * is non-null once a binding exists.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import dorvovia.app1111.R;

/**
 * Binding for view_search_keyword, whose root is a ConstraintLayout.
 */
public final class ViewSearchKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkKeywordRecordButton;

  @NonNull
  public final TextView confirmSearchButton;

  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final ImageView ivSearchBarClear;

  @NonNull
  public final TextView keywordRecord;

  @NonNull
  public final ChipGroup keywordRecordChip;

  /**
   * A ConstraintLayout Group is a helper that controls the visibility of the views it references.
   * Changing its visibility affects those views rather than acting as a container for them.
   */
  @NonNull
  public final Group keywordRecordLayoutGroup;

  @NonNull
  public final RecyclerView rvKeywordSearchResult;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * A second ConstraintLayout inside the root; it is bound as a child and is distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final ChipGroup searchTrendsChipGroup;

  @NonNull
  public final TextView searchTrendsList;

  @NonNull
  public final TextView tvKeywordHistoryClear;

  /**
   * The thirteen view parameters follow the same order as the lookups in bind.
   */
  private ViewSearchKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkKeywordRecordButton, @NonNull TextView confirmSearchButton,
      @NonNull EditText etSearchBar, @NonNull ImageView ivSearchBarClear,
      @NonNull TextView keywordRecord, @NonNull ChipGroup keywordRecordChip,
      @NonNull Group keywordRecordLayoutGroup, @NonNull RecyclerView rvKeywordSearchResult,
      @NonNull HorizontalScrollView scrollView, @NonNull ConstraintLayout searchBarContainer,
      @NonNull ChipGroup searchTrendsChipGroup, @NonNull TextView searchTrendsList,
      @NonNull TextView tvKeywordHistoryClear) {
    this.rootView = rootView;
    this.checkKeywordRecordButton = checkKeywordRecordButton;
    this.confirmSearchButton = confirmSearchButton;
    this.etSearchBar = etSearchBar;
    this.ivSearchBarClear = ivSearchBarClear;
    this.keywordRecord = keywordRecord;
    this.keywordRecordChip = keywordRecordChip;
    this.keywordRecordLayoutGroup = keywordRecordLayoutGroup;
    this.rvKeywordSearchResult = rvKeywordSearchResult;
    this.scrollView = scrollView;
    this.searchBarContainer = searchBarContainer;
    this.searchTrendsChipGroup = searchTrendsChipGroup;
    this.searchTrendsList = searchTrendsList;
    this.tvKeywordHistoryClear = tvKeywordHistoryClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent is honored by the addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_search_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchKeywordBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id, searches the root's descendants for it and breaks on null; the
    // first absent ID in this sequence is the one reported.
    missingId: {
      id = R.id.check_keyword_record_button;
      TextView checkKeywordRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (checkKeywordRecordButton == null) {
        break missingId;
      }

      id = R.id.confirm_search_button;
      TextView confirmSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmSearchButton == null) {
        break missingId;
      }

      id = R.id.et_search_bar;
      // The EditText type is fixed by this declaration. A view with this ID of another class fails
      // with ClassCastException rather than breaking.
      EditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.iv_search_bar_clear;
      ImageView ivSearchBarClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBarClear == null) {
        break missingId;
      }

      id = R.id.keyword_record;
      TextView keywordRecord = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecord == null) {
        break missingId;
      }

      id = R.id.keyword_record_chip;
      ChipGroup keywordRecordChip = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecordChip == null) {
        break missingId;
      }

      id = R.id.keyword_record_layout_group;
      // Group is itself a View, so it is found by ID like the others and must be present for
      // binding to succeed.
      Group keywordRecordLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecordLayoutGroup == null) {
        break missingId;
      }

      id = R.id.rv_keyword_search_result;
      RecyclerView rvKeywordSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvKeywordSearchResult == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      // findChildViewById skips the root itself. This lookup therefore finds the nested container
      // even though the root is also a ConstraintLayout.
      ConstraintLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_trends_chip_group;
      ChipGroup searchTrendsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (searchTrendsChipGroup == null) {
        break missingId;
      }

      id = R.id.search_trends_list;
      TextView searchTrendsList = ViewBindings.findChildViewById(rootView, id);
      if (searchTrendsList == null) {
        break missingId;
      }

      id = R.id.tv_keyword_history_clear;
      TextView tvKeywordHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywordHistoryClear == null) {
        break missingId;
      }

      // All thirteen lookups succeeded to get here; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new ViewSearchKeywordBinding((ConstraintLayout) rootView, checkKeywordRecordButton,
          confirmSearchButton, etSearchBar, ivSearchBarClear, keywordRecord, keywordRecordChip,
          keywordRecordLayoutGroup, rvKeywordSearchResult, scrollView, searchBarContainer,
          searchTrendsChipGroup, searchTrendsList, tvKeywordHistoryClear);
    }
    // If et_search_bar and tv_keyword_history_clear are both missing, lookups stop at the third
    // step. The message names et_search_bar, and the remaining ten IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
