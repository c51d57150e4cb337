/*
 * Gives typed access to the views of the search_job_area layout: a TabLayout and ViewPager pair, a
 * FlexboxLayout inside a ScrollView, and title-bar controls. inflate always inflates without
 * attaching, optionally adds the root to the given parent, and then passes it to bind. bind looks
 * up the 12 IDs in a fixed order and throws a NullPointerException naming the first one that is
 * absent. A returned instance therefore never holds a null view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

/**
 * Every field is final and assigned once in the private constructor, so the binding keeps pointing
 * at the views found when bind ran.
 */
public final class SearchJobAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout areaTabs;

  @NonNull
  public final ViewPager areaViewpager;

  @NonNull
  public final ImageView clearAllButton;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final RelativeLayout flexboxLayout;

  @NonNull
  public final ScrollView flexboxScroll;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imgOpenClose;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, and only after all 12 lookups have returned non-null views.
   */
  private SearchJobAreaBinding(@NonNull RelativeLayout rootView, @NonNull TabLayout areaTabs,
      @NonNull ViewPager areaViewpager, @NonNull ImageView clearAllButton,
      @NonNull TextView confirm, @NonNull FlexboxLayout flexbox,
      @NonNull RelativeLayout flexboxLayout, @NonNull ScrollView flexboxScroll,
      @NonNull ImageView icBack, @NonNull ImageView imgOpenClose,
      @NonNull RelativeLayout titleBar, @NonNull LinearLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.areaTabs = areaTabs;
    this.areaViewpager = areaViewpager;
    this.clearAllButton = clearAllButton;
    this.confirm = confirm;
    this.flexbox = flexbox;
    this.flexboxLayout = flexboxLayout;
    this.flexboxScroll = flexboxScroll;
    this.icBack = icBack;
    this.imgOpenClose = imgOpenClose;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller is responsible for placing
   * getRoot() into the view hierarchy.
   */
  @NonNull
  public static SearchJobAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since the root is passed straight to
   * parent.addView.
   */
  @NonNull
  public static SearchJobAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while a non-null parent still
    // supplies its layout parameters; attaching happens in the next step.
    View root = inflater.inflate(R.layout.search_job_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each ID beneath rootView in order, from area_tabs through title_text, and builds the
   * binding only when all 12 views are present.
   */
  @NonNull
  public static SearchJobAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup exits here with id set to the ID that failed; the exception after
    // the block relies on that value.
    missingId: {
      id = R.id.area_tabs;
      TabLayout areaTabs = ViewBindings.findChildViewById(rootView, id);
      if (areaTabs == null) {
        break missingId;
      }

      id = R.id.area_viewpager;
      ViewPager areaViewpager = ViewBindings.findChildViewById(rootView, id);
      if (areaViewpager == null) {
        break missingId;
      }

      id = R.id.clear_all_button;
      ImageView clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      RelativeLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.flexbox_scroll;
      ScrollView flexboxScroll = ViewBindings.findChildViewById(rootView, id);
      if (flexboxScroll == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.img_open_close;
      ImageView imgOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenClose == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root element to be a RelativeLayout; any other root throws ClassCastException
      // at this cast.
      return new SearchJobAreaBinding((RelativeLayout) rootView, areaTabs, areaViewpager,
          clearAllButton, confirm, flexbox, flexboxLayout, flexboxScroll, icBack, imgOpenClose,
          titleBar, titleLayout, titleText);
    }
    // Converts the failing ID into its resource name, for example "dorvovia.app1111:id/confirm"
    // when the confirm view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries that name, so a layout that lacks a view fails at bind time
    // and identifies which entry is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
