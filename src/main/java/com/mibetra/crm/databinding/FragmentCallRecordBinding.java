/*
 * Binds the fragment_call_record layout, whose root is a ConstraintLayout. bind requires a
 * MultiStateView, a RelativeLayout and a SuperRecyclerView under that root, checked in that order.
 * The resulting object keeps only the root, so callers must find those three views again
 * themselves.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.recycleview.MultiStateView;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;

public final class FragmentCallRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * contentFrame, contentInclude and callRecordRecyclerView are accepted but never stored.
     * Passing them in only lets bind prove that they exist.
     */
    public FragmentCallRecordBinding(@NonNull ConstraintLayout rootView,
          @NonNull MultiStateView contentFrame, @NonNull RelativeLayout contentInclude,
          @NonNull SuperRecyclerView callRecordRecyclerView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCallRecordBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the layout root rather than parent is returned and later
        // bound. When attachToParent is true, parent must be non-null for the addView call that
        // follows.
        View root = inflater.inflate(R.layout.fragment_call_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCallRecordBinding bind(@NonNull View rootView) {
        // Looks up every required view in turn; the first missing one is reported by its resource name.
        int id;
        // If a lookup returns null, id keeps that view's id for the message. For instance, a
        // layout lacking call_record_rv yields a message ending in id/call_record_rv.
        missingId: {
            id = R.id.contentFrame;
            MultiStateView contentFrame = rootView.findViewById(R.id.contentFrame);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.contentInclude;
            RelativeLayout contentInclude = rootView.findViewById(R.id.contentInclude);
            if (contentInclude == null) {
                break missingId;
            }

            // The id name differs from the variable name here: call_record_rv supplies
            // callRecordRecyclerView.
            id = R.id.call_record_rv;
            SuperRecyclerView callRecordRecyclerView = rootView.findViewById(R.id.call_record_rv);
            if (callRecordRecyclerView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws a ClassCastException if the root is another
            // type.
            return new FragmentCallRecordBinding((ConstraintLayout) rootView, contentFrame,
                contentInclude, callRecordRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
