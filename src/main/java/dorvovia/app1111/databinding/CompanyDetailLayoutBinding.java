/*
 * Wraps the inflated company_detail layout in one object whose fields hold every view the screen
 * code uses, so callers reach them without repeated lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind can also be called on a tree that already exists.
 * bind looks up each required child by ID and only then calls the private constructor. The result
 * is all-or-nothing: one absent view makes bind throw, so no instance ever has a null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.LogoView;

public final class CompanyDetailLayoutBinding implements ViewBinding {
  /**
   * The top of the bound tree, reachable only through getRoot. bind casts the view it receives to
   * LinearLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final ImageView companyBanner;

  @NonNull
  public final TextView companyBrand;

  @NonNull
  public final LogoView companyLogo;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final RecyclerView detailContentRecycler;

  /**
   * Holds a nested binding built from the view found under R.id.handpickedLayout, not that view
   * itself, so the included layout's children are reached as this binding's own fields.
   */
  @NonNull
  public final ViewHandpickedBinding handpickedLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView sameCompanyRecycle;

  @NonNull
  public final TextView sameCompanyText;

  @NonNull
  public final RelativeLayout sameLayout;

  @NonNull
  public final LogoView stampImg;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final AppBarLayout titleLayout;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RelativeLayout titlebarLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvRelatedNews;

  @NonNull
  public final TextView vacancies;

  /**
   * Called only from bind, after every lookup has returned non-null, which is what makes the
   * NonNull annotations on all the public fields hold.
   */
  private CompanyDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bodyLayout, @NonNull LinearLayout bottomBarLayout,
      @NonNull ImageView collectButton, @NonNull ImageView companyBanner,
      @NonNull TextView companyBrand, @NonNull LogoView companyLogo,
      @NonNull TextView companyNameText, @NonNull RecyclerView detailContentRecycler,
      @NonNull ViewHandpickedBinding handpickedLayout, @NonNull ImageView icBack,
      @NonNull FrameLayout mapContainer, @NonNull FrameLayout mapLayout,
      @NonNull ImageView moreButton, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView sameCompanyRecycle, @NonNull TextView sameCompanyText,
      @NonNull RelativeLayout sameLayout, @NonNull LogoView stampImg, @NonNull TabLayout tabs,
      @NonNull RelativeLayout titleBar, @NonNull AppBarLayout titleLayout,
      @NonNull TextView titleName, @NonNull RelativeLayout titlebarLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvRelatedNews, @NonNull TextView vacancies) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.collectButton = collectButton;
    this.companyBanner = companyBanner;
    this.companyBrand = companyBrand;
    this.companyLogo = companyLogo;
    this.companyNameText = companyNameText;
    this.detailContentRecycler = detailContentRecycler;
    this.handpickedLayout = handpickedLayout;
    this.icBack = icBack;
    this.mapContainer = mapContainer;
    this.mapLayout = mapLayout;
    this.moreButton = moreButton;
    this.nestedScrollView = nestedScrollView;
    this.sameCompanyRecycle = sameCompanyRecycle;
    this.sameCompanyText = sameCompanyText;
    this.sameLayout = sameLayout;
    this.stampImg = stampImg;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
    this.titlebarLayout = titlebarLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvRelatedNews = tvRelatedNews;
    this.vacancies = vacancies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from its
   * layout_ attributes until a caller adds it to a container.
   */
  @NonNull
  public static CompanyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent build layout parameters
    // from the root's layout_ attributes. With attachToRoot true, inflate would return the parent
    // rather than this layout's root, which bind could not use. Attaching is therefore done
    // separately below.
    View root = inflater.inflate(R.layout.company_detail_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required children in a fixed order and stops at the first one that is absent, so
   * later views are never looked up. The lookups search the views below rootView, so rootView's
   * own ID is never matched here.
   */
  @NonNull
  public static CompanyDetailLayoutBinding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each break leaves this labeled block and skips its return, falling through to the exception.
    // The return inside is reached only when every lookup has succeeded.
    missingId: {
      id = R.id.body_layout;
      RelativeLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.company_banner;
      ImageView companyBanner = ViewBindings.findChildViewById(rootView, id);
      if (companyBanner == null) {
        break missingId;
      }

      id = R.id.companyBrand;
      TextView companyBrand = ViewBindings.findChildViewById(rootView, id);
      if (companyBrand == null) {
        break missingId;
      }

      id = R.id.company_logo;
      LogoView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.detail_content_recycler;
      RecyclerView detailContentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailContentRecycler == null) {
        break missingId;
      }

      id = R.id.handpickedLayout;
      View handpickedLayout = ViewBindings.findChildViewById(rootView, id);
      if (handpickedLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as its container is found, before the remaining
      // lookups run. Anything ViewHandpickedBinding.bind throws therefore propagates from here,
      // ahead of the later checks.
      ViewHandpickedBinding binding_handpickedLayout = ViewHandpickedBinding.bind(handpickedLayout);

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.same_company_recycle;
      RecyclerView sameCompanyRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sameCompanyRecycle == null) {
        break missingId;
      }

      id = R.id.same_company_text;
      TextView sameCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (sameCompanyText == null) {
        break missingId;
      }

      id = R.id.same_layout;
      RelativeLayout sameLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameLayout == null) {
        break missingId;
      }

      id = R.id.stamp_img;
      LogoView stampImg = ViewBindings.findChildViewById(rootView, id);
      if (stampImg == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      AppBarLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.titlebar_layout;
      RelativeLayout titlebarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlebarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_related_news;
      TextView tvRelatedNews = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedNews == null) {
        break missingId;
      }

      id = R.id.vacancies;
      TextView vacancies = ViewBindings.findChildViewById(rootView, id);
      if (vacancies == null) {
        break missingId;
      }

      // The cast fixes the root's type. A root of any other type fails here with
      // ClassCastException, even after every child was found.
      return new CompanyDetailLayoutBinding((LinearLayout) rootView, bodyLayout, bottomBarLayout,
          collectButton, companyBanner, companyBrand, companyLogo, companyNameText,
          detailContentRecycler, binding_handpickedLayout, icBack, mapContainer, mapLayout,
          moreButton, nestedScrollView, sameCompanyRecycle, sameCompanyText, sameLayout, stampImg,
          tabs, titleBar, titleLayout, titleName, titlebarLayout, toolbar, toolbarLayout,
          tvRelatedNews, vacancies);
    }
    // Suppose body_layout, bottom_bar_layout and collect_button are found but company_banner is
    // not. The fourth check breaks with id still set to R.id.company_banner, and the message ends
    // with that ID's full resource name, of the form package:id/company_banner. Only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view is signalled with NullPointerException, so code that wants
    // to handle that case must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
