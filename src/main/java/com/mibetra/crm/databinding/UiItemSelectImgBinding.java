/*
 * Gives typed access to a plain image view and a rounded photo view inside one
 * ConstraintLayout-rooted item. inflate creates the layout and passes its root to bind, which
 * looks up the two children and returns an instance only when both exist.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.round.RoundedImageView;

public final class UiItemSelectImgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RoundedImageView photo;

    public UiItemSelectImgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull ImageView image, @NonNull RoundedImageView photo) {
        this.rootView = rootView;
        this.image = image;
        this.photo = photo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UiItemSelectImgBinding bind(@NonNull View rootView) {
        int id;
        // The root cast comes before any lookup, so a root of the wrong type fails with
        // ClassCastException before a missing child could be reported.
        ConstraintLayout container = (ConstraintLayout) rootView;
        ImageView image = (ImageView) rootView.findViewById(2131231178);
        if (image != null) {
            // This view must be a RoundedImageView; if image is found but this lookup returns
            // null, id takes the photo id and the message names it.
            RoundedImageView photo = (RoundedImageView) rootView.findViewById(2131231184);
            if (photo != null) return new UiItemSelectImgBinding((ConstraintLayout)rootView, container, image, photo);
            id=2131231184;
        } else {
            id=2131231178;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static UiItemSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiItemSelectImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(2131427627, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }
}
