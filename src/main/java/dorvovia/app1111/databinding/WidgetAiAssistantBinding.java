/*
 * Binds the widget_ai_assistant layout, whose root is a DraggableViewGroup holding two
 * CircleImageView children and a TextView. The inflate overloads build the tree and pass the root
 * to bind. bind resolves each child by id in order and returns a fully populated binding or
 * throws.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;
import dorvovia.app1111.core_lib.widget.DraggableViewGroup;

public final class WidgetAiAssistantBinding implements ViewBinding {
  @NonNull
  private final DraggableViewGroup rootView;

  @NonNull
  public final CircleImageView imgAssistant;

  @NonNull
  public final CircleImageView imgNotifyCount;

  @NonNull
  public final TextView tvAssistant;

  private WidgetAiAssistantBinding(@NonNull DraggableViewGroup rootView,
      @NonNull CircleImageView imgAssistant, @NonNull CircleImageView imgNotifyCount,
      @NonNull TextView tvAssistant) {
    this.rootView = rootView;
    this.imgAssistant = imgAssistant;
    this.imgNotifyCount = imgNotifyCount;
    this.tvAssistant = tvAssistant;
  }

  @Override
  @NonNull
  public DraggableViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAiAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAiAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; attaching waits on the flag, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.widget_ai_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAiAssistantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run imgAssistant, then imgNotifyCount, then tvAssistant, and the first null one
    // breaks out with id still set to it. With imgNotifyCount missing, the message ends with its
    // resource name and tvAssistant is never searched.
    missingId: {
      id = R.id.imgAssistant;
      CircleImageView imgAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgAssistant == null) {
        break missingId;
      }

      id = R.id.imgNotifyCount;
      CircleImageView imgNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (imgNotifyCount == null) {
        break missingId;
      }

      id = R.id.tvAssistant;
      TextView tvAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistant == null) {
        break missingId;
      }

      return new WidgetAiAssistantBinding((DraggableViewGroup) rootView, imgAssistant,
          imgNotifyCount, tvAssistant);
    }
    // getResourceName gives the id in package:type/entry form, so the exception names the missing
    // view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
