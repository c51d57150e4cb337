/*
 * Binds the quiz edit-group layout: an EditText, a content container, a content text and a count
 * text under a LinearLayout root. inflate builds R.layout.layout_deliver_quiz_edit_group and hands
 * it to bind, which resolves the four children by id in field order. Any missing child stops the
 * search and raises a NullPointerException that carries that id's resource name, so a returned
 * binding has every field set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class LayoutDeliverQuizEditGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id R.id.layout_deliver_quiz_edit_item, which differs from the field name.
   */
  @NonNull
  public final EditText layoutDeliverQuizEditItem;

  @NonNull
  public final LinearLayout quizContentLayout;

  @NonNull
  public final TextView quizContentText;

  /**
   * Looked up under R.id.txt_count; the field name is that id in camel case.
   */
  @NonNull
  public final TextView txtCount;

  private LayoutDeliverQuizEditGroupBinding(@NonNull LinearLayout rootView,
      @NonNull EditText layoutDeliverQuizEditItem, @NonNull LinearLayout quizContentLayout,
      @NonNull TextView quizContentText, @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.layoutDeliverQuizEditItem = layoutDeliverQuizEditItem;
    this.quizContentLayout = quizContentLayout;
    this.quizContentText = quizContentText;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeliverQuizEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeliverQuizEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; the parent only informs the
    // layout params.
    View root = inflater.inflate(R.layout.layout_deliver_quiz_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeliverQuizEditGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_deliver_quiz_edit_item;
      // Null when nothing below rootView has this id, which skips the remaining checks.
      EditText layoutDeliverQuizEditItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliverQuizEditItem == null) {
        break missingId;
      }

      id = R.id.quizContentLayout;
      LinearLayout quizContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (quizContentLayout == null) {
        break missingId;
      }

      id = R.id.quizContentText;
      TextView quizContentText = ViewBindings.findChildViewById(rootView, id);
      if (quizContentText == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutDeliverQuizEditGroupBinding((LinearLayout) rootView,
          layoutDeliverQuizEditItem, quizContentLayout, quizContentText, txtCount);
    }
    // If only txtCount is absent, three lookups pass and id still equals R.id.txt_count, so that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
