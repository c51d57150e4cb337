/*
 * Wraps the inflated home_part_job_item layout and keeps typed references to its fourteen views,
 * so callers can set text, images and click handlers without repeated lookups. Both inflate
 * methods load the layout and pass its root to bind. bind looks up each view by id in a fixed
 * order and either builds the holder or throws, naming the first id it could not find. The root
 * must be a FrameLayout, and it is exposed both as getRoot() and as searchJobMainLayout. All
 * fields are final and set once in the private constructor.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class HomePartJobItemBinding implements ViewBinding {
  /**
   * Top-level view of the layout; it is the same object as searchJobMainLayout, because bind
   * passes the cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final RelativeLayout itemMainLayout;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final RelativeLayout otherViewLayout;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final CardView ptJobCard;

  @NonNull
  public final LinearLayout ptJobCardContent;

  @NonNull
  public final View ptJobCardDivider;

  @NonNull
  public final TextView replyDayTag;

  @NonNull
  public final TextView salaryText;

  /**
   * Not found by id: bind fills it by casting the root, so it and rootView always refer to the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout searchJobMainLayout;

  @NonNull
  public final ImageView topBadge;

  @NonNull
  public final TextView urgentTag;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private HomePartJobItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView collectButton,
      @NonNull TextView companyNameText, @NonNull RelativeLayout itemMainLayout,
      @NonNull TextView locationText, @NonNull RelativeLayout otherViewLayout,
      @NonNull TextView positionText, @NonNull CardView ptJobCard,
      @NonNull LinearLayout ptJobCardContent, @NonNull View ptJobCardDivider,
      @NonNull TextView replyDayTag, @NonNull TextView salaryText,
      @NonNull FrameLayout searchJobMainLayout, @NonNull ImageView topBadge,
      @NonNull TextView urgentTag) {
    this.rootView = rootView;
    this.collectButton = collectButton;
    this.companyNameText = companyNameText;
    this.itemMainLayout = itemMainLayout;
    this.locationText = locationText;
    this.otherViewLayout = otherViewLayout;
    this.positionText = positionText;
    this.ptJobCard = ptJobCard;
    this.ptJobCardContent = ptJobCardContent;
    this.ptJobCardDivider = ptJobCardDivider;
    this.replyDayTag = replyDayTag;
    this.salaryText = salaryText;
    this.searchJobMainLayout = searchJobMainLayout;
    this.topBadge = topBadge;
    this.urgentTag = urgentTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static HomePartJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePartJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent while leaving the adding to the step below.
    View root = inflater.inflate(R.layout.home_part_job_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first absent id stops the search. For example, if both
   * companyNameText and urgentTag are missing, the exception names only companyNameText.
   */
  @NonNull
  public static HomePartJobItemBinding bind(@NonNull View rootView) {
    // The first missing view's id is kept in `id` and reported after the block.
    int id;
    missingId: {
      id = R.id.collectButton;
      // findChildViewById searches the root's descendants but skips the root itself, so a child id
      // that matches only the root is reported as missing.
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.item_main_layout;
      RelativeLayout itemMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMainLayout == null) {
        break missingId;
      }

      id = R.id.locationText;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.other_view_layout;
      RelativeLayout otherViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherViewLayout == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.pt_job__card;
      CardView ptJobCard = ViewBindings.findChildViewById(rootView, id);
      if (ptJobCard == null) {
        break missingId;
      }

      id = R.id.pt_job_card_content;
      LinearLayout ptJobCardContent = ViewBindings.findChildViewById(rootView, id);
      if (ptJobCardContent == null) {
        break missingId;
      }

      id = R.id.pt_job_card_divider;
      View ptJobCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (ptJobCardDivider == null) {
        break missingId;
      }

      id = R.id.replyDayTag;
      TextView replyDayTag = ViewBindings.findChildViewById(rootView, id);
      if (replyDayTag == null) {
        break missingId;
      }

      id = R.id.salaryText;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, before topBadge and
      // urgentTag are looked up.
      FrameLayout searchJobMainLayout = (FrameLayout) rootView;

      id = R.id.topBadge;
      ImageView topBadge = ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      id = R.id.urgentTag;
      TextView urgentTag = ViewBindings.findChildViewById(rootView, id);
      if (urgentTag == null) {
        break missingId;
      }

      return new HomePartJobItemBinding((FrameLayout) rootView, collectButton, companyNameText,
          itemMainLayout, locationText, otherViewLayout, positionText, ptJobCard, ptJobCardContent,
          ptJobCardDivider, replyDayTag, salaryText, searchJobMainLayout, topBadge, urgentTag);
    }
    // Turns the numeric id into its full resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
