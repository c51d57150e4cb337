/*
 * Binds the interview_item layout, a LinearLayout root holding text views, an ImageView, a plain
 * View and nested LinearLayouts. inflate builds the tree without attaching it and hands it to
 * bind. bind resolves nineteen children by ID in field order and passes them with the root to the
 * private constructor. One field, interviewLayout, is not looked up but is the root itself, so the
 * binding refers to the root view twice. A single missing child stops binding with a
 * NullPointerException that names it.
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

public final class InterviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyNameTitle;

  @NonNull
  public final TextView connectLastLine;

  @NonNull
  public final LinearLayout informationLayout;

  @NonNull
  public final ImageView interviewBall;

  @NonNull
  public final TextView interviewCompanyName;

  @NonNull
  public final TextView interviewContent;

  @NonNull
  public final LinearLayout interviewContentLayout;

  @NonNull
  public final TextView interviewJobName;

  /**
   * Same object as rootView, because bind assigns the cast root here. Changes made through this
   * field and through getRoot therefore affect one and the same view.
   */
  @NonNull
  public final LinearLayout interviewLayout;

  @NonNull
  public final TextView interviewLine;

  @NonNull
  public final TextView interviewTime;

  @NonNull
  public final TextView jobClosedText;

  @NonNull
  public final TextView jobNameTitle;

  @NonNull
  public final LinearLayout moreInformation;

  @NonNull
  public final TextView onlineTag;

  @NonNull
  public final LinearLayout paddingLayout;

  @NonNull
  public final LinearLayout paddingLayoutBottom;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View paddingView;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView spaceLine;

  /**
   * Parameter order matches the field order and bind's argument list, and the two must change
   * together when a view is added or removed. Many neighbouring parameters share a type, so a
   * swapped pair would still compile and simply bind the wrong views.
   */
  private InterviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView companyNameTitle,
      @NonNull TextView connectLastLine, @NonNull LinearLayout informationLayout,
      @NonNull ImageView interviewBall, @NonNull TextView interviewCompanyName,
      @NonNull TextView interviewContent, @NonNull LinearLayout interviewContentLayout,
      @NonNull TextView interviewJobName, @NonNull LinearLayout interviewLayout,
      @NonNull TextView interviewLine, @NonNull TextView interviewTime,
      @NonNull TextView jobClosedText, @NonNull TextView jobNameTitle,
      @NonNull LinearLayout moreInformation, @NonNull TextView onlineTag,
      @NonNull LinearLayout paddingLayout, @NonNull LinearLayout paddingLayoutBottom,
      @NonNull View paddingView, @NonNull TextView space, @NonNull TextView spaceLine) {
    this.rootView = rootView;
    this.companyNameTitle = companyNameTitle;
    this.connectLastLine = connectLastLine;
    this.informationLayout = informationLayout;
    this.interviewBall = interviewBall;
    this.interviewCompanyName = interviewCompanyName;
    this.interviewContent = interviewContent;
    this.interviewContentLayout = interviewContentLayout;
    this.interviewJobName = interviewJobName;
    this.interviewLayout = interviewLayout;
    this.interviewLine = interviewLine;
    this.interviewTime = interviewTime;
    this.jobClosedText = jobClosedText;
    this.jobNameTitle = jobNameTitle;
    this.moreInformation = moreInformation;
    this.onlineTag = onlineTag;
    this.paddingLayout = paddingLayout;
    this.paddingLayoutBottom = paddingLayoutBottom;
    this.paddingView = paddingView;
    this.space = space;
    this.spaceLine = spaceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false: the root is left unattached and
    // gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for building layout parameters. Attaching stays false so that the
    // inflater returns the item's LinearLayout root, which bind and its cast rely on, rather than
    // the parent.
    View root = inflater.inflate(R.layout.interview_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below.
    int id;
    // id is set before each lookup, so when the block is left it holds the ID of the first view
    // not found. With connect_last_line missing, for example, the first lookup succeeds and the
    // second returns null. The message then names connect_last_line even if later views are
    // missing too.
    missingId: {
      id = R.id.company_name_title;
      TextView companyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTitle == null) {
        break missingId;
      }

      id = R.id.connect_last_line;
      TextView connectLastLine = ViewBindings.findChildViewById(rootView, id);
      if (connectLastLine == null) {
        break missingId;
      }

      id = R.id.information_layout;
      LinearLayout informationLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationLayout == null) {
        break missingId;
      }

      id = R.id.interview_ball;
      ImageView interviewBall = ViewBindings.findChildViewById(rootView, id);
      if (interviewBall == null) {
        break missingId;
      }

      id = R.id.interview_company_name;
      TextView interviewCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (interviewCompanyName == null) {
        break missingId;
      }

      id = R.id.interview_content;
      TextView interviewContent = ViewBindings.findChildViewById(rootView, id);
      if (interviewContent == null) {
        break missingId;
      }

      id = R.id.interview_content_layout;
      LinearLayout interviewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (interviewContentLayout == null) {
        break missingId;
      }

      id = R.id.interview_job_name;
      TextView interviewJobName = ViewBindings.findChildViewById(rootView, id);
      if (interviewJobName == null) {
        break missingId;
      }

      // The root is used for interviewLayout without a lookup, because findChildViewById only
      // searches the root's descendants. No id is set here, since the cast either succeeds or
      // throws a ClassCastException and never yields null.
      LinearLayout interviewLayout = (LinearLayout) rootView;

      id = R.id.interview_line;
      TextView interviewLine = ViewBindings.findChildViewById(rootView, id);
      if (interviewLine == null) {
        break missingId;
      }

      id = R.id.interview_time;
      TextView interviewTime = ViewBindings.findChildViewById(rootView, id);
      if (interviewTime == null) {
        break missingId;
      }

      id = R.id.job_closed_text;
      TextView jobClosedText = ViewBindings.findChildViewById(rootView, id);
      if (jobClosedText == null) {
        break missingId;
      }

      id = R.id.job_name_title;
      TextView jobNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (jobNameTitle == null) {
        break missingId;
      }

      id = R.id.more_information;
      LinearLayout moreInformation = ViewBindings.findChildViewById(rootView, id);
      if (moreInformation == null) {
        break missingId;
      }

      id = R.id.online_tag;
      TextView onlineTag = ViewBindings.findChildViewById(rootView, id);
      if (onlineTag == null) {
        break missingId;
      }

      id = R.id.padding_layout;
      LinearLayout paddingLayout = ViewBindings.findChildViewById(rootView, id);
      if (paddingLayout == null) {
        break missingId;
      }

      id = R.id.padding_layout_bottom;
      LinearLayout paddingLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (paddingLayoutBottom == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_line;
      TextView spaceLine = ViewBindings.findChildViewById(rootView, id);
      if (spaceLine == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups returned a view; the root is cast to LinearLayout a
      // second time for rootView.
      return new InterviewItemBinding((LinearLayout) rootView, companyNameTitle, connectLastLine,
          informationLayout, interviewBall, interviewCompanyName, interviewContent,
          interviewContentLayout, interviewJobName, interviewLayout, interviewLine, interviewTime,
          jobClosedText, jobNameTitle, moreInformation, onlineTag, paddingLayout,
          paddingLayoutBottom, paddingView, space, spaceLine);
    }
    // getResourceName yields the full name, such as package:id/entry, so the message names the
    // missing view by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
