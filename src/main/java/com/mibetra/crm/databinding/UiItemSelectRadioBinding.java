/*
 * Wraps a layout made of one CheckBox at its root, exposed both as rootView and as checkBox. bind
 * needs no child lookups; it only checks the root for null and casts it.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class UiItemSelectRadioBinding implements ViewBinding {
    @NonNull
    public final CheckBox rootView;

    @NonNull
    public final CheckBox checkBox;

    public UiItemSelectRadioBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemSelectRadioBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Any root that is not a CheckBox throws ClassCastException here, so bind succeeds only on
        // a CheckBox root.
        CheckBox checkBox = (CheckBox) rootView;
        return new UiItemSelectRadioBinding(checkBox, checkBox);
    }

    @NonNull
    public static UiItemSelectRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemSelectRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131427629, parent, false);
        // addView runs only when attachToParent is true, and then parent must not be null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
