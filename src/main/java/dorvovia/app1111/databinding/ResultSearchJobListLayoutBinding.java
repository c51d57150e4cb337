/*
 * Binds the views of the result_search_job_list_layout resource to typed fields so callers can use
 * them without their own findViewById calls. An instance comes from one of the two inflate methods
 * or from bind. Both inflate paths end in bind, which looks up every required ID under the given
 * root and passes the results to the private constructor. Construction is all-or-nothing: if any
 * ID is absent, bind throws before an object exists, so every field of a returned binding is set.
 * The object keeps no state beyond final references into the view hierarchy it was bound to.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView;
import dorvovia.app1111.view.CustomView.CircleTextView;
import dorvovia.app1111.view.CustomView.StickyView;

/**
 * Holds one final reference per looked-up view, and instances do not change after construction.
 * Only bind creates them, because the constructor is private.
 */
public final class ResultSearchJobListLayoutBinding implements ViewBinding {
  /**
   * The top of the bound hierarchy. It is typed as ConstraintLayout because bind casts the view it
   * receives to that class, and it is kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor. The NonNull annotation
   * holds because bind will not construct a binding while any lookup returned null. The references
   * point into the same hierarchy as rootView, so changes made through them show in the views
   * under rootView.
   */
  @NonNull
  public final AIAssistantAndMessageView aiAssistantView;

  @NonNull
  public final ExtendedFloatingActionButton applicationBoxButton;

  /**
   * Typed as the app's CircleTextView. The view bind finds under application_box_count must be of
   * that class, or the assignment there fails.
   */
  @NonNull
  public final CircleTextView applicationBoxCount;

  @NonNull
  public final LinearLayout areaOptionLayout;

  @NonNull
  public final Chip chipCommendButton;

  @NonNull
  public final ChipGroup chipGroupLayout;

  @NonNull
  public final Chip chipUpToDateButton;

  @NonNull
  public final LinearLayout conditionLayout;

  /**
   * The field name says recyclerView but the type is StickyView. The view found under
   * custom_sticky_recyclerView must be a StickyView for the assignment in bind to succeed.
   */
  @NonNull
  public final StickyView customStickyRecyclerView;

  @NonNull
  public final LinearLayout gotoMatchButton;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final AppCompatImageView imageAreaOption;

  @NonNull
  public final AppCompatImageView imageWorkType;

  @NonNull
  public final LinearLayout imgItemSortingNew;

  @NonNull
  public final ImageView imgSortingNew;

  @NonNull
  public final AppCompatImageView ivJobCategoryOption;

  @NonNull
  public final AppCompatImageView ivPartTimeJobCategoryOption;

  @NonNull
  public final AppCompatImageView ivWorkAreaOption;

  @NonNull
  public final AppCompatImageView ivWorkLocationOption;

  @NonNull
  public final LinearLayout jobCategoryOptionLayout;

  @NonNull
  public final ConstraintLayout layoutJobSearch;

  @NonNull
  public final ConstraintLayout layoutVoiceSearch;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final LinearLayout partTimeJobCategoryOptionLayout;

