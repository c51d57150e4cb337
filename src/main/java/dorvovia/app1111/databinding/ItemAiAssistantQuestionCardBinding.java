package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import dorvovia.app1111.R;

/**
 * View Binding class to provide direct access to the layout R.layout.item_ai_assistant_question_card.xml
 */
public final class ItemAiAssistantQuestionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_question_card.xml
   */
  @NonNull
  public final RecyclerView rvQuestions;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_question_card.xml
   */
  @NonNull
  public final TextView tvTitle;

  private ItemAiAssistantQuestionCardBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView rvQuestions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvQuestions = rvQuestions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link #getRoot} from {@code inflater}.
   */
  @NonNull
  public static ItemAiAssistantQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemAiAssistantQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, if given, only supplies layout params for the card.
    View root = inflater.inflate(R.layout.item_ai_assistant_question_card, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} View to a new instance of {@link ItemAiAssistantQuestionCardBinding}
   */
  @NonNull
  public static ItemAiAssistantQuestionCardBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by its resource name.
    int id;
    // Both views must be present; rvQuestions is checked first, so it is reported when both are
    // missing.
    missingId: {
      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemAiAssistantQuestionCardBinding((MaterialCardView) rootView, rvQuestions,
          tvTitle);
    }
    // id names whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
