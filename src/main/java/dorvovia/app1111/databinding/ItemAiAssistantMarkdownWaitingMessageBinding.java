package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * View Binding class to provide direct access to the layout R.layout.item_ai_assistant_markdown_waiting_message.xml
 */
public final class ItemAiAssistantMarkdownWaitingMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An generated ID field, defined in the resource R.layout.item_ai_assistant_markdown_waiting_message.xml
   */
  @NonNull
  public final AppCompatImageView imgLoading;

  private ItemAiAssistantMarkdownWaitingMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLoading) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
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
  public static ItemAiAssistantMarkdownWaitingMessageBinding inflate(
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
  public static ItemAiAssistantMarkdownWaitingMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached, with parent only supplying layout params, so bind runs
    // on the bare hierarchy; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_ai_assistant_markdown_waiting_message, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent; a null parent
      // here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided {@code rootView} View to a new instance of {@link ItemAiAssistantMarkdownWaitingMessageBinding}
   */
  @NonNull
  public static ItemAiAssistantMarkdownWaitingMessageBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by its resource name.
    int id;
    // Any lookup that returns null breaks out of this block, so construction only happens once
    // every required view is found.
    missingId: {
      id = R.id.imgLoading;
      AppCompatImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; binding any other root
      // throws ClassCastException.
      return new ItemAiAssistantMarkdownWaitingMessageBinding((ConstraintLayout) rootView, imgLoading
          );
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
