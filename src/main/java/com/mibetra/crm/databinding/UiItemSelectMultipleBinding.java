/*
 * Wraps a layout whose root is itself a single CheckBox, so rootView and checkBox always point to
 * the same object. inflate creates the layout and bind casts its root, with no id lookups.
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

public final class UiItemSelectMultipleBinding implements ViewBinding {
    @NonNull
    public final CheckBox rootView;

    @NonNull
    public final CheckBox checkBox;

    public UiItemSelectMultipleBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemSelectMultipleBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException carrying the message rootView; a
        // non-CheckBox root fails on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        CheckBox checkBox = (CheckBox) rootView;
        return new UiItemSelectMultipleBinding(checkBox, checkBox);
    }

    @NonNull
    public static UiItemSelectMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemSelectMultipleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets its layout params shape the root even when attachToParent is false.
        View root = inflater.inflate(2131427628, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
