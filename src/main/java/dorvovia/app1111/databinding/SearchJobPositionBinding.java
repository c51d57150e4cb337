/*
 * Wraps the search_job_position layout so callers get each of its nineteen child views as a typed,
 * non-null field and skip repeated lookups. Either inflate method builds the view tree, optionally
 * adds it to a parent, then hands the root to bind. bind finds every child by id in a fixed order
 * and builds the object only if all are present. If any is absent it throws and names that id.
 * Instances hold no other state, and the fields never change after construction.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import dorvovia.app1111.R;

/**
 * Holds one inflated search_job_position tree. Every public field points at a view inside that
 * tree, so the object and its views share one lifetime.
 */
public final class SearchJobPositionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the RelativeLayout type instead of a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBarSetSchool;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final RecyclerView choseJobList;

  @NonNull
  public final ImageView clearAllButton;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final RelativeLayout flexboxLayout;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgOpenClose;

  @NonNull
  public final TextView inputOthername;

  @NonNull
  public final LinearLayout layoutOthername;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final EditText searchBarEdit;

  @NonNull
  public final ImageView searchJobIcon;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all
   * eighteen child lookups succeed. Every field is therefore non-null.
   */
  private SearchJobPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomBarSetSchool, @NonNull TextView btnSetting,
      @NonNull RecyclerView choseJobList, @NonNull ImageView clearAllButton,
      @NonNull TextView confirm, @NonNull FlexboxLayout flexbox,
      @NonNull RelativeLayout flexboxLayout, @NonNull ImageView iconBack,
      @NonNull ImageView imgOpenClose, @NonNull TextView inputOthername,
      @NonNull LinearLayout layoutOthername, @NonNull ImageView removeKeyword,
      @NonNull RelativeLayout searchBar, @NonNull EditText searchBarEdit,
      @NonNull ImageView searchJobIcon, @NonNull RelativeLayout titleBar,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomBarSetSchool = bottomBarSetSchool;
    this.btnSetting = btnSetting;
    this.choseJobList = choseJobList;
    this.clearAllButton = clearAllButton;
    this.confirm = confirm;
    this.flexbox = flexbox;
    this.flexboxLayout = flexboxLayout;
    this.iconBack = iconBack;
    this.imgOpenClose = imgOpenClose;
    this.inputOthername = inputOthername;
    this.layoutOthername = layoutOthername;
    this.removeKeyword = removeKeyword;
    this.searchBar = searchBar;
    this.searchBarEdit = searchBarEdit;
    this.searchJobIcon = searchJobIcon;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes then have no parent to build
   * LayoutParams from, so a caller that adds the root later may see different sizing than with the
   * three-argument form.
   */
  @NonNull
  public static SearchJobPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly. A null parent with attachToParent false is allowed.
   */
  @NonNull
  public static SearchJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent. bind
    // needs that root, so any attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.search_job_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required child missing from the inflated layout makes this throw instead of returning.
    return bind(root);
  }

  /**
   * Accepts an already-inflated view, for example one from an adapter or fragment, whose root must
   * be a RelativeLayout. The children are looked up beneath it.
   */
  @NonNull
  public static SearchJobPositionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the exception
    // code. The lookups stop at the first missing view.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.bottom_bar_set_school;
      RelativeLayout bottomBarSetSchool = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarSetSchool == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.chose_job_list;
      RecyclerView choseJobList = ViewBindings.findChildViewById(rootView, id);
      if (choseJobList == null) {
        break missingId;
      }

      id = R.id.clear_all_button;
      ImageView clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      RelativeLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_open_close;
      ImageView imgOpenClose = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenClose == null) {
        break missingId;
      }

      id = R.id.input_othername;
      TextView inputOthername = ViewBindings.findChildViewById(rootView, id);
      if (inputOthername == null) {
        break missingId;
      }

      id = R.id.layout_othername;
      LinearLayout layoutOthername = ViewBindings.findChildViewById(rootView, id);
      if (layoutOthername == null) {
        break missingId;
      }

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_edit;
      EditText searchBarEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchBarEdit == null) {
        break missingId;
      }

      id = R.id.search_job_icon;
      ImageView searchJobIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchJobIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids above, so a rename in the layout must
      // match this exact spelling.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast happens only after every child is found. A root that is not a RelativeLayout
      // fails here with a ClassCastException, not with the missing-view message.
      return new SearchJobPositionBinding((RelativeLayout) rootView, bottomBarSetSchool, btnSetting,
          choseJobList, clearAllButton, confirm, flexbox, flexboxLayout, iconBack, imgOpenClose,
          inputOthername, layoutOthername, removeKeyword, searchBar, searchBarEdit, searchJobIcon,
          titleBar, titleLayout, titleText);
    }
    // getResourceName turns the int id into a readable name. If confirm were absent, the message
    // would end with the package, then ":id/confirm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
