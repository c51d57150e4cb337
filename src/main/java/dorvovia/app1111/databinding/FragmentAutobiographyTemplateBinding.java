/*
 * Typed access to the fragment_autobiography_template layout: a ConstraintLayout root with a
 * content TextView, a close ImageView, a save TextView, three PersonaldataTabItem views and a
 * title. inflate creates the tree and hands its root to bind, which finds the seven children in a
 * fixed order and then calls the private constructor, so each field of a returned binding is
 * non-null. The first child not found stops bind with an exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dorvovia.app1111.R;
import dorvovia.app1111.view.newResume.dataitem.PersonaldataTabItem;

/**
 * Binding for fragment_autobiography_template, whose root is a ConstraintLayout.
 */
public final class FragmentAutobiographyTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView magicContent;

  @NonNull
  public final ImageView referrerClose;

  @NonNull
  public final TextView referrerSave;

  /**
   * The three tab items share one type and differ only by id, so mixing up tab_item_selfcontent1,
   * 2 and 3 would not be caught by the compiler.
   */
  @NonNull
  public final PersonaldataTabItem tabItemSelfcontent1;

  @NonNull
  public final PersonaldataTabItem tabItemSelfcontent2;

  @NonNull
  public final PersonaldataTabItem tabItemSelfcontent3;

  @NonNull
  public final TextView title;

  private FragmentAutobiographyTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView magicContent, @NonNull ImageView referrerClose,
      @NonNull TextView referrerSave, @NonNull PersonaldataTabItem tabItemSelfcontent1,
      @NonNull PersonaldataTabItem tabItemSelfcontent2,
      @NonNull PersonaldataTabItem tabItemSelfcontent3, @NonNull TextView title) {
    this.rootView = rootView;
    this.magicContent = magicContent;
    this.referrerClose = referrerClose;
    this.referrerSave = referrerSave;
    this.tabItemSelfcontent1 = tabItemSelfcontent1;
    this.tabItemSelfcontent2 = tabItemSelfcontent2;
    this.tabItemSelfcontent3 = tabItemSelfcontent3;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutobiographyTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutobiographyTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call returns this layout's root rather than parent.
    // Attaching, when asked for, is a separate addView, so bind still receives the
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_autobiography_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutobiographyTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The order is magic_content, referrer_close, referrer_save, the three tab items, then title.
    // A null lookup breaks out with id unchanged, so a missing tab_item_selfcontent2 gives a
    // message ending in id/tab_item_selfcontent2.
    missingId: {
      id = R.id.magic_content;
      TextView magicContent = ViewBindings.findChildViewById(rootView, id);
      if (magicContent == null) {
        break missingId;
      }

      id = R.id.referrer_close;
      ImageView referrerClose = ViewBindings.findChildViewById(rootView, id);
      if (referrerClose == null) {
        break missingId;
      }

      id = R.id.referrer_save;
      TextView referrerSave = ViewBindings.findChildViewById(rootView, id);
      if (referrerSave == null) {
        break missingId;
      }

      id = R.id.tab_item_selfcontent1;
      PersonaldataTabItem tabItemSelfcontent1 = ViewBindings.findChildViewById(rootView, id);
      if (tabItemSelfcontent1 == null) {
        break missingId;
      }

      id = R.id.tab_item_selfcontent2;
      PersonaldataTabItem tabItemSelfcontent2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItemSelfcontent2 == null) {
        break missingId;
      }

      id = R.id.tab_item_selfcontent3;
      // The result is typed PersonaldataTabItem, so a view with this id but of another type fails
      // with ClassCastException rather than the missing-view message.
      PersonaldataTabItem tabItemSelfcontent3 = ViewBindings.findChildViewById(rootView, id);
      if (tabItemSelfcontent3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAutobiographyTemplateBinding((ConstraintLayout) rootView, magicContent,
          referrerClose, referrerSave, tabItemSelfcontent1, tabItemSelfcontent2,
          tabItemSelfcontent3, title);
    }
    // This runs only after a break; id holds the last value set, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
