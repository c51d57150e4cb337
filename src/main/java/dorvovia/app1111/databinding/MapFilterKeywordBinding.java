/*
 * Connects the views of the map_filter_keyword layout to typed, non-null fields. inflate builds
 * the layout, adds it to a parent if asked, and hands the root to bind. bind looks up twenty child
 * views by id in a fixed order. It stops at the first one it cannot find and throws, naming that
 * id, so no binding object is ever built with missing views. Once bind succeeds, getRoot and the
 * public fields give callers the same view objects for as long as they keep the binding.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class MapFilterKeywordBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is not exposed as a field and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching id. Because bind throws
   * before construction if any lookup returns null, every field is set once the object exists.
   */
  @NonNull
  public final RecyclerView addressLayout;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final TextView clearKeyword;

  @NonNull
  public final LinearLayout keywordActionBar;

  @NonNull
  public final LinearLayout keywordTitleLayout;

  @NonNull
  public final LinearLayout layoutKeywordSearchBarEdit;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout mapFilterKeywordLayout;

  @NonNull
  public final EditText mapKeywordEdittext;

  @NonNull
  public final RecyclerView mapKeywordRecycler;

  @NonNull
  public final RelativeLayout mapKeywordSearchLayout;

  @NonNull
  public final LinearLayout mapRecordClear;

  @NonNull
  public final RelativeLayout mapRecordLayout;

  @NonNull
  public final RecyclerView mapRecordRecycler;

  @NonNull
  public final NestedScrollView mapSearchScroll;

  @NonNull
  public final TextView recordCount;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Private, so the only way in is bind, which calls this only after all twenty lookups have
   * succeeded.
   */
  private MapFilterKeywordBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView addressLayout, @NonNull ImageView backPressIcon,
      @NonNull TextView clearKeyword, @NonNull LinearLayout keywordActionBar,
      @NonNull LinearLayout keywordTitleLayout, @NonNull LinearLayout layoutKeywordSearchBarEdit,
      @NonNull View line, @NonNull RelativeLayout mapFilterKeywordLayout,
      @NonNull EditText mapKeywordEdittext, @NonNull RecyclerView mapKeywordRecycler,
      @NonNull RelativeLayout mapKeywordSearchLayout, @NonNull LinearLayout mapRecordClear,
      @NonNull RelativeLayout mapRecordLayout, @NonNull RecyclerView mapRecordRecycler,
      @NonNull NestedScrollView mapSearchScroll, @NonNull TextView recordCount,
      @NonNull RelativeLayout recordLayout, @NonNull TextView recordTitle,
      @NonNull ImageView removeKeyword, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.backPressIcon = backPressIcon;
    this.clearKeyword = clearKeyword;
    this.keywordActionBar = keywordActionBar;
    this.keywordTitleLayout = keywordTitleLayout;
    this.layoutKeywordSearchBarEdit = layoutKeywordSearchBarEdit;
    this.line = line;
    this.mapFilterKeywordLayout = mapFilterKeywordLayout;
    this.mapKeywordEdittext = mapKeywordEdittext;
    this.mapKeywordRecycler = mapKeywordRecycler;
    this.mapKeywordSearchLayout = mapKeywordSearchLayout;
    this.mapRecordClear = mapRecordClear;
    this.mapRecordLayout = mapRecordLayout;
    this.mapRecordRecycler = mapRecordRecycler;
    this.mapSearchScroll = mapSearchScroll;
    this.recordCount = recordCount;
    this.recordLayout = recordLayout;
    this.recordTitle = recordTitle;
    this.removeKeyword = removeKeyword;
    this.searchIcon = searchIcon;
  }

  /**
   * Returns the view given to bind, narrowed to RelativeLayout, so callers can set it as a content
   * view or add it to a parent without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no ViewGroup to build layout params from and the root's
   * layout_ attributes are not applied until a parent adds it.
   */
  @NonNull
  public static MapFilterKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, since the parent is then used
   * directly to add the view.
   */
  @NonNull
  public static MapFilterKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attaching is always
    // false here so the inflater returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.map_filter_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the subtree below the inflated root, so attaching first does not change which
    // views it finds.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of map_filter_keyword and a RelativeLayout, or the
   * cast in the constructor call fails.
   */
  @NonNull
  public static MapFilterKeywordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this block, which skips construction and falls through to the
    // throw below.
    missingId: {
      // Lookups run in this fixed order and the first missing view decides the error. For example,
      // if address_layout is found but back_press_icon is not, id equals R.id.back_press_icon when
      // the block exits, and the message names that id.
      id = R.id.address_layout;
      RecyclerView addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.clear_keyword;
      TextView clearKeyword = ViewBindings.findChildViewById(rootView, id);
      if (clearKeyword == null) {
        break missingId;
      }

      id = R.id.keyword_action_bar;
      LinearLayout keywordActionBar = ViewBindings.findChildViewById(rootView, id);
      if (keywordActionBar == null) {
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

      // Declared as a plain View, so any view type under this id is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.map_filter_keyword_layout;
      RelativeLayout mapFilterKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterKeywordLayout == null) {
        break missingId;
      }

      id = R.id.map_keyword_edittext;
      EditText mapKeywordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (mapKeywordEdittext == null) {
        break missingId;
      }

      id = R.id.map_keyword_recycler;
      RecyclerView mapKeywordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapKeywordRecycler == null) {
        break missingId;
      }

      id = R.id.map_keyword_search_layout;
      RelativeLayout mapKeywordSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapKeywordSearchLayout == null) {
        break missingId;
      }

      id = R.id.map_record_clear;
      LinearLayout mapRecordClear = ViewBindings.findChildViewById(rootView, id);
      if (mapRecordClear == null) {
        break missingId;
      }

      id = R.id.map_record_layout;
      RelativeLayout mapRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapRecordLayout == null) {
        break missingId;
      }

      id = R.id.map_record_recycler;
      RecyclerView mapRecordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mapRecordRecycler == null) {
        break missingId;
      }

      id = R.id.map_search_scroll;
      NestedScrollView mapSearchScroll = ViewBindings.findChildViewById(rootView, id);
      if (mapSearchScroll == null) {
        break missingId;
      }

      id = R.id.record_count;
      TextView recordCount = ViewBindings.findChildViewById(rootView, id);
      if (recordCount == null) {
        break missingId;
      }

      id = R.id.record_layout;
      RelativeLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // All lookups have passed, so every argument is non-null. Only the root cast can still fail
      // here.
      return new MapFilterKeywordBinding((RelativeLayout) rootView, addressLayout, backPressIcon,
          clearKeyword, keywordActionBar, keywordTitleLayout, layoutKeywordSearchBarEdit, line,
          mapFilterKeywordLayout, mapKeywordEdittext, mapKeywordRecycler, mapKeywordSearchLayout,
          mapRecordClear, mapRecordLayout, mapRecordRecycler, mapSearchScroll, recordCount,
          recordLayout, recordTitle, removeKeyword, searchIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
