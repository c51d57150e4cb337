/*
 * Binds the edit_menu layout: a RelativeLayout root with an activity_bar layout, a back icon, a
 * title, clear and save texts, a line view and a mainFragment container. inflate builds the tree
 * and hands it to bind, which resolves the seven children in a fixed order. It stops at the first
 * missing one and throws a NullPointerException with its resource name; otherwise it passes them
 * all to the private constructor.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class EditMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityBar;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final ImageView icBack;

  /**
   * Typed only as View, so any view class carrying the line_view id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout mainFragment;

  @NonNull
  public final TextView matchSaveButton;

  @NonNull
  public final TextView titleName;

  private EditMenuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityBar,
      @NonNull TextView clearBtn, @NonNull ImageView icBack, @NonNull View lineView,
      @NonNull RelativeLayout mainFragment, @NonNull TextView matchSaveButton,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.activityBar = activityBar;
    this.clearBtn = clearBtn;
    this.icBack = icBack;
    this.lineView = lineView;
    this.mainFragment = mainFragment;
    this.matchSaveButton = matchSaveButton;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater derive layout params from
    // it. Attachment, if asked for, follows.
    View root = inflater.inflate(R.layout.edit_menu, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_bar;
      RelativeLayout activityBar = ViewBindings.findChildViewById(rootView, id);
      if (activityBar == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Any missing id ends the lookups at once, so views after it in this sequence are never
      // searched.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mainFragment;
      RelativeLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.match_save_button;
      TextView matchSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (matchSaveButton == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout, even though all
      // children were found.
      return new EditMenuBinding((RelativeLayout) rootView, activityBar, clearBtn, icBack,
          lineView, mainFragment, matchSaveButton, titleName);
    }
    // If activity_bar is absent, the block exits on the first check, leaving id at
    // R.id.activity_bar, which becomes the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
