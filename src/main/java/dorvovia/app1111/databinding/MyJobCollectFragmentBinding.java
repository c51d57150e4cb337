/*
 * Holds typed references to the views of the my_job_collect_fragment layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves every required child by id, checks that each one is present, and then passes them
 * all to the private constructor in one step. The root must be a ConstraintLayout and is kept both
 * as the root and as layoutBackground. The reminder section is wrapped in its own
 * ViewMyCollectReminderBinding, and a missing view ends binding with an exception instead of a
 * partly filled object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class MyJobCollectFragmentBinding implements ViewBinding {
  /**
   * The inflated or supplied root that getRoot returns; it is the same object as layoutBackground.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idTxtNoCategorized;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final LinearLayout layoutAddNewConditionNone;

  @NonNull
  public final LinearLayout layoutAddView;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always refers to the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final LinearLayout layoutHaveData;

  @NonNull
  public final RelativeLayout layoutHaveDataBig;

  @NonNull
  public final RelativeLayout layoutNoCategorized;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final RelativeLayout startSearching;

  @NonNull
  public final TextView tvAddNewFolder;

  /**
   * Binding for a nested layout, built from the view found under view_reminder rather than
   * exposing that view directly.
   */
  @NonNull
  public final ViewMyCollectReminderBinding viewReminder;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever left
   * null.
   */
  private MyJobCollectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idTxtNoCategorized, @NonNull ImageView imgFolder,
      @NonNull LinearLayout layoutAddNewConditionNone, @NonNull LinearLayout layoutAddView,
      @NonNull ConstraintLayout layoutBackground, @NonNull LinearLayout layoutHaveData,
      @NonNull RelativeLayout layoutHaveDataBig, @NonNull RelativeLayout layoutNoCategorized,
      @NonNull LinearLayout layoutNoData, @NonNull RelativeLayout startSearching,
      @NonNull TextView tvAddNewFolder, @NonNull ViewMyCollectReminderBinding viewReminder) {
    this.rootView = rootView;
    this.idTxtNoCategorized = idTxtNoCategorized;
    this.imgFolder = imgFolder;
    this.layoutAddNewConditionNone = layoutAddNewConditionNone;
    this.layoutAddView = layoutAddView;
    this.layoutBackground = layoutBackground;
    this.layoutHaveData = layoutHaveData;
    this.layoutHaveDataBig = layoutHaveDataBig;
    this.layoutNoCategorized = layoutNoCategorized;
    this.layoutNoData = layoutNoData;
    this.startSearching = startSearching;
    this.tvAddNewFolder = tvAddNewFolder;
    this.viewReminder = viewReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyJobCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not applied against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyJobCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only lets the root's layout params be built for that
    // container. Attaching is done by hand below, so a true attachToParent needs a non-null parent
    // for the addView call.
    View root = inflater.inflate(R.layout.my_job_collect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return MyJobCollectFragmentBinding.bind(root);
  }

  @NonNull
  public static MyJobCollectFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Each lookup sets id before searching, so after a break id names the first missing view in
    // this order. If img_folder and layout_no_data were both absent, only img_folder would be
    // reported.
    missingId: {
      id = R.id.id_txt_no_categorized;
      TextView idTxtNoCategorized = ViewBindings.findChildViewById(rootView, id);
      if (idTxtNoCategorized == null) {
        break missingId;
      }

      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.layout_add_new_condition_none;
      LinearLayout layoutAddNewConditionNone = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewConditionNone == null) {
        break missingId;
      }

      id = R.id.layout_add_view;
      LinearLayout layoutAddView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddView == null) {
        break missingId;
      }

      // The root stands in for layoutBackground instead of a child lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here, before layout_have_data and the later ids
      // are checked.
      ConstraintLayout layoutBackground = (ConstraintLayout) rootView;

      id = R.id.layout_have_data;
      LinearLayout layoutHaveData = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveData == null) {
        break missingId;
      }

      id = R.id.layout_have_data_big;
      RelativeLayout layoutHaveDataBig = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveDataBig == null) {
        break missingId;
      }

      id = R.id.layout_no_categorized;
      RelativeLayout layoutNoCategorized = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCategorized == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.start_searching;
      RelativeLayout startSearching = ViewBindings.findChildViewById(rootView, id);
      if (startSearching == null) {
        break missingId;
      }

      id = R.id.tvAddNewFolder;
      TextView tvAddNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewFolder == null) {
        break missingId;
      }

      id = R.id.view_reminder;
      View viewReminder = ViewBindings.findChildViewById(rootView, id);
      if (viewReminder == null) {
        break missingId;
      }
      // Reached only once view_reminder is found; that view is passed to the nested binding's
      // bind, and the result is stored in place of the raw view.
      ViewMyCollectReminderBinding binding_viewReminder = ViewMyCollectReminderBinding.bind(viewReminder);

      return new MyJobCollectFragmentBinding((ConstraintLayout) rootView, idTxtNoCategorized,
          imgFolder, layoutAddNewConditionNone, layoutAddView, layoutBackground, layoutHaveData,
          layoutHaveDataBig, layoutNoCategorized, layoutNoData, startSearching, tvAddNewFolder,
          binding_viewReminder);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
