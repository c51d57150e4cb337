/*
 * Binds the small_image_item layout, a RelativeLayout root holding one ImageView. The inflate
 * overloads inflate the layout and funnel into bind. bind looks up company_image and either
 * returns the binding or throws NullPointerException carrying the id's resource name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class SmallImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView companyImage;

  private SmallImageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView companyImage) {
    this.rootView = rootView;
    this.companyImage = companyImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent shape the layout params. The
    // view is added by hand afterward, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.small_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallImageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.company_image;
      ImageView companyImage = ViewBindings.findChildViewById(rootView, id);
      if (companyImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, not LinearLayout, so the layout's root element must be
      // one or a ClassCastException follows.
      return new SmallImageItemBinding((RelativeLayout) rootView, companyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
