/*
 * Wraps a layout whose root is a single RecyclerView used as a picture list; rootView and picList
 * are the same object. bind only null-checks and casts the root, so any RecyclerView root yields
 * an instance.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class UiViewItemSelectPicBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView picList;

    public UiViewItemSelectPicBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView picList) {
        this.rootView = rootView;
        this.picList = picList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static UiViewItemSelectPicBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root of another view type throws ClassCastException here rather than a missing-view
        // error.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new UiViewItemSelectPicBinding(recyclerView, recyclerView);
    }

    @NonNull
    public static UiViewItemSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiViewItemSelectPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the caller's attachToParent choice decides; when it is
        // true, parent must be non-null.
        View root = inflater.inflate(2131427631, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
