/*
 * Binds a screen with a back image and a ViewPager2 under a ConstraintLayout root. inflate creates
 * fragment_label_source detached, attaches it if requested, and passes it to bind, which requires
 * both ids and otherwise throws a NullPointerException naming the first one missing.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import dorvovia.app1111.R;

/**
 * Binding for fragment_label_source, whose root is a ConstraintLayout.
 */
public final class FragmentLabelSourceBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ViewPager2 pager;

  private FragmentLabelSourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBack, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root stays unattached.
   */
  @NonNull
  public static FragmentLabelSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself for bind;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_label_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelSourceBinding bind(@NonNull View rootView) {
    int id;
    // image_back is looked up first; if it is missing, pager is never searched and the message
    // names image_back.
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when both views were found; rootView must be a ConstraintLayout for the cast
      // to succeed.
      return new FragmentLabelSourceBinding((ConstraintLayout) rootView, imageBack, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
