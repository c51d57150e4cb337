/*
 * Binds the self_recommend_item layout: a LinearLayout root with an image and two text views. Each
 * inflate overload inflates the layout and hands it to bind. bind finds edit_resume_name_image,
 * value_text and value_title in that order and builds the binding only once all three are present.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class SelfRecommendItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editResumeNameImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueTitle;

  private SelfRecommendItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editResumeNameImage, @NonNull TextView valueText,
      @NonNull TextView valueTitle) {
    this.rootView = rootView;
    this.editResumeNameImage = editResumeNameImage;
    this.valueText = valueText;
    this.valueTitle = valueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. The view is attached
    // afterward, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.self_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfRecommendItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The lookups search the views beneath rootView, so each id must sit inside this layout. The
      // first one that is absent ends the block with id still set to it, and later ids are never
      // checked.
      id = R.id.edit_resume_name_image;
      ImageView editResumeNameImage = ViewBindings.findChildViewById(rootView, id);
      if (editResumeNameImage == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.value_title;
      TextView valueTitle = ViewBindings.findChildViewById(rootView, id);
      if (valueTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes the cast throw ClassCastException.
      return new SelfRecommendItemBinding((LinearLayout) rootView, editResumeNameImage, valueText,
          valueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
