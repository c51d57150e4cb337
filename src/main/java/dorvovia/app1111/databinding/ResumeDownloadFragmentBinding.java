/*
 * Binds the resume_download_fragment layout: inflate turns the layout into views, optionally adds
 * them to a parent, and hands the root to bind, which looks up five required child views by id and
 * stores them in final fields. bind either returns a complete binding or throws, so callers never
 * get a binding with a null field; getRoot returns the RelativeLayout the lookups ran under.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ResumeDownloadFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final ImageView titleBack;

  /**
   * Private, so instances come only from bind after all five lookups succeeded.
   */
  private ResumeDownloadFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBar, @NonNull CheckBox checkBox,
      @NonNull TextView deleteButtonText, @NonNull RelativeLayout resumeTitleBar,
      @NonNull ImageView titleBack) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.checkBox = checkBox;
    this.deleteButtonText = deleteButtonText;
    this.resumeTitleBar = resumeTitleBar;
    this.titleBack = titleBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens by hand below so the returned view is the layout root.
    View root = inflater.inflate(R.layout.resume_download_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDownloadFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failed lookup can report which view is missing.
    int id;
    // Any failed lookup breaks out of this block to the error path below; the block itself can
    // only end by returning.
    missingId: {
      id = R.id.bottom_bar;
      // Lookups run in this fixed order and stop at the first miss, so if both bottom_bar and
      // check_box are absent only bottom_bar is reported.
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.delete_button_text;
      TextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonText == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new ResumeDownloadFragmentBinding((RelativeLayout) rootView, bottomBar, checkBox,
          deleteButtonText, resumeTitleBar, titleBack);
    }
    // id still holds the lookup that failed, so the message names that view, for example
    // dorvovia.app1111:id/check_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
