/*
 * Binds the interview_fragment layout: a RelativeLayout root holding a TabLayout, a ViewPager and
 * an ImageView. Both inflate methods lead into bind, which looks up the three children by ID. If
 * one is absent, bind fails with a NullPointerException that names the first missing view.
 * Otherwise the binding keeps final references to the three views alongside the root.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

public final class InterviewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout interviewTabs;

  @NonNull
  public final ViewPager interviewViewpager;

  @NonNull
  public final ImageView keepPromisesHelperButton;

  private InterviewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout interviewTabs, @NonNull ViewPager interviewViewpager,
      @NonNull ImageView keepPromisesHelperButton) {
    this.rootView = rootView;
    this.interviewTabs = interviewTabs;
    this.interviewViewpager = interviewViewpager;
    this.keepPromisesHelperButton = keepPromisesHelperButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout parameters from a container, and
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so that the returned view is the layout root rather than the parent;
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.interview_fragment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // Lookups run in the order tabs, pager, helper button, and each sets id first. If both
    // interview_tabs and interview_viewpager are missing, for example, the exception names
    // interview_tabs.
    missingId: {
      id = R.id.interview_tabs;
      TabLayout interviewTabs = ViewBindings.findChildViewById(rootView, id);
      if (interviewTabs == null) {
        break missingId;
      }

      id = R.id.interview_viewpager;
      ViewPager interviewViewpager = ViewBindings.findChildViewById(rootView, id);
      if (interviewViewpager == null) {
        break missingId;
      }

      id = R.id.keep_promises_helper_button;
      ImageView keepPromisesHelperButton = ViewBindings.findChildViewById(rootView, id);
      if (keepPromisesHelperButton == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other type throws a
      // ClassCastException here.
      return new InterviewFragmentBinding((RelativeLayout) rootView, interviewTabs,
          interviewViewpager, keepPromisesHelperButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
