/*
 * Holds typed references to the nav_view layout, whose FrameLayout root holds icon, logo, login
 * and member views. bind looks up each child by id and stops at the first one that is absent. It
 * reuses the root itself as navBarRoot, so that field and getRoot return the same object.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NavViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconRed;

  @NonNull
  public final FrameLayout navBarRoot;

  @NonNull
  public final TextView navLoginBtn;

  @NonNull
  public final ImageView navLogoImg;

  @NonNull
  public final TextView navLogoText;

  @NonNull
  public final ImageView navMember;

  private NavViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconRed,
      @NonNull FrameLayout navBarRoot, @NonNull TextView navLoginBtn,
      @NonNull ImageView navLogoImg, @NonNull TextView navLogoText, @NonNull ImageView navMember) {
    this.rootView = rootView;
    this.iconRed = iconRed;
    this.navBarRoot = navBarRoot;
    this.navLoginBtn = navLoginBtn;
    this.navLogoImg = navLogoImg;
    this.navLogoText = navLogoText;
    this.navMember = navMember;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches by hand when asked; with attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.nav_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return NavViewBinding.bind(root);
  }

  @NonNull
  public static NavViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Because id is set just before each search, the exception names the first missing view in
    // this order. With icon_red and nav_member both absent, only icon_red appears.
    missingId: {
      id = R.id.icon_red;
      ImageView iconRed = ViewBindings.findChildViewById(rootView, id);
      if (iconRed == null) {
        break missingId;
      }

      // No lookup for navBarRoot: the root is cast instead. A root that is not a FrameLayout
      // throws ClassCastException here, before nav_loginBtn and the later ids are checked.
      FrameLayout navBarRoot = (FrameLayout) rootView;

      id = R.id.nav_loginBtn;
      TextView navLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (navLoginBtn == null) {
        break missingId;
      }

      id = R.id.nav_logo_img;
      ImageView navLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (navLogoImg == null) {
        break missingId;
      }

      id = R.id.nav_logo_text;
      TextView navLogoText = ViewBindings.findChildViewById(rootView, id);
      if (navLogoText == null) {
        break missingId;
      }

      id = R.id.nav_member;
      ImageView navMember = ViewBindings.findChildViewById(rootView, id);
      if (navMember == null) {
        break missingId;
      }

      return new NavViewBinding((FrameLayout) rootView, iconRed, navBarRoot, navLoginBtn, navLogoImg,
          navLogoText, navMember);
    }
    // Resolves the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
