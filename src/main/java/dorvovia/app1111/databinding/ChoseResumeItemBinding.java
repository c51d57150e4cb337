/*
 * Binds the chose_resume_item layout: a RelativeLayout root holding title and tag texts, edit and
 * review icons, a radio-button image and an inner LinearLayout. The two inflate overloads build
 * the tree from the layout resource and pass it to bind. bind resolves all six children by id
 * before the constructor runs, so every public field is non-null once an instance exists, and a
 * missing child stops construction with an exception instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ChoseResumeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ImageView icReview;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final TextView simpleResumeTag;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ChoseResumeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icEdit,
      @NonNull ImageView icReview, @NonNull LinearLayout itemLayout, @NonNull TextView itemTitle,
      @NonNull ImageView radioButton, @NonNull TextView simpleResumeTag) {
    this.rootView = rootView;
    this.icEdit = icEdit;
    this.icReview = icReview;
    this.itemLayout = itemLayout;
    this.itemTitle = itemTitle;
    this.radioButton = radioButton;
    this.simpleResumeTag = simpleResumeTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoseResumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation gets no parent layout parameters, and the returned root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoseResumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflation; attaching is the separate step
    // below, and passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chose_resume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoseResumeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field-name order and stop at the first absent view, and the shared id
    // variable then names that view. For example, a layout lacking both ic_review and radio_button
    // reports only ic_review, because the ic_review check comes first.
    missingId: {
      id = R.id.ic_edit;
      ImageView icEdit = ViewBindings.findChildViewById(rootView, id);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.ic_review;
      ImageView icReview = ViewBindings.findChildViewById(rootView, id);
      if (icReview == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.radio_button;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.simple_resume_tag;
      TextView simpleResumeTag = ViewBindings.findChildViewById(rootView, id);
      if (simpleResumeTag == null) {
        break missingId;
      }

      // The root is cast without a check, so bind accepts only a RelativeLayout; any other root
      // throws ClassCastException.
      return new ChoseResumeItemBinding((RelativeLayout) rootView, icEdit, icReview, itemLayout,
          itemTitle, radioButton, simpleResumeTag);
    }
    // Resources.getResourceName turns the numeric id into its package:type/name form, so the
    // message names the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
