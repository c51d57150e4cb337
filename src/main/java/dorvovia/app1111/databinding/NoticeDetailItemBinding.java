/*
 * Wraps the notice_detail_item layout, a RelativeLayout root, and exposes eleven typed fields for
 * it. Ten of those fields are children looked up by id. senderLayout is the root itself. inflate
 * inflates the layout, attaches it if asked, and passes it to bind. bind checks the ten ids in a
 * fixed order and throws on the first absent one, so a returned binding has no null field.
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

public final class NoticeDetailItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object that is also published as
   * senderLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final RelativeLayout fileLayout;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView filePic;

  /**
   * Refers to the root view rather than a child, so setting visibility or padding on senderLayout
   * changes the whole item.
   */
  @NonNull
  public final RelativeLayout senderLayout;

  @NonNull
  public final TextView textRead;

  @NonNull
  public final TextView timeText;

  /**
   * Private; only bind builds instances, once every lookup and the root cast have succeeded.
   */
  private NoticeDetailItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView contentText, @NonNull TextView date, @NonNull RelativeLayout dateLayout,
      @NonNull RelativeLayout fileLayout, @NonNull TextView fileName, @NonNull ImageView filePic,
      @NonNull RelativeLayout senderLayout, @NonNull TextView textRead,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.date = date;
    this.dateLayout = dateLayout;
    this.fileLayout = fileLayout;
    this.fileName = fileName;
    this.filePic = filePic;
    this.senderLayout = senderLayout;
    this.textRead = textRead;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes from the XML are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done afterwards by addView, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.notice_detail_item, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks close_layout, contentLayout, contentText, date, date_layout, file_layout, file_name,
   * file_pic, text_read and timeText in that order. For example, if both file_pic and timeText are
   * missing, file_pic is named, because it comes first.
   */
  @NonNull
  public static NoticeDetailItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.file_layout;
      RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_pic;
      ImageView filePic = ViewBindings.findChildViewById(rootView, id);
      if (filePic == null) {
        break missingId;
      }

      // Needs no lookup, so this step can never report a missing view. A root that is not a
      // RelativeLayout throws ClassCastException here, before text_read and timeText are checked.
      RelativeLayout senderLayout = (RelativeLayout) rootView;

      id = R.id.text_read;
      TextView textRead = ViewBindings.findChildViewById(rootView, id);
      if (textRead == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // This repeated cast cannot fail once the cast above has passed.
      return new NoticeDetailItemBinding((RelativeLayout) rootView, closeLayout, contentLayout,
          contentText, date, dateLayout, fileLayout, fileName, filePic, senderLayout, textRead,
          timeText);
    }
    // Reached only through a break, so id holds the first missing id, which is converted to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
