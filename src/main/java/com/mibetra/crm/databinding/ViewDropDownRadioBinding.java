/*
 * Gives typed access to a drop-down radio row: an icon, three text labels and a divider, plus the
 * ConstraintLayout root exposed a second time as container. inflate builds the layout and calls
 * bind, which looks up five children in order. bind throws on the first missing child, so every
 * field is set on any returned instance.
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

public final class ViewDropDownRadioBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    public ViewDropDownRadioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
            @NonNull ConstraintLayout container, @NonNull View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.container = container;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDropDownRadioBinding bind(@NonNull View rootView) {
        // Holds the id of the first child that could not be found, read only by the throw at the
        // end.
        int id;
        // Lookups run icon, firstLabel, secondLabel, thirdLabel, divider; for example, if the
        // first three are found and thirdLabel is not, id becomes the thirdLabel id and the
        // divider is skipped.
        ImageView icon = (ImageView) rootView.findViewById(2131231179);
        if (icon != null) {
            TextView firstLabel = (TextView) rootView.findViewById(2131231870);
            if (firstLabel != null) {
                TextView secondLabel = (TextView) rootView.findViewById(2131231885);
                if (secondLabel != null) {
                    TextView thirdLabel = (TextView) rootView.findViewById(2131231890);
                    if (thirdLabel != null) {
                        // container is the root cast, not a child lookup, so container and
                        // rootView are the same object and neither can be reported missing.
                        ConstraintLayout container = (ConstraintLayout) rootView;
                        View divider = rootView.findViewById(2131232016);
                        if (divider != null) return new ViewDropDownRadioBinding((ConstraintLayout)rootView, icon, firstLabel, secondLabel, thirdLabel, container, divider);
                        id=2131232016;
                    } else {
                        id=2131231890;
                    }
                } else {
                    id=2131231885;
                }
            } else {
                id=2131231870;
            }
        } else {
            id=2131231179;
        }
        // getResourceName converts the id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewDropDownRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDropDownRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is a separate step that needs a
        // non-null parent.
        View root = inflater.inflate(2131427636, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
