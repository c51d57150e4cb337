/*
 * Gathers the views of the item_notice_switch layout into one object whose final fields give typed
 * access to each child, so callers avoid repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves the seven required children in a fixed order
 * and then calls the private constructor. If a child is absent, bind stops at the first missing
 * one and throws with that view's resource name, so a returned binding never holds a null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemNoticeSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividingLineView;

  @NonNull
  public final Button noticeCellButton;

  @NonNull
  public final SwitchCompat noticeCellSwitch;

  @NonNull
  public final TextView noticeCellTitle;

  @NonNull
  public final TextView noticeCellTrailing;

  @NonNull
  public final TextView noticeCellValue;

  @NonNull
  public final LinearLayout noticeItemLayout;

  /**
   * Private, so bind is the only way an instance is built, and bind only ever passes fully
   * resolved views.
   */
  private ItemNoticeSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividingLineView, @NonNull Button noticeCellButton,
      @NonNull SwitchCompat noticeCellSwitch, @NonNull TextView noticeCellTitle,
      @NonNull TextView noticeCellTrailing, @NonNull TextView noticeCellValue,
      @NonNull LinearLayout noticeItemLayout) {
    this.rootView = rootView;
    this.dividingLineView = dividingLineView;
    this.noticeCellButton = noticeCellButton;
    this.noticeCellSwitch = noticeCellSwitch;
    this.noticeCellTitle = noticeCellTitle;
    this.noticeCellTrailing = noticeCellTrailing;
    this.noticeCellValue = noticeCellValue;
    this.noticeItemLayout = noticeItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ItemNoticeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent only shapes the root's layout params, and
   * attaching is done afterwards with addView. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ItemNoticeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On the first null lookup the labelled block is left with id still naming that view. For
   * instance, if notice_cell_title is absent, the three earlier lookups succeed and the message
   * ends with the name of notice_cell_title.
   */
  @NonNull
  public static ItemNoticeSwitchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dividing_line_view;
      View dividingLineView = ViewBindings.findChildViewById(rootView, id);
      if (dividingLineView == null) {
        break missingId;
      }

      id = R.id.notice_cell_button;
      Button noticeCellButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeCellButton == null) {
        break missingId;
      }

      id = R.id.notice_cell_switch;
      SwitchCompat noticeCellSwitch = ViewBindings.findChildViewById(rootView, id);
      if (noticeCellSwitch == null) {
        break missingId;
      }

      id = R.id.notice_cell_title;
      TextView noticeCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeCellTitle == null) {
        break missingId;
      }

      id = R.id.notice_cell_trailing;
      TextView noticeCellTrailing = ViewBindings.findChildViewById(rootView, id);
      if (noticeCellTrailing == null) {
        break missingId;
      }

      id = R.id.notice_cell_value;
      TextView noticeCellValue = ViewBindings.findChildViewById(rootView, id);
      if (noticeCellValue == null) {
        break missingId;
      }

      id = R.id.notice_item_layout;
      LinearLayout noticeItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another type fails here with
      // ClassCastException instead of a missing-view error.
      return new ItemNoticeSwitchBinding((ConstraintLayout) rootView, dividingLineView,
          noticeCellButton, noticeCellSwitch, noticeCellTitle, noticeCellTrailing, noticeCellValue,
          noticeItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
