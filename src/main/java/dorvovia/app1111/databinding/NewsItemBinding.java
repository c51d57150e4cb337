/*
 * Wraps the news_item layout, whose root is a RelativeLayout, and holds typed references to its
 * six named children. Both inflate overloads end in bind, which resolves each id in turn and
 * throws on the first one missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;

/**
 * Holds only view references set once at construction, so one instance maps to exactly one
 * inflated item view.
 */
public final class NewsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView infoNewsImage;

  @NonNull
  public final RelativeLayout infoNewsLayout;

  @NonNull
  public final TextView infoNewsText;

  @NonNull
  public final TextView infoNewsValue;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as plain View, so any view class carrying the view id passes the lookup, and only View
   * methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private NewsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView infoNewsImage, @NonNull RelativeLayout infoNewsLayout,
      @NonNull TextView infoNewsText, @NonNull TextView infoNewsValue, @NonNull TextView tvTag,
      @NonNull View view) {
    this.rootView = rootView;
    this.infoNewsImage = infoNewsImage;
    this.infoNewsLayout = infoNewsLayout;
    this.infoNewsText = infoNewsText;
    this.infoNewsValue = infoNewsValue;
    this.tvTag = tvTag;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, parent must be non-null,
    // because addView is called on it before bind.
    View root = inflater.inflate(R.layout.news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup in progress, so when any of the six returns null the break
    // carries that id to the error below. For instance, a layout lacking tvTag passes four lookups
    // and the message ends in id/tvTag.
    missingId: {
      id = R.id.info_news_image;
      CustomImageView infoNewsImage = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsImage == null) {
        break missingId;
      }

      id = R.id.info_news_layout;
      RelativeLayout infoNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsLayout == null) {
        break missingId;
      }

      id = R.id.info_news_text;
      TextView infoNewsText = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsText == null) {
        break missingId;
      }

      id = R.id.info_news_value;
      TextView infoNewsValue = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsValue == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast only after all six children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new NewsItemBinding((RelativeLayout) rootView, infoNewsImage, infoNewsLayout,
          infoNewsText, infoNewsValue, tvTag, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
