/*
 * Holds one inflated welcome_main_page view tree and exposes its seven named child views as final
 * fields, so callers reach them without repeated lookups. Either inflate overload builds the tree
 * and passes the root to bind. bind resolves every child by id and either returns a complete
 * binding or throws, so no instance is ever partly filled. The root stays private and is reached
 * through getRoot.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

public final class WelcomeMainPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFinalButton;

  @NonNull
  public final ConstraintLayout clWelcomeTools;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView tvCheckJob;

  @NonNull
  public final TextView tvLoginOrRegister;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 vpWelcomePager;

  /**
   * Private, so bind is the only way to get an instance; bind resolves every argument before
   * calling it.
   */
  private WelcomeMainPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFinalButton, @NonNull ConstraintLayout clWelcomeTools,
      @NonNull TabLayout tabDots, @NonNull TextView tvCheckJob, @NonNull TextView tvLoginOrRegister,
      @NonNull TextView tvSkip, @NonNull ViewPager2 vpWelcomePager) {
    this.rootView = rootView;
    this.clFinalButton = clFinalButton;
    this.clWelcomeTools = clWelcomeTools;
    this.tabDots = tabDots;
    this.tvCheckJob = tvCheckJob;
    this.tvLoginOrRegister = tvLoginOrRegister;
    this.tvSkip = tvSkip;
    this.vpWelcomePager = vpWelcomePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeMainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters derived from a
    // container; use the three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeMainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and passes parent only so its layout parameters can be computed;
    // attaching happens below. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.welcome_main_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeMainPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are looked up in a fixed order, and id always holds the one being tried, so
    // breaking out leaves id naming the first missing view. For example, if clFinalButton is found
    // but clWelcomeTools is not, the block exits there and the error names clWelcomeTools even
    // when later views are also absent.
    missingId: {
      id = R.id.clFinalButton;
      ConstraintLayout clFinalButton = ViewBindings.findChildViewById(rootView, id);
      if (clFinalButton == null) {
        break missingId;
      }

      id = R.id.clWelcomeTools;
      ConstraintLayout clWelcomeTools = ViewBindings.findChildViewById(rootView, id);
      if (clWelcomeTools == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.tvCheckJob;
      TextView tvCheckJob = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckJob == null) {
        break missingId;
      }

      id = R.id.tvLoginOrRegister;
      TextView tvLoginOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOrRegister == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vpWelcomePager;
      ViewPager2 vpWelcomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpWelcomePager == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new WelcomeMainPageBinding((ConstraintLayout) rootView, clFinalButton, clWelcomeTools,
          tabDots, tvCheckJob, tvLoginOrRegister, tvSkip, vpWelcomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
