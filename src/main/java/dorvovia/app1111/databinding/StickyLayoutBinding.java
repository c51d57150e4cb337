/*
 * Holds typed references to the views of the sticky_layout resource so callers need no
 * findViewById calls. Both inflate methods create the view tree and hand it to bind, which looks
 * up the list, the text view and the inner layout by id in a fixed order and throws when any of
 * them is absent.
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
import dorvovia.app1111.Utils.RecyclerViewAtViewPager2;

public final class StickyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 rvList;

  @NonNull
  public final TextView stickyText;

  @NonNull
  public final RelativeLayout stickyView;

  private StickyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewAtViewPager2 rvList, @NonNull TextView stickyText,
      @NonNull RelativeLayout stickyView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.stickyText = stickyText;
    this.stickyView = stickyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater take layout parameters from it;
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sticky_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickyLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A failed lookup breaks out of this block, so the code after it runs only when a child is
    // missing; with rv_list present but sticky_text absent, the message names sticky_text and
    // sticky_view is never searched.
    missingId: {
      id = R.id.rv_list;
      RecyclerViewAtViewPager2 rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sticky_text;
      TextView stickyText = ViewBindings.findChildViewById(rootView, id);
      if (stickyText == null) {
        break missingId;
      }

      id = R.id.sticky_view;
      RelativeLayout stickyView = ViewBindings.findChildViewById(rootView, id);
      if (stickyView == null) {
        break missingId;
      }

      return new StickyLayoutBinding((RelativeLayout) rootView, rvList, stickyText, stickyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
