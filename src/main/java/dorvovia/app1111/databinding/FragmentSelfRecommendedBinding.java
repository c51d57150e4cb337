/*
 * Connects the fragment_self_recommended layout to typed fields. Both inflate overloads end in
 * bind. bind looks up four required descendant views by id. It then either wraps them, with the
 * RelativeLayout root, in a new binding, or throws an exception naming the first id it could not
 * find. Callers use getRoot as the content view and the public fields to reach the back icon,
 * recycler, title bar and warning area directly.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentSelfRecommendedBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final RelativeLayout titlebar;

  @NonNull
  public final RelativeLayout warningWord;

  private FragmentSelfRecommendedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backPressIcon, @NonNull RecyclerView recommendRecycler,
      @NonNull RelativeLayout titlebar, @NonNull RelativeLayout warningWord) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.recommendRecycler = recommendRecycler;
    this.titlebar = titlebar;
    this.warningWord = warningWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the parent is never dereferenced, and the root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind needs. A non-null parent still supplies layout params. Passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfRecommendedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.recommend_recycler;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      id = R.id.titlebar;
      RelativeLayout titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.warning_word;
      RelativeLayout warningWord = ViewBindings.findChildViewById(rootView, id);
      if (warningWord == null) {
        break missingId;
      }

      // The cast assumes the bound view is a RelativeLayout. Any other root type throws
      // ClassCastException here, but only after all four lookups have succeeded.
      return new FragmentSelfRecommendedBinding((RelativeLayout) rootView, backPressIcon,
          recommendRecycler, titlebar, warningWord);
    }
    // id still holds the value assigned just before the failed lookup. For example, if titlebar
    // and warning_word are both absent, the message names titlebar, since the checks stop at the
    // first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
