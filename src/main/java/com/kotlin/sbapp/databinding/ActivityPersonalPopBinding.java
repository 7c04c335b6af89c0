/*
 * Holds typed references to the edit screen's field, verification code row, buttons and toolbar.
 * inflate builds the layout and calls bind. bind looks up six ids in order and wraps the toolbar
 * include in its own binding. It returns the holder only when every lookup succeeds, and reports
 * the first absent id in a NullPointerException.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds activity_personal_pop: the toolbar include, the value field, the verification code row
 * shown for the phone only, and the save button.
 */
public final class ActivityPersonalPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnSendCode;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final EditText editVerifyCode;

    /**
     * A nested binding object for the toolbar include, not a view.
     */
    @NonNull
    public final ViewToolbarBinding includeToolbar;

    /**
     * Bound apart from editVerifyCode and btnSendCode, so the row as a whole can be shown or
     * hidden while those two stay reachable.
     */
    @NonNull
    public final LinearLayout layoutVerifyCode;

    private ActivityPersonalPopBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
            @NonNull TextView btnSendCode, @NonNull EditText editContent,
            @NonNull EditText editVerifyCode, @NonNull ViewToolbarBinding includeToolbar,
            @NonNull LinearLayout layoutVerifyCode) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnSendCode = btnSendCode;
        this.editContent = editContent;
        this.editVerifyCode = editVerifyCode;
        this.includeToolbar = includeToolbar;
        this.layoutVerifyCode = layoutVerifyCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only for layout params; the attach step below runs only on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_personal_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalPopBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The order of lookups sets which id gets reported: if edit_content and layout_verify_code
        // are both absent, edit_content is named.
        missingId: {
            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_send_code;
            TextView btnSendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnSendCode == null) {
                break missingId;
            }

            id = R.id.edit_content;
            EditText editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.edit_verify_code;
            EditText editVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (editVerifyCode == null) {
                break missingId;
            }

            id = R.id.include_toolbar;
            // The include is fetched as a plain View and passed straight to its binding class.
            View includeToolbar = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbar == null) {
                break missingId;
            }
            ViewToolbarBinding binding_includeToolbar = ViewToolbarBinding.bind(includeToolbar);

            id = R.id.layout_verify_code;
            LinearLayout layoutVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutVerifyCode == null) {
                break missingId;
            }

            // Every field is non-null here, since each lookup above breaks out on null.
            return new ActivityPersonalPopBinding((LinearLayout) rootView, btnConfirm, btnSendCode,
                    editContent, editVerifyCode, binding_includeToolbar, layoutVerifyCode);
        }
        // getResourceName gives the package:type/entry form, so a missing btn_send_code reads
        // "Missing required view with ID: <package>:id/btn_send_code".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
