/*
 * Fills and clears the two image views of an ImageAdapter.ShowViewHolder. The constructor looks up
 * each view by id in the item view and fails if one is missing or has another type. unbind nulls
 * both fields.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class ImageAdapter$ShowViewHolder_ViewBinding implements Unbinder {
    public ImageAdapter.ShowViewHolder holder;

    @UiThread
    public ImageAdapter$ShowViewHolder_ViewBinding(ImageAdapter.ShowViewHolder showViewHolder, View view) {
        this.holder = showViewHolder;
        showViewHolder.iv_detele = Utils.findRequiredViewAsType(view, R.id.iv_detele, "field 'iv_detele'", ImageView.class);
        showViewHolder.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageAdapter.ShowViewHolder showViewHolder = this.holder;
        if (showViewHolder != null) {
            // The holder is cleared first, so a second unbind sees null.
            this.holder = null;
            showViewHolder.iv_detele = null;
            showViewHolder.iv = null;
            return;
        }
        // Reached only when unbind is called again after the bindings were cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
