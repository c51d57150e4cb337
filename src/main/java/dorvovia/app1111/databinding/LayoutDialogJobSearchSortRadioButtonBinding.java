/*
 * Binds a radio-button row whose root is a RelativeLayout, exposing the root a second time as
 * mainItem alongside the AppCompatRadioButton found by id. inflate creates the row detached and
 * adds it to the parent only on request. bind checks the one required child and throws a
 * NullPointerException with its resource name when it is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LayoutDialogJobSearchSortRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainItem;

  @NonNull
  public final AppCompatRadioButton radioButton;

  private LayoutDialogJobSearchSortRadioButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainItem, @NonNull AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.mainItem = mainItem;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogJobSearchSortRadioButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogJobSearchSortRadioButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attachToRoot stays false so the row
    // itself is returned to bind.
    View root = inflater.inflate(R.layout.layout_dialog_job_search_sort_radio_button, parent, 
          false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogJobSearchSortRadioButtonBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // mainItem is the root itself, not a looked-up child, so it can never be missing, and
      // getRoot and mainItem return the same view. A root of another type fails this cast with
      // ClassCastException.
      RelativeLayout mainItem = (RelativeLayout) rootView;

      id = R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new LayoutDialogJobSearchSortRadioButtonBinding((RelativeLayout) rootView, mainItem,
          radioButton);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
