/*
 * Binds the resume-finish layout, whose top view is a RelativeLayout, to five typed child views.
 * inflate builds the tree and hands its root to bind. bind looks up final_btn_group, go_to_home,
 * open_and_check_job, resume_title_bar and title in that order, and only then does the private
 * constructor store them. A missing view stops the lookups and throws an exception carrying that
 * view's resource name.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentFirstResumeFinishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout finalBtnGroup;

  @NonNull
  public final TextView goToHome;

  @NonNull
  public final TextView openAndCheckJob;

  @NonNull
  public final RelativeLayout resumeTitleBar;

  @NonNull
  public final TextView title;

  private FragmentFirstResumeFinishBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout finalBtnGroup, @NonNull TextView goToHome,
      @NonNull TextView openAndCheckJob, @NonNull RelativeLayout resumeTitleBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.finalBtnGroup = finalBtnGroup;
    this.goToHome = goToHome;
    this.openAndCheckJob = openAndCheckJob;
    this.resumeTitleBar = resumeTitleBar;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstResumeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstResumeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, if asked for, happens on the next line,
    // so the returned root is the inflated view and not parent.
    View root = inflater.inflate(R.layout.fragment_first_resume_finish, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstResumeFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The layout uses snake_case ids while the fields are camelCase, so each lookup pairs an id
    // with its field, for instance R.id.go_to_home with goToHome. Renaming an id in the layout
    // means changing the matching lookup here.
    missingId: {
      id = R.id.final_btn_group;
      LinearLayout finalBtnGroup = ViewBindings.findChildViewById(rootView, id);
      if (finalBtnGroup == null) {
        break missingId;
      }

      id = R.id.go_to_home;
      TextView goToHome = ViewBindings.findChildViewById(rootView, id);
      if (goToHome == null) {
        break missingId;
      }

      id = R.id.open_and_check_job;
      TextView openAndCheckJob = ViewBindings.findChildViewById(rootView, id);
      if (openAndCheckJob == null) {
        break missingId;
      }

      id = R.id.resume_title_bar;
      RelativeLayout resumeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other type fails
      // with ClassCastException.
      return new FragmentFirstResumeFinishBinding((RelativeLayout) rootView, finalBtnGroup,
          goToHome, openAndCheckJob, resumeTitleBar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
