/*
 * Binds the partime_jobdetail_item layout: inflate builds the view tree, and bind finds five
 * required children beneath its ConstraintLayout root and stores them and the root in final
 * fields. Lookups run in the order written, and the first id not found ends binding with a
 * NullPointerException that names it, so a returned binding has every field set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for partime_jobdetail_item, whose root is a ConstraintLayout.
 */
public final class PartimeJobdetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as NestedScrollView so its scrolling methods need no cast. If the layout put another
   * view class under nested_scroll_view, the assignment from the lookup would throw
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout workApplyTypeLayout;

  @NonNull
  public final TextView workContentHeader;

  @NonNull
  public final TextView workInfoHeader;

  @NonNull
  public final LinearLayout workRestrictionLayout;

  private PartimeJobdetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout workApplyTypeLayout,
      @NonNull TextView workContentHeader, @NonNull TextView workInfoHeader,
      @NonNull LinearLayout workRestrictionLayout) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.workApplyTypeLayout = workApplyTypeLayout;
    this.workContentHeader = workContentHeader;
    this.workInfoHeader = workInfoHeader;
    this.workRestrictionLayout = workRestrictionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartimeJobdetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartimeJobdetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is returned unattached so bind gets the
    // layout's own root, and addView attaches it only when asked.
    View root = inflater.inflate(R.layout.partime_jobdetail_item, parent, false);
    // attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run, so if bind throws for a missing child the root stays attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PartimeJobdetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null check jumps to the error path with id left at the failed lookup, so only the first
    // missing id in this order is reported.
    missingId: {
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.work_apply_type_layout;
      LinearLayout workApplyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (workApplyTypeLayout == null) {
        break missingId;
      }

      id = R.id.work_content_header;
      TextView workContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (workContentHeader == null) {
        break missingId;
      }

      id = R.id.work_info_header;
      TextView workInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (workInfoHeader == null) {
        break missingId;
      }

      id = R.id.work_restriction_layout;
      LinearLayout workRestrictionLayout = ViewBindings.findChildViewById(rootView, id);
      if (workRestrictionLayout == null) {
        break missingId;
      }

      return new PartimeJobdetailItemBinding((ConstraintLayout) rootView, nestedScrollView,
          workApplyTypeLayout, workContentHeader, workInfoHeader, workRestrictionLayout);
    }
    // The name is resolved only on failure, giving a message such as
    // dorvovia.app1111:id/work_info_header instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
