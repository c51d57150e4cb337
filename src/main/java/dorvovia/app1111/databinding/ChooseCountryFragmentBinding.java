/*
 * Binds choose_country_fragment, a LinearLayout root holding a back icon, a RecyclerView and a
 * title TextView. inflate builds the view tree and passes it to bind. bind resolves
 * back_press_icon, chose_job_list and title_name in order. It returns the immutable binding when
 * all three exist, and otherwise throws with the resource name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

public final class ChooseCountryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backPressIcon;

  @NonNull
  public final RecyclerView choseJobList;

  @NonNull
  public final TextView titleName;

  /**
   * Private; bind is the only caller, after all three views were found.
   */
  private ChooseCountryFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backPressIcon, @NonNull RecyclerView choseJobList,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.backPressIcon = backPressIcon;
    this.choseJobList = choseJobList;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCountryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCountryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's LinearLayout root; with
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.choose_country_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCountryFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup for the error message after the block.
    int id;
    missingId: {
      id = R.id.back_press_icon;
      ImageView backPressIcon = ViewBindings.findChildViewById(rootView, id);
      if (backPressIcon == null) {
        break missingId;
      }

      id = R.id.chose_job_list;
      // bind only locates the RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView choseJobList = ViewBindings.findChildViewById(rootView, id);
      if (choseJobList == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // Requires the root given to bind to be a LinearLayout, or the cast throws.
      return new ChooseCountryFragmentBinding((LinearLayout) rootView, backPressIcon, choseJobList,
          titleName);
    }
    // If both chose_job_list and title_name are absent, only chose_job_list is named, since
    // lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
