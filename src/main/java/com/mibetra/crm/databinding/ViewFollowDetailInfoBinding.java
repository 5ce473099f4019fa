/*
 * Wraps a layout whose root is a single LinearLayout, exposed both as rootView and as infoLayout,
 * so anything added to infoLayout goes directly into the root.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ViewFollowDetailInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout infoLayout;

    public ViewFollowDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoLayout) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewFollowDetailInfoBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException naming rootView; a root that is not a
        // LinearLayout fails on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        LinearLayout linearLayout = (LinearLayout) rootView;
        return new ViewFollowDetailInfoBinding(linearLayout, linearLayout);
    }

    @NonNull
    public static ViewFollowDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFollowDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so attaching stays under the caller's control; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(2131427638, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
