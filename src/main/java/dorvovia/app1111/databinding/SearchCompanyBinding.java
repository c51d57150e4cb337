/*
 * Gives typed access to the views of the search_company layout, so callers reach each widget
 * through a field instead of looking it up by ID each time. Either inflate overload inflates the
 * layout and passes its root to bind, and bind can also be called directly on a root that is
 * already inflated. bind looks up 28 child IDs in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that ID. As a result, a returned
 * instance never holds a null view. The keyword_layout child is not stored as a View; it is handed
 * to ViewSearchKeywordBinding.bind and kept as that nested binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import dorvovia.app1111.R;

/**
 * Instances are immutable holders: every field is final and set once in the private constructor,
 * so a caller that needs fresh views must inflate or bind again rather than reassign fields.
 */
public final class SearchCompanyBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, narrowed to RelativeLayout by the cast
   * there; it is private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyType;

  @NonNull
  public final RelativeLayout companyTypeLayout;

  @NonNull
  public final TextView companyTypeText;

  @NonNull
  public final ChipGroup hotKeyKeywordChip;

  @NonNull
  public final View hotKeyLine;

  @NonNull
  public final TextView hotKeyword;

  @NonNull
  public final RelativeLayout hotListLayout;

  @NonNull
  public final ImageView imageArea;

  @NonNull
  public final TextView industryCategory;

  @NonNull
  public final RelativeLayout industryCategoryLayout;

  @NonNull
  public final TextView industryCategoryText;

  /**
   * Unlike the other fields this holds a binding object, not a View, so callers reach the widgets
   * of the included keyword layout through its own fields.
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
  public final RelativeLayout searchAreaLayout;

  @NonNull
  public final TextView searchBarArea;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final TextView searchButtonClear;

  @NonNull
  public final LinearLayout searchButtonLayout;

  @NonNull
  public final RelativeLayout searchCondition;

  @NonNull
  public final LinearLayout searchHistory;

  @NonNull
  public final RelativeLayout searchKeyword;

  @NonNull
  public final LinearLayout searchKeywordLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView tvHistory;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already passed bind's null checks before it reaches here.
   */
  private SearchCompanyBinding(@NonNull RelativeLayout rootView, @NonNull TextView companyType,
      @NonNull RelativeLayout companyTypeLayout, @NonNull TextView companyTypeText,
      @NonNull ChipGroup hotKeyKeywordChip, @NonNull View hotKeyLine,
      @NonNull TextView hotKeyword, @NonNull RelativeLayout hotListLayout,
      @NonNull ImageView imageArea, @NonNull TextView industryCategory,
      @NonNull RelativeLayout industryCategoryLayout, @NonNull TextView industryCategoryText,
      @NonNull ViewSearchKeywordBinding keywordLayout, @NonNull TextView moreJob,
      @NonNull LinearLayout moreJobLayout, @NonNull ImageView removeKeyword,
      @NonNull TextView searchArea, @NonNull RelativeLayout searchAreaLayout,
      @NonNull TextView searchBarArea, @NonNull ImageView searchBarImg,
      @NonNull TextView searchButton, @NonNull TextView searchButtonClear,
      @NonNull LinearLayout searchButtonLayout, @NonNull RelativeLayout searchCondition,
      @NonNull LinearLayout searchHistory, @NonNull RelativeLayout searchKeyword,
      @NonNull LinearLayout searchKeywordLayout, @NonNull TextView searchText,
      @NonNull TextView tvHistory) {
    this.rootView = rootView;
    this.companyType = companyType;
    this.companyTypeLayout = companyTypeLayout;
    this.companyTypeText = companyTypeText;
    this.hotKeyKeywordChip = hotKeyKeywordChip;
    this.hotKeyLine = hotKeyLine;
    this.hotKeyword = hotKeyword;
    this.hotListLayout = hotListLayout;
    this.imageArea = imageArea;
    this.industryCategory = industryCategory;
    this.industryCategoryLayout = industryCategoryLayout;
    this.industryCategoryText = industryCategoryText;
    this.keywordLayout = keywordLayout;
    this.moreJob = moreJob;
    this.moreJobLayout = moreJobLayout;
    this.removeKeyword = removeKeyword;
    this.searchArea = searchArea;
    this.searchAreaLayout = searchAreaLayout;
    this.searchBarArea = searchBarArea;
    this.searchBarImg = searchBarImg;
    this.searchButton = searchButton;
    this.searchButtonClear = searchButtonClear;
    this.searchButtonLayout = searchButtonLayout;
    this.searchCondition = searchCondition;
    this.searchHistory = searchHistory;
    this.searchKeyword = searchKeyword;
    this.searchKeywordLayout = searchKeywordLayout;
    this.searchText = searchText;
    this.tvHistory = tvHistory;
  }

  /**
   * Returns the root captured at bind time, typed as RelativeLayout so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no parent-based layout parameters and is not
   * attached anywhere; the caller must add getRoot() to a container or set it as content itself.
   */
  @NonNull
  public static SearchCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView and there is no null check before that call.
   */
  @NonNull
  public static SearchCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, which
    // is what bind needs; the parent is still used to produce its layout parameters. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.search_company, parent, false);
    // Adding the view after inflation, rather than letting the inflater attach it, keeps the
    // return value pointing at the inflated root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated copy of the search_company layout. Each ID is searched for
   * beneath rootView, and the first absent one causes an exception instead of a partly filled
   * binding.
   */
  @NonNull
  public static SearchCompanyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID that
    // failed, so the code after the block always knows which view was missing.
    missingId: {
      // The order of the lookups decides which ID gets reported: if both company_type and
      // tvHistory are absent, only company_type is named, because the block is left at that first
      // failure.
      id = R.id.company_type;
      TextView companyType = ViewBindings.findChildViewById(rootView, id);
      if (companyType == null) {
        break missingId;
      }

      id = R.id.company_type_layout;
      RelativeLayout companyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeLayout == null) {
        break missingId;
      }

      id = R.id.company_type_text;
      TextView companyTypeText = ViewBindings.findChildViewById(rootView, id);
      if (companyTypeText == null) {
        break missingId;
      }

      id = R.id.hot_key_keyword_chip;
      ChipGroup hotKeyKeywordChip = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyKeywordChip == null) {
        break missingId;
      }

      id = R.id.hotKey_line;
      View hotKeyLine = ViewBindings.findChildViewById(rootView, id);
      if (hotKeyLine == null) {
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

      id = R.id.image_area;
      ImageView imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.industry_category;
      TextView industryCategory = ViewBindings.findChildViewById(rootView, id);
      if (industryCategory == null) {
        break missingId;
      }

      id = R.id.industry_category_layout;
      RelativeLayout industryCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryLayout == null) {
        break missingId;
      }

      id = R.id.industry_category_text;
      TextView industryCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (industryCategoryText == null) {
        break missingId;
      }

      // This child is fetched as a plain View because it is the root of an included layout, which
      // gets its own binding class below.
      id = R.id.keyword_layout;
      View keywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordLayout == null) {
        break missingId;
      }
      // Any failure inside ViewSearchKeywordBinding.bind propagates from this call, so an error
      // here can come from the nested layout and not from this one.
      ViewSearchKeywordBinding binding_keywordLayout = ViewSearchKeywordBinding.bind(keywordLayout);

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
      RelativeLayout searchAreaLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.search_button_layout;
      LinearLayout searchButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonLayout == null) {
        break missingId;
      }

      id = R.id.search_condition;
      RelativeLayout searchCondition = ViewBindings.findChildViewById(rootView, id);
      if (searchCondition == null) {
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

      id = R.id.search_keyword_layout;
      LinearLayout searchKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; passing any other root
      // view makes this throw ClassCastException after all the lookups have succeeded.
      return new SearchCompanyBinding((RelativeLayout) rootView, companyType, companyTypeLayout,
          companyTypeText, hotKeyKeywordChip, hotKeyLine, hotKeyword, hotListLayout, imageArea,
          industryCategory, industryCategoryLayout, industryCategoryText, binding_keywordLayout,
          moreJob, moreJobLayout, removeKeyword, searchArea, searchAreaLayout, searchBarArea,
          searchBarImg, searchButton, searchButtonClear, searchButtonLayout, searchCondition,
          searchHistory, searchKeyword, searchKeywordLayout, searchText, tvHistory);
    }
    // Turns the numeric ID left by the last break into a readable name such as
    // "dorvovia.app1111:id/tvHistory", so the message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so that a missing view fails at bind time, with its name,
    // rather than later as an unexplained null on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
