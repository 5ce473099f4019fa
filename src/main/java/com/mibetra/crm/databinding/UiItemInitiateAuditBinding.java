/*
 * Gives typed access to the icon, title, subtitle and divider of one list-item layout whose root
 * is a ConstraintLayout. inflate builds the view tree and hands its root to bind. bind finds each
 * child by id and either returns an instance with every field set or throws, so no field of a
 * returned instance is null.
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

public final class UiItemInitiateAuditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public UiItemInitiateAuditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title, @NonNull TextView subtitle, @NonNull View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemInitiateAuditBinding bind(@NonNull View rootView) {
        // Left unset on success; each failed branch stores the id of the first missing view for
        // the throw below.
        int id;
        // Lookups nest as icon, title, subtitle, divider and stop at the first miss: if icon and
        // title are found but subtitle is not, id becomes the subtitle id and the divider is never
        // searched.
        ImageView icon = (ImageView) rootView.findViewById(2131231182);
        if (icon != null) {
            TextView title = (TextView) rootView.findViewById(2131231866);
            if (title != null) {
                TextView subtitle = (TextView) rootView.findViewById(2131231892);
                if (subtitle != null) {
                    View divider = rootView.findViewById(2131232016);
                    if (divider != null) return new UiItemInitiateAuditBinding((ConstraintLayout)rootView, icon, title, subtitle, divider);
                    id=2131232016;
                } else {
                    id=2131231892;
                }
            } else {
                id=2131231866;
            }
        } else {
            id=2131231182;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static UiItemInitiateAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemInitiateAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens on the next line, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(2131427625, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
