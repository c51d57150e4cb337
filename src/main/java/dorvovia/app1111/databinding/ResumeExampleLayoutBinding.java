/*
 * Binds the resume_example_layout screen, whose RelativeLayout root has ten required children
 * including title and bottom bars, a back icon, a scroll view, a recycler view and several text
 * views. inflate builds the views and passes the root to bind, which resolves the children by id
 * in a fixed sequence. The first missing child ends the sequence and is named in a
 * NullPointerException; otherwise every reference lands in a final public field that callers read
 * directly, and getRoot returns the root the lookups searched.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ResumeExampleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView applyJobCategory;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final TextView pleaseSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private: only bind calls it, and only after each of the ten lookups returned a non-null view,
   * so no field is ever null.
   */
  private ResumeExampleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView applyJobCategory, @NonNull ImageView backPressIcon,
      @NonNull RelativeLayout bottomBar, @NonNull LinearLayout linearLayout,
      @NonNull TextView pageTitle, @NonNull TextView pleaseSelect,
      @NonNull RecyclerView recyclerView, @NonNull ScrollView scrollView,
      @NonNull TextView searchButton, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.applyJobCategory = applyJobCategory;
    this.backPressIcon = backPressIcon;
    this.bottomBar = bottomBar;
    this.linearLayout = linearLayout;
    this.pageTitle = pageTitle;
    this.pleaseSelect = pleaseSelect;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchButton = searchButton;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeExampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeExampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so the method
    // returns the layout root in both cases; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.resume_example_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeExampleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failed lookup can report which view is missing.
    int id;
    // Each break leaves this block with id naming the view that was not found; the block never
    // completes normally because it ends in return.
    missingId: {
      // Lookups stop at the first miss, so with several views absent only the earliest in this
      // order, here apply_job_category before back_press_icon, is reported.
      id = R.id.apply_job_category;
      TextView applyJobCategory = ViewBindings.findChildViewById(rootView, id);
      if (applyJobCategory == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.please_select;
      TextView pleaseSelect = ViewBindings.findChildViewById(rootView, id);
      if (pleaseSelect == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, so R.id.scrollView must match
      // that spelling in the layout.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_button;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; since several parameters
      // share the TextView or RelativeLayout type, a swap would still compile but bind the wrong
      // views.
      return new ResumeExampleLayoutBinding((RelativeLayout) rootView, applyJobCategory,
          backPressIcon, bottomBar, linearLayout, pageTitle, pleaseSelect, recyclerView, scrollView,
          searchButton, titleBar);
    }
    // Turns the recorded id into a readable name so the crash points at the layout entry, for
    // example dorvovia.app1111:id/title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
