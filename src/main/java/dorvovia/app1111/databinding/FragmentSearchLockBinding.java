/*
 * Binds the fragment_search_lock layout to an object that exposes seven child views, including an
 * EditText, two ImageViews and a RecyclerView, as final fields next to a private ConstraintLayout
 * root. Creation always ends in bind: the inflate overloads inflate the layout and then delegate
 * to it. bind either returns a fully populated instance or throws NullPointerException naming the
 * first required id it could not find, so holders never see a null field.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;

/**
 * Binding for fragment_search_lock, whose root is a ConstraintLayout.
 */
public final class FragmentSearchLockBinding implements ViewBinding {
  /**
   * Same object that bind received, after the cast. getRoot returns it, so a fragment can use it
   * as its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLockSearch;

  @NonNull
  public final EditText edLockSearch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClearLockSearch;

  @NonNull
  public final RecyclerView rvSearchCompanyList;

  @NonNull
  public final TextView tvLockAllKeywords;

  @NonNull
  public final TextView tvLockValueText;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private FragmentSearchLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLockSearch, @NonNull EditText edLockSearch,
      @NonNull ImageView imgBack, @NonNull ImageView imgClearLockSearch,
      @NonNull RecyclerView rvSearchCompanyList, @NonNull TextView tvLockAllKeywords,
      @NonNull TextView tvLockValueText) {
    this.rootView = rootView;
    this.clLockSearch = clLockSearch;
    this.edLockSearch = edLockSearch;
    this.imgBack = imgBack;
    this.imgClearLockSearch = imgClearLockSearch;
    this.rvSearchCompanyList = rvSearchCompanyList;
    this.tvLockAllKeywords = tvLockAllKeywords;
    this.tvLockValueText = tvLockValueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, the call fails at addView after inflation, not
    // earlier. With the flag false, the root is returned detached, carrying any layout params
    // built from parent.
    View root = inflater.inflate(R.layout.fragment_search_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLockBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks to the code after it, which turns the current id
    // into an error. For example, if the layout lacks tv_lock_all_keywords, the five earlier
    // lookups succeed, id is left at R.id.tv_lock_all_keywords, and the message ends with that
    // resource's name.
    missingId: {
      id = R.id.cl_lock_search;
      ConstraintLayout clLockSearch = ViewBindings.findChildViewById(rootView, id);
      if (clLockSearch == null) {
        break missingId;
      }

      id = R.id.ed_lock_search;
      EditText edLockSearch = ViewBindings.findChildViewById(rootView, id);
      if (edLockSearch == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_clear_lock_search;
      ImageView imgClearLockSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgClearLockSearch == null) {
        break missingId;
      }

      id = R.id.rv_search_company_list;
      RecyclerView rvSearchCompanyList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchCompanyList == null) {
        break missingId;
      }

      id = R.id.tv_lock_all_keywords;
      TextView tvLockAllKeywords = ViewBindings.findChildViewById(rootView, id);
      if (tvLockAllKeywords == null) {
        break missingId;
      }

      id = R.id.tv_lock_value_text;
      TextView tvLockValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvLockValueText == null) {
        break missingId;
      }

      return new FragmentSearchLockBinding((ConstraintLayout) rootView, clLockSearch,
          edLockSearch, imgBack, imgClearLockSearch, rvSearchCompanyList, tvLockAllKeywords,
          tvLockValueText);
    }
    // getResourceName gives the id in package:type/entry form, which is more readable in the
    // exception than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
