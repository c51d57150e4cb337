/*
 * Binds the historical_record_layout view tree to thirteen final fields beneath a LinearLayout
 * root. The inflate overloads only create the tree and hand it to bind, so bind is also the entry
 * for wrapping a tree inflated elsewhere. bind checks the ids in a fixed order and breaks out at
 * the first absent one, so the thrown NullPointerException names just that id. When all are found,
 * they go with the root into the private constructor.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class HistoricalRecordLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. Its LinearLayout type depends on the cast in bind
   * succeeding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, while the similarly named searchRecordClear is a LinearLayout. Field types follow
   * the layout, and a mismatch shows up as a ClassCastException in bind.
   */
  @NonNull
  public final TextView clearKeyword;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView keywordRecord;

  @NonNull
  public final ConstraintLayout layoutTitleBar;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ImageView noticeNodataImg;

  @NonNull
  public final TextView noticeNodataText;

  @NonNull
  public final TextView recordCount;

  @NonNull
  public final LinearLayout recordTitleLayout;

  /**
   * Typed as a LinearLayout, so only container and View methods are available on it, not TextView
   * ones.
   */
  @NonNull
  public final LinearLayout searchRecordClear;

  @NonNull
  public final LinearLayout searchRecordLayout;

  @NonNull
  public final RecyclerView searchRecordRecycle;

  @NonNull
  public final TextView titleName;

  /**
   * Private; bind is the only caller, and it passes no argument until that view's lookup has
   * succeeded.
   */
  private HistoricalRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearKeyword, @NonNull ImageView icBack, @NonNull TextView keywordRecord,
      @NonNull ConstraintLayout layoutTitleBar, @NonNull LinearLayout noDataLayout,
      @NonNull ImageView noticeNodataImg, @NonNull TextView noticeNodataText,
      @NonNull TextView recordCount, @NonNull LinearLayout recordTitleLayout,
      @NonNull LinearLayout searchRecordClear, @NonNull LinearLayout searchRecordLayout,
      @NonNull RecyclerView searchRecordRecycle, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.clearKeyword = clearKeyword;
    this.icBack = icBack;
    this.keywordRecord = keywordRecord;
    this.layoutTitleBar = layoutTitleBar;
    this.noDataLayout = noDataLayout;
    this.noticeNodataImg = noticeNodataImg;
    this.noticeNodataText = noticeNodataText;
    this.recordCount = recordCount;
    this.recordTitleLayout = recordTitleLayout;
    this.searchRecordClear = searchRecordClear;
    this.searchRecordLayout = searchRecordLayout;
    this.searchRecordRecycle = searchRecordRecycle;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoricalRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is sized with default layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoricalRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is the literal false, so the inflater never attaches the root
    // itself. When attaching is requested, the addView call below does it.
    View root = inflater.inflate(R.layout.historical_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and the unchecked generic result is cast to the local
   * variable's type on assignment.
   */
  @NonNull
  public static HistoricalRecordLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order matters for error reporting. With both keyword_record and title_name absent, the
      // break happens at keyword_record and title_name is never searched.
      id = R.id.clear_keyword;
      TextView clearKeyword = ViewBindings.findChildViewById(rootView, id);
      if (clearKeyword == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.keyword_record;
      TextView keywordRecord = ViewBindings.findChildViewById(rootView, id);
      if (keywordRecord == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      ConstraintLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.notice_nodata_img;
      ImageView noticeNodataImg = ViewBindings.findChildViewById(rootView, id);
      if (noticeNodataImg == null) {
        break missingId;
      }

      id = R.id.notice_nodata_text;
      TextView noticeNodataText = ViewBindings.findChildViewById(rootView, id);
      if (noticeNodataText == null) {
        break missingId;
      }

      id = R.id.record_count;
      TextView recordCount = ViewBindings.findChildViewById(rootView, id);
      if (recordCount == null) {
        break missingId;
      }

      id = R.id.record_title_layout;
      LinearLayout recordTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordTitleLayout == null) {
        break missingId;
      }

      id = R.id.search_record_clear;
      LinearLayout searchRecordClear = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordClear == null) {
        break missingId;
      }

      id = R.id.search_record_layout;
      LinearLayout searchRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordLayout == null) {
        break missingId;
      }

      id = R.id.search_record_recycle;
      RecyclerView searchRecordRecycle = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordRecycle == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every field of the new instance is
      // non-null.
      return new HistoricalRecordLayoutBinding((LinearLayout) rootView, clearKeyword, icBack,
          keywordRecord, layoutTitleBar, noDataLayout, noticeNodataImg, noticeNodataText,
          recordCount, recordTitleLayout, searchRecordClear, searchRecordLayout,
          searchRecordRecycle, titleName);
    }
    // getResourceName gives the package-qualified name of the id, so the message identifies the
    // view by name rather than by its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
