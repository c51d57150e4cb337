/*
 * Binds fragment_voice_resume_record: the root ConstraintLayout plus thirteen children, among them
 * a body container, five image views, a NestedScrollView, five text views and a FitXYVideoView.
 * Construction goes inflate, then bind, then the private constructor, and bind is also the entry
 * point for a tree inflated elsewhere. Lookups run in a fixed order and the first missing ID
 * aborts with an exception naming it, so a returned binding holds thirteen non-null child
 * references.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.widget.FitXYVideoView;

/**
 * Binding for fragment_voice_resume_record, whose root is a ConstraintLayout.
 */
public final class FragmentVoiceResumeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDeleteBtn;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final ImageView imgNextBtn;

  @NonNull
  public final ImageView imgRecordBtn;

  @NonNull
  public final NestedScrollView sclText;

  @NonNull
  public final TextView tvActionText;

  @NonNull
  public final TextView tvExplainText;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvQuestionNumber;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final FitXYVideoView videoLogo;

  /**
   * Private, so instances come only from bind, which has confirmed every argument was found.
   */
  private FragmentVoiceResumeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBody, @NonNull ImageView imgClose,
      @NonNull ImageView imgDeleteBtn, @NonNull ImageView imgGuide, @NonNull ImageView imgNextBtn,
      @NonNull ImageView imgRecordBtn, @NonNull NestedScrollView sclText,
      @NonNull TextView tvActionText, @NonNull TextView tvExplainText, @NonNull TextView tvHintText,
      @NonNull TextView tvQuestionNumber, @NonNull TextView tvTips,
      @NonNull FitXYVideoView videoLogo) {
    this.rootView = rootView;
    this.clBody = clBody;
    this.imgClose = imgClose;
    this.imgDeleteBtn = imgDeleteBtn;
    this.imgGuide = imgGuide;
    this.imgNextBtn = imgNextBtn;
    this.imgRecordBtn = imgRecordBtn;
    this.sclText = sclText;
    this.tvActionText = tvActionText;
    this.tvExplainText = tvExplainText;
    this.tvHintText = tvHintText;
    this.tvQuestionNumber = tvQuestionNumber;
    this.tvTips = tvTips;
    this.videoLogo = videoLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceResumeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form with no parent and no attachment; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceResumeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment is done separately below. A parent, if given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_voice_resume_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceResumeRecordBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block. Because id is reassigned first, the
    // error path knows which ID failed.
    missingId: {
      // The IDs mix camelCase names such as clBody and imgDeleteBtn with snake_case ones. Each
      // R.id constant must match the layout's android:id exactly, or the lookup returns null and
      // ends bind.
      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      // Example: with clBody and img_close present but imgDeleteBtn absent, this check breaks with
      // id equal to R.id.imgDeleteBtn, and the message names that entry.
      id = R.id.imgDeleteBtn;
      ImageView imgDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteBtn == null) {
        break missingId;
      }

      id = R.id.img_guide;
      ImageView imgGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgGuide == null) {
        break missingId;
      }

      id = R.id.img_next_btn;
      ImageView imgNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgNextBtn == null) {
        break missingId;
      }

      id = R.id.img_record_btn;
      ImageView imgRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordBtn == null) {
        break missingId;
      }

      id = R.id.scl_text;
      NestedScrollView sclText = ViewBindings.findChildViewById(rootView, id);
      if (sclText == null) {
        break missingId;
      }

      id = R.id.tv_action_text;
      TextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tv_explain_text;
      TextView tvExplainText = ViewBindings.findChildViewById(rootView, id);
      if (tvExplainText == null) {
        break missingId;
      }

      id = R.id.tv_hint_text;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tv_question_number;
      TextView tvQuestionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNumber == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.videoLogo;
      // Assigning to a FitXYVideoView local casts the found view, so a view of another class under
      // this ID throws ClassCastException instead of reaching the missing-ID message.
      FitXYVideoView videoLogo = ViewBindings.findChildViewById(rootView, id);
      if (videoLogo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root is cast to ConstraintLayout, so a
      // different root type throws ClassCastException.
      return new FragmentVoiceResumeRecordBinding((ConstraintLayout) rootView, clBody, imgClose,
          imgDeleteBtn, imgGuide, imgNextBtn, imgRecordBtn, sclText, tvActionText, tvExplainText,
          tvHintText, tvQuestionNumber, tvTips, videoLogo);
    }
    // Reached only through a break. The numeric ID is turned into its resource name so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
