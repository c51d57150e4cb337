/*
 * Wraps a view inflated from search_job_matter in typed references to its five children, one of
 * them the app's LogoView. Inflating always ends in bind, which fetches logo, logo_name,
 * matter_text, positionText and search_job_close_btn in that order. It throws naming the first one
 * absent, so a binding is built only when all five exist.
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
import dorvovia.app1111.view.CustomView.LogoView;

/**
 * Binding for search_job_matter, whose root is a ConstraintLayout.
 */
public final class SearchJobMatterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own LogoView, so the logo id must sit on a LogoView in the layout. The
   * generic lookup's result is cast to this type when it is assigned.
   */
  @NonNull
  public final LogoView logo;

  @NonNull
  public final TextView logoName;

  @NonNull
  public final TextView matterText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageView searchJobCloseBtn;

  /**
   * Private, so only bind creates instances, and bind calls it only after all five lookups have
   * returned non-null views.
   */
  private SearchJobMatterBinding(@NonNull ConstraintLayout rootView, @NonNull LogoView logo,
      @NonNull TextView logoName, @NonNull TextView matterText, @NonNull TextView positionText,
      @NonNull ImageView searchJobCloseBtn) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoName = logoName;
    this.matterText = matterText;
    this.positionText = positionText;
    this.searchJobCloseBtn = searchJobCloseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchJobMatterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchJobMatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens separately
    // so that bind gets this layout's own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.search_job_matter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchJobMatterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logo;
      LogoView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_name;
      TextView logoName = ViewBindings.findChildViewById(rootView, id);
      if (logoName == null) {
        break missingId;
      }

      id = R.id.matter_text;
      TextView matterText = ViewBindings.findChildViewById(rootView, id);
      if (matterText == null) {
        break missingId;
      }

      // Spelled in camel case, unlike its neighbours, so it must match the layout's id exactly.
      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.search_job_close_btn;
      ImageView searchJobCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchJobCloseBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new SearchJobMatterBinding((ConstraintLayout) rootView, logo, logoName, matterText,
          positionText, searchJobCloseBtn);
    }
    // id still holds the constant of the first view that was not found, and getResourceName
    // converts it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
