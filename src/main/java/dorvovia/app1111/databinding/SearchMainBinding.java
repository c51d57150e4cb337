/*
 * Wraps the search_main layout and gives typed access to its eight named children, including a
 * TabLayout and a ViewPager2. The three-argument inflate inflates the layout without attaching it,
 * adds it to the parent only on request, and passes the root to bind. bind looks up each child in
 * declaration order and stops at the first missing one, throwing with its resource name. A
 * successful call yields an object whose fields are all non-null and fixed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

public final class SearchMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noticeMenuButton;

  @NonNull
  public final LinearLayout searchMap;

  @NonNull
  public final RelativeLayout searchTitle;

  @NonNull
  public final TabLayout tabs;

  /**
   * This title_bar is a LinearLayout. Other bindings use the same id with a different type, so
   * each binding's field type follows only its own layout.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager;

  private SearchMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noticeMenuButton,
      @NonNull LinearLayout searchMap, @NonNull RelativeLayout searchTitle, @NonNull TabLayout tabs,
      @NonNull LinearLayout titleBar, @NonNull TextView tvMap, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.noticeMenuButton = noticeMenuButton;
    this.searchMap = searchMap;
    this.searchTitle = searchTitle;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.tvMap = tvMap;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static SearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the layout root instead of the parent; attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMainBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor call and lands on the throw. id still holds
    // the id that failed.
    missingId: {
      id = R.id.notice_menu_button;
      ImageView noticeMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeMenuButton == null) {
        break missingId;
      }

      id = R.id.search_map;
      LinearLayout searchMap = ViewBindings.findChildViewById(rootView, id);
      if (searchMap == null) {
        break missingId;
      }

      id = R.id.search_title;
      RelativeLayout searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // tvMap, tvTitle and viewpager use the exact spellings of their layout ids, which are not
      // snake_case, so renames must match character for character.
      id = R.id.tvMap;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast then requires the root itself to be
      // a RelativeLayout.
      return new SearchMainBinding((RelativeLayout) rootView, noticeMenuButton, searchMap,
          searchTitle, tabs, titleBar, tvMap, tvTitle, viewpager);
    }
    // For example, a layout without a tabs child gives a message ending in ":id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
