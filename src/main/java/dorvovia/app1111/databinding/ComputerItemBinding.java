/*
 * Gives typed access to the computer_item layout: a LinearLayout root holding two TextViews. Both
 * inflate overloads end in bind, which finds each child by id and builds the binding only when all
 * are present, so every field of an instance is non-null.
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

public final class ComputerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtScoreComputer;

  @NonNull
  public final TextView txtTitleComputerItem;

  private ComputerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView txtScoreComputer,
      @NonNull TextView txtTitleComputerItem) {
    this.rootView = rootView;
    this.txtScoreComputer = txtScoreComputer;
    this.txtTitleComputerItem = txtTitleComputerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComputerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComputerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if any, only supplies layout params, and addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.computer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComputerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; for example,
    // with txt_title_computer_item absent it holds R.id.txt_title_computer_item.
    missingId: {
      id = R.id.txt_score_computer;
      TextView txtScoreComputer = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreComputer == null) {
        break missingId;
      }

      id = R.id.txt_title_computer_item;
      TextView txtTitleComputerItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleComputerItem == null) {
        break missingId;
      }

      return new ComputerItemBinding((LinearLayout) rootView, txtScoreComputer,
          txtTitleComputerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
