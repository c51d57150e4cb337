/*
 * Binds the bottom_sheet_im_custom_layout layout to typed references for its fifteen child views
 * and its LinearLayout root. Callers get an instance from one of the inflate methods, which build
 * the view tree and hand it to bind, or by calling bind on a tree that is already inflated. bind
 * looks up each child by id in a fixed order. It either returns a complete, immutable instance or
 * throws naming the first id it could not find, so a binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class BottomSheetImCustomLayoutBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chatBlockIcon;

  @NonNull
  public final LinearLayout chatBlockLayout;

  @NonNull
  public final TextView chatBlockText;

  @NonNull
  public final LinearLayout feedBackInfo;

  @NonNull
  public final ImageView iconBriefcase;

  @NonNull
  public final ImageView iconFlag;

  @NonNull
  public final ImageView iconHigh;

  @NonNull
  public final LinearLayout imToolsCompanyInfo;

  @NonNull
  public final LinearLayout imToolsJobInfo;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView reminder;

  @NonNull
  public final LinearLayout telLayout;

  @NonNull
  public final TextView telText;

  /**
   * Private, so instances only come from bind, after every argument has passed its null check; the
   * constructor only stores the references.
   */
  private BottomSheetImCustomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatBlockIcon, @NonNull LinearLayout chatBlockLayout,
      @NonNull TextView chatBlockText, @NonNull LinearLayout feedBackInfo,
      @NonNull ImageView iconBriefcase, @NonNull ImageView iconFlag, @NonNull ImageView iconHigh,
      @NonNull LinearLayout imToolsCompanyInfo, @NonNull LinearLayout imToolsJobInfo,
      @NonNull TextView infoText, @NonNull LinearLayout mobileLayout,
      @NonNull TextView mobileText, @NonNull TextView reminder, @NonNull LinearLayout telLayout,
      @NonNull TextView telText) {
    this.rootView = rootView;
    this.chatBlockIcon = chatBlockIcon;
    this.chatBlockLayout = chatBlockLayout;
    this.chatBlockText = chatBlockText;
    this.feedBackInfo = feedBackInfo;
    this.iconBriefcase = iconBriefcase;
    this.iconFlag = iconFlag;
    this.iconHigh = iconHigh;
    this.imToolsCompanyInfo = imToolsCompanyInfo;
    this.imToolsJobInfo = imToolsJobInfo;
    this.infoText = infoText;
    this.mobileLayout = mobileLayout;
    this.mobileText = mobileText;
    this.reminder = reminder;
    this.telLayout = telLayout;
    this.telText = telText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetImCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static BottomSheetImCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when the caller asks to attach, so the inflater returns this
    // layout's own root rather than the parent. A parent, if given, still supplies layout
    // parameters, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_im_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout that lacks any expected id fails here with
    // bind's exception.
    return bind(root);
  }

  @NonNull
  public static BottomSheetImCustomLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup returns null, the break leaves it set
    // to that id, and the error message then names it.
    int id;
    // Labeled block: any failed lookup breaks out to the one error path after the block, so the
    // throw is not repeated fifteen times.
    missingId: {
      id = R.id.chat_block_icon;
      // Lookups run in declaration order. If both chat_block_icon and tel_text are missing, only
      // chat_block_icon is reported.
      ImageView chatBlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatBlockIcon == null) {
        break missingId;
      }

      id = R.id.chat_block_layout;
      LinearLayout chatBlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBlockLayout == null) {
        break missingId;
      }

      id = R.id.chat_block_text;
      TextView chatBlockText = ViewBindings.findChildViewById(rootView, id);
      if (chatBlockText == null) {
        break missingId;
      }

      id = R.id.feed_back_info;
      LinearLayout feedBackInfo = ViewBindings.findChildViewById(rootView, id);
      if (feedBackInfo == null) {
        break missingId;
      }

      id = R.id.icon_briefcase;
      ImageView iconBriefcase = ViewBindings.findChildViewById(rootView, id);
      if (iconBriefcase == null) {
        break missingId;
      }

      id = R.id.icon_flag;
      ImageView iconFlag = ViewBindings.findChildViewById(rootView, id);
      if (iconFlag == null) {
        break missingId;
      }

      id = R.id.icon_high;
      ImageView iconHigh = ViewBindings.findChildViewById(rootView, id);
      if (iconHigh == null) {
        break missingId;
      }

      id = R.id.im_tools_company_info;
      LinearLayout imToolsCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (imToolsCompanyInfo == null) {
        break missingId;
      }

      id = R.id.im_tools_job_info;
      LinearLayout imToolsJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (imToolsJobInfo == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.mobile_layout;
      LinearLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.mobile_text;
      TextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.tel_layout;
      LinearLayout telLayout = ViewBindings.findChildViewById(rootView, id);
      if (telLayout == null) {
        break missingId;
      }

      id = R.id.tel_text;
      TextView telText = ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new BottomSheetImCustomLayoutBinding((LinearLayout) rootView, chatBlockIcon,
          chatBlockLayout, chatBlockText, feedBackInfo, iconBriefcase, iconFlag, iconHigh,
          imToolsCompanyInfo, imToolsJobInfo, infoText, mobileLayout, mobileText, reminder,
          telLayout, telText);
    }
    // getResourceName turns the numeric id back into its resource name, ending in id/tel_text for
    // example, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
