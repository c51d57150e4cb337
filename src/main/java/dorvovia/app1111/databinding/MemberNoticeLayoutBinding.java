/*
 * Binds the member_notice_layout resource to typed view references. inflate builds the view tree,
 * bind looks up twenty-four child views by id, and the private constructor stores them in final
 * fields along with the ConstraintLayout root. Callers reach the views through the public fields
 * and getRoot once one of the static factories returns. Binding is all or nothing: the first id
 * that is not found stops the lookups and throws a NullPointerException naming that resource, so
 * no instance ever holds a null view.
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

import com.facebook.login.widget.LoginButton;

import dorvovia.app1111.R;
import dorvovia.app1111.view.home.setting.NoticeItemView;

/**
 * Instances cannot change: every field is final and set once by the constructor, so binding the
 * same root again creates a new object rather than updating this one.
 */
public final class MemberNoticeLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoticeItemView attestPhoneMailLayout;

  @NonNull
  public final NoticeItemView changepasswordLayout;

  @NonNull
  public final NoticeItemView chatBlockListLayout;

  @NonNull
  public final LinearLayout cleanLayout;

  @NonNull
  public final NoticeItemView connectFacebookLayout;

  @NonNull
  public final NoticeItemView connectGoogleLayout;

  @NonNull
  public final NoticeItemView connectLineLayout;

  @NonNull
  public final NoticeItemView deleteAccountLayout;

  /**
   * Typed as the Facebook SDK LoginButton. If the view carrying this id is some other class, bind
   * fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final LinearLayout layoutResume;

  @NonNull
  public final NoticeItemView lockCompanyLayout;

  @NonNull
  public final NoticeItemView lockTradeLayout;

  @NonNull
  public final LinearLayout logoutButton;

  @NonNull
  public final LinearLayout memberResumeSetViewLayout;

  @NonNull
  public final LinearLayout memberSetViewLayout;

  @NonNull
  public final NestedScrollView noticeNestedScroll;

  @NonNull
  public final LinearLayout quickSetViewAllLayout;

  @NonNull
  public final LinearLayout quickSetViewLayout;

  @NonNull
  public final NoticeItemView selfRecommendedLayout;

  @NonNull
  public final TextView tvAccountManager;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPersonalManager;

  @NonNull
  public final TextView tvQuickLogin;

  @NonNull
  public final TextView tvResumeManager;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; its parameter order must match the call at the end of bind.
   */
  private MemberNoticeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoticeItemView attestPhoneMailLayout, @NonNull NoticeItemView changepasswordLayout,
      @NonNull NoticeItemView chatBlockListLayout, @NonNull LinearLayout cleanLayout,
      @NonNull NoticeItemView connectFacebookLayout, @NonNull NoticeItemView connectGoogleLayout,
      @NonNull NoticeItemView connectLineLayout, @NonNull NoticeItemView deleteAccountLayout,
      @NonNull LoginButton fbLoginButton, @NonNull LinearLayout layoutResume,
      @NonNull NoticeItemView lockCompanyLayout, @NonNull NoticeItemView lockTradeLayout,
      @NonNull LinearLayout logoutButton, @NonNull LinearLayout memberResumeSetViewLayout,
      @NonNull LinearLayout memberSetViewLayout, @NonNull NestedScrollView noticeNestedScroll,
      @NonNull LinearLayout quickSetViewAllLayout, @NonNull LinearLayout quickSetViewLayout,
      @NonNull NoticeItemView selfRecommendedLayout, @NonNull TextView tvAccountManager,
      @NonNull TextView tvLogout, @NonNull TextView tvPersonalManager,
      @NonNull TextView tvQuickLogin, @NonNull TextView tvResumeManager) {
    this.rootView = rootView;
    this.attestPhoneMailLayout = attestPhoneMailLayout;
    this.changepasswordLayout = changepasswordLayout;
    this.chatBlockListLayout = chatBlockListLayout;
    this.cleanLayout = cleanLayout;
    this.connectFacebookLayout = connectFacebookLayout;
    this.connectGoogleLayout = connectGoogleLayout;
    this.connectLineLayout = connectLineLayout;
    this.deleteAccountLayout = deleteAccountLayout;
    this.fbLoginButton = fbLoginButton;
    this.layoutResume = layoutResume;
    this.lockCompanyLayout = lockCompanyLayout;
    this.lockTradeLayout = lockTradeLayout;
    this.logoutButton = logoutButton;
    this.memberResumeSetViewLayout = memberResumeSetViewLayout;
    this.memberSetViewLayout = memberSetViewLayout;
    this.noticeNestedScroll = noticeNestedScroll;
    this.quickSetViewAllLayout = quickSetViewAllLayout;
    this.quickSetViewLayout = quickSetViewLayout;
    this.selfRecommendedLayout = selfRecommendedLayout;
    this.tvAccountManager = tvAccountManager;
    this.tvLogout = tvLogout;
    this.tvPersonalManager = tvPersonalManager;
    this.tvQuickLogin = tvQuickLogin;
    this.tvResumeManager = tvResumeManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the root gets no layout params from a container and
   * is not attached anywhere, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static MemberNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when a parent is given, so that inflate returns the layout's own
    // root rather than the parent. A non-null parent is still used to build layout params for that
    // root.
    View root = inflater.inflate(R.layout.member_notice_layout, parent, false);
    // Attaching is done by hand here; a null parent together with attachToParent true ends in a
    // NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all twenty-four ids, not only one produced by inflate. The
   * lookups run in field order, so when several views are missing the error names the earliest:
   * with both changepassword_layout and tvLogout absent, the message reports
   * changepassword_layout.
   */
  @NonNull
  public static MemberNoticeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the one that failed.
      // The lookup is generic, so the declared type of each local fixes the class the found view
      // must have.
      id = R.id.attest_phone_mail_layout;
      NoticeItemView attestPhoneMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (attestPhoneMailLayout == null) {
        break missingId;
      }

      id = R.id.changepassword_layout;
      NoticeItemView changepasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changepasswordLayout == null) {
        break missingId;
      }

      id = R.id.chat_block_list_layout;
      NoticeItemView chatBlockListLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBlockListLayout == null) {
        break missingId;
      }

      id = R.id.clean_layout;
      LinearLayout cleanLayout = ViewBindings.findChildViewById(rootView, id);
      if (cleanLayout == null) {
        break missingId;
      }

      id = R.id.connect_facebook_layout;
      NoticeItemView connectFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectFacebookLayout == null) {
        break missingId;
      }

      id = R.id.connect_google_layout;
      NoticeItemView connectGoogleLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectGoogleLayout == null) {
        break missingId;
      }

      id = R.id.connect_line_layout;
      NoticeItemView connectLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectLineLayout == null) {
        break missingId;
      }

      id = R.id.delete_account_layout;
      NoticeItemView deleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountLayout == null) {
        break missingId;
      }

      id = R.id.fbLoginButton;
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.layout_resume;
      LinearLayout layoutResume = ViewBindings.findChildViewById(rootView, id);
      if (layoutResume == null) {
        break missingId;
      }

      id = R.id.lock_company_layout;
      NoticeItemView lockCompanyLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockCompanyLayout == null) {
        break missingId;
      }

      id = R.id.lock_trade_layout;
      NoticeItemView lockTradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockTradeLayout == null) {
        break missingId;
      }

      id = R.id.logout_button;
      LinearLayout logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.member_resume_set_view_layout;
      LinearLayout memberResumeSetViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberResumeSetViewLayout == null) {
        break missingId;
      }

      id = R.id.member_set_view_layout;
      LinearLayout memberSetViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (memberSetViewLayout == null) {
        break missingId;
      }

      id = R.id.notice_nested_scroll;
      NestedScrollView noticeNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (noticeNestedScroll == null) {
        break missingId;
      }

      id = R.id.quick_set_view_all_layout;
      LinearLayout quickSetViewAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickSetViewAllLayout == null) {
        break missingId;
      }

      id = R.id.quick_set_view_layout;
      LinearLayout quickSetViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickSetViewLayout == null) {
        break missingId;
      }

      id = R.id.self_recommended_layout;
      NoticeItemView selfRecommendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfRecommendedLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountManager;
      TextView tvAccountManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountManager == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvPersonalManager;
      TextView tvPersonalManager = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalManager == null) {
        break missingId;
      }

      id = R.id.tvQuickLogin;
      TextView tvQuickLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickLogin == null) {
        break missingId;
      }

      id = R.id.tvResumeManager;
      TextView tvResumeManager = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeManager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the root is a ConstraintLayout
      // and throws ClassCastException for any other root view passed to bind.
      return new MemberNoticeLayoutBinding((ConstraintLayout) rootView, attestPhoneMailLayout,
          changepasswordLayout, chatBlockListLayout, cleanLayout, connectFacebookLayout,
          connectGoogleLayout, connectLineLayout, deleteAccountLayout, fbLoginButton, layoutResume,
          lockCompanyLayout, lockTradeLayout, logoutButton, memberResumeSetViewLayout,
          memberSetViewLayout, noticeNestedScroll, quickSetViewAllLayout, quickSetViewLayout,
          selfRecommendedLayout, tvAccountManager, tvLogout, tvPersonalManager, tvQuickLogin,
          tvResumeManager);
    }
    // Turns the numeric id into its full resource name so the error is readable; this needs
    // rootView's Resources to know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object; a
    // caller that wants to tolerate an absent view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
