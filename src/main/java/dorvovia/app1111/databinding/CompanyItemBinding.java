/*
 * Binds one company_item row, a LinearLayout holding a logo view and two text views, to an object
 * that exposes them as fields. inflate builds the row and hands its root to bind. bind looks up
 * the children by ID and throws a NullPointerException naming the first one that is absent.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.LogoView;

public final class CompanyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyContext;

  @NonNull
  public final LogoView companyItemIcon;

  /**
   * Refers to the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout companyItemLayout;

  @NonNull
  public final TextView companyItemTitle;

  private CompanyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView companyContext,
      @NonNull LogoView companyItemIcon, @NonNull LinearLayout companyItemLayout,
      @NonNull TextView companyItemTitle) {
    this.rootView = rootView;
    this.companyContext = companyContext;
    this.companyItemIcon = companyItemIcon;
    this.companyItemLayout = companyItemLayout;
    this.companyItemTitle = companyItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row's layout_ attributes yield no layout parameters until the row is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets it supply layout parameters, while bind
    // still receives the row root itself.
    View root = inflater.inflate(R.layout.company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.company_context;
      TextView companyContext = ViewBindings.findChildViewById(rootView, id);
      if (companyContext == null) {
        break missingId;
      }

      id = R.id.company_item_icon;
      LogoView companyItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (companyItemIcon == null) {
        break missingId;
      }

      // The root itself carries this view's role and is taken directly instead of being searched
      // for. The child lookup searches only below rootView and so would not find the root's own
      // ID.
      LinearLayout companyItemLayout = (LinearLayout) rootView;

      id = R.id.company_item_title;
      TextView companyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyItemTitle == null) {
        break missingId;
      }

      return new CompanyItemBinding((LinearLayout) rootView, companyContext, companyItemIcon,
          companyItemLayout, companyItemTitle);
    }
    // id is left at whichever of the three looked-up IDs failed. For example, a row missing only
    // its title ends with id equal to R.id.company_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