  /**
   * Found by the camelCase ID refreshLayout, while most neighbours use snake_case IDs. A rename in
   * the layout must keep this exact spelling, since R.id.refreshLayout is named after it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout resetFilterLayout;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final LinearLayout searchJobList;

  @NonNull
  public final ConstraintLayout searchKeyword;

  @NonNull
  public final TextView searchKeywordText;

  @NonNull
  public final Button searchNullButton;

  @NonNull
  public final LinearLayout searchNullLayout;

  @NonNull
  public final TextView searchNullText;

  @NonNull
  public final LinearLayout subscriptSuccessLayout;

  @NonNull
  public final TextView textAdvancedSearch;

  @NonNull
  public final TextView textAreaOption;

  @NonNull
  public final TextView textGoSee;

  @NonNull
  public final TextView textSubscriptSuccess;

  @NonNull
  public final TextView textWorkType;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvItemSorting;

  @NonNull
  public final TextView tvJobCategoryOption;

  @NonNull
  public final TextView tvPartTimeJobCategoryOption;

  @NonNull
  public final TextView tvWorkAreaOption;

  @NonNull
  public final TextView tvWorkLocationOption;

  @NonNull
  public final LinearLayout workAreaOptionLayout;

  @NonNull
  public final LinearLayout workLocationOptionLayout;

  @NonNull
  public final LinearLayout workTypeLayout;

  /**
   * Stores its arguments without checking them and relies on bind's null checks. The parameter
   * order must match the argument list in bind exactly. Many neighbouring parameters share a type,
   * such as the runs of LinearLayout, AppCompatImageView and TextView, so a swapped pair would
   * still compile and bind the wrong views.
   */
  private ResultSearchJobListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIAssistantAndMessageView aiAssistantView,
      @NonNull ExtendedFloatingActionButton applicationBoxButton,
      @NonNull CircleTextView applicationBoxCount, @NonNull LinearLayout areaOptionLayout,
      @NonNull Chip chipCommendButton, @NonNull ChipGroup chipGroupLayout,
      @NonNull Chip chipUpToDateButton, @NonNull LinearLayout conditionLayout,
      @NonNull StickyView customStickyRecyclerView, @NonNull LinearLayout gotoMatchButton,
      @NonNull ImageView icBack, @NonNull AppCompatImageView imageAreaOption,
      @NonNull AppCompatImageView imageWorkType, @NonNull LinearLayout imgItemSortingNew,
      @NonNull ImageView imgSortingNew, @NonNull AppCompatImageView ivJobCategoryOption,
      @NonNull AppCompatImageView ivPartTimeJobCategoryOption,
      @NonNull AppCompatImageView ivWorkAreaOption, @NonNull AppCompatImageView ivWorkLocationOption,
      @NonNull LinearLayout jobCategoryOptionLayout, @NonNull ConstraintLayout layoutJobSearch,
      @NonNull ConstraintLayout layoutVoiceSearch, @NonNull AppCompatImageView moreButton,
      @NonNull LinearLayout partTimeJobCategoryOptionLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout resetFilterLayout,
      @NonNull ImageView searchBarImg, @NonNull LinearLayout searchJobList,
      @NonNull ConstraintLayout searchKeyword, @NonNull TextView searchKeywordText,
      @NonNull Button searchNullButton, @NonNull LinearLayout searchNullLayout,
      @NonNull TextView searchNullText, @NonNull LinearLayout subscriptSuccessLayout,
      @NonNull TextView textAdvancedSearch, @NonNull TextView textAreaOption,
      @NonNull TextView textGoSee, @NonNull TextView textSubscriptSuccess,
      @NonNull TextView textWorkType, @NonNull FrameLayout titleLayout,
      @NonNull TextView titleName, @NonNull TextView tvItemSorting,
      @NonNull TextView tvJobCategoryOption, @NonNull TextView tvPartTimeJobCategoryOption,
      @NonNull TextView tvWorkAreaOption, @NonNull TextView tvWorkLocationOption,
      @NonNull LinearLayout workAreaOptionLayout, @NonNull LinearLayout workLocationOptionLayout,
      @NonNull LinearLayout workTypeLayout) {
    // Plain field copies: no listeners are attached and no view state is changed here.
    this.rootView = rootView;
    this.aiAssistantView = aiAssistantView;
    this.applicationBoxButton = applicationBoxButton;
    this.applicationBoxCount = applicationBoxCount;
    this.areaOptionLayout = areaOptionLayout;
    this.chipCommendButton = chipCommendButton;
    this.chipGroupLayout = chipGroupLayout;
    this.chipUpToDateButton = chipUpToDateButton;
    this.conditionLayout = conditionLayout;
    this.customStickyRecyclerView = customStickyRecyclerView;
    this.gotoMatchButton = gotoMatchButton;
    this.icBack = icBack;
    this.imageAreaOption = imageAreaOption;
    this.imageWorkType = imageWorkType;
    this.imgItemSortingNew = imgItemSortingNew;
    this.imgSortingNew = imgSortingNew;
    this.ivJobCategoryOption = ivJobCategoryOption;
    this.ivPartTimeJobCategoryOption = ivPartTimeJobCategoryOption;
    this.ivWorkAreaOption = ivWorkAreaOption;
    this.ivWorkLocationOption = ivWorkLocationOption;
    this.jobCategoryOptionLayout = jobCategoryOptionLayout;
    this.layoutJobSearch = layoutJobSearch;
    this.layoutVoiceSearch = layoutVoiceSearch;
    this.moreButton = moreButton;
    this.partTimeJobCategoryOptionLayout = partTimeJobCategoryOptionLayout;
    this.refreshLayout = refreshLayout;
    this.resetFilterLayout = resetFilterLayout;
    this.searchBarImg = searchBarImg;
    this.searchJobList = searchJobList;
    this.searchKeyword = searchKeyword;
    this.searchKeywordText = searchKeywordText;
    this.searchNullButton = searchNullButton;
    this.searchNullLayout = searchNullLayout;
    this.searchNullText = searchNullText;
    this.subscriptSuccessLayout = subscriptSuccessLayout;
    this.textAdvancedSearch = textAdvancedSearch;
    this.textAreaOption = textAreaOption;
    this.textGoSee = textGoSee;
    this.textSubscriptSuccess = textSubscriptSuccess;
    this.textWorkType = textWorkType;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.tvItemSorting = tvItemSorting;
    this.tvJobCategoryOption = tvJobCategoryOption;
    this.tvPartTimeJobCategoryOption = tvPartTimeJobCategoryOption;
    this.tvWorkAreaOption = tvWorkAreaOption;
    this.tvWorkLocationOption = tvWorkLocationOption;
    this.workAreaOptionLayout = workAreaOptionLayout;
    this.workLocationOptionLayout = workLocationOptionLayout;
    this.workTypeLayout = workTypeLayout;
  }

  /**
   * Returns the same view that was passed to bind. For an inflated binding this is the root of the
   * inflated layout, and it is the view to add to a window or container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent by delegating with parent null and attachToParent false. The new
   * root has no parent and no layout params derived from a container, so the caller must attach
   * it.
   */
  @NonNull
  public static ResultSearchJobListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null because it is dereferenced to add the root; a null parent there ends in a
   * NullPointerException from addView.
   */
  @NonNull
  public static ResultSearchJobListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. Passing parent
    // still lets the inflater build layout params for the root from that parent. Doing the real
    // attach below keeps root as the inflated view, where inflating with attachToRoot true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.result_search_job_list_layout, parent, false);
    // Attaching after inflation adds the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required ID is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Turns an existing hierarchy into a binding, such as views inflated elsewhere. rootView must be
   * a ConstraintLayout with every required ID among its descendants. Lookups never match rootView
   * itself, and a root that is not a ViewGroup finds nothing, so in that case the first lookup
   * fails.
   */
  @NonNull
  public static ResultSearchJobListLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing aborts with its ID.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with a single
    // break. The only normal exit is the return at its end.
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the ID that failed. The
      // error path reads nothing else.
      id = R.id.aiAssistantView;
      // The generic return type is inferred from the local variable. A view of the wrong class
      // under this ID therefore fails with a ClassCastException at this assignment, not through
      // the null check.
      AIAssistantAndMessageView aiAssistantView = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this ID. The views already found are dropped, because
      // nothing is stored until the constructor runs.
      if (aiAssistantView == null) {
        break missingId;
      }

      id = R.id.application_box_button;
      ExtendedFloatingActionButton applicationBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxButton == null) {
        break missingId;
      }

      id = R.id.application_box_count;
      CircleTextView applicationBoxCount = ViewBindings.findChildViewById(rootView, id);
      if (applicationBoxCount == null) {
        break missingId;
      }

      id = R.id.area_option_layout;
      LinearLayout areaOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (areaOptionLayout == null) {
        break missingId;
      }

      id = R.id.chip_commend_button;
      Chip chipCommendButton = ViewBindings.findChildViewById(rootView, id);
      if (chipCommendButton == null) {
        break missingId;
      }

      // Worked example: if the layout lacked chip_group_layout, the five lookups before it succeed
      // and id is left holding R.id.chip_group_layout. The break skips the remaining 43 lookups,
      // and the message reads "Missing required view with ID: <package>:id/chip_group_layout".
      id = R.id.chip_group_layout;
      ChipGroup chipGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupLayout == null) {
        break missingId;
      }

      id = R.id.chip_up_to_date_button;
      Chip chipUpToDateButton = ViewBindings.findChildViewById(rootView, id);
      if (chipUpToDateButton == null) {
        break missingId;
      }

      id = R.id.condition_layout;
      LinearLayout conditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionLayout == null) {
        break missingId;
      }

      id = R.id.custom_sticky_recyclerView;
      StickyView customStickyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customStickyRecyclerView == null) {
        break missingId;
      }

      id = R.id.goto_match_button;
      LinearLayout gotoMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoMatchButton == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.image_area_option;
      AppCompatImageView imageAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (imageAreaOption == null) {
        break missingId;
      }

      id = R.id.image_work_type;
      AppCompatImageView imageWorkType = ViewBindings.findChildViewById(rootView, id);
      if (imageWorkType == null) {
        break missingId;
      }

      id = R.id.img_item_sorting_new;
      LinearLayout imgItemSortingNew = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSortingNew == null) {
        break missingId;
      }

      id = R.id.img_sorting_new;
      ImageView imgSortingNew = ViewBindings.findChildViewById(rootView, id);
      if (imgSortingNew == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the field names. When several IDs are
      // missing, only the first in this sequence is reported; once it is restored, the next one
      // surfaces on the following run.
      id = R.id.ivJobCategoryOption;
      AppCompatImageView ivJobCategoryOption = ViewBindings.findChildViewById(rootView, id);
      if (ivJobCategoryOption == null) {
        break missingId;
      }

      id = R.id.ivPartTimeJobCategoryOption;
      AppCompatImageView ivPartTimeJobCategoryOption = ViewBindings.findChildViewById(rootView, id);
      if (ivPartTimeJobCategoryOption == null) {
        break missingId;
      }

      id = R.id.ivWorkAreaOption;
      AppCompatImageView ivWorkAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkAreaOption == null) {
        break missingId;
      }

      id = R.id.ivWorkLocationOption;
      AppCompatImageView ivWorkLocationOption = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkLocationOption == null) {
        break missingId;
      }

      // IDs in this method mix camelCase and snake_case, as in jobCategoryOptionLayout here and
      // layout_job_search next. Each must match the layout's ID exactly, since the R.id fields
      // take their names from them.
      id = R.id.jobCategoryOptionLayout;
      LinearLayout jobCategoryOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobCategoryOptionLayout == null) {
        break missingId;
      }

      id = R.id.layout_job_search;
      ConstraintLayout layoutJobSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobSearch == null) {
        break missingId;
      }

      id = R.id.layout_voice_search;
      ConstraintLayout layoutVoiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceSearch == null) {
        break missingId;
      }

      id = R.id.more_button;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.partTimeJobCategoryOptionLayout;
      LinearLayout partTimeJobCategoryOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (partTimeJobCategoryOptionLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reset_filter_layout;
      LinearLayout resetFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetFilterLayout == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_job_list;
      LinearLayout searchJobList = ViewBindings.findChildViewById(rootView, id);
      if (searchJobList == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      ConstraintLayout searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_keyword_text;
      TextView searchKeywordText = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordText == null) {
        break missingId;
      }

      id = R.id.search_null_button;
      Button searchNullButton = ViewBindings.findChildViewById(rootView, id);
      if (searchNullButton == null) {
        break missingId;
      }

      id = R.id.search_null_layout;
      LinearLayout searchNullLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNullLayout == null) {
        break missingId;
      }

      id = R.id.search_null_text;
      TextView searchNullText = ViewBindings.findChildViewById(rootView, id);
      if (searchNullText == null) {
        break missingId;
      }

      id = R.id.subscript_success_layout;
      LinearLayout subscriptSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptSuccessLayout == null) {
        break missingId;
      }

      id = R.id.text_advanced_search;
      TextView textAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (textAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.text_area_option;
      TextView textAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (textAreaOption == null) {
        break missingId;
      }

      id = R.id.text_go_see;
      TextView textGoSee = ViewBindings.findChildViewById(rootView, id);
      if (textGoSee == null) {
        break missingId;
      }

      id = R.id.text_subscript_success;
      TextView textSubscriptSuccess = ViewBindings.findChildViewById(rootView, id);
      if (textSubscriptSuccess == null) {
        break missingId;
      }

      id = R.id.text_work_type;
      TextView textWorkType = ViewBindings.findChildViewById(rootView, id);
      if (textWorkType == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_item_sorting;
      TextView tvItemSorting = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSorting == null) {
        break missingId;
      }

      id = R.id.tvJobCategoryOption;
      TextView tvJobCategoryOption = ViewBindings.findChildViewById(rootView, id);
      if (tvJobCategoryOption == null) {
        break missingId;
      }

      id = R.id.tvPartTimeJobCategoryOption;
      TextView tvPartTimeJobCategoryOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTimeJobCategoryOption == null) {
        break missingId;
      }

      id = R.id.tvWorkAreaOption;
      TextView tvWorkAreaOption = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkAreaOption == null) {
        break missingId;
      }

      id = R.id.tvWorkLocationOption;
      TextView tvWorkLocationOption = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLocationOption == null) {
        break missingId;
      }

      id = R.id.workAreaOptionLayout;
      LinearLayout workAreaOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (workAreaOptionLayout == null) {
        break missingId;
      }

      id = R.id.workLocationOptionLayout;
      LinearLayout workLocationOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (workLocationOptionLayout == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the line after it means all 49 views were
      // found.
      id = R.id.work_type_layout;
      LinearLayout workTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTypeLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only now, after every lookup has succeeded. A root
      // of another class passes all the lookups and then fails here with a ClassCastException, not
      // the missing-view error.
      return new ResultSearchJobListLayoutBinding((ConstraintLayout) rootView, aiAssistantView,
          applicationBoxButton, applicationBoxCount, areaOptionLayout, chipCommendButton,
          chipGroupLayout, chipUpToDateButton, conditionLayout, customStickyRecyclerView,
          gotoMatchButton, icBack, imageAreaOption, imageWorkType, imgItemSortingNew, imgSortingNew,
          ivJobCategoryOption, ivPartTimeJobCategoryOption, ivWorkAreaOption, ivWorkLocationOption,
          jobCategoryOptionLayout, layoutJobSearch, layoutVoiceSearch, moreButton,
          partTimeJobCategoryOptionLayout, refreshLayout, resetFilterLayout, searchBarImg,
          searchJobList, searchKeyword, searchKeywordText, searchNullButton, searchNullLayout,
          searchNullText, subscriptSuccessLayout, textAdvancedSearch, textAreaOption, textGoSee,
          textSubscriptSuccess, textWorkType, titleLayout, titleName, tvItemSorting,
          tvJobCategoryOption, tvPartTimeJobCategoryOption, tvWorkAreaOption, tvWorkLocationOption,
          workAreaOptionLayout, workLocationOptionLayout, workTypeLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the
    // package:type/entry form, which names the ID as written in the layout. It throws
    // Resources.NotFoundException if the number is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type signals that a NonNull field could not be filled. concat joins the fixed
    // prefix and the resource name into one message, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
