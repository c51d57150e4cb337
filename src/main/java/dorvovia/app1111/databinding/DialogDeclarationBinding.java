/*
 * Binds the dialog_declaration layout, exposing twelve child views: a CheckBox, a WebView, two
 * ImageViews, two LinearLayouts and six TextViews. Callers get an instance through either inflate
 * overload, which inflates the resource and passes the root to bind. They can also call bind on an
 * existing tree whose root is a ConstraintLayout. bind checks every required child before
 * constructing anything, so a returned instance has all twelve fields set.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for dialog_declaration, whose root is a ConstraintLayout.
 */
public final class DialogDeclarationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ckbRemindAgain;

  /**
   * Held as a plain reference; the binding neither loads content into it nor releases it.
   */
  @NonNull
  public final WebView dialogWebView;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgDefaultAlert;

  @NonNull
  public final LinearLayout llActionButton;

  @NonNull
  public final LinearLayout llCloseBtn;

  @NonNull
  public final TextView tvAlertContent;

  @NonNull
  public final TextView tvAlertTitle;

  @NonNull
  public final TextView tvCancelAction;

  @NonNull
  public final TextView tvCloseText;

  @NonNull
  public final TextView tvConfirmAction;

  @NonNull
  public final TextView tvSingleAction;

  private DialogDeclarationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox ckbRemindAgain, @NonNull WebView dialogWebView, @NonNull ImageView imgAlert,
      @NonNull ImageView imgDefaultAlert, @NonNull LinearLayout llActionButton,
      @NonNull LinearLayout llCloseBtn, @NonNull TextView tvAlertContent,
      @NonNull TextView tvAlertTitle, @NonNull TextView tvCancelAction,
      @NonNull TextView tvCloseText, @NonNull TextView tvConfirmAction,
      @NonNull TextView tvSingleAction) {
    this.rootView = rootView;
    this.ckbRemindAgain = ckbRemindAgain;
    this.dialogWebView = dialogWebView;
    this.imgAlert = imgAlert;
    this.imgDefaultAlert = imgDefaultAlert;
    this.llActionButton = llActionButton;
    this.llCloseBtn = llCloseBtn;
    this.tvAlertContent = tvAlertContent;
    this.tvAlertTitle = tvAlertTitle;
    this.tvCancelAction = tvCancelAction;
    this.tvCloseText = tvCloseText;
    this.tvConfirmAction = tvConfirmAction;
    this.tvSingleAction = tvSingleAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false regardless of attachToParent, so the inflater never attaches
    // the root itself and bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_declaration, parent, false);
    // When requested, attaching after inflation adds the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeclarationBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups follow, each storing its id before searching so the error path can name
    // whichever one came back null.
    missingId: {
      id = R.id.ckb_remind_again;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // placed on the root does not count.
      CheckBox ckbRemindAgain = ViewBindings.findChildViewById(rootView, id);
      if (ckbRemindAgain == null) {
        break missingId;
      }

      id = R.id.dialog_web_view;
      // A view with this id that is not a WebView fails the assignment with ClassCastException
      // instead of reaching the error path.
      WebView dialogWebView = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebView == null) {
        break missingId;
      }

      id = R.id.img_alert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.img_default_alert;
      ImageView imgDefaultAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgDefaultAlert == null) {
        break missingId;
      }

      id = R.id.ll_action_button;
      LinearLayout llActionButton = ViewBindings.findChildViewById(rootView, id);
      if (llActionButton == null) {
        break missingId;
      }

      id = R.id.ll_close_btn;
      LinearLayout llCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (llCloseBtn == null) {
        break missingId;
      }

      id = R.id.tv_alert_content;
      TextView tvAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertContent == null) {
        break missingId;
      }

      id = R.id.tv_alert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel_action;
      TextView tvCancelAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAction == null) {
        break missingId;
      }

      id = R.id.tv_close_text;
      TextView tvCloseText = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseText == null) {
        break missingId;
      }

      id = R.id.tv_confirm_action;
      TextView tvConfirmAction = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAction == null) {
        break missingId;
      }

      id = R.id.tv_single_action;
      TextView tvSingleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleAction == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the constructor only stores
      // them and does no further checks.
      return new DialogDeclarationBinding((ConstraintLayout) rootView, ckbRemindAgain,
          dialogWebView, imgAlert, imgDefaultAlert, llActionButton, llCloseBtn, tvAlertContent,
          tvAlertTitle, tvCancelAction, tvCloseText, tvConfirmAction, tvSingleAction);
    }
    // Reached only through a break, so id is always the first absent view; if the id has no
    // resource name, getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The absent view is signalled as a NullPointerException, so a caller must catch that type to
    // intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
