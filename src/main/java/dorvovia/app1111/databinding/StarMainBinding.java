/*
 * Binds the star_main layout, a RelativeLayout root with ten child views: two images, two layouts
 * and six text views. Both inflate overloads inflate the layout and pass the root to bind. bind
 * checks each id in alphabetical order from back_press_icon to title_text and builds the binding
 * only if every lookup succeeds. Otherwise it throws NullPointerException naming the first id that
 * was missing.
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

public final class StarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final TextView descriptionButton;

  @NonNull
  public final ImageView descriptionImage;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView onlyStartButton;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every instance comes from bind. Several parameters share the TextView type, so
   * swapped arguments would compile and wire the wrong view to a field.
   */
  private StarMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backPressIcon,
      @NonNull TextView descriptionButton, @NonNull ImageView descriptionImage,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView onlyStartButton,
      @NonNull TextView reportButton, @NonNull TextView startButton, @NonNull TextView tipText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.descriptionButton = descriptionButton;
    this.descriptionImage = descriptionImage;
    this.descriptionLayout = descriptionLayout;
    this.onlyStartButton = onlyStartButton;
    this.reportButton = reportButton;
    this.startButton = startButton;
    this.tipText = tipText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent lends its layout params to the inflated root without attaching it. The addView that
    // follows runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.star_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each findChildViewById searches the views under rootView and returns a match. Its generic
      // result is cast on assignment, so a view of the wrong class under an id throws
      // ClassCastException rather than breaking out.
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.description_button;
      TextView descriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (descriptionButton == null) {
        break missingId;
      }

      id = R.id.description_image;
      ImageView descriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImage == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.only_start_button;
      TextView onlyStartButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyStartButton == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      // R.id.start_button and R.id.title_text are also used by other layouts bound in this
      // package; the search stays beneath this root, so those other copies never match here.
      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Worked case: with all nine earlier views present and title_text absent, id equals
      // R.id.title_text at the break and the message ends in id/title_text. The RelativeLayout
      // cast here throws ClassCastException if the root is another type.
      return new StarMainBinding((RelativeLayout) rootView, backPressIcon, descriptionButton,
          descriptionImage, descriptionLayout, onlyStartButton, reportButton, startButton, tipText,
          titleLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
