/*
 * Wraps the notice_act_layout layout, rooted in a RelativeLayout, and holds five typed children,
 * including a CheckBox and a StickyView. bind resolves them in a fixed order and throws naming the
 * first absent id. The private constructor is reached only after all five are found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.StickyView;

public final class NoticeActLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox choseAll;

  /**
   * Declared as plain View, so the lookup accepts any view class with the edit_elevation id.
   */
  @NonNull
  public final View editElevation;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * The lookup result is cast to StickyView at assignment, so a different view class under
   * notice_act_recycler fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final StickyView noticeActRecycler;

  @NonNull
  public final TextView readButtonText;

  private NoticeActLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox choseAll,
      @NonNull View editElevation, @NonNull LinearLayout editLayout,
      @NonNull StickyView noticeActRecycler, @NonNull TextView readButtonText) {
    this.rootView = rootView;
    this.choseAll = choseAll;
    this.editElevation = editElevation;
    this.editLayout = editLayout;
    this.noticeActRecycler = noticeActRecycler;
    this.readButtonText = readButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeActLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches by itself. With attachToParent true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.notice_act_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeActLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as chose_all, edit_elevation, edit_layout, notice_act_recycler, then
    // read_button_text. If both edit_layout and read_button_text were missing, only edit_layout
    // would be named, because the break leaves at the first null.
    missingId: {
      id = R.id.chose_all;
      CheckBox choseAll = ViewBindings.findChildViewById(rootView, id);
      if (choseAll == null) {
        break missingId;
      }

      id = R.id.edit_elevation;
      View editElevation = ViewBindings.findChildViewById(rootView, id);
      if (editElevation == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.notice_act_recycler;
      StickyView noticeActRecycler = ViewBindings.findChildViewById(rootView, id);
      if (noticeActRecycler == null) {
        break missingId;
      }

      id = R.id.read_button_text;
      TextView readButtonText = ViewBindings.findChildViewById(rootView, id);
      if (readButtonText == null) {
        break missingId;
      }

      return new NoticeActLayoutBinding((RelativeLayout) rootView, choseAll, editElevation,
          editLayout, noticeActRecycler, readButtonText);
    }
    // The id that failed becomes its full resource name, so the message shows which of the five
    // layout views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
