/*
 * Binds the main screen layout, rooted at a ConstraintLayout, to typed fields for the bottom tab
 * bar, a progress overlay layout, a FrameLayout container and a progress bar. The inflate methods
 * create the tree from activity_main and defer to bind. bind finds bottomTabBar, clProgressLayout,
 * container and progress in that order and stops at the first one absent. main is the root cast
 * rather than a lookup, so main and getRoot return the same view.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.HomeBottomTabBar;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeBottomTabBar bottomTabBar;

  @NonNull
  public final ConstraintLayout clProgressLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progress;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeBottomTabBar bottomTabBar, @NonNull ConstraintLayout clProgressLayout,
      @NonNull FrameLayout container, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.bottomTabBar = bottomTabBar;
    this.clProgressLayout = clProgressLayout;
    this.container = container;
    this.main = main;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. Attaching happens in the next
    // step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and falls through to the exception, with id set
    // to the last id tried.
    missingId: {
      id = R.id.bottomTabBar;
      HomeBottomTabBar bottomTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabBar == null) {
        break missingId;
      }

      id = R.id.clProgressLayout;
      ConstraintLayout clProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (clProgressLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress;
      // The search covers the subtrees under rootView's children, not rootView itself. If the id
      // repeats, the first match in child order is used.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomTabBar, clProgressLayout,
          container, main, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
