/*
 * Typed access to the views of the forget_page_2_1 layout: a LinearLayout root, three
 * ChoseItemView options and a title TextView. Both inflate overloads build the view tree and pass
 * its root to bind, which finds each child and then calls the private constructor, so every public
 * field is set once and is non-null. If a lookup fails, bind stops at the first absent view and
 * throws with that view's resource name.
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
import dorvovia.app1111.view.CustomView.ChoseItemView;

/**
 * Binding for forget_page_2_1, whose root is a LinearLayout.
 */
public final class ForgetPage21Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChoseItemView choseEmail;

  @NonNull
  public final ChoseItemView choseOther;

  @NonNull
  public final ChoseItemView chosePhone;

  @NonNull
  public final TextView tvGetPswTitle;

  private ForgetPage21Binding(@NonNull LinearLayout rootView, @NonNull ChoseItemView choseEmail,
      @NonNull ChoseItemView choseOther, @NonNull ChoseItemView chosePhone,
      @NonNull TextView tvGetPswTitle) {
    this.rootView = rootView;
    this.choseEmail = choseEmail;
    this.choseOther = choseOther;
    this.chosePhone = chosePhone;
    this.tvGetPswTitle = tvGetPswTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPage21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPage21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent.
    // bind needs that root for its LinearLayout cast, so attaching is done separately below.
    View root = inflater.inflate(R.layout.forget_page_2_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPage21Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the view it sought. For
    // example, if chose_other is absent, id holds R.id.chose_other and the message ends in
    // id/chose_other.
    missingId: {
      id = R.id.chose_email;
      ChoseItemView choseEmail = ViewBindings.findChildViewById(rootView, id);
      if (choseEmail == null) {
        break missingId;
      }

      id = R.id.chose_other;
      ChoseItemView choseOther = ViewBindings.findChildViewById(rootView, id);
      if (choseOther == null) {
        break missingId;
      }

      id = R.id.chose_phone;
      ChoseItemView chosePhone = ViewBindings.findChildViewById(rootView, id);
      if (chosePhone == null) {
        break missingId;
      }

      id = R.id.tv_get_psw_title;
      TextView tvGetPswTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPswTitle == null) {
        break missingId;
      }

      return new ForgetPage21Binding((LinearLayout) rootView, choseEmail, choseOther, chosePhone,
          tvGetPswTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
