/*
 * Binds the notice_im_company_item layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up each required child by id, then either returns a binding holding
 * all of them or throws on the first id it cannot find. All fields are final and set once in the
 * private constructor, so a binding stays tied to the one tree it was built from.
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
import dorvovia.app1111.UtilsView.widget.markdown.MarkdownView;
import dorvovia.app1111.view.CustomView.LogoView;

/**
 * receiverLayout and the private rootView hold the same RelativeLayout object, the root of the
 * row.
 */
public final class NoticeImCompanyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MarkdownView contentText;

  @NonNull
  public final LogoView logoView;

  @NonNull
  public final RelativeLayout receiverLayout;

  @NonNull
  public final TextView timeText;

  private NoticeImCompanyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentImage, @NonNull RelativeLayout contentLayout,
      @NonNull MarkdownView contentText, @NonNull LogoView logoView,
      @NonNull RelativeLayout receiverLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.logoView = logoView;
    this.receiverLayout = receiverLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeImCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeImCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params; attaching
    // happens through the explicit addView below. Passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.notice_im_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeImCompanyItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.contentImage;
      // findChildViewById returns a generic type, so a view with this id but a different class
      // fails with ClassCastException at the assignment rather than reaching the missing-view
      // path.
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentText;
      MarkdownView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.logoView;
      LogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      // This view is not searched for: the root itself is cast, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout receiverLayout = (RelativeLayout) rootView;

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new NoticeImCompanyItemBinding((RelativeLayout) rootView, contentImage, contentLayout,
          contentText, logoView, receiverLayout, timeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form for the message. Checks after the failing one never run, so only the first missing view
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
