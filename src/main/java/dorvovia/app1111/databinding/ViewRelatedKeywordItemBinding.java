/*
 * Wraps one inflated related-keyword row so callers reach its keyword text and search icon as
 * typed fields instead of repeated id lookups. Either inflate overload loads the layout and hands
 * the root to bind, which resolves both children before building the instance; if a child is
 * absent, binding ends with an exception naming its id.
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

public final class ViewRelatedKeywordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyword;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Private so every instance comes from bind, where both child references have already been
   * checked non-null.
   */
  private ViewRelatedKeywordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyword, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRelatedKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRelatedKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; with attach
    // false the call returns the inflated row itself, which bind needs, not the parent.
    View root = inflater.inflate(R.layout.view_related_keyword_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRelatedKeywordItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing child view can be reported by name.
    int id;
    missingId: {
      id = R.id.keyword;
      TextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type fails here
      // with ClassCastException, not the missing-view error.
      return new ViewRelatedKeywordItemBinding((ConstraintLayout) rootView, keyword, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
