/*
 * Binds the four child views of a user message row in item_ai_assistant_markdown_user_message: the
 * message text, a show-more label, a show-more view and a Group. inflate builds the view tree and
 * delegates to bind. bind resolves the children in a fixed order and throws with the name of the
 * first missing id, so a returned binding has all fields set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.LinkClickableTextView;

/**
 * Binding for item_ai_assistant_markdown_user_message, whose root is a ConstraintLayout.
 */
public final class ItemAiAssistantMarkdownUserMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting this Group's visibility also applies it to the views the Group references in the
   * layout.
   */
  @NonNull
  public final Group groupShowMore;

  /**
   * App widget type from core_lib. If the view under the tvMsg id is of another type, bind fails
   * with ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public final LinkClickableTextView tvMsg;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final View viewShowMore;

  private ItemAiAssistantMarkdownUserMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupShowMore, @NonNull LinkClickableTextView tvMsg,
      @NonNull TextView tvShowMore, @NonNull View viewShowMore) {
    this.rootView = rootView;
    this.groupShowMore = groupShowMore;
    this.tvMsg = tvMsg;
    this.tvShowMore = tvShowMore;
    this.viewShowMore = viewShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiAssistantMarkdownUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiAssistantMarkdownUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching happens on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ai_assistant_markdown_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiAssistantMarkdownUserMessageBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break skips the return, and id still holds the failed lookup's id.
    // view_show_more is checked last, so it is reported missing only after the other three lookups
    // succeeded.
    missingId: {
      id = R.id.groupShowMore;
      Group groupShowMore = ViewBindings.findChildViewById(rootView, id);
      if (groupShowMore == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      LinkClickableTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.view_show_more;
      View viewShowMore = ViewBindings.findChildViewById(rootView, id);
      if (viewShowMore == null) {
        break missingId;
      }

      return new ItemAiAssistantMarkdownUserMessageBinding((ConstraintLayout) rootView,
          groupShowMore, tvMsg, tvShowMore, viewShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
