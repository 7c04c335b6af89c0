/*
 * Gives a typed handle on the single RecyclerView of a dialog layout whose root is a FrameLayout.
 * inflate creates the layout and passes it to bind, while bind alone can wrap a view that is
 * already inflated. Either way the RecyclerView must be present or no binding is returned. Nothing
 * here sets an adapter or a layout manager on the list.
 */
package com.kotlin.sbapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kotlin.sbapp.R;

/**
 * Binds dialog_select_bank: the list of the member's cards to pick from.
 */
public final class DialogSelectBankBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found by R.id.bank_recyclerview during bind; the only child view this binding keeps.
     */
    @NonNull
    public final RecyclerView bankRecyclerview;

    private DialogSelectBankBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView bankRecyclerview) {
        this.rootView = rootView;
        this.bankRecyclerview = bankRecyclerview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_select_bank, parent, false);
        // Reached only with attachToParent true, which requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectBankBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.bank_recyclerview;
            // A miss here is the only way bind can break, so the error always names
            // bank_recyclerview.
            RecyclerView bankRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (bankRecyclerview == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new DialogSelectBankBinding((FrameLayout) rootView, bankRecyclerview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
