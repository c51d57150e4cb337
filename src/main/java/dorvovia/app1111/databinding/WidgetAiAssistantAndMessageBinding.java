/*
 * Binds the widget_ai_assistant_and_message layout. inflate builds the tree, and bind resolves the
 * single AIAssistantView child by id, then returns a binding or throws. The root also serves as
 * itemRoot, so both fields refer to the same ConstraintLayout object.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantView;

public final class WidgetAiAssistantAndMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AIAssistantView aiAssistantView;

  @NonNull
  public final ConstraintLayout itemRoot;

  private WidgetAiAssistantAndMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AIAssistantView aiAssistantView, @NonNull ConstraintLayout itemRoot) {
    this.rootView = rootView;
    this.aiAssistantView = aiAssistantView;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAiAssistantAndMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAiAssistantAndMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then lets the flag decide; attachToParent true with a null
    // parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.widget_ai_assistant_and_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAiAssistantAndMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If this lookup returns null, id still holds R.id.aiAssistantView, and the code after the
      // block turns it into the exception message.
      id = R.id.aiAssistantView;
      AIAssistantView aiAssistantView = ViewBindings.findChildViewById(rootView, id);
      if (aiAssistantView == null) {
        break missingId;
      }

      // itemRoot is the root view itself, so it is cast rather than searched for among the
      // children; a root of any other type throws ClassCastException.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      return new WidgetAiAssistantAndMessageBinding((ConstraintLayout) rootView, aiAssistantView,
          itemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
