/*
 * Binds the interview_date_item layout, whose RelativeLayout root holds a single TextView that
 * bind finds by ID. The root itself is reused as mainItem instead of being looked up.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class InterviewDateItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RelativeLayout mainItem;

  private InterviewDateItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
      @NonNull RelativeLayout mainItem) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.mainItem = mainItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that the inflater returns the item root itself; the parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.interview_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewDateItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // mainItem is the root itself, because findChildViewById searches only the root's
      // descendants. As a result, mainItem and getRoot return the same view, and the cast throws a
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainItem = (RelativeLayout) rootView;

      return new InterviewDateItemBinding((RelativeLayout) rootView, dateText, mainItem);
    }
    // Reached only when date_text is missing, so id still holds that ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
