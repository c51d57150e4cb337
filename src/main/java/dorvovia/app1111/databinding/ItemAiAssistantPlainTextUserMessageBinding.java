package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.LinkClickableTextView;

/**
 * View Binding class to provide direct access to the layout R.layout.item_ai_assistant_plain_text_user_message.xml
 */
public final class ItemAiAssistantPlainTextUserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_user_message.xml
   */
  @NonNull
  public final ConstraintLayout clMsg;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_user_message.xml
   */
  @NonNull
  public final MaterialDivider dvMsg;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_user_message.xml
   */
  @NonNull
  public final Group groupShowMore;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_user_message.xml
   */
  @NonNull
  public final AppCompatImageView imgShowMore;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_user_message.xml
   */
  @NonNull
  public final Guideline limitGuideline;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_user_message.xml
   */
  @NonNull
  public final AppCompatImageView tail;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_user_message.xml
   */
  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_user_message.xml
   */
  @NonNull
  public final LinkClickableTextView tvMsg;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_user_message.xml
   */
  @NonNull
  public final AppCompatTextView tvShowMore;

  private ItemAiAssistantPlainTextUserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMsg, @NonNull MaterialDivider dvMsg,
      @NonNull Group groupShowMore, @NonNull AppCompatImageView imgShowMore,
      @NonNull Guideline limitGuideline, @NonNull AppCompatImageView tail,
      @NonNull AppCompatTextView tvDate, @NonNull LinkClickableTextView tvMsg,
      @NonNull AppCompatTextView tvShowMore) {
    this.rootView = rootView;
    this.clMsg = clMsg;
    this.dvMsg = dvMsg;
    this.groupShowMore = groupShowMore;
    this.imgShowMore = imgShowMore;
    this.limitGuideline = limitGuideline;
    this.tail = tail;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvShowMore = tvShowMore;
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
  public static ItemAiAssistantPlainTextUserMessageBinding inflate(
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
  public static ItemAiAssistantPlainTextUserMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; bind must not depend on it being in a parent yet.
    View root = inflater.inflate(R.layout.item_ai_assistant_plain_text_user_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} View to a new instance of {@link ItemAiAssistantPlainTextUserMessageBinding}
   */
  @NonNull
  public static ItemAiAssistantPlainTextUserMessageBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by its resource name.
    int id;
    // Leaving this block early means a required view is absent; falling through to the return
    // means all nine were found.
    missingId: {
      id = R.id.clMsg;
      // The lookup order sets which missing view is reported when more than one is absent.
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.dvMsg;
      MaterialDivider dvMsg = ViewBindings.findChildViewById(rootView, id);
      if (dvMsg == null) {
        break missingId;
      }

      id = R.id.groupShowMore;
      Group groupShowMore = ViewBindings.findChildViewById(rootView, id);
      if (groupShowMore == null) {
        break missingId;
      }

      id = R.id.imgShowMore;
      AppCompatImageView imgShowMore = ViewBindings.findChildViewById(rootView, id);
      if (imgShowMore == null) {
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

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      LinkClickableTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      AppCompatTextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemAiAssistantPlainTextUserMessageBinding((ConstraintLayout) rootView, clMsg,
          dvMsg, groupShowMore, imgShowMore, limitGuideline, tail, tvDate, tvMsg, tvShowMore);
    }
    // id holds the failed lookup, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
