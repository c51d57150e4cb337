/*
 * Holds typed references to the nine text views of the item_language_resume layout, which has a
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each child by id, stops at the first one it cannot find and throws; otherwise it passes all of
 * them to the private constructor. Callers then read the public fields and use getRoot as the
 * item's view.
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

/**
 * Instances come only from bind, so every public field refers to a view that was actually found,
 * and the final fields never change after construction.
 */
public final class ItemLanguageResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputListen;

  @NonNull
  public final TextView inputRead;

  @NonNull
  public final TextView inputSpeak;

  @NonNull
  public final TextView inputWrite;

  @NonNull
  public final TextView listenTitle;

  @NonNull
  public final TextView readTitle;

  @NonNull
  public final TextView speakTitle;

  @NonNull
  public final TextView titleDialect;

  @NonNull
  public final TextView writeTitle;

  private ItemLanguageResumeBinding(@NonNull LinearLayout rootView, @NonNull TextView inputListen,
      @NonNull TextView inputRead, @NonNull TextView inputSpeak, @NonNull TextView inputWrite,
      @NonNull TextView listenTitle, @NonNull TextView readTitle, @NonNull TextView speakTitle,
      @NonNull TextView titleDialect, @NonNull TextView writeTitle) {
    this.rootView = rootView;
    this.inputListen = inputListen;
    this.inputRead = inputRead;
    this.inputSpeak = inputSpeak;
    this.inputWrite = inputWrite;
    this.listenTitle = listenTitle;
    this.readTitle = readTitle;
    this.speakTitle = speakTitle;
    this.titleDialect = titleDialect;
    this.writeTitle = writeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes cannot become layout params from a container,
   * and the view is left unattached.
   */
  @NonNull
  public static ItemLanguageResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout params, while
    // the attachToParent flag below decides whether to attach.
    View root = inflater.inflate(R.layout.item_language_resume, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageResumeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and leaves this labeled block on the first null, so checks run in
    // field order and later ids are skipped. For example, if input_read is absent, id still equals
    // R.id.input_read when control reaches the throw.
    missingId: {
      id = R.id.input_listen;
      TextView inputListen = ViewBindings.findChildViewById(rootView, id);
      if (inputListen == null) {
        break missingId;
      }

      id = R.id.input_read;
      TextView inputRead = ViewBindings.findChildViewById(rootView, id);
      if (inputRead == null) {
        break missingId;
      }

      id = R.id.input_speak;
      TextView inputSpeak = ViewBindings.findChildViewById(rootView, id);
      if (inputSpeak == null) {
        break missingId;
      }

      id = R.id.input_write;
      TextView inputWrite = ViewBindings.findChildViewById(rootView, id);
      if (inputWrite == null) {
        break missingId;
      }

      id = R.id.listen_title;
      TextView listenTitle = ViewBindings.findChildViewById(rootView, id);
      if (listenTitle == null) {
        break missingId;
      }

      id = R.id.read_title;
      TextView readTitle = ViewBindings.findChildViewById(rootView, id);
      if (readTitle == null) {
        break missingId;
      }

      id = R.id.speak_title;
      TextView speakTitle = ViewBindings.findChildViewById(rootView, id);
      if (speakTitle == null) {
        break missingId;
      }

      id = R.id.title_dialect;
      TextView titleDialect = ViewBindings.findChildViewById(rootView, id);
      if (titleDialect == null) {
        break missingId;
      }

      id = R.id.write_title;
      TextView writeTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout, even when all nine
      // children were found.
      return new ItemLanguageResumeBinding((LinearLayout) rootView, inputListen, inputRead,
          inputSpeak, inputWrite, listenTitle, readTitle, speakTitle, titleDialect, writeTitle);
    }
    // Only a break reaches this line. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
