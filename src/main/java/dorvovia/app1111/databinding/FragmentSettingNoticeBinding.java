/*
 * Wraps the fragment_setting_notice layout, whose root is a NestedScrollView, in a binding with
 * six typed fields. inflate creates the tree and hands it to bind. bind searches the descendants
 * for each id in turn and throws on the first absence. Only when all six are found does it build
 * the binding. The public fields cover a notification-allow row with its switch and label, and a
 * notification-manager list with its title and grouping helper.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class FragmentSettingNoticeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Group is a ConstraintLayout helper, not a container; setting its visibility affects the views
   * it references.
   */
  @NonNull
  public final Group groupNotifyManager;

  @NonNull
  public final LinearLayout llAllowNotify;

  @NonNull
  public final RecyclerView rvNotifyManager;

  @NonNull
  public final SwitchCompat swAllowNotify;

  @NonNull
  public final TextView tvAllowNotify;

  @NonNull
  public final TextView tvNotifyManager;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentSettingNoticeBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupNotifyManager, @NonNull LinearLayout llAllowNotify,
      @NonNull RecyclerView rvNotifyManager, @NonNull SwitchCompat swAllowNotify,
      @NonNull TextView tvAllowNotify, @NonNull TextView tvNotifyManager) {
    this.rootView = rootView;
    this.groupNotifyManager = groupNotifyManager;
    this.llAllowNotify = llAllowNotify;
    this.rvNotifyManager = rvNotifyManager;
    this.swAllowNotify = swAllowNotify;
    this.tvAllowNotify = tvAllowNotify;
    this.tvNotifyManager = tvNotifyManager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no ViewGroup is touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. When attachToParent is true, it
    // is added to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_setting_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingNoticeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run from groupNotifyManager to tvNotifyManager. If, say, rvNotifyManager and
      // swAllowNotify are both absent, only rvNotifyManager is reported.
      id = R.id.groupNotifyManager;
      Group groupNotifyManager = ViewBindings.findChildViewById(rootView, id);
      if (groupNotifyManager == null) {
        break missingId;
      }

      id = R.id.llAllowNotify;
      LinearLayout llAllowNotify = ViewBindings.findChildViewById(rootView, id);
      if (llAllowNotify == null) {
        break missingId;
      }

      id = R.id.rvNotifyManager;
      RecyclerView rvNotifyManager = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifyManager == null) {
        break missingId;
      }

      id = R.id.swAllowNotify;
      SwitchCompat swAllowNotify = ViewBindings.findChildViewById(rootView, id);
      if (swAllowNotify == null) {
        break missingId;
      }

      id = R.id.tvAllowNotify;
      TextView tvAllowNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowNotify == null) {
        break missingId;
      }

      id = R.id.tvNotifyManager;
      TextView tvNotifyManager = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyManager == null) {
        break missingId;
      }

      // The cast requires the bound view to be a NestedScrollView; a different root throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentSettingNoticeBinding((NestedScrollView) rootView, groupNotifyManager,
          llAllowNotify, rvNotifyManager, swAllowNotify, tvAllowNotify, tvNotifyManager);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
