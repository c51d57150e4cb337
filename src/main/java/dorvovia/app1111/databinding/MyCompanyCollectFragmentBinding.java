/*
 * Binds the views of my_company_collect_fragment. inflate builds the tree and passes its root to
 * bind, which finds each required view by id and wraps the included reminder layout in its own
 * binding. The instance is built only when all eight lookups succeed; otherwise a
 * NullPointerException names the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for my_company_collect_fragment, whose root is a ConstraintLayout.
 */
public final class MyCompanyCollectFragmentBinding implements ViewBinding {
  /**
   * The layout root, cast in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idTxtNoCategorized;

  @NonNull
  public final LinearLayout layoutAddNewConditionNone;

  @NonNull
  public final LinearLayout layoutAddView;

  @NonNull
  public final LinearLayout layoutHaveData;

  @NonNull
  public final LinearLayout layoutNoCategorized;

  @NonNull
  public final TextView startSearching;

  @NonNull
  public final TextView tvAddNewFolder;

  /**
   * A nested binding for the include with id view_reminder. Its inner views are reached through
   * that object's fields.
   */
  @NonNull
  public final ViewMyCollectReminderBinding viewReminder;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MyCompanyCollectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idTxtNoCategorized, @NonNull LinearLayout layoutAddNewConditionNone,
      @NonNull LinearLayout layoutAddView, @NonNull LinearLayout layoutHaveData,
      @NonNull LinearLayout layoutNoCategorized, @NonNull TextView startSearching,
      @NonNull TextView tvAddNewFolder, @NonNull ViewMyCollectReminderBinding viewReminder) {
    this.rootView = rootView;
    this.idTxtNoCategorized = idTxtNoCategorized;
    this.layoutAddNewConditionNone = layoutAddNewConditionNone;
    this.layoutAddView = layoutAddView;
    this.layoutHaveData = layoutHaveData;
    this.layoutNoCategorized = layoutNoCategorized;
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
  public static MyCompanyCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCompanyCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent only supplies LayoutParams for the XML root.
    View root = inflater.inflate(R.layout.my_company_collect_fragment, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCompanyCollectFragmentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.id_txt_no_categorized;
      TextView idTxtNoCategorized = ViewBindings.findChildViewById(rootView, id);
      if (idTxtNoCategorized == null) {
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

      id = R.id.layout_have_data;
      LinearLayout layoutHaveData = ViewBindings.findChildViewById(rootView, id);
      if (layoutHaveData == null) {
        break missingId;
      }

      id = R.id.layout_no_categorized;
      LinearLayout layoutNoCategorized = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoCategorized == null) {
        break missingId;
      }

      id = R.id.start_searching;
      TextView startSearching = ViewBindings.findChildViewById(rootView, id);
      if (startSearching == null) {
        break missingId;
      }

      // This id is camelCase, unlike the others, and R.id.tvAddNewFolder must match the XML
      // spelling.
      id = R.id.tvAddNewFolder;
      TextView tvAddNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewFolder == null) {
        break missingId;
      }

      id = R.id.view_reminder;
      View viewReminderRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewReminderRoot == null) {
        break missingId;
      }
      // The included layout's own bind resolves its children; any exception it throws passes
      // through this method.
      ViewMyCollectReminderBinding viewReminder = ViewMyCollectReminderBinding.bind(viewReminderRoot);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MyCompanyCollectFragmentBinding((ConstraintLayout) rootView, idTxtNoCategorized,
          layoutAddNewConditionNone, layoutAddView, layoutHaveData, layoutNoCategorized,
          startSearching, tvAddNewFolder, viewReminder);
    }
    // Example: if layout_have_data is missing, the first three lookups pass and id stays
    // R.id.layout_have_data. The message then names package:id/layout_have_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
