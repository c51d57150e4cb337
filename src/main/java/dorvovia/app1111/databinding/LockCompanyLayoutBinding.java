/*
 * Binds the lock_company_layout screen, whose ConstraintLayout root holds eight required children,
 * among them a RecyclerView and three LinearLayout groups. inflate creates the tree detached,
 * optionally adds it to a parent, and passes it to bind. bind either fills every field or throws.
 * The binding only locates views and sets no adapter, visibility or text on them.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for lock_company_layout, whose root is a ConstraintLayout.
 */
public final class LockCompanyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final LinearLayout addTradeDataLayout;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final LinearLayout lockDataLayout;

  /**
   * Located only; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView lockDataList;

  @NonNull
  public final TextView locktotalCount;

  @NonNull
  public final LinearLayout noLockDataLayout;

  @NonNull
  public final TextView nowLockCount2;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private LockCompanyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addButton,
      @NonNull LinearLayout addTradeDataLayout, @NonNull ImageView backPressIcon,
      @NonNull LinearLayout lockDataLayout, @NonNull RecyclerView lockDataList,
      @NonNull TextView locktotalCount, @NonNull LinearLayout noLockDataLayout,
      @NonNull TextView nowLockCount2) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addTradeDataLayout = addTradeDataLayout;
    this.backPressIcon = backPressIcon;
    this.lockDataLayout = lockDataLayout;
    this.lockDataList = lockDataList;
    this.locktotalCount = locktotalCount;
    this.noLockDataLayout = noLockDataLayout;
    this.nowLockCount2 = nowLockCount2;
  }

  /**
   * Returns the view bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the layout params for the root and, when attachToParent is true, is the
   * container the root is added to, so it must then be non-null.
   */
  @NonNull
  public static LockCompanyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment false keeps root pointing at the layout's own root rather than at
    // parent.
    View root = inflater.inflate(R.layout.lock_company_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight children in the order written; the first ID not found under rootView
   * decides the exception message.
   */
  @NonNull
  public static LockCompanyLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name it.
    int id;
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_trade_data_layout;
      LinearLayout addTradeDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTradeDataLayout == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.lock_data_layout;
      LinearLayout lockDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockDataLayout == null) {
        break missingId;
      }

      id = R.id.lock_data_list;
      RecyclerView lockDataList = ViewBindings.findChildViewById(rootView, id);
      if (lockDataList == null) {
        break missingId;
      }

      id = R.id.locktotal_count;
      TextView locktotalCount = ViewBindings.findChildViewById(rootView, id);
      if (locktotalCount == null) {
        break missingId;
      }

      id = R.id.no_lock_data_layout;
      LinearLayout noLockDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noLockDataLayout == null) {
        break missingId;
      }

      id = R.id.now_lock_count2;
      TextView nowLockCount2 = ViewBindings.findChildViewById(rootView, id);
      if (nowLockCount2 == null) {
        break missingId;
      }

      // Reached after the last check passes; a root that is not a ConstraintLayout fails this
      // cast.
      return new LockCompanyLayoutBinding((ConstraintLayout) rootView, addButton,
          addTradeDataLayout, backPressIcon, lockDataLayout, lockDataList, locktotalCount,
          noLockDataLayout, nowLockCount2);
    }
    // Converts the failing ID to its resource name and throws with it; for example, the name ends
    // in id/now_lock_count2 if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
