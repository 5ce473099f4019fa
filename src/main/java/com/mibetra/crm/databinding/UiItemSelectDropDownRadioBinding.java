/*
 * Gives typed access to the icon, label and divider of a drop-down radio item whose root is a
 * ConstraintLayout. inflate builds the layout and calls bind, which resolves the children by id in
 * a fixed order. bind throws on the first child it cannot find, so an instance exists only when
 * all three views are present.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UiItemSelectDropDownRadioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public UiItemSelectDropDownRadioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView label, @NonNull ConstraintLayout container, @NonNull View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemSelectDropDownRadioBinding bind(@NonNull View rootView) {
        // Holds the id of the first view not found; the single throw at the end reads it.
        int id;
        ImageView icon = (ImageView) rootView.findViewById(2131231186);
        if (icon != null) {
            TextView label = (TextView) rootView.findViewById(2131231864);
            if (label != null) {
                // The container is the root itself, cast rather than looked up, so it can never be
                // reported missing; a root that is not a ConstraintLayout fails here with
                // ClassCastException.
                ConstraintLayout container = (ConstraintLayout) rootView;
                View divider = rootView.findViewById(2131232016);
                if (divider != null) return new UiItemSelectDropDownRadioBinding((ConstraintLayout)rootView, icon, label, container, divider);
                id=2131232016;
            } else {
                id=2131231864;
            }
        } else {
            id=2131231186;
        }
        // The resource name, not the raw number, goes into the message so a layout mismatch is
        // easy to trace.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static UiItemSelectDropDownRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemSelectDropDownRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131427626, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
