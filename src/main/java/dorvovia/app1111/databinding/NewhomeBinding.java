/*
 * Inflates or wraps the newhome layout and holds a typed, final reference to each of its 29 named
 * child views plus the root ConstraintLayout. Both inflate overloads end in bind. bind looks up
 * every id in a fixed order, then either builds the binding through the private constructor or
 * throws on the first id it cannot find. A nested HomeNoDataLayoutBinding is built for the
 * included error layout during the same pass. Instances hold nothing but these references, so a
 * caller must keep the binding, or bind again, to reach the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.FrostGlassView;
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Every field is final and non-null once built, because bind calls the constructor only after all
 * lookups have succeeded. With no setters, the references stay on the views found at bind time.
 */
public final class NewhomeBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the concrete ConstraintLayout type
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIAssistantAndMessageView aiAssistantView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final FrostGlassView frostGlassView;

  @NonNull
  public final TextView fullTimeButton;

  @NonNull
  public final CircleIndicator3 homeAdIndicator;

  @NonNull
  public final ViewPager2 homeAdViewPager;

  /**
   * Unlike the other fields this is a binding, not a view. bind finds the included layout's root
   * by id and wraps it, so that layout's children are reached through this nested object.
   */
  @NonNull
  public final HomeNoDataLayoutBinding homeErrorLayout;

  @NonNull
  public final TabLayout homeTab;

  @NonNull
  public final LinearLayout homeTabContainer;

  @NonNull
  public final LinearLayout keyBarLayout;

  @NonNull
  public final AppCompatImageView mapFindJobButton;

  @NonNull
  public final RecyclerView noticeBar;

  @NonNull
  public final ConstraintLayout noticeBarLayout;

  @NonNull
  public final RelativeLayout noticeSettingLayout;

  @NonNull
  public final TextView partTimeButton;

  @NonNull
  public final AppCompatImageView searchBarImg;

  @NonNull
  public final LinearLayout searchKeyword;

  @NonNull
  public final LinearLayout searchKeywordLayout;

  @NonNull
  public final TextView searchRecordText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final AppCompatImageView settingButton;

  @NonNull
  public final ShimmerFrameLayout shimmerHomeListContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerHomeNoticeContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerHomeTabContainer;

  @NonNull
  public final AppCompatImageView speechSearchButton;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already found each argument.
   * Arguments follow the order of the fields and lookups; swapping two of the same type, such as
   * the three ShimmerFrameLayout parameters, would still compile but would attach the wrong views.
   */
  private NewhomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIAssistantAndMessageView aiAssistantView, @NonNull AppBarLayout appbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView editIcon,
      @NonNull FrostGlassView frostGlassView, @NonNull TextView fullTimeButton,
      @NonNull CircleIndicator3 homeAdIndicator, @NonNull ViewPager2 homeAdViewPager,
      @NonNull HomeNoDataLayoutBinding homeErrorLayout, @NonNull TabLayout homeTab,
      @NonNull LinearLayout homeTabContainer, @NonNull LinearLayout keyBarLayout,
      @NonNull AppCompatImageView mapFindJobButton, @NonNull RecyclerView noticeBar,
      @NonNull ConstraintLayout noticeBarLayout, @NonNull RelativeLayout noticeSettingLayout,
      @NonNull TextView partTimeButton, @NonNull AppCompatImageView searchBarImg,
      @NonNull LinearLayout searchKeyword, @NonNull LinearLayout searchKeywordLayout,
      @NonNull TextView searchRecordText, @NonNull TextView searchText,
      @NonNull AppCompatImageView settingButton,
      @NonNull ShimmerFrameLayout shimmerHomeListContainer,
      @NonNull ShimmerFrameLayout shimmerHomeNoticeContainer,
      @NonNull ShimmerFrameLayout shimmerHomeTabContainer,
      @NonNull AppCompatImageView speechSearchButton, @NonNull ImageView topBackground,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.aiAssistantView = aiAssistantView;
    this.appbarLayout = appbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.editIcon = editIcon;
    this.frostGlassView = frostGlassView;
    this.fullTimeButton = fullTimeButton;
    this.homeAdIndicator = homeAdIndicator;
    this.homeAdViewPager = homeAdViewPager;
    this.homeErrorLayout = homeErrorLayout;
    this.homeTab = homeTab;
    this.homeTabContainer = homeTabContainer;
    this.keyBarLayout = keyBarLayout;
    this.mapFindJobButton = mapFindJobButton;
    this.noticeBar = noticeBar;
    this.noticeBarLayout = noticeBarLayout;
    this.noticeSettingLayout = noticeSettingLayout;
    this.partTimeButton = partTimeButton;
    this.searchBarImg = searchBarImg;
    this.searchKeyword = searchKeyword;
    this.searchKeywordLayout = searchKeywordLayout;
    this.searchRecordText = searchRecordText;
    this.searchText = searchText;
    this.settingButton = settingButton;
    this.shimmerHomeListContainer = shimmerHomeListContainer;
    this.shimmerHomeNoticeContainer = shimmerHomeNoticeContainer;
    this.shimmerHomeTabContainer = shimmerHomeTabContainer;
    this.speechSearchButton = speechSearchButton;
    this.topBackground = topBackground;
    this.viewPager = viewPager;
  }

  /**
   * Returns the view bind was given, cast to ConstraintLayout, so it is the top of the whole
   * hierarchy these fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so root-level layout params from the XML get no parent
   * to resolve against, and the caller must add the root somewhere itself.
   */
  @NonNull
  public static NewhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, passing parent only so the inflater can build the
    // root's layout params from it. Attaching is done by hand below, so inflate returns the
    // layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.newhome, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is added before bind runs, so if an id is missing, the view
    // is still left attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from newhome, or one with the same ids, and resolves all 29 children
   * from it. It throws rather than returning null, so callers never see a partly filled binding.
   */
  @NonNull
  public static NewhomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and leaves the block with break on null, so only one failure is
    // reported: the first missing id in this order. For example, if search_text were absent, the
    // 21 lookups before it succeed, id holds R.id.search_text when the break runs, and the
    // exception message ends in id/search_text.
    missingId: {
      id = R.id.aiAssistantView;
      // The search covers views below rootView. The result is cast to the declared type at
      // assignment, so a view with this id but of another class fails with ClassCastException
      // rather than the missing-view exception.
      AIAssistantAndMessageView aiAssistantView = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantView == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.frostGlassView;
      FrostGlassView frostGlassView = ViewBindings.findChildViewById(rootView, id);
      if (frostGlassView == null) {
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

      id = R.id.homeErrorLayout;
      // Typed as plain View because the included layout's root is found like any other child. The
      // null check comes before the wrap, so a missing include is reported under the
      // homeErrorLayout id.
      View homeErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorLayout == null) {
        break missingId;
      }
      // Runs the included layout's own bind on that subtree. Any exception it raises leaves this
      // method before the lookups from home_tab onward are tried.
      HomeNoDataLayoutBinding binding_homeErrorLayout = HomeNoDataLayoutBinding.bind(homeErrorLayout);

      id = R.id.home_tab;
      TabLayout homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.home_tab_container;
      LinearLayout homeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeTabContainer == null) {
        break missingId;
      }

      id = R.id.key_bar_layout;
      LinearLayout keyBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyBarLayout == null) {
        break missingId;
      }

      id = R.id.map_find_job_button;
      AppCompatImageView mapFindJobButton = ViewBindings.findChildViewById(rootView, id);
      if (mapFindJobButton == null) {
        break missingId;
      }

      id = R.id.notice_bar;
      RecyclerView noticeBar = ViewBindings.findChildViewById(rootView, id);
      if (noticeBar == null) {
        break missingId;
      }

      id = R.id.notice_bar_layout;
      ConstraintLayout noticeBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeBarLayout == null) {
        break missingId;
      }

      id = R.id.notice_setting_layout;
      RelativeLayout noticeSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeSettingLayout == null) {
        break missingId;
      }

      id = R.id.part_time_button;
      TextView partTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (partTimeButton == null) {
        break missingId;
      }

      id = R.id.search_bar_img;
      AppCompatImageView searchBarImg = ViewBindings.findChildViewById(rootView, id);
      if (searchBarImg == null) {
        break missingId;
      }

      id = R.id.search_keyword;
      LinearLayout searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_keyword_layout;
      LinearLayout searchKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordLayout == null) {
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

      id = R.id.setting_button;
      AppCompatImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.shimmer_home_list_container;
      ShimmerFrameLayout shimmerHomeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeListContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_home_notice_container;
      ShimmerFrameLayout shimmerHomeNoticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeNoticeContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_home_tab_container;
      ShimmerFrameLayout shimmerHomeTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHomeTabContainer == null) {
        break missingId;
      }

      id = R.id.speech_search_button;
      AppCompatImageView speechSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (speechSearchButton == null) {
        break missingId;
      }

      id = R.id.top_background;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView is the last step, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child id has been found. This cast object is the one
      // getRoot returns.
      return new NewhomeBinding((ConstraintLayout) rootView, aiAssistantView, appbarLayout,
          coordinatorLayout, editIcon, frostGlassView, fullTimeButton, homeAdIndicator,
          homeAdViewPager, binding_homeErrorLayout, homeTab, homeTabContainer, keyBarLayout,
          mapFindJobButton, noticeBar, noticeBarLayout, noticeSettingLayout, partTimeButton,
          searchBarImg, searchKeyword, searchKeywordLayout, searchRecordText, searchText,
          settingButton, shimmerHomeListContainer, shimmerHomeNoticeContainer,
          shimmerHomeTabContainer, speechSearchButton, topBackground, viewPager);
    }
    // Reached only by a break, so id is the id that lookup failed on. getResourceName gives the
    // package:type/entry form, for example "dorvovia.app1111:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes straight through both inflate overloads to
    // their caller without any throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
