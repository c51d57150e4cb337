/*
 * Wraps one inflated item_autobiography_resume layout and keeps direct references to its views, so
 * callers need no repeated lookups. Callers either inflate, which builds the view tree and hands
 * it to bind, or call bind on a tree they already hold. bind resolves each required child by id
 * and builds the object only when all are found. Otherwise it throws, naming the first missing id.
 * getRoot returns the top LinearLayout so it can be added to a container.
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

public final class ItemAutobiographyResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autobiographyLayout;

  @NonNull
  public final TextView language;

  @NonNull
  public final LinearLayout layoutWhite;

  @NonNull
  public final TextView txtAutobiography;

  private ItemAutobiographyResumeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autobiographyLayout, @NonNull TextView language,
      @NonNull LinearLayout layoutWhite, @NonNull TextView txtAutobiography) {
    this.rootView = rootView;
    // autobiographyLayout and rootView end up as the same object, because bind passes the cast
    // root for both parameters.
    this.autobiographyLayout = autobiographyLayout;
    this.language = language;
    this.layoutWhite = layoutWhite;
    this.txtAutobiography = txtAutobiography;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutobiographyResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutobiographyResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters from it; attaching
    // happens separately below, and with attachToParent true the parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_autobiography_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutobiographyResumeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The root itself is this layout, so it is taken by cast rather than by a child lookup; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout autobiographyLayout = (LinearLayout) rootView;

      id = R.id.language;
      TextView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
        break missingId;
      }

      id = R.id.layout_white;
      LinearLayout layoutWhite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhite == null) {
        break missingId;
      }

      id = R.id.txt_autobiography;
      TextView txtAutobiography = ViewBindings.findChildViewById(rootView, id);
      if (txtAutobiography == null) {
        break missingId;
      }

      return new ItemAutobiographyResumeBinding((LinearLayout) rootView, autobiographyLayout,
          language, layoutWhite, txtAutobiography);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
