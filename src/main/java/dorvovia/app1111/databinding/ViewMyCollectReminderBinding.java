/*
 * Exposes the collect-reminder layout's LinearLayout root and the single reminder text view inside
 * it. Both inflate overloads produce the tree and pass it to bind, the only caller of the private
 * constructor.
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

/**
 * Binding for view_my_collect_reminder, whose root is a LinearLayout.
 */
public final class ViewMyCollectReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReminder;

  private ViewMyCollectReminderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyCollectReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the returned root is the layout's own LinearLayout. When
   * attachToParent is true, that root is then added to parent, which must be non-null.
   */
  @NonNull
  public static ViewMyCollectReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_my_collect_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyCollectReminderBinding bind(@NonNull View rootView) {
    int id;
    // With one required child the labeled block has a single exit. A missing tvReminder leaves id
    // as R.id.tvReminder, and the message names it.
    missingId: {
      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      return new ViewMyCollectReminderBinding((LinearLayout) rootView, tvReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
