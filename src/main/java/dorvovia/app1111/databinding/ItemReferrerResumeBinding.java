/*
 * Binds the item_referrer_resume layout into one object holding a typed final field for each of
 * its sixteen views, with the LinearLayout root also exposed as autobiographyLayout. The inflate
 * overloads build the tree and hand the root to bind. bind casts the root, looks up fifteen
 * required children one by one in a fixed order and passes them all to the private constructor.
 * The first child that cannot be found stops bind, which throws with that child's resource name,
 * so a returned binding has no null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ItemReferrerResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not a child. bind assigns the cast root here, so this field
   * and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout autobiographyLayout;

  @NonNull
  public final TextView inputRecommcompany;

  @NonNull
  public final TextView inputRecommemail;

  @NonNull
  public final TextView inputRecommmobile;

  @NonNull
  public final TextView inputRecommname;

  @NonNull
  public final TextView inputRecommtel;

  @NonNull
  public final TextView inputRecommtitle;

  @NonNull
  public final LinearLayout layoutCompanyPhone;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutWhite;

  @NonNull
  public final TextView recommcompanyTitle;

  @NonNull
  public final TextView recommemailTitle;

  @NonNull
  public final TextView recommmobileTitle;

  @NonNull
  public final TextView recommtelTitle;

  @NonNull
  public final TextView recommtitleTitle;

  /**
   * Private and only called by bind after all fifteen lookups have succeeded; it stores each
   * reference and does no checking of its own.
   */
  private ItemReferrerResumeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autobiographyLayout, @NonNull TextView inputRecommcompany,
      @NonNull TextView inputRecommemail, @NonNull TextView inputRecommmobile,
      @NonNull TextView inputRecommname, @NonNull TextView inputRecommtel,
      @NonNull TextView inputRecommtitle, @NonNull LinearLayout layoutCompanyPhone,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutPhone,
      @NonNull LinearLayout layoutWhite, @NonNull TextView recommcompanyTitle,
      @NonNull TextView recommemailTitle, @NonNull TextView recommmobileTitle,
      @NonNull TextView recommtelTitle, @NonNull TextView recommtitleTitle) {
    this.rootView = rootView;
    this.autobiographyLayout = autobiographyLayout;
    this.inputRecommcompany = inputRecommcompany;
    this.inputRecommemail = inputRecommemail;
    this.inputRecommmobile = inputRecommmobile;
    this.inputRecommname = inputRecommname;
    this.inputRecommtel = inputRecommtel;
    this.inputRecommtitle = inputRecommtitle;
    this.layoutCompanyPhone = layoutCompanyPhone;
    this.layoutEmail = layoutEmail;
    this.layoutPhone = layoutPhone;
    this.layoutWhite = layoutWhite;
    this.recommcompanyTitle = recommcompanyTitle;
    this.recommemailTitle = recommemailTitle;
    this.recommmobileTitle = recommmobileTitle;
    this.recommtelTitle = recommtelTitle;
    this.recommtitleTitle = recommtitleTitle;
  }

  /**
   * Returns the LinearLayout that bind received, the same instance as autobiographyLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without container layout params and
   * stays detached.
   */
  @NonNull
  public static ItemReferrerResumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent supplies layout params only. The
   * root is added with addView afterwards when requested, which throws if parent is null.
   */
  @NonNull
  public static ItemReferrerResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_referrer_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView by id; on a null result it leaves the labelled block with
   * id holding the failing view's id. Order matters only for reporting: with both layout_email and
   * recommtel_title missing, layout_email comes first in the sequence, so the message names it and
   * recommtel_title is never checked.
   */
  @NonNull
  public static ItemReferrerResumeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // rather than a missing-view error.
      LinearLayout autobiographyLayout = (LinearLayout) rootView;

      id = R.id.input_recommcompany;
      TextView inputRecommcompany = ViewBindings.findChildViewById(rootView, id);
      if (inputRecommcompany == null) {
        break missingId;
      }

      id = R.id.input_recommemail;
      TextView inputRecommemail = ViewBindings.findChildViewById(rootView, id);
      if (inputRecommemail == null) {
        break missingId;
      }

      id = R.id.input_recommmobile;
      TextView inputRecommmobile = ViewBindings.findChildViewById(rootView, id);
      if (inputRecommmobile == null) {
        break missingId;
      }

      id = R.id.input_recommname;
      TextView inputRecommname = ViewBindings.findChildViewById(rootView, id);
      if (inputRecommname == null) {
        break missingId;
      }

      id = R.id.input_recommtel;
      TextView inputRecommtel = ViewBindings.findChildViewById(rootView, id);
      if (inputRecommtel == null) {
        break missingId;
      }

      id = R.id.input_recommtitle;
      TextView inputRecommtitle = ViewBindings.findChildViewById(rootView, id);
      if (inputRecommtitle == null) {
        break missingId;
      }

      id = R.id.layout_company_phone;
      LinearLayout layoutCompanyPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompanyPhone == null) {
        break missingId;
      }

      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_white;
      LinearLayout layoutWhite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhite == null) {
        break missingId;
      }

      id = R.id.recommcompany_title;
      TextView recommcompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommcompanyTitle == null) {
        break missingId;
      }

      id = R.id.recommemail_title;
      TextView recommemailTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommemailTitle == null) {
        break missingId;
      }

      id = R.id.recommmobile_title;
      TextView recommmobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommmobileTitle == null) {
        break missingId;
      }

      id = R.id.recommtel_title;
      TextView recommtelTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommtelTitle == null) {
        break missingId;
      }

      id = R.id.recommtitle_title;
      TextView recommtitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommtitleTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as autobiographyLayout, which is why
      // both fields point at the same view.
      return new ItemReferrerResumeBinding((LinearLayout) rootView, autobiographyLayout,
          inputRecommcompany, inputRecommemail, inputRecommmobile, inputRecommname, inputRecommtel,
          inputRecommtitle, layoutCompanyPhone, layoutEmail, layoutPhone, layoutWhite,
          recommcompanyTitle, recommemailTitle, recommmobileTitle, recommtelTitle,
          recommtitleTitle);
    }
    // Only reached through a break; getResourceName turns the saved id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
