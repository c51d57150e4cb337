/*
 * Binds resume_recomm_layout, a RelativeLayout with two text views and two image views, into typed
 * fields. inflate builds the tree, and bind checks the four child ids in order and throws a
 * NullPointerException naming the first one that is missing. The root is exposed both through
 * getRoot and as resumeRecommLayout.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ResumeRecommLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView itemRight;

  /**
   * Refers to the same RelativeLayout as rootView; bind assigns the root here instead of finding a
   * child.
   */
  @NonNull
  public final RelativeLayout resumeRecommLayout;

  @NonNull
  public final TextView resumeRecommName;

  /**
   * Private, so an instance exists only once bind has found every child view.
   */
  private ResumeRecommLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView companyName, @NonNull ImageView itemDelete, @NonNull ImageView itemRight,
      @NonNull RelativeLayout resumeRecommLayout, @NonNull TextView resumeRecommName) {
    this.rootView = rootView;
    this.companyName = companyName;
    this.itemDelete = itemDelete;
    this.itemRight = itemRight;
    this.resumeRecommLayout = resumeRecommLayout;
    this.resumeRecommName = resumeRecommName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeRecommLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeRecommLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so bind receives this layout's root; if a parent is
    // requested, the root is added to it explicitly below.
    View root = inflater.inflate(R.layout.resume_recomm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeRecommLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A failed lookup jumps past the constructor to the throw, with id still holding the id that
    // was not found.
    missingId: {
      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_right;
      ImageView itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so there is no null check; a root of
      // another type fails with a ClassCastException.
      RelativeLayout resumeRecommLayout = (RelativeLayout) rootView;

      id = R.id.resume_recomm_name;
      TextView resumeRecommName = ViewBindings.findChildViewById(rootView, id);
      if (resumeRecommName == null) {
        break missingId;
      }

      return new ResumeRecommLayoutBinding((RelativeLayout) rootView, companyName, itemDelete,
          itemRight, resumeRecommLayout, resumeRecommName);
    }
    // The resource name of the last id tried makes the exception identify the missing view, for
    // example an absent item_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
