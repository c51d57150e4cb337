/*
 * Binds the view_website layout, a LinearLayout root holding a title bar, a back icon, a progress
 * bar and a CustomWebView, to typed final fields. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks up each required child by id and builds the object only when
 * all are found. Otherwise it throws, naming the first id it could not find.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.CustomLib.view.CustomWebView.CustomWebView;

import dorvovia.app1111.R;

public final class ViewWebsiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ProgressBar proBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleMain;

  @NonNull
  public final CustomWebView webView;

  private ViewWebsiteBinding(@NonNull LinearLayout rootView, @NonNull ImageView backPressIcon,
      @NonNull LinearLayout mainLayout, @NonNull ProgressBar proBar, @NonNull TextView title,
      @NonNull RelativeLayout titleBar, @NonNull RelativeLayout titleMain,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.mainLayout = mainLayout;
    this.proBar = proBar;
    this.title = title;
    this.titleBar = titleBar;
    this.titleMain = titleMain;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebsiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view on the next lines. The parent is still
    // passed so the root's layout attributes resolve against it. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_website, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebsiteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so on any break id still holds the view that
    // failed. Lookups stop at the first missing view.
    missingId: {
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other type throws ClassCastException here, before the
      // remaining lookups run.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.proBar;
      ProgressBar proBar = ViewBindings.findChildViewById(rootView, id);
      if (proBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_main;
      RelativeLayout titleMain = ViewBindings.findChildViewById(rootView, id);
      if (titleMain == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ViewWebsiteBinding((LinearLayout) rootView, backPressIcon, mainLayout, proBar,
          title, titleBar, titleMain, webView);
    }
    // Turns the failed numeric id into its resource name for the message. For example, if
    // back_press_icon is present but proBar is absent, the message ends with the name of
    // R.id.proBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
