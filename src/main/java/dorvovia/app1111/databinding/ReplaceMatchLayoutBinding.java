/*
 * Binds the replace_match_layout layout: a RelativeLayout root holding a title bar, title texts, a
 * RecyclerView, a count text, cancel and save controls, and a bottom container. The two inflate
 * overloads create the tree and hand its root to bind, and bind also accepts an existing root.
 * bind finds the eight children by id in a fixed order. It returns a holder of final references to
 * them, or throws a NullPointerException naming the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ReplaceMatchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView countText;

  /**
   * Found like any other child. This class sets no adapter or layout manager on it, so callers
   * must attach those themselves.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView saveSearchButton;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private, so every instance comes from bind after all eight lookups have succeeded.
   */
  private ReplaceMatchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView cancel,
      @NonNull TextView countText, @NonNull RecyclerView recycler,
      @NonNull TextView saveSearchButton, @NonNull TextView secondTitleText,
      @NonNull TextView title, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.countText = countText;
    this.recycler = recycler;
    this.saveSearchButton = saveSearchButton;
    this.secondTitleText = secondTitleText;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared as RelativeLayout so callers get the concrete root type without casting.
    return rootView;
  }

  @NonNull
  public static ReplaceMatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceMatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root. bind must search that root,
    // and passing true would return parent instead.
    View root = inflater.inflate(R.layout.replace_match_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplaceMatchLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the absent view. If both
    // cancel and title are missing, only cancel is reported, since it comes first in this order.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.save_search_button;
      TextView saveSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSearchButton == null) {
        break missingId;
      }

      id = R.id.second_title_text;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ReplaceMatchLayoutBinding((RelativeLayout) rootView, bottomLayout, cancel,
          countText, recycler, saveSearchButton, secondTitleText, title, titleBar);
    }
    // Converts the id into its full resource name in package:type/entry form, so the message names
    // the view, for example ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
