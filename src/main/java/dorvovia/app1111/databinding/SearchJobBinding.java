/*
 * Wraps a view inflated from search_job in typed references to twenty-two child views and one
 * nested ViewSearchKeywordBinding for the included keyword layout. The inflate overloads create
 * the tree and hand its root to bind, and bind can also be called on a root that already exists.
 * bind looks each child up in a fixed order, stops at the first one missing and throws with that
 * id's resource name, so a binding exists only when every view is present. Many ids here also
 * appear in SearchWorkBinding, and since R.id constants are app-wide, both bindings find those
 * shared views with the same constants.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import dorvovia.app1111.R;

/**
 * Binding for search_job, whose root is a ConstraintLayout.
 */
public final class SearchJobBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the concrete root type rather than the plain
   * View the interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup hotKeyKeywordChip;

  @NonNull
  public final TextView hotKeyword;

  @NonNull
  public final ImageView imageArea;

  /**
   * A binding, not a view: it wraps the root of the included keyword layout, and its own fields
   * reach that layout's children.
   */
  @NonNull
  public final ViewSearchKeywordBinding keywordLayout;

  @NonNull
  public final TextView moreJob;

  @NonNull
  public final LinearLayout moreJobLayout;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final TextView searchArea;

  @NonNull
  public final LinearLayout searchAreaLayout;

  @NonNull
  public final TextView searchBarArea;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final TextView searchBarType;

  @NonNull
  public final TextView searchBarWork;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView searchButtonClear;

  @NonNull
  public final LinearLayout searchHistory;

  @NonNull
  public final RelativeLayout searchKeyword;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView searchType;

  @NonNull
  public final LinearLayout searchTypeLayout;

  @NonNull
  public final TextView searchWork;

  @NonNull
  public final LinearLayout searchWorkLayout;

  @NonNull
  public final TextView tvHistory;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only once all
   * twenty-three lookups have succeeded, which makes every public field non-null.
   */
  private SearchJobBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup hotKeyKeywordChip,
      @NonNull TextView hotKeyword, @NonNull ImageView imageArea,
      @NonNull ViewSearchKeywordBinding keywordLayout, @NonNull TextView moreJob,
      @NonNull LinearLayout moreJobLayout, @NonNull ImageView removeKeyword,
      @NonNull TextView searchArea, @NonNull LinearLayout searchAreaLayout,
      @NonNull TextView searchBarArea, @NonNull ImageView searchBarImg,
      @NonNull TextView searchBarType, @NonNull TextView searchBarWork,
      @NonNull TextView searchButton, @NonNull TextView searchButtonClear,
      @NonNull LinearLayout searchHistory, @NonNull RelativeLayout searchKeyword,
      @NonNull TextView searchText, @NonNull TextView searchType,
      @NonNull LinearLayout searchTypeLayout, @NonNull TextView searchWork,
      @NonNull LinearLayout searchWorkLayout, @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.hotKeyKeywordChip = hotKeyKeywordChip;
    this.hotKeyword = hotKeyword;
    this.imageArea = imageArea;
    this.keywordLayout = keywordLayout;
    this.moreJob = moreJob;
    this.moreJobLayout = moreJobLayout;
    this.removeKeyword = removeKeyword;
    this.searchArea = searchArea;
    this.searchAreaLayout = searchAreaLayout;
    this.searchBarArea = searchBarArea;
    this.searchBarImg = searchBarImg;
    this.searchBarType = searchBarType;
    this.searchBarWork = searchBarWork;
    this.searchButton = searchButton;
    this.searchButtonClear = searchButtonClear;
    this.searchHistory = searchHistory;
    this.searchKeyword = searchKeyword;
    this.searchText = searchText;
    this.searchType = searchType;
    this.searchTypeLayout = searchTypeLayout;
    this.searchWork = searchWork;
    this.searchWorkLayout = searchWorkLayout;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped. Use the
    // three-argument form when the view will live inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here and attaching is done by hand, so the root of search_job, not the
    // parent, reaches bind. The parent is still passed so its layout params apply. attachToParent
    // true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.search_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchJobBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still names the view that failed.
    int id;
    // Lookups stop at the first absence. For example, if keyword_layout is missing, id ends as
    // R.id.keyword_layout, ViewSearchKeywordBinding.bind is never called, and none of the views
    // after it are searched.
    missingId: {
      id = R.id.hot_key_keyword_chip;
      ChipGroup hotKeyKeywordChip = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyKeywordChip == null) {
        break missingId;
      }

      id = R.id.hot_keyword;
      TextView hotKeyword = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyword == null) {
        break missingId;
      }

      id = R.id.image_area;
      ImageView imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.keyword_layout;
      // Fetched as a plain View because it is the root of an included layout. It is checked for
      // null before being wrapped, so the nested bind below never receives null.
      View keywordLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (keywordLayoutRoot == null) {
        break missingId;
      }
      ViewSearchKeywordBinding keywordLayout = ViewSearchKeywordBinding.bind(keywordLayoutRoot);

      id = R.id.more_job;
      TextView moreJob = ViewBindings.findChildViewById(rootView, id);
      if (moreJob == null) {
        break missingId;
      }

      id = R.id.more_job_layout;
      LinearLayout moreJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreJobLayout == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.search_area;
      TextView searchArea = ViewBindings.findChildViewById(rootView, id);
      if (searchArea == null) {
        break missingId;
      }

      id = R.id.search_area_layout;
      LinearLayout searchAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchAreaLayout == null) {
        break missingId;
      }

      id = R.id.search_bar_area;
      TextView searchBarArea = ViewBindings.findChildViewById(rootView, id);
      if (searchBarArea == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_bar_type;
      TextView searchBarType = ViewBindings.findChildViewById(rootView, id);
      if (searchBarType == null) {
        break missingId;
      }

      id = R.id.search_bar_work;
      TextView searchBarWork = ViewBindings.findChildViewById(rootView, id);
      if (searchBarWork == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_button_clear;
      TextView searchButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonClear == null) {
        break missingId;
      }

      id = R.id.search_history;
      LinearLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      RelativeLayout searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_type;
      TextView searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      id = R.id.search_type_layout;
      LinearLayout searchTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeLayout == null) {
        break missingId;
      }

      id = R.id.search_work;
      TextView searchWork = ViewBindings.findChildViewById(rootView, id);
      if (searchWork == null) {
        break missingId;
      }

      id = R.id.search_work_layout;
      LinearLayout searchWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchWorkLayout == null) {
        break missingId;
      }

      // This constant is spelled in camel case, unlike the other ids, so it must match the
      // layout's id exactly as written.
      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // The cast requires the root of search_job to be a ConstraintLayout. Another root type
      // throws ClassCastException after all lookups have passed.
      return new SearchJobBinding((ConstraintLayout) rootView, hotKeyKeywordChip, hotKeyword,
          imageArea, keywordLayout, moreJob, moreJobLayout, removeKeyword, searchArea,
          searchAreaLayout, searchBarArea, searchBarImg, searchBarType, searchBarWork,
          searchButton, searchButtonClear, searchHistory, searchKeyword, searchText, searchType,
          searchTypeLayout, searchWork, searchWorkLayout, tvHistory);
    }
    // Runs only after a break. getResourceName turns the stored numeric id into a readable
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
