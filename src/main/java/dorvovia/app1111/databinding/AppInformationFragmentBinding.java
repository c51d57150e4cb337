/*
 * Gives typed access to the app_information_fragment layout: its root plus one button, four
 * RelativeLayouts and a version TextView. inflate builds the tree and passes its root to bind.
 * bind resolves the six children by id in a fixed order and either returns a fully filled binding
 * or throws, naming the first absent id. The final fields are set only by the private constructor.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class AppInformationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final RelativeLayout layoutAboutUs;

  @NonNull
  public final RelativeLayout layoutDescription;

  @NonNull
  public final RelativeLayout layoutPrivacy;

  @NonNull
  public final RelativeLayout layoutVipMemberRead;

  @NonNull
  public final TextView txtVersion;

  /**
   * Four parameters share the RelativeLayout type, so swapping two of them here or in the call in
   * bind would compile yet point fields at the wrong views.
   */
  private AppInformationFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull RelativeLayout layoutAboutUs, @NonNull RelativeLayout layoutDescription,
      @NonNull RelativeLayout layoutPrivacy, @NonNull RelativeLayout layoutVipMemberRead,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.layoutAboutUs = layoutAboutUs;
    this.layoutDescription = layoutDescription;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutVipMemberRead = layoutVipMemberRead;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, so the root is added below only on request; a
    // null parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.app_information_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInformationFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id still in "id".
    int id;
    // For example, a tree lacking both layout_privacy and txt_version reports only layout_privacy:
    // btn_update through layout_description pass, and the block is left at the fourth check.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.layout_about_us;
      RelativeLayout layoutAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutUs == null) {
        break missingId;
      }

      id = R.id.layout_description;
      RelativeLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      RelativeLayout layoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_vip_member_read;
      RelativeLayout layoutVipMemberRead = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipMemberRead == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // six lookups succeed.
      return new AppInformationFragmentBinding((LinearLayout) rootView, btnUpdate, layoutAboutUs,
          layoutDescription, layoutPrivacy, layoutVipMemberRead, txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
