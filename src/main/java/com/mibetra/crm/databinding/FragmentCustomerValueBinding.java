/*
 * Binds the fragment_customer_value layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView with id rv. bind finds rv, casts the root and builds the binding. rv is the only
 * view that can be reported missing.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCustomerValueBinding implements ViewBinding {
    @NonNull
    public final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The refreshLayout parameter is not stored. bind passes the same root object for it and for
     * rootView.
     */
    public FragmentCustomerValueBinding(@NonNull SmartRefreshLayout rootView,
          @NonNull RecyclerView rv, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = rv;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomerValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomerValueBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_customer_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomerValueBinding bind(@NonNull View rootView) {
        // Looks up the required view; if it is missing it is reported by its resource name.
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(R.id.rv);
            if (rv == null) {
                break missingId;
            }

            // No lookup is done for the refresh layout; the root view itself is cast. A root of
            // another type therefore throws a ClassCastException instead of the missing-view
            // exception.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            return new FragmentCustomerValueBinding(refreshLayout, rv, refreshLayout);
        }
        // Reached only when rv is absent, since id is never reassigned after R.id.rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
