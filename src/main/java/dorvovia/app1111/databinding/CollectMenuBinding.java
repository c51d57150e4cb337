/*
 * Binds the collect_menu layout, a RelativeLayout screen header with a back icon, title and
 * job-count texts, keyword filter views, collection icons with an animation image and a count, and
 * a mainFragment container. The inflate overloads load the layout and delegate to bind. bind
 * resolves fourteen children one after another, all required. Construction happens only after the
 * last lookup succeeds; otherwise bind throws a NullPointerException naming the first id that was
 * not found.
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

public final class CollectMenuBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout mainFragment;

  @NonNull
  public final TextView mapFilterKeyword;

  @NonNull
  public final RelativeLayout mapFilterKeywordLayout;

  @NonNull
  public final ImageView removeKeyword;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView titleJobCount;

  @NonNull
  public final TextView titleName;

  /**
   * The parameters follow field order. With five ImageViews, five RelativeLayouts and four
   * TextViews, swapping two arguments of the same type would still compile, so call sites must
   * keep this order.
   */
  private CollectMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView actionCollection,
      @NonNull ImageView actionModeSwitch, @NonNull TextView collectCount,
      @NonNull RelativeLayout collectLayout, @NonNull ImageView collectionAnimation,
      @NonNull ImageView icBack, @NonNull RelativeLayout iconLayout,
      @NonNull RelativeLayout mainFragment, @NonNull TextView mapFilterKeyword,
      @NonNull RelativeLayout mapFilterKeywordLayout, @NonNull ImageView removeKeyword,
      @NonNull RelativeLayout titleBar, @NonNull TextView titleJobCount,
      @NonNull TextView titleName) {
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
    this.removeKeyword = removeKeyword;
    this.titleBar = titleBar;
    this.titleJobCount = titleJobCount;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no parent layout parameters
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout parameters; a requested
    // attach happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.collect_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fourteen lookups run in field-name order, and each overwrites id before searching. For
    // example, if collect_count is missing, the two action_ lookups pass, the third check breaks
    // out, and the exception names collect_count; the eleven later lookups are skipped.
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

      // R.id.mainFragment is the same constant that CleanMenuBinding searches for; each search is
      // confined to the rootView it is given, so sharing the id between layouts does not clash.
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

      id = R.id.remove_keyword;
      ImageView removeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (removeKeyword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_job_count;
      TextView titleJobCount = ViewBindings.findChildViewById(rootView, id);
      if (titleJobCount == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise bind throws
      // ClassCastException even though every child was found.
      return new CollectMenuBinding((RelativeLayout) rootView, actionCollection, actionModeSwitch,
          collectCount, collectLayout, collectionAnimation, icBack, iconLayout, mainFragment,
          mapFilterKeyword, mapFilterKeywordLayout, removeKeyword, titleBar, titleJobCount,
          titleName);
    }
    // Only the first missing id is reported, because the block exits at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
