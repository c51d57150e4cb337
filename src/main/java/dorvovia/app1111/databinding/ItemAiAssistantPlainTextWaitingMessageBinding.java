package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;

/**
 * View Binding class to provide direct access to the layout R.layout.item_ai_assistant_plain_text_waiting_message.xml
 */
public final class ItemAiAssistantPlainTextWaitingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_waiting_message.xml
   */
  @NonNull
  public final ConstraintLayout clMsg;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_waiting_message.xml
   */
  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_waiting_message.xml
   */
  @NonNull
  public final AppCompatImageView imgLoading;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_waiting_message.xml
   */
  @NonNull
  public final Guideline limitGuideline;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_waiting_message.xml
   */
  @NonNull
  public final AppCompatImageView tail;

  private ItemAiAssistantPlainTextWaitingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsg, @NonNull CircleImageView imgAvatar,
      @NonNull AppCompatImageView imgLoading, @NonNull Guideline limitGuideline,
      @NonNull AppCompatImageView tail) {
    this.rootView = rootView;
    this.clMsg = clMsg;
    this.imgAvatar = imgAvatar;
    this.imgLoading = imgLoading;
    this.limitGuideline = limitGuideline;
    this.tail = tail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link #getRoot} from {@code inflater}.
   */
  @NonNull
  public static ItemAiAssistantPlainTextWaitingMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link #getRoot} from {@code inflater} and (optionally) {@code parent}. See
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)} for more details.
   *
   * @param parent Optional view to be the parent of the generated hierarchy (if attachToParent is true), or else simply an object that provides a set of
   * {@link android.view.LayoutParams} values for the root of the returned hierarchy (if attachToParent is false.)
   */
  @NonNull
  public static ItemAiAssistantPlainTextWaitingMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below only when requested, so bind always works
    // on the same hierarchy.
    View root = inflater.inflate(R.layout.item_ai_assistant_plain_text_waiting_message, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} View to a new instance of {@link ItemAiAssistantPlainTextWaitingMessageBinding}
   */
  @NonNull
  public static ItemAiAssistantPlainTextWaitingMessageBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by its resource name.
    int id;
    // Each of the five lookups must succeed in turn; the first null breaks out and skips
    // construction.
    missingId: {
      id = R.id.clMsg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imgLoading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.limitGuideline;
      Guideline limitGuideline = ViewBindings.findChildViewById(rootView, id);
      if (limitGuideline == null) {
        break missingId;
      }

      id = R.id.tail;
      AppCompatImageView tail = ViewBindings.findChildViewById(rootView, id);
      if (tail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which must match the layout's root element.
      return new ItemAiAssistantPlainTextWaitingMessageBinding((ConstraintLayout) rootView, clMsg,
          imgAvatar, imgLoading, limitGuideline, tail);
    }
    // Reports the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
