/*
 * Binds the personaldata_3 layout, whose root must be a LinearLayout, to eleven typed child views:
 * TextViews, RelativeLayouts, ImageViews, two plain Views and a nested LinearLayout. inflate
 * inflates the layout, optionally attaches it, and passes the root to bind. bind finds each child
 * in a fixed order and builds the binding only when none is missing, so every public field of a
 * returned instance is non-null. The first missing id ends binding with a NullPointerException
 * that names it.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class Personaldata3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputCar;

  @NonNull
  public final TextView inputCarlicense;

  @NonNull
  public final RelativeLayout itemCar;

  @NonNull
  public final RelativeLayout itemCarlicense;

  @NonNull
  public final ImageView ivCarMore;

  @NonNull
  public final ImageView ivDriverMore;

  /**
   * The two personalLine fields are typed only as View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View personalLine18;

  @NonNull
  public final View personalLine19;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final LinearLayout viewDriverdata;

  /**
   * Same-typed parameters sit in pairs (TextViews, RelativeLayouts, ImageViews, Views), so the
   * call in bind must keep this order, or views would be swapped silently with no compile error.
   */
  private Personaldata3Binding(@NonNull LinearLayout rootView, @NonNull TextView inputCar,
      @NonNull TextView inputCarlicense, @NonNull RelativeLayout itemCar,
      @NonNull RelativeLayout itemCarlicense, @NonNull ImageView ivCarMore,
      @NonNull ImageView ivDriverMore, @NonNull View personalLine18, @NonNull View personalLine19,
      @NonNull TextView tvCar, @NonNull TextView tvDriver, @NonNull LinearLayout viewDriverdata) {
    this.rootView = rootView;
    this.inputCar = inputCar;
    this.inputCarlicense = inputCarlicense;
    this.itemCar = itemCar;
    this.itemCarlicense = itemCarlicense;
    this.ivCarMore = ivCarMore;
    this.ivDriverMore = ivDriverMore;
    this.personalLine18 = personalLine18;
    this.personalLine19 = personalLine19;
    this.tvCar = tvCar;
    this.tvDriver = tvDriver;
    this.viewDriverdata = viewDriverdata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Personaldata3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Personaldata3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching happens below, so inflate still returns
    // the layout root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.personaldata_3, parent, false);
    // attachToParent true with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Personaldata3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing;
      // input_car is checked first and view_driverdata last.
      id = R.id.input_car;
      TextView inputCar = ViewBindings.findChildViewById(rootView, id);
      if (inputCar == null) {
        break missingId;
      }

      id = R.id.input_carlicense;
      TextView inputCarlicense = ViewBindings.findChildViewById(rootView, id);
      if (inputCarlicense == null) {
        break missingId;
      }

      id = R.id.item_car;
      RelativeLayout itemCar = ViewBindings.findChildViewById(rootView, id);
      if (itemCar == null) {
        break missingId;
      }

      id = R.id.item_carlicense;
      RelativeLayout itemCarlicense = ViewBindings.findChildViewById(rootView, id);
      if (itemCarlicense == null) {
        break missingId;
      }

      id = R.id.iv_car_more;
      ImageView ivCarMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCarMore == null) {
        break missingId;
      }

      id = R.id.iv_driver_more;
      ImageView ivDriverMore = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverMore == null) {
        break missingId;
      }

      id = R.id.personal_line18;
      View personalLine18 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine18 == null) {
        break missingId;
      }

      id = R.id.personal_line19;
      View personalLine19 = ViewBindings.findChildViewById(rootView, id);
      if (personalLine19 == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.view_driverdata;
      LinearLayout viewDriverdata = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverdata == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new Personaldata3Binding((LinearLayout) rootView, inputCar, inputCarlicense, itemCar,
          itemCarlicense, ivCarMore, ivDriverMore, personalLine18, personalLine19, tvCar, tvDriver,
          viewDriverdata);
    }
    // The id left by the failed lookup becomes its package:type/entry name, so a missing
    // iv_driver_more is reported by that name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
