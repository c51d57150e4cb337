/*
 * Wraps the search_menu layout, exposing thirteen child views: icons, counters, text labels and
 * containers. Callers either inflate the layout through inflate, which may also attach it to a
 * parent, or pass an existing root to bind. bind fetches each child by id, in the same order as
 * the fields. It returns only when every one is found; otherwise it throws a NullPointerException
 * naming the first id it could not find. The resulting object holds final references only, so it
 * reflects the tree exactly as it was when bound.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dorvovia.app1111.R;

/**
 * Each instance is tied to one inflated search_menu tree. Binding the same root twice gives two
 * objects that point at the same views.
 */
public final class SearchMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionCollection;

  @NonNull
  public final ImageView actionModeSwitch;

  @NonNull
  public final TextView collectCount;

  @NonNull
  public final RelativeLayout collectLayout;

  @NonNull
  public final ImageView collectionAnimation;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout iconLayout;

  /**
   * Although the field is named mainFragment, the code only requires a RelativeLayout with this
   * id. Any content placed into it is managed by callers.
   */
  @NonNull
  public final RelativeLayout mainFragment;

  @NonNull
  public final TextView mapFilterKeyword;

  @NonNull
  public final RelativeLayout mapFilterKeywordLayout;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleName;

  /**
   * Called only from bind, after all thirteen lookups have returned non-null views.
   */
  private SearchMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionCollection,
      @NonNull ImageView actionModeSwitch, @NonNull TextView collectCount,
      @NonNull RelativeLayout collectLayout, @NonNull ImageView collectionAnimation,
      @NonNull ImageView icBack, @NonNull RelativeLayout iconLayout,
      @NonNull RelativeLayout mainFragment, @NonNull TextView mapFilterKeyword,
      @NonNull RelativeLayout mapFilterKeywordLayout, @NonNull RelativeLayout titleBar,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.actionCollection = actionCollection;
    this.actionModeSwitch = actionModeSwitch;
    this.collectCount = collectCount;
    this.collectLayout = collectLayout;
    this.collectionAnimation = collectionAnimation;
    this.icBack = icBack;
    this.iconLayout = iconLayout;
    this.mainFragment = mainFragment;
    this.mapFilterKeyword = mapFilterKeyword;
    this.mapFilterKeywordLayout = mapFilterKeywordLayout;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no LayoutParams from its layout_* attributes until a caller
   * adds it to a container.
   */
  @NonNull
  public static SearchMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent is dereferenced, so it must not be null. With false, the
   * parent is used by the inflater but the root is not added to it.
   */
  @NonNull
  public static SearchMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs. Inflating with true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.search_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null breaks out to the throw below. Later ids are never looked
    // up, so only the first missing view is reported.
    missingId: {
      id = R.id.action_collection;
      ImageView actionCollection = ViewBindings.findChildViewById(rootView, id);
      if (actionCollection == null) {
        break missingId;
      }

      id = R.id.action_mode_switch;
      ImageView actionModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionModeSwitch == null) {
        break missingId;
      }

      id = R.id.collect_count;
      TextView collectCount = ViewBindings.findChildViewById(rootView, id);
      if (collectCount == null) {
        break missingId;
      }

      id = R.id.collect_layout;
      RelativeLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collection_animation;
      ImageView collectionAnimation = ViewBindings.findChildViewById(rootView, id);
      if (collectionAnimation == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // This id is camelCase while its neighbours are snake_case. The string must match the layout
      // exactly.
      id = R.id.mainFragment;
      RelativeLayout mainFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainFragment == null) {
        break missingId;
      }

      id = R.id.map_filter_keyword;
      TextView mapFilterKeyword = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterKeyword == null) {
        break missingId;
      }

      id = R.id.map_filter_keyword_layout;
      RelativeLayout mapFilterKeywordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapFilterKeywordLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The root cast is the last check. A root of another type throws a ClassCastException even
      // though every child was found.
      return new SearchMenuBinding((RelativeLayout) rootView, actionCollection, actionModeSwitch,
          collectCount, collectLayout, collectionAnimation, icBack, iconLayout, mainFragment,
          mapFilterKeyword, mapFilterKeywordLayout, titleBar, titleLayout, titleName);
    }
    // id holds the id of the failed lookup. With collect_count absent, the message ends with
    // ":id/collect_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
