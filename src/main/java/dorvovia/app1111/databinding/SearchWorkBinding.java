/*
 * Wraps a view inflated from search_work, whose root is a RelativeLayout, in typed references to
 * twenty-two child views and one nested ViewSearchKeywordBinding. The inflate overloads build the
 * tree and pass its root to bind, and bind can also wrap an existing root. bind looks every child
 * up in a fixed order and builds the binding only when all are found. Otherwise it throws with the
 * resource name of the first missing one. Besides the search bar and history views it shares with
 * search_job, the layout has three parallel groups for area, time and treatment, each with a
 * container, a label and a text view.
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
import dorvovia.app1111.core_lib.widget.CircleImageView;

/**
 * Binding for search_work, whose root is a RelativeLayout.
 */
public final class SearchWorkBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the ConstraintLayout roots of the other search layouts, so
   * getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup hotKeyKeywordChip;

  @NonNull
  public final TextView hotKeyword;

  /**
   * A nested binding wrapping the root of the included keyword layout; its own fields reach that
   * layout's children.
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
  public final ImageView searchBarImg;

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
  public final TextView tvHistory;

  @NonNull
  public final TextView workArea;

  /**
   * Uses the app's CircleImageView type, so the work_area_count id must sit on that widget in the
   * layout; the lookup's result is cast to it on assignment.
   */
  @NonNull
  public final CircleImageView workAreaCount;

  @NonNull
  public final LinearLayout workAreaLayout;

  @NonNull
  public final TextView workAreaText;

  @NonNull
  public final TextView workTime;

  @NonNull
  public final LinearLayout workTimeLayout;

  @NonNull
  public final TextView workTimeText;

  @NonNull
  public final TextView workTreatment;

  @NonNull
  public final LinearLayout workTreatmentLayout;

  @NonNull
  public final TextView workTreatmentText;

  /**
   * Private, so bind is the only creator, and it calls this only after every lookup succeeded.
   * That is why each public field can be marked NonNull.
   */
  private SearchWorkBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroup hotKeyKeywordChip,
      @NonNull TextView hotKeyword, @NonNull ViewSearchKeywordBinding keywordLayout,
      @NonNull TextView moreJob, @NonNull LinearLayout moreJobLayout,
      @NonNull ImageView removeKeyword, @NonNull ImageView searchBarImg,
      @NonNull TextView searchButton, @NonNull TextView searchButtonClear,
      @NonNull LinearLayout searchHistory, @NonNull RelativeLayout searchKeyword,
      @NonNull TextView searchText, @NonNull TextView tvHistory, @NonNull TextView workArea,
      @NonNull CircleImageView workAreaCount, @NonNull LinearLayout workAreaLayout,
      @NonNull TextView workAreaText, @NonNull TextView workTime,
      @NonNull LinearLayout workTimeLayout, @NonNull TextView workTimeText,
      @NonNull TextView workTreatment, @NonNull LinearLayout workTreatmentLayout,
      @NonNull TextView workTreatmentText) {
    this.rootView = rootView;
    this.hotKeyKeywordChip = hotKeyKeywordChip;
    this.hotKeyword = hotKeyword;
    this.keywordLayout = keywordLayout;
    this.moreJob = moreJob;
    this.moreJobLayout = moreJobLayout;
    this.removeKeyword = removeKeyword;
    this.searchBarImg = searchBarImg;
    this.searchButton = searchButton;
    this.searchButtonClear = searchButtonClear;
    this.searchHistory = searchHistory;
    this.searchKeyword = searchKeyword;
    this.searchText = searchText;
    this.tvHistory = tvHistory;
    this.workArea = workArea;
    this.workAreaCount = workAreaCount;
    this.workAreaLayout = workAreaLayout;
    this.workAreaText = workAreaText;
    this.workTime = workTime;
    this.workTimeLayout = workTimeLayout;
    this.workTimeText = workTimeText;
    this.workTreatment = workTreatment;
    this.workTreatmentLayout = workTreatmentLayout;
    this.workTreatmentText = workTreatmentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied. Callers placing the
    // view into a container should pass that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always receives the root of search_work
    // rather than the parent. attachToParent true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.search_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWorkBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break leaves it holding the id of the view that was not
    // found.
    int id;
    // The first missing view ends the search. For example, with all earlier views present but
    // work_time absent, id is R.id.work_time, and the work_time_layout through work_treatment_text
    // lookups never run.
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

      id = R.id.keyword_layout;
      // Fetched as a plain View because it is the root of an included layout, then wrapped only
      // after the null check.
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

      // The one camel-case id in this list; it must match the layout's id exactly as spelled.
      id = R.id.tvHistory;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.work_area;
      TextView workArea = ViewBindings.findChildViewById(rootView, id);
      if (workArea == null) {
        break missingId;
      }

      id = R.id.work_area_count;
      CircleImageView workAreaCount = ViewBindings.findChildViewById(rootView, id);
      if (workAreaCount == null) {
        break missingId;
      }

      id = R.id.work_area_layout;
      LinearLayout workAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (workAreaLayout == null) {
        break missingId;
      }

      id = R.id.work_area_text;
      TextView workAreaText = ViewBindings.findChildViewById(rootView, id);
      if (workAreaText == null) {
        break missingId;
      }

      id = R.id.work_time;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      id = R.id.work_time_layout;
      LinearLayout workTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTimeLayout == null) {
        break missingId;
      }

      id = R.id.work_time_text;
      TextView workTimeText = ViewBindings.findChildViewById(rootView, id);
      if (workTimeText == null) {
        break missingId;
      }

      id = R.id.work_treatment;
      TextView workTreatment = ViewBindings.findChildViewById(rootView, id);
      if (workTreatment == null) {
        break missingId;
      }

      id = R.id.work_treatment_layout;
      LinearLayout workTreatmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTreatmentLayout == null) {
        break missingId;
      }

      id = R.id.work_treatment_text;
      TextView workTreatmentText = ViewBindings.findChildViewById(rootView, id);
      if (workTreatmentText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new SearchWorkBinding((RelativeLayout) rootView, hotKeyKeywordChip, hotKeyword,
          keywordLayout, moreJob, moreJobLayout, removeKeyword, searchBarImg, searchButton,
          searchButtonClear, searchHistory, searchKeyword, searchText, tvHistory, workArea,
          workAreaCount, workAreaLayout, workAreaText, workTime, workTimeLayout, workTimeText,
          workTreatment, workTreatmentLayout, workTreatmentText);
    }
    // Reached only via a break. getResourceName turns the stored id into a package:type/name
    // string, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
