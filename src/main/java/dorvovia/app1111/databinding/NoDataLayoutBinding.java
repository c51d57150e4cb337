/*
 * Wraps the no_data_layout layout. bind finds three children by id and uses the root
 * ConstraintLayout itself as the fourth reference, then builds the binding or throws on the first
 * missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class NoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnToResume;

  @NonNull
  public final ImageView image;

  /**
   * Holds the same object as rootView; bind assigns it from the root without any id lookup.
   */
  @NonNull
  public final ConstraintLayout noDataMainLayout;

  @NonNull
  public final TextView tvContent;

  private NoDataLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnToResume,
      @NonNull ImageView image, @NonNull ConstraintLayout noDataMainLayout,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnToResume = btnToResume;
    this.image = image;
    this.noDataMainLayout = noDataMainLayout;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately after inflation, so parent, which may be null only when
    // attachToParent is false, just shapes the root's layout params.
    View root = inflater.inflate(R.layout.no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_to_resume;
      TextView btnToResume = ViewBindings.findChildViewById(rootView, id);
      if (btnToResume == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup runs here and id keeps the image id, since the root itself is used. The cast
      // comes before tv_content is checked, so a root of another type throws ClassCastException
      // even when tv_content is also missing.
      ConstraintLayout noDataMainLayout = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new NoDataLayoutBinding((ConstraintLayout) rootView, btnToResume, image,
          noDataMainLayout, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
