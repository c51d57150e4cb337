/*
 * Holds typed references to the views of the detail_same_company_item layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up five ids in order and
 * builds the binding only if all are found; otherwise it throws, naming the first missing id.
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
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.LogoView;

/**
 * Binding for detail_same_company_item, whose root is a ConstraintLayout.
 */
public final class DetailSameCompanyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyArea;

  /**
   * Typed as LogoView, so the view with id company_logo must be of that class for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final LogoView companyLogo;

  /**
   * A ConstraintLayout found by id under the root. It is held separately from rootView, which bind
   * casts from the view it was given.
   */
  @NonNull
  public final ConstraintLayout sameCompanyLayout;

  @NonNull
  public final TextView sameCount;

  @NonNull
  public final TextView sameTitle;

  /**
   * Private; bind is the only caller, and it passes only references it has checked to be non-null.
   */
  private DetailSameCompanyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyArea, @NonNull LogoView companyLogo,
      @NonNull ConstraintLayout sameCompanyLayout, @NonNull TextView sameCount,
      @NonNull TextView sameTitle) {
    this.rootView = rootView;
    this.companyArea = companyArea;
    this.companyLogo = companyLogo;
    this.sameCompanyLayout = sameCompanyLayout;
    this.sameCount = sameCount;
    this.sameTitle = sameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSameCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSameCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.detail_same_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSameCompanyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so after a break id names the first view that was
    // not found. The order company_area, company_logo, same_company_layout, same_count, same_title
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.company_area;
      TextView companyArea = ViewBindings.findChildViewById(rootView, id);
      if (companyArea == null) {
        break missingId;
      }

      id = R.id.company_logo;
      LogoView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.same_company_layout;
      ConstraintLayout sameCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameCompanyLayout == null) {
        break missingId;
      }

      id = R.id.same_count;
      TextView sameCount = ViewBindings.findChildViewById(rootView, id);
      if (sameCount == null) {
        break missingId;
      }

      id = R.id.same_title;
      TextView sameTitle = ViewBindings.findChildViewById(rootView, id);
      if (sameTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all five children
      // are found.
      return new DetailSameCompanyItemBinding((ConstraintLayout) rootView, companyArea,
          companyLogo, sameCompanyLayout, sameCount, sameTitle);
    }
    // Resolves the id to its package:type/entry name, for example one ending in id/same_count, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
