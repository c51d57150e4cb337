/*
 * Wraps a view inflated from resume_view_item in typed references to fourteen of its child views
 * plus one nested binding for an included tip layout, so callers reach them through fields instead
 * of repeated id lookups. Either inflate overload builds the view tree and hands its root to bind,
 * or a caller passes an already inflated root straight to bind. bind fetches each required child
 * in a fixed order and builds the binding only when every lookup succeeds. Otherwise it throws,
 * naming the first id that was absent.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for resume_view_item, whose root is a ConstraintLayout.
 */
public final class ResumeViewItemBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, so getRoot can return this narrower type instead
   * of the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardResumeName;

  @NonNull
  public final LinearLayout itemResumefailed;

  @NonNull
  public final TextView resumeChangeday;

  @NonNull
  public final ImageView resumeClock;

  @NonNull
  public final TextView resumeOpenStatus;

  @NonNull
  public final SwitchCompat resumeSwitch;

  @NonNull
  public final TextView resumeText;

  /**
   * A nested binding rather than a view: its own fields reach into the children of the included
   * tip layout.
   */
  @NonNull
  public final ViewResumeTipBinding resumeTipLayout;

  @NonNull
  public final TextView simpleResumeTag;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView txtDownload;

  @NonNull
  public final TextView txtInspect;

  @NonNull
  public final TextView txtMyPair;

  @NonNull
  public final TextView txtPreviewed;

  @NonNull
  public final TextView watchMore;

  /**
   * Private, so bind is the only way to get an instance. bind calls it only after every lookup has
   * returned a non-null view, which is what makes the NonNull annotations on the public fields
   * hold.
   */
  private ResumeViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardResumeName, @NonNull LinearLayout itemResumefailed,
      @NonNull TextView resumeChangeday, @NonNull ImageView resumeClock,
      @NonNull TextView resumeOpenStatus, @NonNull SwitchCompat resumeSwitch,
      @NonNull TextView resumeText, @NonNull ViewResumeTipBinding resumeTipLayout,
      @NonNull TextView simpleResumeTag, @NonNull TextView switchText,
      @NonNull TextView txtDownload, @NonNull TextView txtInspect, @NonNull TextView txtMyPair,
      @NonNull TextView txtPreviewed, @NonNull TextView watchMore) {
    this.rootView = rootView;
    this.cardResumeName = cardResumeName;
    this.itemResumefailed = itemResumefailed;
    this.resumeChangeday = resumeChangeday;
    this.resumeClock = resumeClock;
    this.resumeOpenStatus = resumeOpenStatus;
    this.resumeSwitch = resumeSwitch;
    this.resumeText = resumeText;
    this.resumeTipLayout = resumeTipLayout;
    this.simpleResumeTag = simpleResumeTag;
    this.switchText = switchText;
    this.txtDownload = txtDownload;
    this.txtInspect = txtInspect;
    this.txtMyPair = txtMyPair;
    this.txtPreviewed = txtPreviewed;
    this.watchMore = watchMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater ignores the root's layout_ attributes. Use the
    // three-argument form when the item goes into a list or another container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build the root's layout params, but attach is
    // false and attaching is done by hand below. With attach true, inflate would return the parent
    // instead of this item's root, and bind needs the root. Passing attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.resume_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeViewItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and breaks out of the labeled
    // block, id still holds the id that was missing.
    int id;
    // Lookups run in the order below and stop at the first absence. For example, if resume_clock
    // is missing, the three earlier views are found, id ends as R.id.resume_clock, and the later
    // ids are never searched.
    missingId: {
      id = R.id.card_resume_name;
      TextView cardResumeName = ViewBindings.findChildViewById(rootView, id);
      if (cardResumeName == null) {
        break missingId;
      }

      id = R.id.item_resumefailed;
      LinearLayout itemResumefailed = ViewBindings.findChildViewById(rootView, id);
      if (itemResumefailed == null) {
        break missingId;
      }

      id = R.id.resume_changeday;
      TextView resumeChangeday = ViewBindings.findChildViewById(rootView, id);
      if (resumeChangeday == null) {
        break missingId;
      }

      id = R.id.resume_clock;
      ImageView resumeClock = ViewBindings.findChildViewById(rootView, id);
      if (resumeClock == null) {
        break missingId;
      }

      id = R.id.resume_open_status;
      TextView resumeOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (resumeOpenStatus == null) {
        break missingId;
      }

      id = R.id.resume_switch;
      SwitchCompat resumeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (resumeSwitch == null) {
        break missingId;
      }

      id = R.id.resume_text;
      TextView resumeText = ViewBindings.findChildViewById(rootView, id);
      if (resumeText == null) {
        break missingId;
      }

      id = R.id.resume_tip_layout;
      // Fetched as a plain View because it is the root of an included layout. It is wrapped in
      // ViewResumeTipBinding only after the null check, so the nested bind never receives null.
      View resumeTipLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (resumeTipLayoutRoot == null) {
        break missingId;
      }
      ViewResumeTipBinding resumeTipLayout = ViewResumeTipBinding.bind(resumeTipLayoutRoot);

      id = R.id.simple_resume_tag;
      TextView simpleResumeTag = ViewBindings.findChildViewById(rootView, id);
      if (simpleResumeTag == null) {
        break missingId;
      }

      id = R.id.switch_text;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.txt_download;
      TextView txtDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtDownload == null) {
        break missingId;
      }

      id = R.id.txt_inspect;
      TextView txtInspect = ViewBindings.findChildViewById(rootView, id);
      if (txtInspect == null) {
        break missingId;
      }

      id = R.id.txt_my_pair;
      TextView txtMyPair = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPair == null) {
        break missingId;
      }

      id = R.id.txt_previewed;
      TextView txtPreviewed = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviewed == null) {
        break missingId;
      }

      id = R.id.watch_more;
      TextView watchMore = ViewBindings.findChildViewById(rootView, id);
      if (watchMore == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A root of any other type throws
      // ClassCastException here, after all the child lookups have already passed.
      return new ResumeViewItemBinding((ConstraintLayout) rootView, cardResumeName,
          itemResumefailed, resumeChangeday, resumeClock, resumeOpenStatus, resumeSwitch,
          resumeText, resumeTipLayout, simpleResumeTag, switchText, txtDownload, txtInspect,
          txtMyPair, txtPreviewed, watchMore);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the exception message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
