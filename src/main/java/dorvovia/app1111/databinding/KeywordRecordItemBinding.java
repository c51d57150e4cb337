/*
 * Binds a keyword-record row whose LinearLayout root holds a delete ImageView, two TextViews and a
 * nested LinearLayout. bind finds each of the four children by ID in order, throws a
 * NullPointerException naming the first absent one, and otherwise builds an immutable holder of
 * typed references. Both inflate overloads end by calling bind on the newly inflated root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for keyword_record_item, whose root is a LinearLayout.
 */
public final class KeywordRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final TextView timeTitle;

  /**
   * The constructor is private and called only by bind after every lookup has succeeded, so all
   * four child fields and the root are non-null.
   */
  private KeywordRecordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteButton,
      @NonNull TextView itemTitle, @NonNull LinearLayout reportLayout,
      @NonNull TextView timeTitle) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.itemTitle = itemTitle;
    this.reportLayout = reportLayout;
    this.timeTitle = timeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so this returns the row root rather than parent. Adding to parent
    // afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.keyword_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips construction and goes to the throw. id then
    // identifies the first child that was not found, and any later children are never checked.
    missingId: {
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.report_layout;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root is cast last, so a non-LinearLayout
      // root throws ClassCastException here.
      return new KeywordRecordItemBinding((LinearLayout) rootView, deleteButton, itemTitle,
          reportLayout, timeTitle);
    }
    // The exception message carries the resource name of the missing ID, looked up from the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
