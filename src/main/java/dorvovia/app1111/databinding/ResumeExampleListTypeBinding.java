/*
 * Binds the resume_example_list_type layout, where the RelativeLayout root doubles as the item
 * layout and one text view is looked up beneath it; bind returns a complete binding or throws
 * naming the missing text view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ResumeExampleListTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout quicklySearchItemLayout;

  @NonNull
  public final TextView quicklySearchListItemText;

  /**
   * rootView and quicklySearchItemLayout receive the same object from bind.
   */
  private ResumeExampleListTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout quicklySearchItemLayout,
      @NonNull TextView quicklySearchListItemText) {
    this.rootView = rootView;
    this.quicklySearchItemLayout = quicklySearchItemLayout;
    this.quicklySearchListItemText = quicklySearchListItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeExampleListTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeExampleListTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so the item root is what bind receives; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.resume_example_list_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeExampleListTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failed lookup can report which view is missing.
    int id;
    missingId: {
      // The root is reused instead of looked up, so no id is recorded for it; a root that is not a
      // RelativeLayout throws ClassCastException here, before any missing-view message can be
      // built.
      RelativeLayout quicklySearchItemLayout = (RelativeLayout) rootView;

      id = R.id.quickly_search_list_item_text;
      TextView quicklySearchListItemText = ViewBindings.findChildViewById(rootView, id);
      if (quicklySearchListItemText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so both fields hold one object.
      return new ResumeExampleListTypeBinding((RelativeLayout) rootView, quicklySearchItemLayout,
          quicklySearchListItemText);
    }
    // Names the text view's resource in the exception, as
    // dorvovia.app1111:id/quickly_search_list_item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
