/*
 * Binds the five required children of resume_collections_link_layout to typed fields on a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks each id in a fixed
 * order. If any is absent it throws with the resource name of the first one missing. No nested
 * bindings are involved, unlike the other collections layouts.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ResumeCollectionsLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * collectionsLine2 and collectionsNotice are typed as plain View, so callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View collectionsLine2;

  @NonNull
  public final View collectionsNotice;

  @NonNull
  public final LinearLayout layoutResumeHeight;

  @NonNull
  public final RecyclerView listCollections;

  @NonNull
  public final RelativeLayout resumeNewfile;

  private ResumeCollectionsLinkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View collectionsLine2, @NonNull View collectionsNotice,
      @NonNull LinearLayout layoutResumeHeight, @NonNull RecyclerView listCollections,
      @NonNull RelativeLayout resumeNewfile) {
    this.rootView = rootView;
    this.collectionsLine2 = collectionsLine2;
    this.collectionsNotice = collectionsNotice;
    this.layoutResumeHeight = layoutResumeHeight;
    this.listCollections = listCollections;
    this.resumeNewfile = resumeNewfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeCollectionsLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; when attachToParent is true the root is added here
   * instead, which needs a non-null parent.
   */
  @NonNull
  public static ResumeCollectionsLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_collections_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id the error names when several are absent. For example,
   * with both collections_notice and list_collections missing, only collections_notice is
   * reported.
   */
  @NonNull
  public static ResumeCollectionsLinkLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.collections_line2;
      View collectionsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (collectionsLine2 == null) {
        break missingId;
      }

      id = R.id.collections_notice;
      View collectionsNotice = ViewBindings.findChildViewById(rootView, id);
      if (collectionsNotice == null) {
        break missingId;
      }

      id = R.id.layout_resume_height;
      LinearLayout layoutResumeHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumeHeight == null) {
        break missingId;
      }

      id = R.id.list_collections;
      RecyclerView listCollections = ViewBindings.findChildViewById(rootView, id);
      if (listCollections == null) {
        break missingId;
      }

      id = R.id.resume_newfile;
      RelativeLayout resumeNewfile = ViewBindings.findChildViewById(rootView, id);
      if (resumeNewfile == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a root of another
      // type passes all the id checks and then fails with ClassCastException.
      return new ResumeCollectionsLinkLayoutBinding((ConstraintLayout) rootView, collectionsLine2,
          collectionsNotice, layoutResumeHeight, listCollections, resumeNewfile);
    }
    // Only reached through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
