/*
 * Binds the speech_search_item layout: a LinearLayout root containing fourteen views, among them
 * nested LinearLayouts, text views and the app's RecognitionProgressView. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks each view up by id in a fixed order and
 * constructs the binding only when all of them are found. The public fields are set once in the
 * constructor and keep the views found at bind time for the binding's lifetime.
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
import dorvovia.app1111.view.CustomView.RecognitionProgressView;

public final class SpeechSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView hiText;

  @NonNull
  public final LinearLayout messageBear;

  @NonNull
  public final TextView messageText;

  /**
   * Typed as the app's own view class, so bind's lookup for recognition_view fails with
   * ClassCastException if the layout places a different view type under that id.
   */
  @NonNull
  public final RecognitionProgressView recognitionView;

  @NonNull
  public final LinearLayout restartLayout;

  @NonNull
  public final TextView restartText;

  @NonNull
  public final LinearLayout singleMessageBear;

  @NonNull
  public final TextView singleMessageText;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final LinearLayout startSpeechItem;

  @NonNull
  public final TextView touchStartText;

  @NonNull
  public final TextView yesText;

  /**
   * Private, so instances come only from bind, which passes the non-null view found for each id.
   * Parameters are positional and many share a type, so the call in bind must keep this exact
   * order.
   */
  private SpeechSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull LinearLayout firstLayout,
      @NonNull TextView hiText, @NonNull LinearLayout messageBear, @NonNull TextView messageText,
      @NonNull RecognitionProgressView recognitionView, @NonNull LinearLayout restartLayout,
      @NonNull TextView restartText, @NonNull LinearLayout singleMessageBear,
      @NonNull TextView singleMessageText, @NonNull TextView startButton,
      @NonNull LinearLayout startSpeechItem, @NonNull TextView touchStartText,
      @NonNull TextView yesText) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.firstLayout = firstLayout;
    this.hiText = hiText;
    this.messageBear = messageBear;
    this.messageText = messageText;
    this.recognitionView = recognitionView;
    this.restartLayout = restartLayout;
    this.restartText = restartText;
    this.singleMessageBear = singleMessageBear;
    this.singleMessageText = singleMessageText;
    this.startButton = startButton;
    this.startSpeechItem = startSpeechItem;
    this.touchStartText = touchStartText;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeechSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeechSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root matching layout params while the inflater leaves it
    // detached. It is then added only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.speech_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeechSearchItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, answer_layout first and yes_text last. Each search
      // is confined to views beneath rootView, so ids belonging to other layouts cannot match.
      id = R.id.answer_layout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.first_layout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.hi_text;
      TextView hiText = ViewBindings.findChildViewById(rootView, id);
      if (hiText == null) {
        break missingId;
      }

      id = R.id.message_bear;
      LinearLayout messageBear = ViewBindings.findChildViewById(rootView, id);
      if (messageBear == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.recognition_view;
      RecognitionProgressView recognitionView = ViewBindings.findChildViewById(rootView, id);
      if (recognitionView == null) {
        break missingId;
      }

      id = R.id.restart_layout;
      LinearLayout restartLayout = ViewBindings.findChildViewById(rootView, id);
      if (restartLayout == null) {
        break missingId;
      }

      id = R.id.restart_text;
      TextView restartText = ViewBindings.findChildViewById(rootView, id);
      if (restartText == null) {
        break missingId;
      }

      id = R.id.single_message_bear;
      LinearLayout singleMessageBear = ViewBindings.findChildViewById(rootView, id);
      if (singleMessageBear == null) {
        break missingId;
      }

      id = R.id.single_message_text;
      TextView singleMessageText = ViewBindings.findChildViewById(rootView, id);
      if (singleMessageText == null) {
        break missingId;
      }

      // start_button is also an id in the star_main binding; only the copy under this root is
      // found here.
      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_speech_item;
      LinearLayout startSpeechItem = ViewBindings.findChildViewById(rootView, id);
      if (startSpeechItem == null) {
        break missingId;
      }

      id = R.id.touch_start_text;
      TextView touchStartText = ViewBindings.findChildViewById(rootView, id);
      if (touchStartText == null) {
        break missingId;
      }

      // Worked case: if every view up to touch_start_text is found but yes_text is missing, id is
      // R.id.yes_text at the break and the exception text ends in id/yes_text. A layout missing
      // several views reports only the earliest one in this order.
      id = R.id.yes_text;
      TextView yesText = ViewBindings.findChildViewById(rootView, id);
      if (yesText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the fourteen found views go in
      // the same order as the constructor's parameters.
      return new SpeechSearchItemBinding((LinearLayout) rootView, answerLayout, firstLayout, hiText,
          messageBear, messageText, recognitionView, restartLayout, restartText, singleMessageBear,
          singleMessageText, startButton, startSpeechItem, touchStartText, yesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
