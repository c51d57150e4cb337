/*
 * Exposes the views of the fragment_ai_assistant_chat layout as typed fields under a
 * ConstraintLayout root. inflate creates the tree from that layout and calls bind. bind finds
 * thirteen descendants by ID in a fixed order and builds the binding only when every one is
 * present. The root itself is stored both as rootView and as clContent. The fields cover a message
 * RecyclerView, an input field with a send image, a back image, a switch with its label, a debug
 * button, a divider and several constraint containers.
 */
package dorvovia.app1111.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;

import dorvovia.app1111.R;

public final class FragmentAiAssistantChatBinding implements ViewBinding {
    /**
     * The root ConstraintLayout; clContent points to this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A bare View type, so any view class with this ID binds without a cast failure.
     */
    @NonNull
    public final View backgroundView;

    @NonNull
    public final Button btnDebugTools;

    @NonNull
    public final ConstraintLayout clActionBar;

    /**
     * Not looked up by ID: bind assigns the root here, so changing clContent's constraints or
     * visibility changes the whole layout root.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clController;

    @NonNull
    public final ConstraintLayout clMessageSend;

    @NonNull
    public final AppCompatEditText edMessage;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgSend;

    @NonNull
    public final RecyclerView rvMsg;

    @NonNull
    public final SwitchCompat swFlowAvatar;

    /**
     * A MaterialDivider from the Material Components library; the layout must use that class for
     * this ID, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaterialDivider topDivider;

    @NonNull
    public final TextView tvShowFlowAvatar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and called only from bind after all thirteen lookups returned views, which keeps
     * each NonNull field non-null.
     */
    private FragmentAiAssistantChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull View backgroundView, @NonNull Button btnDebugTools,
            @NonNull ConstraintLayout clActionBar, @NonNull ConstraintLayout clContent,
            @NonNull ConstraintLayout clController, @NonNull ConstraintLayout clMessageSend,
            @NonNull AppCompatEditText edMessage, @NonNull AppCompatImageView imgBack,
            @NonNull AppCompatImageView imgSend, @NonNull RecyclerView rvMsg,
            @NonNull SwitchCompat swFlowAvatar, @NonNull MaterialDivider topDivider,
            @NonNull TextView tvShowFlowAvatar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.btnDebugTools = btnDebugTools;
        this.clActionBar = clActionBar;
        this.clContent = clContent;
        this.clController = clController;
        this.clMessageSend = clMessageSend;
        this.edMessage = edMessage;
        this.imgBack = imgBack;
        this.imgSend = imgSend;
        this.rvMsg = rvMsg;
        this.swFlowAvatar = swFlowAvatar;
        this.topDivider = topDivider;
        this.tvShowFlowAvatar = tvShowFlowAvatar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no LayoutParams are generated for the root until something
     * adds it to a container.
     */
    @NonNull
    public static FragmentAiAssistantChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiAssistantChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root while still letting a non-null
        // parent supply LayoutParams.
        View root = inflater.inflate(R.layout.fragment_ai_assistant_chat, parent, false);
        // When attachToParent is true the parent must be non-null. The add also happens before
        // bind, so if bind throws, the root is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAiAssistantChatBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so a missing view can be named in the exception below.
        int id;
        // Lookups run top to bottom and stop at the first null via break. For example, if
        // edMessage and rvMsg were both absent, only edMessage reaches the exception message,
        // since rvMsg is never searched.
        missingId: {
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.btnDebugTools;
            Button btnDebugTools = ViewBindings.findChildViewById(rootView, id);
            if (btnDebugTools == null) {
                break missingId;
            }

            id = R.id.clActionBar;
            ConstraintLayout clActionBar = ViewBindings.findChildViewById(rootView, id);
            if (clActionBar == null) {
                break missingId;
            }

            // Cast instead of lookup, since findChildViewById searches only the root's
            // descendants; no ID check is done, and a root that is not a ConstraintLayout throws
            // ClassCastException.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.clController;
            ConstraintLayout clController = ViewBindings.findChildViewById(rootView, id);
            if (clController == null) {
                break missingId;
            }

            id = R.id.clMessageSend;
            ConstraintLayout clMessageSend = ViewBindings.findChildViewById(rootView, id);
            if (clMessageSend == null) {
                break missingId;
            }

            id = R.id.edMessage;
            AppCompatEditText edMessage = ViewBindings.findChildViewById(rootView, id);
            if (edMessage == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgSend;
            AppCompatImageView imgSend = ViewBindings.findChildViewById(rootView, id);
            if (imgSend == null) {
                break missingId;
            }

            id = R.id.rvMsg;
            RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
            if (rvMsg == null) {
                break missingId;
            }

            id = R.id.swFlowAvatar;
            // The SwitchCompat target type means a platform Switch with this ID fails with
            // ClassCastException rather than binding.
            SwitchCompat swFlowAvatar = ViewBindings.findChildViewById(rootView, id);
            if (swFlowAvatar == null) {
                break missingId;
            }

            id = R.id.topDivider;
            MaterialDivider topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.tvShowFlowAvatar;
            TextView tvShowFlowAvatar = ViewBindings.findChildViewById(rootView, id);
            if (tvShowFlowAvatar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentAiAssistantChatBinding((ConstraintLayout) rootView, backgroundView,
                    btnDebugTools, clActionBar, clContent, clController, clMessageSend, edMessage,
                    imgBack, imgSend, rvMsg, swFlowAvatar, topDivider, tvShowFlowAvatar, tvTitle);
        }
        // Only reached by break; id is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
