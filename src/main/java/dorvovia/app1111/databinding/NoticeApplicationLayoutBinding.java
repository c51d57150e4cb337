/*
 * Binds the views of notice_application_layout, a screen with an include, a SwipeRefreshLayout and
 * a custom StickyView. inflate builds the tree and hands its root to bind, which looks up each
 * required id in a fixed order. bind delegates the included layout to NoticeNoDataLayoutBinding
 * and constructs the instance only after every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.StickyView;

/**
 * Binding for notice_application_layout, whose root is a ConstraintLayout.
 */
public final class NoticeApplicationLayoutBinding implements ViewBinding {
  /**
   * The layout root, cast from the View passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxChoseAll;

  @NonNull
  public final ImageView imageBack;

  /**
   * A nested binding for the include with id layout_include. Its views are reached through that
   * object, not through fields here.
   */
  @NonNull
  public final NoticeNoDataLayoutBinding layoutInclude;

  @NonNull
  public final FrameLayout layoutSelectReadDelete;

  /**
   * Typed as the androidx SwipeRefreshLayout, so the layout must use that class or a subclass at
   * refresh_layout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * StickyView from the app's own CustomView package. A different class at sticky_deliver_recycler
   * fails the cast in bind.
   */
  @NonNull
  public final StickyView stickyDeliverRecycler;

  @NonNull
  public final TextView tvDeleteButtonText;

  @NonNull
  public final TextView tvReadButtonText;

  @NonNull
  public final TextView tvSelectBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: bind calls it only after all ten child lookups have returned non-null.
   */
  private NoticeApplicationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxChoseAll, @NonNull ImageView imageBack,
      @NonNull NoticeNoDataLayoutBinding layoutInclude, @NonNull FrameLayout layoutSelectReadDelete,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull StickyView stickyDeliverRecycler,
      @NonNull TextView tvDeleteButtonText, @NonNull TextView tvReadButtonText,
      @NonNull TextView tvSelectBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBoxChoseAll = checkBoxChoseAll;
    this.imageBack = imageBack;
    this.layoutInclude = layoutInclude;
    this.layoutSelectReadDelete = layoutSelectReadDelete;
    this.refreshLayout = refreshLayout;
    this.stickyDeliverRecycler = stickyDeliverRecycler;
    this.tvDeleteButtonText = tvDeleteButtonText;
    this.tvReadButtonText = tvReadButtonText;
    this.tvSelectBtn = tvSelectBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents automatic attachment. parent, if any, only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.notice_application_layout, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeApplicationLayoutBinding bind(@NonNull View rootView) {
    // Survives the break, so the error path knows which id was last tried.
    int id;
    missingId: {
      id = R.id.check_box_chose_all;
      CheckBox checkBoxChoseAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxChoseAll == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.layout_include;
      // The include tag's id names the included root. It is fetched as a plain View and typed by
      // its own binding.
      View layoutIncludeRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeRoot == null) {
        break missingId;
      }
      // NoticeNoDataLayoutBinding.bind looks up the included layout's children. Exceptions from it
      // are not caught here.
      NoticeNoDataLayoutBinding layoutInclude = NoticeNoDataLayoutBinding.bind(layoutIncludeRoot);

      id = R.id.layout_select_read_delete;
      FrameLayout layoutSelectReadDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectReadDelete == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sticky_deliver_recycler;
      StickyView stickyDeliverRecycler = ViewBindings.findChildViewById(rootView, id);
      if (stickyDeliverRecycler == null) {
        break missingId;
      }

      id = R.id.tv_delete_button_text;
      TextView tvDeleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteButtonText == null) {
        break missingId;
      }

      id = R.id.tv_read_button_text;
      TextView tvReadButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvReadButtonText == null) {
        break missingId;
      }

      id = R.id.tv_select_btn;
      TextView tvSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; any other root type throws ClassCastException.
      return new NoticeApplicationLayoutBinding((ConstraintLayout) rootView, checkBoxChoseAll,
          imageBack, layoutInclude, layoutSelectReadDelete, refreshLayout, stickyDeliverRecycler,
          tvDeleteButtonText, tvReadButtonText, tvSelectBtn, tvTitle);
    }
    // Example: if image_back is absent but check_box_chose_all is present, id remains
    // R.id.image_back. The message then reads "Missing required view with ID: " followed by
    // package:id/image_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
