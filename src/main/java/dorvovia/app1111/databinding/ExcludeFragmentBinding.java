/*
 * Binds the exclude_fragment layout: a LinearLayout root with a RelativeLayout, a back image, a
 * title text, a line view and a RecyclerView. inflate creates the tree and delegates to bind,
 * which resolves the five children in order and throws a NullPointerException carrying the
 * resource name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ExcludeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView excludeRecycler;

  /**
   * Declared as plain View, so its concrete class in the layout does not matter to the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout myNavView;

  @NonNull
  public final ImageView navBack;

  @NonNull
  public final TextView navTitle;

  private ExcludeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView excludeRecycler, @NonNull View line,
      @NonNull RelativeLayout myNavView, @NonNull ImageView navBack, @NonNull TextView navTitle) {
    this.rootView = rootView;
    this.excludeRecycler = excludeRecycler;
    this.line = line;
    this.myNavView = myNavView;
    this.navBack = navBack;
    this.navTitle = navTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExcludeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcludeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.exclude_fragment, parent, false);
    // Must not be true with a null parent, since addView would then be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcludeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exclude_recycler;
      RecyclerView excludeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (excludeRecycler == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.my_nav_view;
      RelativeLayout myNavView = ViewBindings.findChildViewById(rootView, id);
      if (myNavView == null) {
        break missingId;
      }

      id = R.id.nav_back;
      ImageView navBack = ViewBindings.findChildViewById(rootView, id);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ExcludeFragmentBinding((LinearLayout) rootView, excludeRecycler, line, myNavView,
          navBack, navTitle);
    }
    // If only nav_title is absent, four lookups succeed, id is R.id.nav_title, and the exception
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
