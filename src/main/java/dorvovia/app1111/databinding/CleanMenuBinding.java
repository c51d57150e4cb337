/*
 * Gives typed access to the clean_menu layout: a LinearLayout root with an activity bar, a title,
 * clear and save texts, a cancel image and a RelativeLayout named mainFragment. Inflation goes
 * through the inflate overloads, which load the layout and call bind. bind searches the root for
 * six children in a fixed order and constructs the holder only when all six are found. If any is
 * missing, it throws and names the first one that is missing.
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

import dorvovia.app1111.R;

public final class CleanMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityBar;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final RelativeLayout mainFragment;

  @NonNull
  public final TextView matchSaveButton;

  @NonNull
  public final TextView titleName;

  private CleanMenuBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout activityBar,
      @NonNull TextView clearBtn, @NonNull ImageView imgCancel, @NonNull RelativeLayout mainFragment,
      @NonNull TextView matchSaveButton, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.activityBar = activityBar;
    this.clearBtn = clearBtn;
    this.imgCancel = imgCancel;
    this.mainFragment = mainFragment;
    this.matchSaveButton = matchSaveButton;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without parent layout parameters and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; when requested, the caller-supplied parent
    // receives the root through addView, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.clean_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id on the view that was not
    // found. For example, with clear_btn and title_name both absent, the search stops at clear_btn
    // and the later lookups never run.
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

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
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

      // bind assumes a LinearLayout root; passing a different view type throws ClassCastException
      // at this cast.
      return new CleanMenuBinding((LinearLayout) rootView, activityBar, clearBtn, imgCancel,
          mainFragment, matchSaveButton, titleName);
    }
    // The resource name of the failing id is placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
