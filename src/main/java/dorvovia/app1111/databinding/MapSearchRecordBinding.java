/*
 * Connects the views of the map_search_record row layout to typed fields: a LinearLayout root
 * holding a SwipeLayout, a FrameLayout and two TextViews. inflate builds the layout and may add it
 * to a parent, then bind looks up the four children in order. It throws at the first id it cannot
 * find, so a MapSearchRecordBinding exists only when all four views are present.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.SwipeLayout;

public final class MapSearchRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView recordArea;

  @NonNull
  public final TextView recordTime;

  /**
   * Typed as the app's own SwipeLayout, so the view under report_layout must be that class.
   */
  @NonNull
  public final SwipeLayout reportLayout;

  private MapSearchRecordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentView,
      @NonNull TextView recordArea, @NonNull TextView recordTime,
      @NonNull SwipeLayout reportLayout) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.recordArea = recordArea;
    this.recordTime = recordTime;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the parent is then used directly to add
   * the root.
   */
  @NonNull
  public static MapSearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is left false so the returned view is
    // the row's own root, which bind requires.
    View root = inflater.inflate(R.layout.map_search_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSearchRecordBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block. id still holds the failed lookup, so the error below
    // names it.
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.record_area;
      TextView recordArea = ViewBindings.findChildViewById(rootView, id);
      if (recordArea == null) {
        break missingId;
      }

      id = R.id.record_time;
      TextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.report_layout;
      SwipeLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      // All four lookups succeeded. The root must be a LinearLayout or this cast fails.
      return new MapSearchRecordBinding((LinearLayout) rootView, contentView, recordArea,
          recordTime, reportLayout);
    }
    // The id is converted to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
