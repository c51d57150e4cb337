/*
 * Gives typed access to the views of the pair_resume_item layout. Either inflate overload builds
 * the view tree and passes its root to bind. bind finds each required child by ID and hands them
 * all to the private constructor. The finished object only holds these references. Its root
 * RelativeLayout also serves as pairBackgroundLayout.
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

public final class PairResumeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addNewTypeLayout;

  @NonNull
  public final ImageView noResumeImg;

  @NonNull
  public final RelativeLayout noResumeLayout;

  @NonNull
  public final LinearLayout pairAddViewLayout;

  @NonNull
  public final ImageView pairArrowIcon;

  /**
   * Refers to the same object as the private root, because bind takes it from rootView instead of
   * looking it up.
   */
  @NonNull
  public final RelativeLayout pairBackgroundLayout;

  @NonNull
  public final TextView pairtitle;

  @NonNull
  public final TextView resumeCountNone;

  @NonNull
  public final RelativeLayout resumePairMainLayout;

  private PairResumeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addNewTypeLayout, @NonNull ImageView noResumeImg,
      @NonNull RelativeLayout noResumeLayout, @NonNull LinearLayout pairAddViewLayout,
      @NonNull ImageView pairArrowIcon, @NonNull RelativeLayout pairBackgroundLayout,
      @NonNull TextView pairtitle, @NonNull TextView resumeCountNone,
      @NonNull RelativeLayout resumePairMainLayout) {
    this.rootView = rootView;
    this.addNewTypeLayout = addNewTypeLayout;
    this.noResumeImg = noResumeImg;
    this.noResumeLayout = noResumeLayout;
    this.pairAddViewLayout = pairAddViewLayout;
    this.pairArrowIcon = pairArrowIcon;
    this.pairBackgroundLayout = pairBackgroundLayout;
    this.pairtitle = pairtitle;
    this.resumeCountNone = resumeCountNone;
    this.resumePairMainLayout = resumePairMainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PairResumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairResumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off even when the caller asked to attach, so parent only supplies
    // layout params and the addView below does the attaching. With attachToParent true and a null
    // parent, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.pair_resume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairResumeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. On the first null result, the break leaves
    // id naming exactly that view and skips the rest. A full match returns inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.add_new_type_layout;
      LinearLayout addNewTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewTypeLayout == null) {
        break missingId;
      }

      id = R.id.no_resume_img;
      ImageView noResumeImg = ViewBindings.findChildViewById(rootView, id);
      if (noResumeImg == null) {
        break missingId;
      }

      id = R.id.no_resume_layout;
      RelativeLayout noResumeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResumeLayout == null) {
        break missingId;
      }

      id = R.id.pair_add_view_layout;
      LinearLayout pairAddViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (pairAddViewLayout == null) {
        break missingId;
      }

      id = R.id.pair_arrow_icon;
      ImageView pairArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (pairArrowIcon == null) {
        break missingId;
      }

      // There is no lookup and no id update here. A root that is not a RelativeLayout fails this
      // cast with a ClassCastException, not the missing-ID error.
      RelativeLayout pairBackgroundLayout = (RelativeLayout) rootView;

      id = R.id.pairtitle;
      TextView pairtitle = ViewBindings.findChildViewById(rootView, id);
      if (pairtitle == null) {
        break missingId;
      }

      id = R.id.resume_count_none;
      TextView resumeCountNone = ViewBindings.findChildViewById(rootView, id);
      if (resumeCountNone == null) {
        break missingId;
      }

      id = R.id.resume_pair_main_layout;
      RelativeLayout resumePairMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (resumePairMainLayout == null) {
        break missingId;
      }

      return new PairResumeItemBinding((RelativeLayout) rootView, addNewTypeLayout, noResumeImg,
          noResumeLayout, pairAddViewLayout, pairArrowIcon, pairBackgroundLayout, pairtitle,
          resumeCountNone, resumePairMainLayout);
    }
    // Turns the numeric ID into its resource name, such as the add_new_type_layout entry, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
