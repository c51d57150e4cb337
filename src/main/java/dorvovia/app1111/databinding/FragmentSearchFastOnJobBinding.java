/*
 * Wraps one inflated search-screen layout and gives typed access to its views. The private
 * constructor only stores references, so every instance comes from bind, either called directly on
 * an existing tree or through inflate after it builds one. bind looks up each id in a fixed order
 * under the root and returns only when all of them are found. At the first missing id it throws,
 * naming that id. One child view, keyword_layout, is not stored itself but wrapped in its own
 * ViewSearchKeywordBinding. Instances hold no state beyond these final references and never change
 * after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;

/**
 * Every public field is final and marked non-null, which holds because bind refuses to construct
 * an instance while any lookup is null. Callers can read fields without null checks but must not
 * expect them to follow later changes to the tree, since the references are captured once.
 */
public final class FragmentSearchFastOnJobBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * was given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout endDateLayout;

  @NonNull
  public final RelativeLayout fullJobCategoryLayout;

  @NonNull
  public final AppCompatImageView imageArea;

  /**
   * Typed with the project's CircleImageView, so the view under this id must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final CircleImageView ivPartTimeJobCategoryCount;

  @NonNull
  public final CircleImageView ivWorkLocationCount;

  /**
   * Holds a child binding rather than a view; its own fields reach into the keyword_layout
   * subtree, and its root is the view found under that id.
   */
  @NonNull
  public final ViewSearchKeywordBinding keywordLayout;

  @NonNull
  public final RelativeLayout nearMrtLayout;

  @NonNull
  public final RelativeLayout partTimeJobCategoryLayout;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final LinearLayout searchButtonLayout;

  @NonNull
  public final LinearLayout searchHistory;

  @NonNull
  public final RelativeLayout searchKeyword;

  @NonNull
  public final LinearLayout searchKeywordLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final RelativeLayout startDateLayout;

  /**
   * The switch and the following AppCompat types must match the declared classes in the layout,
   * since bind assigns the found view straight to these types.
   */
  @NonNull
  public final SwitchCompat swNearMrt;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateContent;

  @NonNull
  public final TextView tvFullJobCategory;

  @NonNull
  public final TextView tvFullJobCategoryContent;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLocationByHeader;

  @NonNull
  public final AppCompatTextView tvNearMrt;

  @NonNull
  public final TextView tvPartTimeJobCategory;

  @NonNull
  public final TextView tvPartTimeJobCategoryContent;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateContent;

  @NonNull
  public final TextView tvWorkArea;

  @NonNull
  public final TextView tvWorkAreaContent;

  @NonNull
  public final TextView tvWorkConditionHeader;

  @NonNull
  public final TextView tvWorkLocation;

  @NonNull
  public final TextView tvWorkLocationContent;

  @NonNull
  public final TextView tvWorkTime;

  @NonNull
  public final TextView tvWorkTimeContent;

  @NonNull
  public final TextView tvWorkTimeHeader;

  @NonNull
  public final TextView tvWorkTreatment;

  @NonNull
  public final TextView tvWorkTreatmentContent;

  @NonNull
  public final RelativeLayout workAreaLayout;

  @NonNull
  public final RelativeLayout workLocationLayout;

  @NonNull
  public final RelativeLayout workTimeLayout;

  @NonNull
  public final RelativeLayout workTreatmentLayout;

  /**
   * Private, so bind is the only caller, and it passes arguments in this exact order; adding or
   * removing a view means changing the parameter list, the assignments and the call in bind
   * together.
   */
  private FragmentSearchFastOnJobBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout endDateLayout, @NonNull RelativeLayout fullJobCategoryLayout,
      @NonNull AppCompatImageView imageArea, @NonNull CircleImageView ivPartTimeJobCategoryCount,
      @NonNull CircleImageView ivWorkLocationCount, @NonNull ViewSearchKeywordBinding keywordLayout,
      @NonNull RelativeLayout nearMrtLayout, @NonNull RelativeLayout partTimeJobCategoryLayout,
      @NonNull ImageView removeKeyword, @NonNull ImageView searchBarImg,
      @NonNull LinearLayout searchButtonLayout, @NonNull LinearLayout searchHistory,
      @NonNull RelativeLayout searchKeyword, @NonNull LinearLayout searchKeywordLayout,
      @NonNull TextView searchText, @NonNull RelativeLayout startDateLayout,
      @NonNull SwitchCompat swNearMrt, @NonNull TextView tvClear, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndDateContent, @NonNull TextView tvFullJobCategory,
      @NonNull TextView tvFullJobCategoryContent, @NonNull TextView tvHistory,
      @NonNull TextView tvLocationByHeader, @NonNull AppCompatTextView tvNearMrt,
      @NonNull TextView tvPartTimeJobCategory, @NonNull TextView tvPartTimeJobCategoryContent,
      @NonNull TextView tvSearch, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateContent, @NonNull TextView tvWorkArea,
      @NonNull TextView tvWorkAreaContent, @NonNull TextView tvWorkConditionHeader,
      @NonNull TextView tvWorkLocation, @NonNull TextView tvWorkLocationContent,
      @NonNull TextView tvWorkTime, @NonNull TextView tvWorkTimeContent,
      @NonNull TextView tvWorkTimeHeader, @NonNull TextView tvWorkTreatment,
      @NonNull TextView tvWorkTreatmentContent, @NonNull RelativeLayout workAreaLayout,
      @NonNull RelativeLayout workLocationLayout, @NonNull RelativeLayout workTimeLayout,
      @NonNull RelativeLayout workTreatmentLayout) {
    // Stores the references as given; no view is created, copied or checked here because bind has
    // already rejected nulls.
    this.rootView = rootView;
    this.endDateLayout = endDateLayout;
    this.fullJobCategoryLayout = fullJobCategoryLayout;
    this.imageArea = imageArea;
    this.ivPartTimeJobCategoryCount = ivPartTimeJobCategoryCount;
    this.ivWorkLocationCount = ivWorkLocationCount;
    this.keywordLayout = keywordLayout;
    this.nearMrtLayout = nearMrtLayout;
    this.partTimeJobCategoryLayout = partTimeJobCategoryLayout;
    this.removeKeyword = removeKeyword;
    this.searchBarImg = searchBarImg;
    this.searchButtonLayout = searchButtonLayout;
    this.searchHistory = searchHistory;
    this.searchKeyword = searchKeyword;
    this.searchKeywordLayout = searchKeywordLayout;
    this.searchText = searchText;
    this.startDateLayout = startDateLayout;
    this.swNearMrt = swNearMrt;
    this.tvClear = tvClear;
    this.tvEndDate = tvEndDate;
    this.tvEndDateContent = tvEndDateContent;
    this.tvFullJobCategory = tvFullJobCategory;
    this.tvFullJobCategoryContent = tvFullJobCategoryContent;
    this.tvHistory = tvHistory;
    this.tvLocationByHeader = tvLocationByHeader;
    this.tvNearMrt = tvNearMrt;
    this.tvPartTimeJobCategory = tvPartTimeJobCategory;
    this.tvPartTimeJobCategoryContent = tvPartTimeJobCategoryContent;
    this.tvSearch = tvSearch;
    this.tvStartDate = tvStartDate;
    this.tvStartDateContent = tvStartDateContent;
    this.tvWorkArea = tvWorkArea;
    this.tvWorkAreaContent = tvWorkAreaContent;
    this.tvWorkConditionHeader = tvWorkConditionHeader;
    this.tvWorkLocation = tvWorkLocation;
    this.tvWorkLocationContent = tvWorkLocationContent;
    this.tvWorkTime = tvWorkTime;
    this.tvWorkTimeContent = tvWorkTimeContent;
    this.tvWorkTimeHeader = tvWorkTimeHeader;
    this.tvWorkTreatment = tvWorkTreatment;
    this.tvWorkTreatmentContent = tvWorkTreatmentContent;
    this.workAreaLayout = workAreaLayout;
    this.workLocationLayout = workLocationLayout;
    this.workTimeLayout = workTimeLayout;
    this.workTreatmentLayout = workTreatmentLayout;
  }

  /**
   * Satisfies the ViewBinding contract, letting generic code attach or show this screen without
   * knowing its concrete type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, so it is the tree inflate built, or
    // whatever view a caller bound directly.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add getRoot
   * to a container itself.
   */
  @NonNull
  public static FragmentSearchFastOnJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the three-argument
    // version from touching the parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentSearchFastOnJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so LayoutInflater uses the parent, when present, only to
    // build layout params for the root; adding the view is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_search_fast_on_job, parent, false);
    // Attaches before binding, so if bind then throws for a missing id, the root has already been
    // added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new tree to bind, so both inflate paths apply the same lookup rules and the same
    // failure for a missing id.
    return bind(root);
  }

  /**
   * Accepts any view, but the lookups only succeed on a tree holding all listed ids, and the final
   * cast requires the root itself to be a RelativeLayout.
   */
  @NonNull
  public static FragmentSearchFastOnJobBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the labelled block is left early it still holds the id
    // that was just missed and is used for the message.
    int id;
    // A labelled block lets each failed lookup jump straight past the return to the throw at the
    // end, skipping the remaining ids.
    missingId: {
      id = R.id.endDateLayout;
      // Looks up the id below rootView and returns null when nothing matches; the result is
      // assigned to the declared type without a check, so a view of another class fails with a
      // cast error rather than reaching the null branch.
      RelativeLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.fullJobCategoryLayout;
      RelativeLayout fullJobCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullJobCategoryLayout == null) {
        break missingId;
      }

      id = R.id.image_area;
      AppCompatImageView imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.ivPartTimeJobCategoryCount;
      CircleImageView ivPartTimeJobCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (ivPartTimeJobCategoryCount == null) {
        break missingId;
      }

      id = R.id.ivWorkLocationCount;
      CircleImageView ivWorkLocationCount = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkLocationCount == null) {
        break missingId;
      }

      // Found as a plain View because it is not kept directly; only the binding built from it is
      // stored.
      id = R.id.keyword_layout;
      View keywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordLayout == null) {
        break missingId;
      }
      // Built right after the null check and before the remaining ids are looked up, so the
      // keyword subtree is bound even if a later id turns out to be missing.
      ViewSearchKeywordBinding binding_keywordLayout = ViewSearchKeywordBinding.bind(keywordLayout);

      // Lookups follow the field order, so when several ids are absent only the first in this
      // sequence is reported; for example, if both tvClear and tvHistory are missing, the message
      // names tvClear.
      id = R.id.nearMrtLayout;
      RelativeLayout nearMrtLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearMrtLayout == null) {
        break missingId;
      }

      id = R.id.partTimeJobCategoryLayout;
      RelativeLayout partTimeJobCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (partTimeJobCategoryLayout == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_button_layout;
      LinearLayout searchButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonLayout == null) {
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

      id = R.id.startDateLayout;
      RelativeLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.swNearMrt;
      SwitchCompat swNearMrt = ViewBindings.findChildViewById(rootView, id);
      if (swNearMrt == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvEndDateContent;
      TextView tvEndDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateContent == null) {
        break missingId;
      }

      id = R.id.tvFullJobCategory;
      TextView tvFullJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvFullJobCategory == null) {
        break missingId;
      }

      id = R.id.tvFullJobCategoryContent;
      TextView tvFullJobCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFullJobCategoryContent == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvLocationByHeader;
      TextView tvLocationByHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationByHeader == null) {
        break missingId;
      }

      id = R.id.tvNearMrt;
      AppCompatTextView tvNearMrt = ViewBindings.findChildViewById(rootView, id);
      if (tvNearMrt == null) {
        break missingId;
      }

      id = R.id.tvPartTimeJobCategory;
      TextView tvPartTimeJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTimeJobCategory == null) {
        break missingId;
      }

      id = R.id.tvPartTimeJobCategoryContent;
      TextView tvPartTimeJobCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTimeJobCategoryContent == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvStartDateContent;
      TextView tvStartDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateContent == null) {
        break missingId;
      }

      id = R.id.tvWorkArea;
      TextView tvWorkArea = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkArea == null) {
        break missingId;
      }

      id = R.id.tvWorkAreaContent;
      TextView tvWorkAreaContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkAreaContent == null) {
        break missingId;
      }

      id = R.id.tvWorkConditionHeader;
      TextView tvWorkConditionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkConditionHeader == null) {
        break missingId;
      }

      id = R.id.tvWorkLocation;
      TextView tvWorkLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocation == null) {
        break missingId;
      }

      id = R.id.tvWorkLocationContent;
      TextView tvWorkLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocationContent == null) {
        break missingId;
      }

      id = R.id.tvWorkTime;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      id = R.id.tvWorkTimeContent;
      TextView tvWorkTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTimeContent == null) {
        break missingId;
      }

      id = R.id.tvWorkTimeHeader;
      TextView tvWorkTimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTimeHeader == null) {
        break missingId;
      }

      id = R.id.tvWorkTreatment;
      TextView tvWorkTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTreatment == null) {
        break missingId;
      }

      id = R.id.tvWorkTreatmentContent;
      TextView tvWorkTreatmentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTreatmentContent == null) {
        break missingId;
      }

      id = R.id.workAreaLayout;
      RelativeLayout workAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (workAreaLayout == null) {
        break missingId;
      }

      id = R.id.workLocationLayout;
      RelativeLayout workLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (workLocationLayout == null) {
        break missingId;
      }

      id = R.id.workTimeLayout;
      RelativeLayout workTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTimeLayout == null) {
        break missingId;
      }

      id = R.id.workTreatmentLayout;
      RelativeLayout workTreatmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTreatmentLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast happens here, after all ids were found,
      // so a root of another type throws ClassCastException instead of the missing-id error.
      return new FragmentSearchFastOnJobBinding((RelativeLayout) rootView, endDateLayout,
          fullJobCategoryLayout, imageArea, ivPartTimeJobCategoryCount, ivWorkLocationCount,
          binding_keywordLayout, nearMrtLayout, partTimeJobCategoryLayout, removeKeyword,
          searchBarImg, searchButtonLayout, searchHistory, searchKeyword, searchKeywordLayout,
          searchText, startDateLayout, swNearMrt, tvClear, tvEndDate, tvEndDateContent,
          tvFullJobCategory, tvFullJobCategoryContent, tvHistory, tvLocationByHeader, tvNearMrt,
          tvPartTimeJobCategory, tvPartTimeJobCategoryContent, tvSearch, tvStartDate,
          tvStartDateContent, tvWorkArea, tvWorkAreaContent, tvWorkConditionHeader, tvWorkLocation,
          tvWorkLocationContent, tvWorkTime, tvWorkTimeContent, tvWorkTimeHeader, tvWorkTreatment,
          tvWorkTreatmentContent, workAreaLayout, workLocationLayout, workTimeLayout,
          workTreatmentLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so a missing
    // tvClear produces a message ending in id/tvClear rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a layout missing
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
