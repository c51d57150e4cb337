/*
 * Binds the views of the layout notice_message_layout into final public fields, so that callers
 * can reach each child directly. The inflate overloads create the tree and pass its root to bind,
 * and bind can also wrap an existing view. bind looks up fourteen children by id in a fixed order
 * and throws on the first one that is absent. Here no child field is the root: the root is only
 * checked as a ConstraintLayout when the binding is built, after every lookup has succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import dorvovia.app1111.R;

public final class NoticeMessageLayoutBinding implements ViewBinding {
    /**
     * Kept private and reachable through getRoot. Unlike the item bindings, no public field
     * aliases it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox choseAll;

    @NonNull
    public final TextView deleteButtonText;

    /**
     * Declared as plain View, so the lookup accepts any view class under delete_elevation. Only
     * its presence is checked.
     */
    @NonNull
    public final View deleteElevation;

    @NonNull
    public final LinearLayout deleteLayout;

    @NonNull
    public final AppBarLayout noticeActionBar;

    @NonNull
    public final ImageView noticeMenuButton;

    @NonNull
    public final TabLayout noticeTablayout;

    @NonNull
    public final RelativeLayout noticeToolbar;

    /**
     * The view at notice_viewpager must be a ViewPager2 or a subclass of it, because the
     * assignment in bind casts it to that type.
     */
    @NonNull
    public final ViewPager2 noticeViewpager;

    @NonNull
    public final TextView readAllButton;

    @NonNull
    public final TextView readButtonText;

    @NonNull
    public final TextView settingButton;

    @NonNull
    public final LinearLayout titleMenu;

    @NonNull
    public final TextView titleText;

    /**
     * Private, so instances come only from bind. Every view argument has already passed its null
     * check there.
     */
    private NoticeMessageLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox choseAll, @NonNull TextView deleteButtonText,
            @NonNull View deleteElevation, @NonNull LinearLayout deleteLayout,
            @NonNull AppBarLayout noticeActionBar, @NonNull ImageView noticeMenuButton,
            @NonNull TabLayout noticeTablayout, @NonNull RelativeLayout noticeToolbar,
            @NonNull ViewPager2 noticeViewpager, @NonNull TextView readAllButton,
            @NonNull TextView readButtonText, @NonNull TextView settingButton,
            @NonNull LinearLayout titleMenu, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.choseAll = choseAll;
        this.deleteButtonText = deleteButtonText;
        this.deleteElevation = deleteElevation;
        this.deleteLayout = deleteLayout;
        this.noticeActionBar = noticeActionBar;
        this.noticeMenuButton = noticeMenuButton;
        this.noticeTablayout = noticeTablayout;
        this.noticeToolbar = noticeToolbar;
        this.noticeViewpager = noticeViewpager;
        this.readAllButton = readAllButton;
        this.readButtonText = readButtonText;
        this.settingButton = settingButton;
        this.titleMenu = titleMenu;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. The parent is only used for layout params, and addView
        // below does the attaching, so true requires a non-null parent.
        View root = inflater.inflate(R.layout.notice_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeMessageLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // Ids are checked in alphabetical order of their names, and the first absent one stops
            // the search. That id is the one the exception reports.
            id = R.id.chose_all;
            // The generic return of findChildViewById is cast on assignment. A view with this id
            // but a different class throws ClassCastException instead of the missing-view error.
            CheckBox choseAll = ViewBindings.findChildViewById(rootView, id);
            if (choseAll == null) {
                break missingId;
            }

            id = R.id.delete_button_text;
            TextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
            if (deleteButtonText == null) {
                break missingId;
            }

            id = R.id.delete_elevation;
            View deleteElevation = ViewBindings.findChildViewById(rootView, id);
            if (deleteElevation == null) {
                break missingId;
            }

            id = R.id.delete_layout;
            LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.notice_action_bar;
            AppBarLayout noticeActionBar = ViewBindings.findChildViewById(rootView, id);
            if (noticeActionBar == null) {
                break missingId;
            }

            id = R.id.notice_menu_button;
            ImageView noticeMenuButton = ViewBindings.findChildViewById(rootView, id);
            if (noticeMenuButton == null) {
                break missingId;
            }

            id = R.id.notice_tablayout;
            TabLayout noticeTablayout = ViewBindings.findChildViewById(rootView, id);
            if (noticeTablayout == null) {
                break missingId;
            }

            id = R.id.notice_toolbar;
            RelativeLayout noticeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (noticeToolbar == null) {
                break missingId;
            }

            id = R.id.notice_viewpager;
            ViewPager2 noticeViewpager = ViewBindings.findChildViewById(rootView, id);
            if (noticeViewpager == null) {
                break missingId;
            }

            id = R.id.read_all_button;
            TextView readAllButton = ViewBindings.findChildViewById(rootView, id);
            if (readAllButton == null) {
                break missingId;
            }

            id = R.id.read_button_text;
            TextView readButtonText = ViewBindings.findChildViewById(rootView, id);
            if (readButtonText == null) {
                break missingId;
            }

            id = R.id.setting_button;
            TextView settingButton = ViewBindings.findChildViewById(rootView, id);
            if (settingButton == null) {
                break missingId;
            }

            id = R.id.title_menu;
            LinearLayout titleMenu = ViewBindings.findChildViewById(rootView, id);
            if (titleMenu == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only here, after all fourteen lookups have passed. A root that is
            // not a ConstraintLayout therefore gets through every check and then throws
            // ClassCastException.
            return new NoticeMessageLayoutBinding((ConstraintLayout) rootView, choseAll,
                    deleteButtonText, deleteElevation, deleteLayout, noticeActionBar,
                    noticeMenuButton, noticeTablayout, noticeToolbar, noticeViewpager,
                    readAllButton, readButtonText, settingButton, titleMenu, titleText);
        }
        // Reached only through a break. For example, if read_all_button is the only absent view,
        // the message ends with its full resource name in package:id/read_all_button form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
