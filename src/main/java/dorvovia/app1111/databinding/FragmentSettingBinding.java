/*
 * Turns the fragment_setting layout into a typed handle. The layout is either inflated and then
 * bound, or an existing view is bound directly. bind looks up the back image, tab strip, title
 * text and ViewPager2 by id in a fixed order. It stops with an exception naming the first id that
 * is absent, and otherwise stores them with the ConstraintLayout root.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TabLayout tabSetting;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpSetting;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull TabLayout tabSetting,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpSetting) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.tabSetting = tabSetting;
    this.tvTitle = tvTitle;
    this.vpSetting = vpSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for callers that attach the root themselves, for example by returning it
    // from a fragment's view-creation callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root rather than the
    // parent. Attaching, if asked, is done separately by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // The order of these lookups fixes which id is reported when several are missing: imgBack
      // first, vpSetting last.
      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tabSetting;
      TabLayout tabSetting = ViewBindings.findChildViewById(rootView, id);
      if (tabSetting == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpSetting;
      ViewPager2 vpSetting = ViewBindings.findChildViewById(rootView, id);
      if (vpSetting == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type fails with
      // ClassCastException after every lookup has passed.
      return new FragmentSettingBinding((ConstraintLayout) rootView, imgBack, tabSetting, tvTitle,
          vpSetting);
    }
    // Because each step assigns id before searching, id here is exactly the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
