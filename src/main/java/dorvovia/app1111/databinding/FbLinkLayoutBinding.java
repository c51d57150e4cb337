/*
 * Binds the fb_link_layout layout, a LinearLayout root with eight required child views, to typed
 * public fields. Either inflate overload creates the layout and hands its root to bind. bind looks
 * up each child by ID and builds the object only when all of them are found; otherwise it throws a
 * NullPointerException naming the missing ID. Callers that already hold an inflated tree can call
 * bind directly.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomEditText;

public final class FbLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final TextView bandingSubTitle;

  @NonNull
  public final TextView bandingTitle;

  @NonNull
  public final Button fbBindButton;

  @NonNull
  public final CustomEditText fbPassword;

  @NonNull
  public final TextView fbToRegister;

  @NonNull
  public final CustomEditText fbUserid;

  @NonNull
  public final LinearLayout grayRaw;

  private FbLinkLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView backPressIcon,
      @NonNull TextView bandingSubTitle, @NonNull TextView bandingTitle, @NonNull Button fbBindButton,
      @NonNull CustomEditText fbPassword, @NonNull TextView fbToRegister,
      @NonNull CustomEditText fbUserid, @NonNull LinearLayout grayRaw) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.bandingSubTitle = bandingSubTitle;
    this.bandingTitle = bandingTitle;
    this.fbBindButton = fbBindButton;
    this.fbPassword = fbPassword;
    this.fbToRegister = fbToRegister;
    this.fbUserid = fbUserid;
    this.grayRaw = grayRaw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FbLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is done by hand so that
    // the inflated root, not the parent, reaches bind. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fb_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbLinkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break leaves id at the first ID not found.
    // Lookups run in alphabetical ID order, so only that one is reported even if several are
    // missing.
    missingId: {
      id = R.id.back_press_icon;
      // findChildViewById searches the children of rootView and their subtrees, never rootView
      // itself. A rootView that is not a ViewGroup therefore fails here, on back_press_icon.
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.banding_sub_title;
      TextView bandingSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (bandingSubTitle == null) {
        break missingId;
      }

      id = R.id.banding_title;
      TextView bandingTitle = ViewBindings.findChildViewById(rootView, id);
      if (bandingTitle == null) {
        break missingId;
      }

      id = R.id.fb_bind_button;
      Button fbBindButton = ViewBindings.findChildViewById(rootView, id);
      if (fbBindButton == null) {
        break missingId;
      }

      id = R.id.fb_password;
      CustomEditText fbPassword = ViewBindings.findChildViewById(rootView, id);
      if (fbPassword == null) {
        break missingId;
      }

      id = R.id.fb_to_register;
      TextView fbToRegister = ViewBindings.findChildViewById(rootView, id);
      if (fbToRegister == null) {
        break missingId;
      }

      id = R.id.fb_userid;
      CustomEditText fbUserid = ViewBindings.findChildViewById(rootView, id);
      if (fbUserid == null) {
        break missingId;
      }

      id = R.id.gray_raw;
      LinearLayout grayRaw = ViewBindings.findChildViewById(rootView, id);
      if (grayRaw == null) {
        break missingId;
      }

      return new FbLinkLayoutBinding((LinearLayout) rootView, backPressIcon, bandingSubTitle,
          bandingTitle, fbBindButton, fbPassword, fbToRegister, fbUserid, grayRaw);
    }
    // Example: if only fb_password is missing, the four earlier lookups pass and id holds the
    // fb_password ID. The message then ends with a name like package:id/fb_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
