/*
 * Holds typed references to the views of the R.layout.layout_pt_home layout, whose root is a
 * ConstraintLayout: thirty-six child views plus one nested binding. Callers either inflate through
 * one of the two inflate overloads, both of which end in bind, or call bind on a view they already
 * have. bind resolves every ID in a fixed order and builds the object only once all of them are
 * found. If a view is absent, bind throws a NullPointerException naming that ID. The entry
 * searchLayout is a ViewHomeSearchBinding built from the child it finds, so that child's own views
 * are reached through it. All references are final and set once in the private constructor.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class LayoutPtHomeBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, narrowed to ConstraintLayout; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIAssistantAndMessageView aiAssistantView;

  @NonNull
  public final TextView fullTimeButton;

  @NonNull
  public final CircleIndicator3 homeAdIndicator;

  @NonNull
  public final ViewPager2 homeAdViewPager;

  @NonNull
  public final RelativeLayout homeSwitchLayout;

  @NonNull
  public final RecyclerView jobRecyclerview;

  @NonNull
  public final ImageView mapFindJobButton;

  @NonNull
  public final LinearLayout moreButton;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView partTimeButton;

  @NonNull
  public final LinearLayout pickCategory;

  @NonNull
  public final AppCompatImageView pickCategoryArrow;

  @NonNull
  public final TextView pickCategoryText;

  @NonNull
  public final LinearLayout pickRegion;

  @NonNull
  public final AppCompatImageView pickRegionArrow;

  @NonNull
  public final TextView pickRegionText;

  @NonNull
  public final LinearLayout pickTime;

  @NonNull
  public final AppCompatImageView pickTimeArrow;

  @NonNull
  public final TextView pickTimeText;

  @NonNull
  public final LinearLayout pickTreatment;

  @NonNull
  public final AppCompatImageView pickTreatmentArrow;

  @NonNull
  public final TextView pickTreatmentText;

  @NonNull
  public final LinearLayout recommendConditionsCollection;

  @NonNull
  public final HorizontalScrollView recommendConditionsScrollView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ImageView searchBarImg;

  @NonNull
  public final LinearLayout searchKeywordLayout;

  /**
   * Unlike its sibling fields, this is a binding object rather than a view; bind builds it from
   * the child found under R.id.search_layout.
   */
  @NonNull
  public final ViewHomeSearchBinding searchLayout;

  @NonNull
  public final RelativeLayout searchNullLayout;

  @NonNull
  public final TextView searchNullText;

  @NonNull
  public final TextView searchRecordText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final ShimmerFrameLayout shimmerHomeListContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerHomeTabContainer;

  @NonNull
  public final ImageView topBackground;

  /**
   * Takes the root and the 37 looked-up references in the same order as the fields. bind passes
   * them positionally, and many share a type (for example, eleven TextViews), so reordering these
   * parameters without also changing the call in bind would swap views without any compile error.
   */
  private LayoutPtHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIAssistantAndMessageView aiAssistantView, @NonNull TextView fullTimeButton,
      @NonNull CircleIndicator3 homeAdIndicator, @NonNull ViewPager2 homeAdViewPager,
      @NonNull RelativeLayout homeSwitchLayout, @NonNull RecyclerView jobRecyclerview,
      @NonNull ImageView mapFindJobButton, @NonNull LinearLayout moreButton,
      @NonNull AppCompatImageView moreIcon, @NonNull TextView moreText,
      @NonNull LinearLayout optionsLayout, @NonNull TextView partTimeButton,
      @NonNull LinearLayout pickCategory, @NonNull AppCompatImageView pickCategoryArrow,
      @NonNull TextView pickCategoryText, @NonNull LinearLayout pickRegion,
      @NonNull AppCompatImageView pickRegionArrow, @NonNull TextView pickRegionText,
      @NonNull LinearLayout pickTime, @NonNull AppCompatImageView pickTimeArrow,
      @NonNull TextView pickTimeText, @NonNull LinearLayout pickTreatment,
      @NonNull AppCompatImageView pickTreatmentArrow, @NonNull TextView pickTreatmentText,
      @NonNull LinearLayout recommendConditionsCollection,
      @NonNull HorizontalScrollView recommendConditionsScrollView, @NonNull LinearLayout searchBar,
      @NonNull ImageView searchBarImg, @NonNull LinearLayout searchKeywordLayout,
      @NonNull ViewHomeSearchBinding searchLayout, @NonNull RelativeLayout searchNullLayout,
      @NonNull TextView searchNullText, @NonNull TextView searchRecordText,
      @NonNull TextView searchText, @NonNull ShimmerFrameLayout shimmerHomeListContainer,
      @NonNull ShimmerFrameLayout shimmerHomeTabContainer, @NonNull ImageView topBackground) {
    this.rootView = rootView;
    this.aiAssistantView = aiAssistantView;
    this.fullTimeButton = fullTimeButton;
    this.homeAdIndicator = homeAdIndicator;
    this.homeAdViewPager = homeAdViewPager;
    this.homeSwitchLayout = homeSwitchLayout;
    this.jobRecyclerview = jobRecyclerview;
    this.mapFindJobButton = mapFindJobButton;
    this.moreButton = moreButton;
    this.moreIcon = moreIcon;
    this.moreText = moreText;
    this.optionsLayout = optionsLayout;
    this.partTimeButton = partTimeButton;
    this.pickCategory = pickCategory;
    this.pickCategoryArrow = pickCategoryArrow;
    this.pickCategoryText = pickCategoryText;
    this.pickRegion = pickRegion;
    this.pickRegionArrow = pickRegionArrow;
    this.pickRegionText = pickRegionText;
    this.pickTime = pickTime;
    this.pickTimeArrow = pickTimeArrow;
    this.pickTimeText = pickTimeText;
    this.pickTreatment = pickTreatment;
    this.pickTreatmentArrow = pickTreatmentArrow;
    this.pickTreatmentText = pickTreatmentText;
    this.recommendConditionsCollection = recommendConditionsCollection;
    this.recommendConditionsScrollView = recommendConditionsScrollView;
    this.searchBar = searchBar;
    this.searchBarImg = searchBarImg;
    this.searchKeywordLayout = searchKeywordLayout;
    this.searchLayout = searchLayout;
    this.searchNullLayout = searchNullLayout;
    this.searchNullText = searchNullText;
    this.searchRecordText = searchRecordText;
    this.searchText = searchText;
    this.shimmerHomeListContainer = shimmerHomeListContainer;
    this.shimmerHomeTabContainer = shimmerHomeTabContainer;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed from View to ConstraintLayout, which lets callers use
    // ConstraintLayout methods on the root without a cast.
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches. The root's layout_* attributes therefore get no
   * parent to turn them into layout parameters, and the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static LayoutPtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when attachToParent is true and parent
   * is null, the addView below throws a NullPointerException.
   */
  @NonNull
  public static LayoutPtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false while still supplying parent. The parent then provides
    // layout parameters for the new root, and inflate returns the inflated view itself rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_pt_home, parent, false);
    if (attachToParent) {
      // Attaching by hand appends the view as the last child of parent, using the layout
      // parameters set during inflation.
      parent.addView(root);
    }
    // If a required view is missing, the exception is raised here, and when attachToParent is true
    // the view has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the listed IDs. The root itself must be a
   * ConstraintLayout, otherwise the cast at the end throws ClassCastException, and that cast runs
   * only after every lookup has succeeded.
   */
  @NonNull
  public static LayoutPtHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the code that builds the error, and id still holds the
    // ID just tried. For example, if more_text is absent, the lookups from aiAssistantView through
    // more_icon succeed and id becomes R.id.more_text. The null check then breaks out and the
    // message names more_text; the remaining IDs are never looked up.
    missingId: {
      // id is assigned before each lookup, not after, because the failure path reads it to name
      // the view that was not found.
      id = R.id.aiAssistantView;
      // findChildViewById searches beneath rootView and returns null when nothing matches. If a
      // view with this ID exists but has a different class, the cast implied by the assignment
      // throws ClassCastException instead of taking the missing-view path.
      AIAssistantAndMessageView aiAssistantView = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantView == null) {
        break missingId;
      }

      id = R.id.full_time_button;
      TextView fullTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (fullTimeButton == null) {
        break missingId;
      }

      id = R.id.home_ad_indicator;
      CircleIndicator3 homeAdIndicator = ViewBindings.findChildViewById(rootView, id);
      if (homeAdIndicator == null) {
        break missingId;
      }

      id = R.id.home_ad_view_pager;
      ViewPager2 homeAdViewPager = ViewBindings.findChildViewById(rootView, id);
      if (homeAdViewPager == null) {
        break missingId;
      }

      id = R.id.home_switch_layout;
      RelativeLayout homeSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSwitchLayout == null) {
        break missingId;
      }

      id = R.id.job_recyclerview;
      RecyclerView jobRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (jobRecyclerview == null) {
        break missingId;
      }

      id = R.id.map_find_job_button;
      ImageView mapFindJobButton = ViewBindings.findChildViewById(rootView, id);
      if (mapFindJobButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      LinearLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_icon;
      AppCompatImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.more_text;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.part_time_button;
      TextView partTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (partTimeButton == null) {
        break missingId;
      }

      id = R.id.pick_category;
      LinearLayout pickCategory = ViewBindings.findChildViewById(rootView, id);
      if (pickCategory == null) {
        break missingId;
      }

      id = R.id.pick_category_arrow;
      AppCompatImageView pickCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickCategoryArrow == null) {
        break missingId;
      }

      id = R.id.pick_category_text;
      TextView pickCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (pickCategoryText == null) {
        break missingId;
      }

      id = R.id.pick_region;
      LinearLayout pickRegion = ViewBindings.findChildViewById(rootView, id);
      if (pickRegion == null) {
        break missingId;
      }

      id = R.id.pick_region_arrow;
      AppCompatImageView pickRegionArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickRegionArrow == null) {
        break missingId;
      }

      id = R.id.pick_region_text;
      TextView pickRegionText = ViewBindings.findChildViewById(rootView, id);
      if (pickRegionText == null) {
        break missingId;
      }

      id = R.id.pick_time;
      LinearLayout pickTime = ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.id.pick_time_arrow;
      AppCompatImageView pickTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeArrow == null) {
        break missingId;
      }

      id = R.id.pick_time_text;
      TextView pickTimeText = ViewBindings.findChildViewById(rootView, id);
      if (pickTimeText == null) {
        break missingId;
      }

      id = R.id.pick_treatment;
      LinearLayout pickTreatment = ViewBindings.findChildViewById(rootView, id);
      if (pickTreatment == null) {
        break missingId;
      }

      id = R.id.pick_treatment_arrow;
      AppCompatImageView pickTreatmentArrow = ViewBindings.findChildViewById(rootView, id);
      if (pickTreatmentArrow == null) {
        break missingId;
      }

      id = R.id.pick_treatment_text;
      TextView pickTreatmentText = ViewBindings.findChildViewById(rootView, id);
      if (pickTreatmentText == null) {
        break missingId;
      }

      id = R.id.recommend_conditions_collection;
      LinearLayout recommendConditionsCollection = ViewBindings.findChildViewById(rootView, id);
      if (recommendConditionsCollection == null) {
        break missingId;
      }

      id = R.id.recommend_conditions_scroll_view;
      HorizontalScrollView recommendConditionsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (recommendConditionsScrollView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      ImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_keyword_layout;
      LinearLayout searchKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordLayout == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // Looked up as a plain View because the field stores the nested binding built from this
      // view, not the view itself.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included child is found, before the later IDs are
      // checked, and its result takes the view's place in the constructor call.
      ViewHomeSearchBinding binding_searchLayout = ViewHomeSearchBinding.bind(searchLayout);

      id = R.id.search_null_layout;
      RelativeLayout searchNullLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchNullLayout == null) {
        break missingId;
      }

      id = R.id.search_null_text;
      TextView searchNullText = ViewBindings.findChildViewById(rootView, id);
      if (searchNullText == null) {
        break missingId;
      }

      id = R.id.search_record_text;
      TextView searchRecordText = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordText == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.shimmer_home_list_container;
      ShimmerFrameLayout shimmerHomeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeListContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_home_tab_container;
      ShimmerFrameLayout shimmerHomeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeTabContainer == null) {
        break missingId;
      }

      id = R.id.top_background;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // This line is reached only when all 37 lookups returned non-null, which is why every field
      // can carry @NonNull.
      return new LayoutPtHomeBinding((ConstraintLayout) rootView, aiAssistantView, fullTimeButton,
          homeAdIndicator, homeAdViewPager, homeSwitchLayout, jobRecyclerview, mapFindJobButton,
          moreButton, moreIcon, moreText, optionsLayout, partTimeButton, pickCategory,
          pickCategoryArrow, pickCategoryText, pickRegion, pickRegionArrow, pickRegionText,
          pickTime, pickTimeArrow, pickTimeText, pickTreatment, pickTreatmentArrow,
          pickTreatmentText, recommendConditionsCollection, recommendConditionsScrollView,
          searchBar, searchBarImg, searchKeywordLayout, binding_searchLayout, searchNullLayout,
          searchNullText, searchRecordText, searchText, shimmerHomeListContainer,
          shimmerHomeTabContainer, topBackground);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message is readable; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at inflate or bind time, means a layout that lacks a required ID is caught
    // immediately rather than as a null dereference later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
