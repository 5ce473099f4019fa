/*
 * Gives typed access to a detail header made of two label-and-text pairs and a divider under a
 * ConstraintLayout root. inflate builds the layout and calls bind, which resolves five children by
 * id in order and throws on the first absent one. Only the two text views and the divider are kept
 * in fields.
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

public final class ViewAccompanyDetailHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public ViewAccompanyDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstLabel,
            @NonNull TextView firstText, @NonNull TextView secondLabel, @NonNull TextView secondText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAccompanyDetailHeaderBinding bind(@NonNull View rootView) {
        // Receives the id of the first view not found; each else branch sets it before control
        // reaches the throw.
        int id;
        // Both labels are required even though no field keeps them: if firstLabel and firstText
        // are found but secondLabel is not, id becomes the secondLabel id and neither secondText
        // nor the divider is searched.
        TextView firstLabel = (TextView) rootView.findViewById(2131231834);
        if (firstLabel != null) {
            TextView firstText = (TextView) rootView.findViewById(2131231835);
            if (firstText != null) {
                TextView secondLabel = (TextView) rootView.findViewById(2131231845);
                if (secondLabel != null) {
                    TextView secondText = (TextView) rootView.findViewById(2131231846);
                    if (secondText != null) {
                        View divider = rootView.findViewById(2131232017);
                        if (divider != null) return new ViewAccompanyDetailHeaderBinding((ConstraintLayout)rootView, firstLabel, firstText, secondLabel, secondText, divider);
                        id=2131232017;
                    } else {
                        id=2131231846;
                    }
                } else {
                    id=2131231845;
                }
            } else {
                id=2131231835;
            }
        } else {
            id=2131231834;
        }
        // The message carries the resource name of the missing view, obtained from the root's
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewAccompanyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAccompanyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added by hand, so parent must not be null in
        // that case.
        View root = inflater.inflate(2131427634, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
