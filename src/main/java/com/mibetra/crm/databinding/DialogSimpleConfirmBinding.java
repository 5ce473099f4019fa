/*
 * Binds the dialog_simple_confirm layout and exposes its title, message and action text views on a
 * ConstraintLayout root. inflate inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind looks up the three views in that order and throws a NullPointerException
 * naming the first missing id.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;

public final class DialogSimpleConfirmBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView actionText;

    /**
     * Stores every argument as given. Unlike bind, the constructor performs no presence or type
     * checks, so callers using it directly must supply non-null views.
     */
    public DialogSimpleConfirmBinding(@NonNull ConstraintLayout rootView,
          @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSimpleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSimpleConfirmBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root that bind expects.
        // Attaching, if requested, happens on the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_simple_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSimpleConfirmBinding bind(@NonNull View rootView) {
        // Looks up every required view in turn; the first missing one is reported by its resource name.
        int id;
        // After a failed lookup, id names the view that was missing. For example, it is
        // R.id.messageText if the title was found but the message was not.
        missingId: {
            id = R.id.titleText;
            TextView titleText = rootView.findViewById(R.id.titleText);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = rootView.findViewById(R.id.messageText);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView actionText = rootView.findViewById(R.id.actionText);
            if (actionText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
            // ClassCastException here.
            return new DialogSimpleConfirmBinding((ConstraintLayout) rootView, titleText, messageText,
                actionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
