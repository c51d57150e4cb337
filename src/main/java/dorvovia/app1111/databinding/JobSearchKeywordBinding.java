/*
 * Binds the job_search_keyword layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by ID and
 * calls the private constructor only after every lookup has succeeded. The result holds the root
 * RelativeLayout plus one final field per child, so callers reach views through fields instead of
 * repeated ID searches. If a required ID is absent, bind throws rather than returning a partly
 * filled object.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;

/**
 * Each public field points to a view inside the tree returned by getRoot(). The fields are fixed
 * at construction and never reassigned.
 */
public final class JobSearchKeywordBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, exposed only through getRoot().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cardViewKeywordSearchingList;

  @NonNull
  public final TextView clearKeyword;

  @NonNull
  public final LinearLayout clearKeywordLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View editBottomLine;

  @NonNull
  public final ChipGroup hotKeyKeywordChip;

  @NonNull
  public final RelativeLayout hotKeyLayout;

  @NonNull
  public final TextView hotKeyword;

  @NonNull
  public final RelativeLayout hotListLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout keywordLayout;

  @NonNull
  public final TextView keywordRecord;

  @NonNull
  public final EditText keywordSearchBarEdit;

  @NonNull
  public final RelativeLayout keywordSearching;

  @NonNull
  public final LinearLayout keywordTitleLayout;

  @NonNull
  public final LinearLayout layoutKeywordSearchBarEdit;

  @NonNull
  public final ChipGroup recordChip;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout searchKeyBar;

  /**
   * Private, so instances come only from bind. The constructor does no checks of its own; the
   * non-null guarantee on every field rests on bind having rejected any missing view first.
   */
  private JobSearchKeywordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cardViewKeywordSearchingList, @NonNull TextView clearKeyword,
      @NonNull LinearLayout clearKeywordLayout, @NonNull View divider, @NonNull View divider2,
      @NonNull View editBottomLine, @NonNull ChipGroup hotKeyKeywordChip,
      @NonNull RelativeLayout hotKeyLayout, @NonNull TextView hotKeyword,
      @NonNull RelativeLayout hotListLayout, @NonNull ImageView icBack,
      @NonNull RelativeLayout keywordLayout, @NonNull TextView keywordRecord,
      @NonNull EditText keywordSearchBarEdit, @NonNull RelativeLayout keywordSearching,
      @NonNull LinearLayout keywordTitleLayout, @NonNull LinearLayout layoutKeywordSearchBarEdit,
      @NonNull ChipGroup recordChip, @NonNull ImageView removeKeyword,
      @NonNull ScrollView scrollView, @NonNull LinearLayout searchKeyBar) {
    this.rootView = rootView;
    this.cardViewKeywordSearchingList = cardViewKeywordSearchingList;
    this.clearKeyword = clearKeyword;
    this.clearKeywordLayout = clearKeywordLayout;
    this.divider = divider;
    this.divider2 = divider2;
    this.editBottomLine = editBottomLine;
    this.hotKeyKeywordChip = hotKeyKeywordChip;
    this.hotKeyLayout = hotKeyLayout;
    this.hotKeyword = hotKeyword;
    this.hotListLayout = hotListLayout;
    this.icBack = icBack;
    this.keywordLayout = keywordLayout;
    this.keywordRecord = keywordRecord;
    this.keywordSearchBarEdit = keywordSearchBarEdit;
    this.keywordSearching = keywordSearching;
    this.keywordTitleLayout = keywordTitleLayout;
    this.layoutKeywordSearchBarEdit = layoutKeywordSearchBarEdit;
    this.recordChip = recordChip;
    this.removeKeyword = removeKeyword;
    this.scrollView = scrollView;
    this.searchKeyBar = searchKeyBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout on every call, narrowing the View return type of
    // ViewBinding.
    return rootView;
  }

  @NonNull
  public static JobSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent set to false. This lets the inflater build layout
    // params that suit the parent while deferring the attach to the explicit addView below.
    View root = inflater.inflate(R.layout.job_search_keyword, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it. bind
    // then runs the same way whether or not the root was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSearchKeywordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Runs 21 lookups in a fixed order. The first one that returns null breaks out to the error
    // path below, so only the earliest missing ID in this sequence is reported.
    missingId: {
      id = R.id.cardView_keyword_searching_list;
      // Returns null when nothing under rootView has this ID. Because the result is assigned to a
      // RecyclerView variable, a view of another type with this ID would raise ClassCastException
      // instead.
      RecyclerView cardViewKeywordSearchingList = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKeywordSearchingList == null) {
        break missingId;
      }

      id = R.id.clear_keyword;
      TextView clearKeyword = ViewBindings.findChildViewById(rootView, id);
      if (clearKeyword == null) {
        break missingId;
      }

      id = R.id.clear_keyword_layout;
      LinearLayout clearKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearKeywordLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.edit_bottom_line;
      View editBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (editBottomLine == null) {
        break missingId;
      }

      id = R.id.hot_key_keyword_chip;
      ChipGroup hotKeyKeywordChip = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyKeywordChip == null) {
        break missingId;
      }

      id = R.id.hot_key_layout;
      RelativeLayout hotKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyLayout == null) {
        break missingId;
      }

      id = R.id.hot_keyword;
      TextView hotKeyword = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyword == null) {
        break missingId;
      }

      id = R.id.hot_list_layout;
      RelativeLayout hotListLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotListLayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.keyword_layout;
      RelativeLayout keywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordLayout == null) {
        break missingId;
      }

      id = R.id.keyword_record;
      TextView keywordRecord = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecord == null) {
        break missingId;
      }

      id = R.id.keyword_search_bar_edit;
      // The search bar text field; like every other lookup here, it is required, and its absence
      // aborts the whole bind.
      EditText keywordSearchBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (keywordSearchBarEdit == null) {
        break missingId;
      }

      id = R.id.keyword_searching;
      RelativeLayout keywordSearching = ViewBindings.findChildViewById(rootView, id);
      if (keywordSearching == null) {
        break missingId;
      }

      id = R.id.keyword_title_layout;
      LinearLayout keywordTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_keyword_search_bar_edit;
      LinearLayout layoutKeywordSearchBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeywordSearchBarEdit == null) {
        break missingId;
      }

      id = R.id.record_chip;
      ChipGroup recordChip = ViewBindings.findChildViewById(rootView, id);
      if (recordChip == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_key_bar;
      LinearLayout searchKeyBar = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyBar == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. The cast requires the layout's root to be a
      // RelativeLayout; any other root type throws ClassCastException here.
      return new JobSearchKeywordBinding((RelativeLayout) rootView, cardViewKeywordSearchingList,
          clearKeyword, clearKeywordLayout, divider, divider2, editBottomLine, hotKeyKeywordChip,
          hotKeyLayout, hotKeyword, hotListLayout, icBack, keywordLayout, keywordRecord,
          keywordSearchBarEdit, keywordSearching, keywordTitleLayout, layoutKeywordSearchBarEdit,
          recordChip, removeKeyword, scrollView, searchKeyBar);
    }
    // Turns the numeric ID left in id into its package:type/entry resource name. For example, if
    // clear_keyword was the failed lookup, the message ends with a name ending in
    // id/clear_keyword.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException naming the view, never a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
