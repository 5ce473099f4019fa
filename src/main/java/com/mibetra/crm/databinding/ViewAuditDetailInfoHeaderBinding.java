/*
 * Gives typed access to an audit detail header: a LinearLayout container, a RecyclerView list and
 * two ShapeTextView buttons under a ConstraintLayout root. inflate creates the layout and passes
 * its root to bind. bind finds the four children in a fixed order and returns an instance only
 * when all exist, so callers can use every field without null checks.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;

public final class ViewAuditDetailInfoHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ShapeTextView leftButton;

    @NonNull
    public final ShapeTextView rightButton;

    public ViewAuditDetailInfoHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container, @NonNull RecyclerView list, @NonNull ShapeTextView leftButton,
            @NonNull ShapeTextView rightButton) {
        this.rootView = rootView;
        this.container = container;
        this.list = list;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAuditDetailInfoHeaderBinding bind(@NonNull View rootView) {
        // Set only on failure, to the id of the first child not found.
        int id;
        // The order container, list, leftButton, rightButton decides which id is reported: with
        // container and list present but leftButton absent, id becomes the leftButton id and
        // rightButton is never searched.
        LinearLayout container = (LinearLayout) rootView.findViewById(2131231348);
        if (container != null) {
            RecyclerView list = (RecyclerView) rootView.findViewById(2131231610);
            if (list != null) {
                // Each found view is cast to its expected type, so a view with the right id but
                // another class throws ClassCastException instead of the missing-view error.
                ShapeTextView leftButton = (ShapeTextView) rootView.findViewById(2131232018);
                if (leftButton != null) {
                    ShapeTextView rightButton = (ShapeTextView) rootView.findViewById(2131232019);
                    if (rightButton != null) return new ViewAuditDetailInfoHeaderBinding((ConstraintLayout)rootView, container, list, leftButton, rightButton);
                    id=2131232019;
                } else {
                    id=2131232018;
                }
            } else {
                id=2131231610;
            }
        } else {
            id=2131231348;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ViewAuditDetailInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAuditDetailInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent because addView is called on it.
        View root = inflater.inflate(2131427635, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
