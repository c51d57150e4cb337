/*
 * Holds typed references to the views of the delivery_fragment layout, including two nested
 * bindings for layouts included inside it. Both inflate overloads inflate the layout and pass its
 * root to bind, which is the only creator of an instance. bind resolves every id in a fixed order,
 * hands the two included roots to ViewDeliverySuccessBinding.bind as it meets them, and builds the
 * object only when all lookups succeed. The first id that is not found is turned into its resource
 * name and thrown in a NullPointerException. The binding only gathers references; it sets no
 * listeners, adapters or text.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomResumeEditText;

/**
 * Binding for delivery_fragment, whose root is a ConstraintLayout.
 */
public final class DeliveryFragmentBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot; bind casts the inflated root to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final RelativeLayout backgroundLayoutWithoutList;

  /**
   * A binding rather than a view: the root found under bg_delivery_success_layout is wrapped by
   * ViewDeliverySuccessBinding.bind, and its own getRoot gives back the view itself.
   */
  @NonNull
  public final ViewDeliverySuccessBinding bgDeliverySuccessLayout;

  /**
   * A second, separate instance of the same binding class, wrapping the view found under
   * bg_without_list_delivery_success_layout. Changes made through one instance do not touch the
   * views of the other.
   */
  @NonNull
  public final ViewDeliverySuccessBinding bgWithoutListDeliverySuccessLayout;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final TextView btResume;

  @NonNull
  public final ImageView clickImg;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView firstGoBack;

  @NonNull
  public final TextView goGooglePlay;

  @NonNull
  public final RelativeLayout gotoGooglePlayLayout;

  @NonNull
  public final ImageView icBack;

  /**
   * Typed as CustomResumeEditText, so the view with id memo_content must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CustomResumeEditText memoContent;

  @NonNull
  public final TextView memoContextCount;

  @NonNull
  public final CustomResumeEditText memoTitle;

  @NonNull
  public final RelativeLayout memoTitleCount;

  @NonNull
  public final TextView memoTotalCount;

  @NonNull
  public final LinearLayout noResumeLayout;

  @NonNull
  public final TextView positionCount;

  /**
   * This is one of four RecyclerView references, along with resumeRecycler, sameJobRecycle and
   * selfRecommendList. Nothing here sets an adapter or layout manager on them; callers must do
   * that.
   */
  @NonNull
  public final RecyclerView positionRecyclerview;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final RelativeLayout remindLayout;

  @NonNull
  public final TextView reset;

  @NonNull
  public final ImageView resumeClose;

  @NonNull
  public final RecyclerView resumeRecycler;

  @NonNull
  public final RelativeLayout resumeRemindLayout;

  @NonNull
  public final TextView resumeTitle;

  @NonNull
  public final RelativeLayout sameJobLayout;

  @NonNull
  public final RecyclerView sameJobRecycle;

  @NonNull
  public final TextView sameJobText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView selfRecommendList;

  @NonNull
  public final TextView titleContextCount;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTotalCount;

  @NonNull
  public final TextView tvAutomaticStorage;

  @NonNull
  public final TextView tvChooseRecommend;

  @NonNull
  public final TextView tvGetThisCompanyLetter;

  @NonNull
  public final TextView tvMailNotification;

  @NonNull
  public final TextView tvResumeRemind;

  @NonNull
  public final TextView tvSendResumeSuccess;

  @NonNull
  public final TextView tvSendResumeSuccessContent;

  @NonNull
  public final TextView tvUnfilledResumeDelivery;

  @NonNull
  public final ImageView watchArrow;

  @NonNull
  public final LinearLayout watchMore;

  @NonNull
  public final TextView watchView;

  /**
   * Private, so bind is the only way to create an instance. Every reference passed in has already
   * been checked non-null, and the fields are final, so they stay fixed once built.
   */
  private DeliveryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout backgroundLayout, @NonNull RelativeLayout backgroundLayoutWithoutList,
      @NonNull ViewDeliverySuccessBinding bgDeliverySuccessLayout,
      @NonNull ViewDeliverySuccessBinding bgWithoutListDeliverySuccessLayout,
      @NonNull LinearLayout bottomBarLayout, @NonNull TextView btResume,
      @NonNull ImageView clickImg, @NonNull LinearLayout clickLayout, @NonNull ImageView close,
      @NonNull TextView firstGoBack, @NonNull TextView goGooglePlay,
      @NonNull RelativeLayout gotoGooglePlayLayout, @NonNull ImageView icBack,
      @NonNull CustomResumeEditText memoContent, @NonNull TextView memoContextCount,
      @NonNull CustomResumeEditText memoTitle, @NonNull RelativeLayout memoTitleCount,
      @NonNull TextView memoTotalCount, @NonNull LinearLayout noResumeLayout,
      @NonNull TextView positionCount, @NonNull RecyclerView positionRecyclerview,
      @NonNull LinearLayout questionLayout, @NonNull RelativeLayout remindLayout,
      @NonNull TextView reset, @NonNull ImageView resumeClose, @NonNull RecyclerView resumeRecycler,
      @NonNull RelativeLayout resumeRemindLayout, @NonNull TextView resumeTitle,
      @NonNull RelativeLayout sameJobLayout, @NonNull RecyclerView sameJobRecycle,
      @NonNull TextView sameJobText, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView selfRecommendList, @NonNull TextView titleContextCount,
      @NonNull TextView titleText, @NonNull TextView titleTotalCount,
      @NonNull TextView tvAutomaticStorage, @NonNull TextView tvChooseRecommend,
      @NonNull TextView tvGetThisCompanyLetter, @NonNull TextView tvMailNotification,
      @NonNull TextView tvResumeRemind, @NonNull TextView tvSendResumeSuccess,
      @NonNull TextView tvSendResumeSuccessContent, @NonNull TextView tvUnfilledResumeDelivery,
      @NonNull ImageView watchArrow, @NonNull LinearLayout watchMore, @NonNull TextView watchView) {
    // Each parameter is stored in the field of the same name. The order of the parameters must
    // match the argument order used in bind.
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.backgroundLayoutWithoutList = backgroundLayoutWithoutList;
    this.bgDeliverySuccessLayout = bgDeliverySuccessLayout;
    this.bgWithoutListDeliverySuccessLayout = bgWithoutListDeliverySuccessLayout;
    this.bottomBarLayout = bottomBarLayout;
    this.btResume = btResume;
    this.clickImg = clickImg;
    this.clickLayout = clickLayout;
    this.close = close;
    this.firstGoBack = firstGoBack;
    this.goGooglePlay = goGooglePlay;
    this.gotoGooglePlayLayout = gotoGooglePlayLayout;
    this.icBack = icBack;
    this.memoContent = memoContent;
    this.memoContextCount = memoContextCount;
    this.memoTitle = memoTitle;
    this.memoTitleCount = memoTitleCount;
    this.memoTotalCount = memoTotalCount;
    this.noResumeLayout = noResumeLayout;
    this.positionCount = positionCount;
    this.positionRecyclerview = positionRecyclerview;
    this.questionLayout = questionLayout;
    this.remindLayout = remindLayout;
    this.reset = reset;
    this.resumeClose = resumeClose;
    this.resumeRecycler = resumeRecycler;
    this.resumeRemindLayout = resumeRemindLayout;
    this.resumeTitle = resumeTitle;
    this.sameJobLayout = sameJobLayout;
    this.sameJobRecycle = sameJobRecycle;
    this.sameJobText = sameJobText;
    this.scrollView = scrollView;
    this.selfRecommendList = selfRecommendList;
    this.titleContextCount = titleContextCount;
    this.titleText = titleText;
    this.titleTotalCount = titleTotalCount;
    this.tvAutomaticStorage = tvAutomaticStorage;
    this.tvChooseRecommend = tvChooseRecommend;
    this.tvGetThisCompanyLetter = tvGetThisCompanyLetter;
    this.tvMailNotification = tvMailNotification;
    this.tvResumeRemind = tvResumeRemind;
    this.tvSendResumeSuccess = tvSendResumeSuccess;
    this.tvSendResumeSuccessContent = tvSendResumeSuccessContent;
    this.tvUnfilledResumeDelivery = tvUnfilledResumeDelivery;
    this.watchArrow = watchArrow;
    this.watchMore = watchMore;
    this.watchView = watchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static DeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, so attaching is decided by the check below.
    View root = inflater.inflate(R.layout.delivery_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Before each
    // search, id is set to the id being tried, so after a break it names the first view that was
    // not found. Because checks stop at the first miss, a layout lacking both close and watch_view
    // reports only close.
    missingId: {
      id = R.id.background_layout;
      // findChildViewById is generic, and the target type comes from the variable. A view of a
      // different class under this id therefore fails at this assignment with ClassCastException
      // instead of returning null.
      RelativeLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.background_layout_without_list;
      RelativeLayout backgroundLayoutWithoutList = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayoutWithoutList == null) {
        break missingId;
      }

      // An included layout is looked up as a plain View, because the class of its root belongs to
      // the included layout, not to this one.
      id = R.id.bg_delivery_success_layout;
      View bgDeliverySuccessLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (bgDeliverySuccessLayoutRoot == null) {
        break missingId;
      }
      // Runs only after the null check, so an absent include is reported under this layout's own
      // id. Whatever ViewDeliverySuccessBinding.bind does with its own children happens here,
      // before any later id of this layout is looked up.
      ViewDeliverySuccessBinding bgDeliverySuccessLayout = ViewDeliverySuccessBinding.bind(bgDeliverySuccessLayoutRoot);

      // The second include follows the same steps under its own id. The two copies are told apart
      // only by these different ids.
      id = R.id.bg_without_list_delivery_success_layout;
      View bgWithoutListDeliverySuccessLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (bgWithoutListDeliverySuccessLayoutRoot == null) {
        break missingId;
      }
      // Produces a binding object independent of the one made from bgDeliverySuccessLayoutRoot,
      // even though both use the same class.
      ViewDeliverySuccessBinding bgWithoutListDeliverySuccessLayout = ViewDeliverySuccessBinding.bind(bgWithoutListDeliverySuccessLayoutRoot);

      id = R.id.bottom_bar_layout;
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bt_resume;
      TextView btResume = ViewBindings.findChildViewById(rootView, id);
      if (btResume == null) {
        break missingId;
      }

      id = R.id.click_img;
      ImageView clickImg = ViewBindings.findChildViewById(rootView, id);
      if (clickImg == null) {
        break missingId;
      }

      id = R.id.click_layout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.first_go_back;
      TextView firstGoBack = ViewBindings.findChildViewById(rootView, id);
      if (firstGoBack == null) {
        break missingId;
      }

      id = R.id.go_google_play;
      TextView goGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (goGooglePlay == null) {
        break missingId;
      }

      id = R.id.goto_google_play_layout;
      RelativeLayout gotoGooglePlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (gotoGooglePlayLayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      // Looked up as CustomResumeEditText, like memo_title below. A plain EditText under this id
      // would fail the assignment rather than read as missing.
      id = R.id.memo_content;
      CustomResumeEditText memoContent = ViewBindings.findChildViewById(rootView, id);
      if (memoContent == null) {
        break missingId;
      }

      id = R.id.memo_context_count;
      TextView memoContextCount = ViewBindings.findChildViewById(rootView, id);
      if (memoContextCount == null) {
        break missingId;
      }

      id = R.id.memo_title;
      CustomResumeEditText memoTitle = ViewBindings.findChildViewById(rootView, id);
      if (memoTitle == null) {
        break missingId;
      }

      id = R.id.memo_title_count;
      // memo_title_count is looked up as a RelativeLayout, and the field keeps that type.
      RelativeLayout memoTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (memoTitleCount == null) {
        break missingId;
      }

      id = R.id.memo_total_count;
      TextView memoTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (memoTotalCount == null) {
        break missingId;
      }

      id = R.id.no_resume_layout;
      LinearLayout noResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResumeLayout == null) {
        break missingId;
      }

      id = R.id.position_count;
      TextView positionCount = ViewBindings.findChildViewById(rootView, id);
      if (positionCount == null) {
        break missingId;
      }

      id = R.id.position_recyclerview;
      RecyclerView positionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (positionRecyclerview == null) {
        break missingId;
      }

      id = R.id.question_layout;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.remind_layout;
      RelativeLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.resume_close;
      ImageView resumeClose = ViewBindings.findChildViewById(rootView, id);
      if (resumeClose == null) {
        break missingId;
      }

      id = R.id.resume_recycler;
      RecyclerView resumeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resumeRecycler == null) {
        break missingId;
      }

      id = R.id.resume_remind_layout;
      RelativeLayout resumeRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumeRemindLayout == null) {
        break missingId;
      }

      id = R.id.resume_title;
      TextView resumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitle == null) {
        break missingId;
      }

      id = R.id.same_job_layout;
      RelativeLayout sameJobLayout = ViewBindings.findChildViewById(rootView, id);
      if (sameJobLayout == null) {
        break missingId;
      }

      id = R.id.same_job_recycle;
      RecyclerView sameJobRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sameJobRecycle == null) {
        break missingId;
      }

      id = R.id.same_job_text;
      TextView sameJobText = ViewBindings.findChildViewById(rootView, id);
      if (sameJobText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Looked up as a NestedScrollView. As with every other lookup, the binding only stores it
      // and does not link it to the views inside it.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.self_recommend_list;
      RecyclerView selfRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (selfRecommendList == null) {
        break missingId;
      }

      id = R.id.title_context_count;
      TextView titleContextCount = ViewBindings.findChildViewById(rootView, id);
      if (titleContextCount == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_total_count;
      TextView titleTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (titleTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_automatic_storage;
      TextView tvAutomaticStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticStorage == null) {
        break missingId;
      }

      id = R.id.tv_choose_recommend;
      TextView tvChooseRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseRecommend == null) {
        break missingId;
      }

      id = R.id.tv_get_this_company_letter;
      TextView tvGetThisCompanyLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvGetThisCompanyLetter == null) {
        break missingId;
      }

      id = R.id.tv_mail_notification;
      TextView tvMailNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvMailNotification == null) {
        break missingId;
      }

      id = R.id.tv_resume_remind;
      TextView tvResumeRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeRemind == null) {
        break missingId;
      }

      id = R.id.tv_send_resume_success;
      TextView tvSendResumeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSendResumeSuccess == null) {
        break missingId;
      }

      id = R.id.tv_send_resume_success_content;
      TextView tvSendResumeSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSendResumeSuccessContent == null) {
        break missingId;
      }

      id = R.id.tv_unfilled_resume_delivery;
      TextView tvUnfilledResumeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfilledResumeDelivery == null) {
        break missingId;
      }

      id = R.id.watch_arrow;
      ImageView watchArrow = ViewBindings.findChildViewById(rootView, id);
      if (watchArrow == null) {
        break missingId;
      }

      id = R.id.watch_more;
      LinearLayout watchMore = ViewBindings.findChildViewById(rootView, id);
      if (watchMore == null) {
        break missingId;
      }

      id = R.id.watch_view;
      TextView watchView = ViewBindings.findChildViewById(rootView, id);
      if (watchView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. It runs only after all 47 lookups
      // succeed, so a missing child is reported before a wrong root type. Arguments go in by
      // position, and many neighbours share a type, such as the two leading RelativeLayouts or the
      // long run of TextViews. A swapped pair would still compile but bind the wrong views.
      return new DeliveryFragmentBinding((ConstraintLayout) rootView, backgroundLayout,
          backgroundLayoutWithoutList, bgDeliverySuccessLayout,
          bgWithoutListDeliverySuccessLayout, bottomBarLayout, btResume, clickImg, clickLayout,
          close, firstGoBack, goGooglePlay, gotoGooglePlayLayout, icBack, memoContent,
          memoContextCount, memoTitle, memoTitleCount, memoTotalCount, noResumeLayout,
          positionCount, positionRecyclerview, questionLayout, remindLayout, reset, resumeClose,
          resumeRecycler, resumeRemindLayout, resumeTitle, sameJobLayout, sameJobRecycle,
          sameJobText, scrollView, selfRecommendList, titleContextCount, titleText,
          titleTotalCount, tvAutomaticStorage, tvChooseRecommend, tvGetThisCompanyLetter,
          tvMailNotification, tvResumeRemind, tvSendResumeSuccess, tvSendResumeSuccessContent,
          tvUnfilledResumeDelivery, watchArrow, watchMore, watchView);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing watch_view produces a message ending in id/watch_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
