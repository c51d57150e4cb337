/*
 * Binds the resume_function_buttons layout, a LinearLayout root with five text views whose ids are
 * txt_download, txt_edit, txt_inspect, txt_more and txt_previewed. inflate creates the views and
 * passes the root to bind, which finds the five by id in that order; the first one missing aborts
 * with a NullPointerException naming it, otherwise the binding exposes all five as final fields.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ResumeFunctionButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtInspect;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtPreviewed;

  /**
   * Private, so every instance comes from bind with five non-null text views.
   */
  private ResumeFunctionButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtDownload, @NonNull TextView txtEdit, @NonNull TextView txtInspect,
      @NonNull TextView txtMore, @NonNull TextView txtPreviewed) {
    this.rootView = rootView;
    this.txtDownload = txtDownload;
    this.txtEdit = txtEdit;
    this.txtInspect = txtInspect;
    this.txtMore = txtMore;
    this.txtPreviewed = txtPreviewed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeFunctionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeFunctionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView so the
    // method still returns the LinearLayout root, and a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.resume_function_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeFunctionButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failed lookup can report which view is missing.
    int id;
    // A break from any lookup jumps past the return to the error path, carrying the id of the view
    // not found; lookups after the miss never run.
    missingId: {
      id = R.id.txt_download;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_inspect;
      TextView txtInspect = ViewBindings.findChildViewById(rootView, id);
      if (txtInspect == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txt_previewed;
      TextView txtPreviewed = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewed == null) {
        break missingId;
      }

      // All five views share the TextView type, so the argument order alone decides which field
      // gets which view; it matches the lookup order above.
      return new ResumeFunctionButtonsBinding((LinearLayout) rootView, txtDownload, txtEdit,
          txtInspect, txtMore, txtPreviewed);
    }
    // id holds the failed lookup, so the message names it, for example
    // dorvovia.app1111:id/txt_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
