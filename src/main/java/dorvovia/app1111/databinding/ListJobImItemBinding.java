/*
 * Binds the list_job_im_item layout, a RelativeLayout root exposed through ten public fields. bind
 * looks nine of them up by ID in field order. The tenth, noticeImMainLayout, is the root itself.
 * inflate builds the tree and delegates to bind. As in the other bindings, the first missing ID
 * stops bind with a NullPointerException naming it, so a returned instance has no null fields.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.CircleImageView;

public final class ListJobImItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's CircleImageView, so the view under this ID must be assignable to that class
   * or the lookup fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView companyLogoImage;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Also a CircleImageView, bound with the same type requirement as companyLogoImage.
   */
  @NonNull
  public final CircleImageView imgCount;

  @NonNull
  public final TextView jobNameText;

  /**
   * A FrameLayout child found by ID; it is not the root, which in this binding is
   * noticeImMainLayout.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final AppCompatImageView messageIcon;

  @NonNull
  public final TextView messageText;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final RelativeLayout noticeImMainLayout;

  @NonNull
  public final TextView updateTimeText;

  private ListJobImItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView companyLogoImage, @NonNull TextView companyNameText,
      @NonNull LinearLayout contentLayout, @NonNull CircleImageView imgCount,
      @NonNull TextView jobNameText, @NonNull FrameLayout mainLayout,
      @NonNull AppCompatImageView messageIcon, @NonNull TextView messageText,
      @NonNull RelativeLayout noticeImMainLayout, @NonNull TextView updateTimeText) {
    this.rootView = rootView;
    this.companyLogoImage = companyLogoImage;
    this.companyNameText = companyNameText;
    this.contentLayout = contentLayout;
    this.imgCount = imgCount;
    this.jobNameText = jobNameText;
    this.mainLayout = mainLayout;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
    this.noticeImMainLayout = noticeImMainLayout;
    this.updateTimeText = updateTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListJobImItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListJobImItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's own root for bind; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.list_job_im_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListJobImItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // With every view present except updateTimeText, eight lookups and the root cast succeed,
      // then the last check leaves the block with id equal to R.id.updateTimeText.
      id = R.id.companyLogoImage;
      CircleImageView companyLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoImage == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imgCount;
      CircleImageView imgCount = ViewBindings.findChildViewById(rootView, id);
      if (imgCount == null) {
        break missingId;
      }

      id = R.id.jobNameText;
      TextView jobNameText = ViewBindings.findChildViewById(rootView, id);
      if (jobNameText == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      // Resolved by ID like the other children, unlike noticeImMainLayout, which is the root.
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.messageIcon;
      AppCompatImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it adds no null check and leaves id unchanged. A
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout noticeImMainLayout = (RelativeLayout) rootView;

      id = R.id.updateTimeText;
      TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      // rootView and noticeImMainLayout receive the same view, one from this cast and one from the
      // earlier one.
      return new ListJobImItemBinding((RelativeLayout) rootView, companyLogoImage, companyNameText,
          contentLayout, imgCount, jobNameText, mainLayout, messageIcon, messageText,
          noticeImMainLayout, updateTimeText);
    }
    // getResourceName maps the stored numeric ID to its resource name, so the message names the
    // missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
