/*
 * Binds the fragment_mine layout and exposes its avatar, settings icon, name and phone texts,
 * badge, dividers and the included toolbar through typed fields. inflate inflates the layout and
 * passes the root to bind, which checks sixteen views in order and throws a NullPointerException
 * naming the first missing id. The toolbar include is found as a plain View and handed to
 * LayoutToolbarTextBinding.bind, and the result is stored as a nested binding. descText2 must be
 * present but is not kept.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.crm.R;

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    /**
     * A nested binding rather than a view, built by LayoutToolbarTextBinding.bind from the view
     * with id toolbarInclude.
     */
    @NonNull
    public final LayoutToolbarTextBinding toolbarBinding;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final ShapeTextView badgeView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final TextView hintText;

    /**
     * lineView keeps its id name. spacerView, footerView and bottomView hold the views with ids
     * lineView2, lineView3 and lineView4.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final View spacerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final View bottomView;

    /**
     * descText2 is taken but assigned to no field. The lineView2 to lineView4 parameters are
     * stored under other field names, so the mapping from id to field must be read from these
     * assignments.
     */
    public FragmentMineBinding(@NonNull ConstraintLayout rootView,
          @NonNull ImageView avatarImage, @NonNull LayoutToolbarTextBinding toolbarBinding,
          @NonNull ImageView settingsIcon, @NonNull TextView nameText, @NonNull TextView phoneText,
          @NonNull ShapeTextView badgeView, @NonNull View dividerView, @NonNull TextView labelText,
          @NonNull TextView valueText, @NonNull View separatorView, @NonNull TextView hintText,
          @NonNull TextView descText2, @NonNull View lineView, @NonNull View lineView2,
          @NonNull View lineView3, @NonNull View lineView4) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.toolbarBinding = toolbarBinding;
        this.settingsIcon = settingsIcon;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.badgeView = badgeView;
        this.dividerView = dividerView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.separatorView = separatorView;
        this.hintText = hintText;
        this.lineView = lineView;
        this.spacerView = lineView2;
        this.footerView = lineView3;
        this.bottomView = lineView4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attachment, when requested, happens next through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Looks up every required view in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.avatarImage;
            ImageView avatarImage = rootView.findViewById(R.id.avatarImage);
            if (avatarImage == null) {
                break missingId;
            }

            // The include is looked up as a plain View because only its presence is checked here;
            // its contents are handled by LayoutToolbarTextBinding.bind.
            id = R.id.toolbarInclude;
            View toolbarInclude = rootView.findViewById(R.id.toolbarInclude);
            if (toolbarInclude == null) {
                break missingId;
            }
            // Runs before settingsIcon and the later views are checked. Any exception from the
            // toolbar binding therefore surfaces first, even if later views are also missing.
            LayoutToolbarTextBinding toolbarBinding = LayoutToolbarTextBinding.bind(toolbarInclude);

            id = R.id.settingsIcon;
            ImageView settingsIcon = rootView.findViewById(R.id.settingsIcon);
            if (settingsIcon == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(R.id.nameText);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.phoneText;
            TextView phoneText = rootView.findViewById(R.id.phoneText);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.badgeView;
            ShapeTextView badgeView = rootView.findViewById(R.id.badgeView);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = rootView.findViewById(R.id.dividerView);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = rootView.findViewById(R.id.labelText);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = rootView.findViewById(R.id.valueText);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = rootView.findViewById(R.id.separatorView);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = rootView.findViewById(R.id.hintText);
            if (hintText == null) {
                break missingId;
            }

            // descText2 must exist for bind to succeed, but the constructor discards it.
            id = R.id.descText2;
            TextView descText2 = rootView.findViewById(R.id.descText2);
            if (descText2 == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = rootView.findViewById(R.id.lineView);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.lineView2;
            View lineView2 = rootView.findViewById(R.id.lineView2);
            if (lineView2 == null) {
                break missingId;
            }

            id = R.id.lineView3;
            View lineView3 = rootView.findViewById(R.id.lineView3);
            if (lineView3 == null) {
                break missingId;
            }

            id = R.id.lineView4;
            View lineView4 = rootView.findViewById(R.id.lineView4);
            if (lineView4 == null) {
                break missingId;
            }

            // lineView2, lineView3 and lineView4 are passed in that order to the parameters that
            // become spacerView, footerView and bottomView. The root cast throws a
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentMineBinding((ConstraintLayout) rootView, avatarImage, toolbarBinding,
                settingsIcon, nameText, phoneText, badgeView, dividerView, labelText, valueText,
                separatorView, hintText, descText2, lineView, lineView2, lineView3, lineView4);
        }
        // Resolves the id to a full name, such as "com.mibetra.crm:id/lineView3", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
