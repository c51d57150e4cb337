/*
 * Binds the online print web screen layout, rooted at a ConstraintLayout, to typed fields for a
 * progress bar and a web view from an external library. bind casts the root first, then finds
 * progressBar and webView. It returns a full holder or throws a NullPointerException that names
 * the missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorderel.CustomLib.view.CustomWebView.CustomWebView;

import dorvovia.app1111.R;

public final class ActivityResumeOnlinePrintWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomWebView webView;

  private ActivityResumeOnlinePrintWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull CustomWebView webView) {
    this.rootView = rootView;
    this.main = main;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeOnlinePrintWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeOnlinePrintWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only guides layout parameters. The manual
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_resume_online_print_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeOnlinePrintWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of another type throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      CustomWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityResumeOnlinePrintWebBinding((ConstraintLayout) rootView, main,
          progressBar, webView);
    }
    // For example, a layout without webView breaks after progressBar succeeds, leaving id as
    // R.id.webView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
