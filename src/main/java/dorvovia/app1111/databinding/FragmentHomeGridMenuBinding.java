/*
 * Binds the home grid menu layout, rooted at a ConstraintLayout, to a menu RecyclerView, a bottom
 * bar container and three AppCompatTextView controls. The usual path is inflate, which creates the
 * tree and calls bind. bind finds all five views by id in order and throws, naming the first one
 * absent, so the constructor runs only with a full set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentHomeGridMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * tvCloseBtn, tvLoginOrLogoutBtn and tvTestArea share one type, so swapping them in the
   * constructor call would still compile. The lookups, the call in bind and the constructor's
   * parameters must keep the same order.
   */
  @NonNull
  public final AppCompatTextView tvCloseBtn;

  @NonNull
  public final AppCompatTextView tvLoginOrLogoutBtn;

  @NonNull
  public final AppCompatTextView tvTestArea;

  private FragmentHomeGridMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBar, @NonNull RecyclerView rvMenu,
      @NonNull AppCompatTextView tvCloseBtn, @NonNull AppCompatTextView tvLoginOrLogoutBtn,
      @NonNull AppCompatTextView tvTestArea) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.rvMenu = rvMenu;
    this.tvCloseBtn = tvCloseBtn;
    this.tvLoginOrLogoutBtn = tvLoginOrLogoutBtn;
    this.tvTestArea = tvTestArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeGridMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeGridMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's own root; parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_home_grid_menu, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeGridMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break leaves id set to the lookup that failed. For example, a missing tvCloseBtn leaves id
    // as R.id.tvCloseBtn, and the last two views are not searched.
    missingId: {
      id = R.id.clBottomBar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tvCloseBtn;
      AppCompatTextView tvCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBtn == null) {
        break missingId;
      }

      id = R.id.tvLoginOrLogoutBtn;
      AppCompatTextView tvLoginOrLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOrLogoutBtn == null) {
        break missingId;
      }

      id = R.id.tvTestArea;
      AppCompatTextView tvTestArea = ViewBindings.findChildViewById(rootView, id);
      if (tvTestArea == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new FragmentHomeGridMenuBinding((ConstraintLayout) rootView, clBottomBar, rvMenu,
          tvCloseBtn, tvLoginOrLogoutBtn, tvTestArea);
    }
    // Converts the failed id into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
