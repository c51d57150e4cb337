/*
 * Wraps resume_personaldata_layout with typed references to a horizontal tab strip, three
 * PersonaldataTabItem tabs and three content sections. Each section is held as its own nested
 * binding, Personaldata1Binding, Personaldata2Binding and Personaldata3Binding. inflate creates
 * the view tree, and bind resolves the children by id in order. bind stops with a
 * NullPointerException that names the first id not found.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;
import dorvovia.app1111.view.newResume.dataitem.PersonaldataTabItem;

public final class ResumePersonaldataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView layoutPersonalTab;

  /**
   * This is the same object as rootView: bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final LinearLayout personalLayout;

  @NonNull
  public final PersonaldataTabItem tabItemBasedata;

  @NonNull
  public final PersonaldataTabItem tabItemContactdata;

  @NonNull
  public final PersonaldataTabItem tabItemDriver;

  /**
   * A nested binding for the view_basedata section, giving typed access to the views inside it.
   */
  @NonNull
  public final Personaldata1Binding viewBasedata;

  @NonNull
  public final Personaldata2Binding viewContactdata;

  @NonNull
  public final Personaldata3Binding viewDriverdata;

  /**
   * Private, so only bind, after every lookup has succeeded, can create an instance.
   */
  private ResumePersonaldataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView layoutPersonalTab, @NonNull LinearLayout personalLayout,
      @NonNull PersonaldataTabItem tabItemBasedata, @NonNull PersonaldataTabItem tabItemContactdata,
      @NonNull PersonaldataTabItem tabItemDriver, @NonNull Personaldata1Binding viewBasedata,
      @NonNull Personaldata2Binding viewContactdata, @NonNull Personaldata3Binding viewDriverdata) {
    this.rootView = rootView;
    this.layoutPersonalTab = layoutPersonalTab;
    this.personalLayout = personalLayout;
    this.tabItemBasedata = tabItemBasedata;
    this.tabItemContactdata = tabItemContactdata;
    this.tabItemDriver = tabItemDriver;
    this.viewBasedata = viewBasedata;
    this.viewContactdata = viewContactdata;
    this.viewDriverdata = viewDriverdata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumePersonaldataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumePersonaldataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned root is this layout rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.resume_personaldata_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumePersonaldataLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still naming the view that was not found,
    // and control then drops to the throw at the end.
    missingId: {
      id = R.id.layout_personal_tab;
      HorizontalScrollView layoutPersonalTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalTab == null) {
        break missingId;
      }

      // The root is this view, so it needs no lookup or null check; a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout personalLayout = (LinearLayout) rootView;

      id = R.id.tab_item_basedata;
      PersonaldataTabItem tabItemBasedata = ViewBindings.findChildViewById(rootView, id);
      if (tabItemBasedata == null) {
        break missingId;
      }

      id = R.id.tab_item_contactdata;
      PersonaldataTabItem tabItemContactdata = ViewBindings.findChildViewById(rootView, id);
      if (tabItemContactdata == null) {
        break missingId;
      }

      id = R.id.tab_item_driver;
      PersonaldataTabItem tabItemDriver = ViewBindings.findChildViewById(rootView, id);
      if (tabItemDriver == null) {
        break missingId;
      }

      id = R.id.view_basedata;
      View viewBasedata = ViewBindings.findChildViewById(rootView, id);
      if (viewBasedata == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so its own checks run before the
      // next section is looked up.
      Personaldata1Binding binding_viewBasedata = Personaldata1Binding.bind(viewBasedata);

      id = R.id.view_contactdata;
      View viewContactdata = ViewBindings.findChildViewById(rootView, id);
      if (viewContactdata == null) {
        break missingId;
      }
      Personaldata2Binding binding_viewContactdata = Personaldata2Binding.bind(viewContactdata);

      id = R.id.view_driverdata;
      View viewDriverdata = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverdata == null) {
        break missingId;
      }
      Personaldata3Binding binding_viewDriverdata = Personaldata3Binding.bind(viewDriverdata);

      return new ResumePersonaldataLayoutBinding((LinearLayout) rootView, layoutPersonalTab,
          personalLayout, tabItemBasedata, tabItemContactdata, tabItemDriver, binding_viewBasedata,
          binding_viewContactdata, binding_viewDriverdata);
    }
    // The numeric id is converted to its resource name so the exception message identifies which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
