/*
 * Binds the lock_trade_layout screen, a ConstraintLayout root with six required children, two of
 * them RecyclerViews. inflate builds the tree and bind resolves each child by ID. The binding is
 * returned only if all six are found; otherwise bind throws, naming the first missing one.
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
 * Binding for lock_trade_layout, whose root is a ConstraintLayout.
 */
public final class LockTradeLayoutBinding implements ViewBinding {
  /**
   * Root view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addCustomTradeButton;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final TextView customTradeTitle;

  /**
   * One of two separate lists found under different IDs; this class configures neither.
   */
  @NonNull
  public final RecyclerView selfTradeRecycleView;

  @NonNull
  public final TextView tradeCount;

  @NonNull
  public final RecyclerView tradeSetRecycleView;

  /**
   * Private; reached only through bind once all six views are known to be non-null.
   */
  private LockTradeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addCustomTradeButton, @NonNull ImageView backPressIcon,
      @NonNull TextView customTradeTitle, @NonNull RecyclerView selfTradeRecycleView,
      @NonNull TextView tradeCount, @NonNull RecyclerView tradeSetRecycleView) {
    this.rootView = rootView;
    this.addCustomTradeButton = addCustomTradeButton;
    this.backPressIcon = backPressIcon;
    this.customTradeTitle = customTradeTitle;
    this.selfTradeRecycleView = selfTradeRecycleView;
    this.tradeCount = tradeCount;
    this.tradeSetRecycleView = tradeSetRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockTradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Must not be called with attachToParent true and a null parent, because parent.addView would
   * then run.
   */
  @NonNull
  public static LockTradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the call returns the layout root itself; attaching, if asked
    // for, happens on the next line.
    View root = inflater.inflate(R.layout.lock_trade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries each ID in the order written and stops at the first miss, which the thrown message then
   * names.
   */
  @NonNull
  public static LockTradeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so on break it identifies the view that was not found.
      id = R.id.add_custom_trade_button;
      LinearLayout addCustomTradeButton = ViewBindings.findChildViewById(rootView, id);
      if (addCustomTradeButton == null) {
        break missingId;
      }

      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.custom_trade_title;
      TextView customTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (customTradeTitle == null) {
        break missingId;
      }

      id = R.id.self_trade_recycle_view;
      RecyclerView selfTradeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (selfTradeRecycleView == null) {
        break missingId;
      }

      id = R.id.trade_count;
      TextView tradeCount = ViewBindings.findChildViewById(rootView, id);
      if (tradeCount == null) {
        break missingId;
      }

      id = R.id.trade_set_recycle_view;
      RecyclerView tradeSetRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tradeSetRecycleView == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast throws ClassCastException for a root of
      // another type.
      return new LockTradeLayoutBinding((ConstraintLayout) rootView, addCustomTradeButton,
          backPressIcon, customTradeTitle, selfTradeRecycleView, tradeCount, tradeSetRecycleView);
    }
    // For an absent trade_count, for instance, the message carries a resource name ending in
    // id/trade_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
