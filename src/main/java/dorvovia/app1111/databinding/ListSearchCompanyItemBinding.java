/*
 * Binds a company search-result row whose ConstraintLayout root holds eighteen directly typed
 * child views plus one included layout. The included layout is exposed as its own
 * ViewHandpickedBinding. bind looks up each child by ID in declaration order and stops at the
 * first that is absent. It then throws a NullPointerException naming that ID; otherwise it builds
 * an immutable holder of all references. For the included layout, bind first finds its root by ID
 * and then delegates to ViewHandpickedBinding.bind. The inflate overloads inflate the row detached
 * and end in bind.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for list_search_company_item, whose root is a ConstraintLayout.
 */
public final class ListSearchCompanyItemBinding implements ViewBinding {
  /**
   * The row root, stored already cast to ConstraintLayout; getRoot returns this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectButton;

  @NonNull
  public final CheckBox collectCheckBox;

  @NonNull
  public final TextView companyArea;

  @NonNull
  public final TextView companyJobCount;

  @NonNull
  public final RelativeLayout companyJobCountLayout;

  @NonNull
  public final TextView companyNameText;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView; the layout must declare
   * this ID with that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatTextView foreignText;

  /**
   * This field is a nested binding rather than a view; it wraps the included layout found under
   * the handpickedLayout ID, and its own children are reached through it.
   */
  @NonNull
  public final ViewHandpickedBinding handpickedLayout;

  @NonNull
  public final LinearLayout listlayout;

  @NonNull
  public final AppCompatTextView ltdText;

  @NonNull
  public final SwitchCompat newJobSwitch;

  @NonNull
  public final AppCompatTextView rinitiativeText;

  @NonNull
  public final AppCompatTextView science;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final AppCompatTextView topText;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final ConstraintLayout typeLayout;

  /**
   * The constructor is private and called only by bind, after every lookup and the nested bind
   * have completed, so no field can be null.
   */
  private ListSearchCompanyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectButton, @NonNull CheckBox collectCheckBox,
      @NonNull TextView companyArea, @NonNull TextView companyJobCount,
      @NonNull RelativeLayout companyJobCountLayout, @NonNull TextView companyNameText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descriptionText,
      @NonNull AppCompatTextView foreignText, @NonNull ViewHandpickedBinding handpickedLayout,
      @NonNull LinearLayout listlayout, @NonNull AppCompatTextView ltdText,
      @NonNull SwitchCompat newJobSwitch, @NonNull AppCompatTextView rinitiativeText,
      @NonNull AppCompatTextView science, @NonNull RelativeLayout titleView,
      @NonNull AppCompatTextView topText, @NonNull TextView tvClose,
      @NonNull ConstraintLayout typeLayout) {
    this.rootView = rootView;
    this.collectButton = collectButton;
    this.collectCheckBox = collectCheckBox;
    this.companyArea = companyArea;
    this.companyJobCount = companyJobCount;
    this.companyJobCountLayout = companyJobCountLayout;
    this.companyNameText = companyNameText;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
    this.foreignText = foreignText;
    this.handpickedLayout = handpickedLayout;
    this.listlayout = listlayout;
    this.ltdText = ltdText;
    this.newJobSwitch = newJobSwitch;
    this.rinitiativeText = rinitiativeText;
    this.science = science;
    this.titleView = titleView;
    this.topText = topText;
    this.tvClose = tvClose;
    this.typeLayout = typeLayout;
  }

  /**
   * Narrows the ViewBinding return type so callers get the ConstraintLayout root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row root for bind. When attachToParent is true the
    // root is added below, so parent must be non-null then.
    View root = inflater.inflate(R.layout.list_search_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchCompanyItemBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips construction. id keeps the ID of the failed lookup, so
    // only the first missing view in this order is reported, and later lookups are not run.
    missingId: {
      id = R.id.collect_button;
      ImageView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.collect_check_box;
      CheckBox collectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (collectCheckBox == null) {
        break missingId;
      }

      id = R.id.company_area;
      TextView companyArea = ViewBindings.findChildViewById(rootView, id);
      if (companyArea == null) {
        break missingId;
      }

      id = R.id.company_job_count;
      TextView companyJobCount = ViewBindings.findChildViewById(rootView, id);
      if (companyJobCount == null) {
        break missingId;
      }

      id = R.id.company_job_count_layout;
      RelativeLayout companyJobCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyJobCountLayout == null) {
        break missingId;
      }

      id = R.id.companyNameText;
      TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.foreign_text;
      AppCompatTextView foreignText = ViewBindings.findChildViewById(rootView, id);
      if (foreignText == null) {
        break missingId;
      }

      id = R.id.handpickedLayout;
      // The included layout's root is fetched as a plain View, because its concrete type is
      // handled by ViewHandpickedBinding rather than here.
      View handpickedLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (handpickedLayoutRoot == null) {
        break missingId;
      }
      // Delegates binding of the included layout's children. If that call throws, its exception
      // propagates out of this bind, and none of the lookups below it run.
      ViewHandpickedBinding handpickedLayout = ViewHandpickedBinding.bind(handpickedLayoutRoot);

      id = R.id.listlayout;
      LinearLayout listlayout = ViewBindings.findChildViewById(rootView, id);
      if (listlayout == null) {
        break missingId;
      }

      id = R.id.ltd_text;
      AppCompatTextView ltdText = ViewBindings.findChildViewById(rootView, id);
      if (ltdText == null) {
        break missingId;
      }

      id = R.id.new_job_switch;
      // SwitchCompat from AppCompat; the layout's view with this ID must be that class, or this
      // assignment throws ClassCastException.
      SwitchCompat newJobSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newJobSwitch == null) {
        break missingId;
      }

      id = R.id.rinitiative_text;
      AppCompatTextView rinitiativeText = ViewBindings.findChildViewById(rootView, id);
      if (rinitiativeText == null) {
        break missingId;
      }

      id = R.id.science;
      AppCompatTextView science = ViewBindings.findChildViewById(rootView, id);
      if (science == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_text;
      AppCompatTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.type_layout;
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      // Reached only after all eighteen direct lookups and the nested bind have succeeded. The
      // root is cast to ConstraintLayout last, so a root of another type fails here.
      return new ListSearchCompanyItemBinding((ConstraintLayout) rootView, collectButton,
          collectCheckBox, companyArea, companyJobCount, companyJobCountLayout, companyNameText,
          contentLayout, descriptionText, foreignText, handpickedLayout, listlayout, ltdText,
          newJobSwitch, rinitiativeText, science, titleView, topText, tvClose, typeLayout);
    }
    // The numeric ID is converted to its resource name through the root's resources so that the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException instead of a null return, so callers of bind
    // and inflate never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
