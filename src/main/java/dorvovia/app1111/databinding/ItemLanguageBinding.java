/*
 * Binds the item_language layout, a RelativeLayout root holding a delete image, a title, a clear
 * text, a chooser layout and, for each of listen, read, speak and write, an item_ RelativeLayout
 * with tv_ and input_ TextViews of the same name. The inflate overloads inflate the layout and
 * pass its root to bind, which resolves all seventeen child IDs in a fixed order. The result is
 * either a binding whose seventeen public fields are all non-null or a NullPointerException naming
 * the first ID not found.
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
 * Holds view references only and keeps no other state; every field is final, so a binding cannot
 * be repointed at other views after bind.
 */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView deleteLanguage;

    @NonNull
    public final TextView inputLanguage;

    @NonNull
    public final TextView inputListen;

    @NonNull
    public final TextView inputRead;

    @NonNull
    public final TextView inputSpeak;

    @NonNull
    public final TextView inputWrite;

    /**
     * Typed RelativeLayout, so the view under item_chooselanguage must be one; a view of another
     * class fails with ClassCastException in bind rather than being reported missing.
     */
    @NonNull
    public final RelativeLayout itemChooselanguage;

    /**
     * Unlike the other item_ fields, itemClear is a TextView, not a RelativeLayout.
     */
    @NonNull
    public final TextView itemClear;

    @NonNull
    public final RelativeLayout itemListen;

    @NonNull
    public final RelativeLayout itemRead;

    @NonNull
    public final RelativeLayout itemSpeak;

    @NonNull
    public final RelativeLayout itemWrite;

    @NonNull
    public final TextView titleLanguage;

    @NonNull
    public final TextView tvListen;

    @NonNull
    public final TextView tvRead;

    @NonNull
    public final TextView tvSpeak;

    @NonNull
    public final TextView tvWrite;

    /**
     * Private, so bind is the only way to build an instance; it passes the views in the same order
     * as the fields are declared.
     */
    private ItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteLanguage,
                                @NonNull TextView inputLanguage, @NonNull TextView inputListen,
                                @NonNull TextView inputRead, @NonNull TextView inputSpeak,
                                @NonNull TextView inputWrite,
                                @NonNull RelativeLayout itemChooselanguage,
                                @NonNull TextView itemClear, @NonNull RelativeLayout itemListen,
                                @NonNull RelativeLayout itemRead, @NonNull RelativeLayout itemSpeak,
                                @NonNull RelativeLayout itemWrite, @NonNull TextView titleLanguage,
                                @NonNull TextView tvListen, @NonNull TextView tvRead,
                                @NonNull TextView tvSpeak, @NonNull TextView tvWrite) {
        this.rootView = rootView;
        this.deleteLanguage = deleteLanguage;
        this.inputLanguage = inputLanguage;
        this.inputListen = inputListen;
        this.inputRead = inputRead;
        this.inputSpeak = inputSpeak;
        this.inputWrite = inputWrite;
        this.itemChooselanguage = itemChooselanguage;
        this.itemClear = itemClear;
        this.itemListen = itemListen;
        this.itemRead = itemRead;
        this.itemSpeak = itemSpeak;
        this.itemWrite = itemWrite;
        this.titleLanguage = titleLanguage;
        this.tvListen = tvListen;
        this.tvRead = tvRead;
        this.tvSpeak = tvSpeak;
        this.tvWrite = tvWrite;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the view comes back without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the returned view is the item_language root, which
        // bind then casts.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; with a null parent this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View rootView) {
        // Stops at the first required view that is missing and reports its ID.
        int id;
        // Lookups follow the field order, delete_language first and tv_write last; for example,
        // with the four tv_ views removed from the layout, the thirteen earlier lookups succeed
        // and the exception names tv_listen, never tv_read, tv_speak or tv_write.
        missingId: {
            id = R.id.delete_language;
            ImageView deleteLanguage = ViewBindings.findChildViewById(rootView, id);
            if (deleteLanguage == null) {
                break missingId;
            }

            id = R.id.input_language;
            TextView inputLanguage = ViewBindings.findChildViewById(rootView, id);
            if (inputLanguage == null) {
                break missingId;
            }

            id = R.id.input_listen;
            TextView inputListen = ViewBindings.findChildViewById(rootView, id);
            if (inputListen == null) {
                break missingId;
            }

            id = R.id.input_read;
            TextView inputRead = ViewBindings.findChildViewById(rootView, id);
            if (inputRead == null) {
                break missingId;
            }

            id = R.id.input_speak;
            TextView inputSpeak = ViewBindings.findChildViewById(rootView, id);
            if (inputSpeak == null) {
                break missingId;
            }

            id = R.id.input_write;
            TextView inputWrite = ViewBindings.findChildViewById(rootView, id);
            if (inputWrite == null) {
                break missingId;
            }

            id = R.id.item_chooselanguage;
            RelativeLayout itemChooselanguage = ViewBindings.findChildViewById(rootView, id);
            if (itemChooselanguage == null) {
                break missingId;
            }

            // Searched as a TextView, so the view under item_clear must be a TextView or a
            // subclass of it.
            id = R.id.item_clear;
            TextView itemClear = ViewBindings.findChildViewById(rootView, id);
            if (itemClear == null) {
                break missingId;
            }

            id = R.id.item_listen;
            RelativeLayout itemListen = ViewBindings.findChildViewById(rootView, id);
            if (itemListen == null) {
                break missingId;
            }

            id = R.id.item_read;
            RelativeLayout itemRead = ViewBindings.findChildViewById(rootView, id);
            if (itemRead == null) {
                break missingId;
            }

            id = R.id.item_speak;
            RelativeLayout itemSpeak = ViewBindings.findChildViewById(rootView, id);
            if (itemSpeak == null) {
                break missingId;
            }

            id = R.id.item_write;
            RelativeLayout itemWrite = ViewBindings.findChildViewById(rootView, id);
            if (itemWrite == null) {
                break missingId;
            }

            id = R.id.title_language;
            TextView titleLanguage = ViewBindings.findChildViewById(rootView, id);
            if (titleLanguage == null) {
                break missingId;
            }

            id = R.id.tv_listen;
            TextView tvListen = ViewBindings.findChildViewById(rootView, id);
            if (tvListen == null) {
                break missingId;
            }

            id = R.id.tv_read;
            TextView tvRead = ViewBindings.findChildViewById(rootView, id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.tv_speak;
            TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeak == null) {
                break missingId;
            }

            id = R.id.tv_write;
            TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
            if (tvWrite == null) {
                break missingId;
            }

            // The RelativeLayout cast of the root comes after all seventeen lookups, so a missing
            // child is reported before a root of the wrong type.
            return new ItemLanguageBinding((RelativeLayout) rootView, deleteLanguage, inputLanguage,
                    inputListen, inputRead, inputSpeak, inputWrite, itemChooselanguage, itemClear,
                    itemListen, itemRead, itemSpeak, itemWrite, titleLanguage, tvListen, tvRead,
                    tvSpeak, tvWrite);
        }
        // getResourceName yields the full package:id/name string for the message, for example one
        // ending in id/tv_listen in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
