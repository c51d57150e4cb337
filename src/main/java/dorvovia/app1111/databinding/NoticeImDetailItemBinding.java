/*
 * Binds the notice_im_detail_item layout to typed fields, using the same inflate-then-bind path.
 * bind resolves the required children in a fixed order and builds the binding only when every
 * lookup succeeds. If any lookup fails, it throws, naming the first missing id.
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

public final class NoticeImDetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final MarkdownView contentText;

  @NonNull
  public final RelativeLayout senderLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Arguments are positional and three of them share the RelativeLayout type, so their order must
   * match the call at the end of bind.
   */
  private NoticeImDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentImage, @NonNull RelativeLayout contentLayout,
      @NonNull MarkdownView contentText, @NonNull RelativeLayout senderLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.senderLayout = senderLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeImDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeImDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only parent's layout params are used here; attaching, when asked for, is done by addView and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.notice_im_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeImDetailItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.contentImage;
      // Lookups search below rootView. A child that exists with the wrong class throws
      // ClassCastException instead of taking the missing-id exit.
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

      // senderLayout is not looked up. It is the root cast to RelativeLayout, so it is the same
      // object that getRoot returns.
      RelativeLayout senderLayout = (RelativeLayout) rootView;

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new NoticeImDetailItemBinding((RelativeLayout) rootView, contentImage, contentLayout,
          contentText, senderLayout, timeText);
    }
    // id still holds the last id that was tried, which is the one that came back null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
