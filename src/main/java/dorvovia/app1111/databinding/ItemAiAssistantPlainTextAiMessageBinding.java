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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;
import dorvovia.app1111.core_lib.widget.LinkClickableTextView;

/**
 * View Binding class to provide direct access to the layout R.layout.item_ai_assistant_plain_text_ai_message.xml
 */
public final class ItemAiAssistantPlainTextAiMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_ai_message.xml
   */
  @NonNull
  public final MaterialCardView cardSatisfaction;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_ai_message.xml
   */
  @NonNull
  public final ConstraintLayout clMsg;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_ai_message.xml
   */
  @NonNull
  public final Group groupSatisfaction;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_ai_message.xml
   */
  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_ai_message.xml
   */
  @NonNull
  public final AppCompatImageView imgLoading;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_ai_message.xml
   */
  @NonNull
  public final Guideline limitGuideline;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_ai_message.xml
   */
  @NonNull
  public final RecyclerView rvQuestions;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_ai_message.xml
   */
  @NonNull
  public final AppCompatImageView tail;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_ai_message.xml
   */
  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_ai_message.xml
   */
  @NonNull
  public final LinkClickableTextView tvMsg;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_ai_message.xml
   */
  @NonNull
  public final AppCompatTextView tvSatisfaction;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_plain_text_ai_message.xml
   */
  @NonNull
  public final AppCompatTextView tvSatisfactionTitle;

  private ItemAiAssistantPlainTextAiMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSatisfaction, @NonNull ConstraintLayout clMsg,
      @NonNull Group groupSatisfaction, @NonNull CircleImageView imgAvatar,
      @NonNull AppCompatImageView imgLoading, @NonNull Guideline limitGuideline,
      @NonNull RecyclerView rvQuestions, @NonNull AppCompatImageView tail,
      @NonNull AppCompatTextView tvDate, @NonNull LinkClickableTextView tvMsg,
      @NonNull AppCompatTextView tvSatisfaction, @NonNull AppCompatTextView tvSatisfactionTitle) {
    this.rootView = rootView;
    this.cardSatisfaction = cardSatisfaction;
    this.clMsg = clMsg;
    this.groupSatisfaction = groupSatisfaction;
    this.imgAvatar = imgAvatar;
    this.imgLoading = imgLoading;
    this.limitGuideline = limitGuideline;
    this.rvQuestions = rvQuestions;
    this.tail = tail;
    this.tvDate = tvDate;
    this.tvMsg = tvMsg;
    this.tvSatisfaction = tvSatisfaction;
    this.tvSatisfactionTitle = tvSatisfactionTitle;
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
  public static ItemAiAssistantPlainTextAiMessageBinding inflate(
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
  public static ItemAiAssistantPlainTextAiMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees only this layout's hierarchy; parent
    // contributes layout params only.
    View root = inflater.inflate(R.layout.item_ai_assistant_plain_text_ai_message, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} View to a new instance of {@link ItemAiAssistantPlainTextAiMessageBinding}
   */
  @NonNull
  public static ItemAiAssistantPlainTextAiMessageBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first missing view, so only that one id is
    // reported even if several are absent.
    missingId: {
      id = R.id.cardSatisfaction;
      // findChildViewById searches the whole subtree of rootView, so each id must be unique within
      // this layout or the first match wins.
      MaterialCardView cardSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (cardSatisfaction == null) {
        break missingId;
      }

      id = R.id.clMsg;
      ConstraintLayout clMsg = ViewBindings.findChildViewById(rootView, id);
      if (clMsg == null) {
        break missingId;
      }

      id = R.id.groupSatisfaction;
      // A Group and a Guideline are helper views for the enclosing ConstraintLayout but still need
      // ids present in the layout.
      Group groupSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (groupSatisfaction == null) {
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

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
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

      id = R.id.tvSatisfaction;
      AppCompatTextView tvSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      id = R.id.tvSatisfactionTitle;
      AppCompatTextView tvSatisfactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfactionTitle == null) {
        break missingId;
      }

      // All twelve views are non-null by this point; the root cast requires a ConstraintLayout
      // root element.
      return new ItemAiAssistantPlainTextAiMessageBinding((ConstraintLayout) rootView,
          cardSatisfaction, clMsg, groupSatisfaction, imgAvatar, imgLoading, limitGuideline,
          rvQuestions, tail, tvDate, tvMsg, tvSatisfaction, tvSatisfactionTitle);
    }
    // Reports the first id that failed, taken from the last assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
