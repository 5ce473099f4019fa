/*
 * Wraps a root view inflated from crvadapter_empty_view_binding_layout and holds no references to
 * child views. Both inflate overloads end in bind, which rejects a null root before building the
 * wrapper.
 */
package com.jalnedor.widget.crvadapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.crvadapter.R;

import java.util.Objects;

public final class CrvadapterEmptyViewBindingLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public CrvadapterEmptyViewBindingLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static CrvadapterEmptyViewBindingLayoutBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new CrvadapterEmptyViewBindingLayoutBinding(rootView);
    }

    @NonNull
    public static CrvadapterEmptyViewBindingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrvadapterEmptyViewBindingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params,
        // and the view is attached afterwards only on request. When attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.crvadapter_empty_view_binding_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
