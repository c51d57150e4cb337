/*
 * Collects the eleven child views of an AI message row: a MarkdownView for the message text, a
 * loading image, a RecyclerView of questions, and a satisfaction block. That block is made of a
 * card, a divider, a Group, positive and negative images, and feedback and title texts. The
 * inflate overloads build the tree and pass it to bind, which looks up every child by id in field
 * order and throws on the first missing one, so all fields of a returned binding are non-null.
 * Fields are final and set once at construction, so one binding stays tied to one inflated view
 * tree.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.markdown.MarkdownView;

/**
 * Binding for item_ai_assistant_markdown_ai_message, whose root is a ConstraintLayout.
 */
public final class ItemAiAssistantMarkdownAiMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSatisfaction;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerSatisfaction;

  /**
   * A ConstraintLayout Group. Setting its visibility also applies that visibility to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupSatisfaction;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView imgNegative;

  @NonNull
  public final ImageView imgPositive;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView tvFeedback;

  /**
   * App markdown widget type. If the view under the tvMsg id is of another type, bind fails with
   * ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final MarkdownView tvMsg;

  @NonNull
  public final TextView tvSatisfaction;

  @NonNull
  public final TextView tvSatisfactionTitle;

  private ItemAiAssistantMarkdownAiMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSatisfaction, @NonNull View dividerSatisfaction,
      @NonNull Group groupSatisfaction, @NonNull ImageView imgLoading,
      @NonNull ImageView imgNegative, @NonNull ImageView imgPositive,
      @NonNull RecyclerView rvQuestions, @NonNull TextView tvFeedback, @NonNull MarkdownView tvMsg,
      @NonNull TextView tvSatisfaction, @NonNull TextView tvSatisfactionTitle) {
    this.rootView = rootView;
    this.cardSatisfaction = cardSatisfaction;
    this.dividerSatisfaction = dividerSatisfaction;
    this.groupSatisfaction = groupSatisfaction;
    this.imgLoading = imgLoading;
    this.imgNegative = imgNegative;
    this.imgPositive = imgPositive;
    this.rvQuestions = rvQuestions;
    this.tvFeedback = tvFeedback;
    this.tvMsg = tvMsg;
    this.tvSatisfaction = tvSatisfaction;
    this.tvSatisfactionTitle = tvSatisfactionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAssistantMarkdownAiMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAssistantMarkdownAiMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is added only when attachToParent is true,
    // in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_ai_assistant_markdown_ai_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAssistantMarkdownAiMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the failed view. If
    // cardSatisfaction through imgPositive resolve but rvQuestions does not, the thrown message
    // names rvQuestions and the remaining four lookups never run.
    missingId: {
      id = R.id.cardSatisfaction;
      MaterialCardView cardSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (cardSatisfaction == null) {
        break missingId;
      }

      id = R.id.divider_satisfaction;
      View dividerSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (dividerSatisfaction == null) {
        break missingId;
      }

      id = R.id.groupSatisfaction;
      Group groupSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (groupSatisfaction == null) {
        break missingId;
      }

      id = R.id.imgLoading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.img_negative;
      ImageView imgNegative = ViewBindings.findChildViewById(rootView, id);
      if (imgNegative == null) {
        break missingId;
      }

      id = R.id.img_positive;
      ImageView imgPositive = ViewBindings.findChildViewById(rootView, id);
      if (imgPositive == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      MarkdownView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvSatisfaction;
      TextView tvSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      id = R.id.tvSatisfactionTitle;
      TextView tvSatisfactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfactionTitle == null) {
        break missingId;
      }

      return new ItemAiAssistantMarkdownAiMessageBinding((ConstraintLayout) rootView,
          cardSatisfaction, dividerSatisfaction, groupSatisfaction, imgLoading, imgNegative,
          imgPositive, rvQuestions, tvFeedback, tvMsg, tvSatisfaction, tvSatisfactionTitle);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
