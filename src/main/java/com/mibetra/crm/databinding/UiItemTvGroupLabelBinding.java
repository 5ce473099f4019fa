/*
 * Wraps a group-label layout whose root is one TextView, reachable as both rootView and
 * groupLabel. inflate produces the view and bind casts it directly, so there is no missing-child
 * error path, only null and type checks.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class UiItemTvGroupLabelBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView groupLabel;

    public UiItemTvGroupLabelBinding(@NonNull TextView rootView, @NonNull TextView groupLabel) {
        this.rootView = rootView;
        this.groupLabel = groupLabel;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemTvGroupLabelBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException naming rootView, before the cast to
        // TextView can fail.
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        return new UiItemTvGroupLabelBinding(textView, textView);
    }

    @NonNull
    public static UiItemTvGroupLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemTvGroupLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached; the optional attach below keeps that step
        // separate.
        View root = inflater.inflate(2131427630, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
