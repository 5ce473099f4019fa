/*
 * Holds typed references to the views of the dialog_keboard layout, so callers can reach the
 * display text, the icons, the confirm and cancel buttons and the ten digit keys without searching
 * the view tree. Callers get an instance from inflate, which inflates the layout and passes its
 * root to bind, or they call bind directly on a root that is already inflated. bind checks that
 * forty-five views exist under the root, in a fixed order, and throws a NullPointerException
 * naming the first one it cannot find. Only eighteen of those views, plus the root, are kept as
 * fields. The barriers, image1 and the text and typeText views must exist but are not stored.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.ShowTextView;

/**
 * Every field is final and is set only by the constructor, so each reference stays tied to the
 * single view tree that was handed to bind.
 */
public final class DialogKeboardBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind casts the view it receives to ConstraintLayout, so a layout
     * whose root is another type fails with a ClassCastException, not with the missing-view
     * exception.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The custom ShowTextView found under R.id.displayText. bind never returns a binding in which
     * this field, or any other, is null.
     */
    @NonNull
    public final ShowTextView displayText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    /**
     * keyButton0 through keyButton9 are looked up by ids of the same names. keyButton0 is checked
     * before iconView and the other nine after it, which only decides which key is reported when
     * several are missing.
     */
    @NonNull
    public final Button keyButton0;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final Button keyButton1;

    @NonNull
    public final Button keyButton2;

    @NonNull
    public final Button keyButton3;

    @NonNull
    public final Button keyButton4;

    @NonNull
    public final Button keyButton5;

    @NonNull
    public final Button keyButton6;

    @NonNull
    public final Button keyButton7;

    @NonNull
    public final Button keyButton8;

    @NonNull
    public final Button keyButton9;

    /**
     * Filled from the view whose id is lineView, not from an id named dividerTop.
     */
    @NonNull
    public final View dividerTop;

    /**
     * Filled from the view whose id is lineView2.
     */
    @NonNull
    public final View dividerBottom;

    /**
     * Receives every view that bind found but copies only the root and the eighteen named fields.
     * The four barriers, imageView and textView through textView22 are accepted and then dropped,
     * so their presence is checked without keeping a reference. Many parameters share a type, so a
     * caller that swaps two Buttons or two TextViews still compiles; arguments must follow the
     * declared order.
     */
    public DialogKeboardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
          @NonNull Barrier barrier2, @NonNull Barrier barrier3, @NonNull Barrier barrier4,
          @NonNull ShowTextView displayText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
          @NonNull Button confirmButton, @NonNull Button cancelButton, @NonNull Button keyButton0,
          @NonNull ImageView iconView, @NonNull Button keyButton1, @NonNull Button keyButton2,
          @NonNull Button keyButton3, @NonNull Button keyButton4, @NonNull Button keyButton5,
          @NonNull Button keyButton6, @NonNull Button keyButton7, @NonNull Button keyButton8,
          @NonNull Button keyButton9, @NonNull TextView textView, @NonNull ImageView imageView,
          @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
          @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
          @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
          @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
          @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
          @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19,
          @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView textView22,
          @NonNull View dividerTop, @NonNull View dividerBottom) {
        this.rootView = rootView;
        this.displayText = displayText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.keyButton0 = keyButton0;
        this.iconView = iconView;
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogKeboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment. With a null parent, the inflater has no parent from
        // which to build layout params for the root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot set to false, so the inflater returns the layout's own root
     * rather than the parent, and that root is what bind needs. parent still supplies layout
     * params. When attachToParent is true, the root is added by hand afterwards, so parent must
     * then be non-null or addView throws a NullPointerException.
     */
    @NonNull
    public static DialogKeboardBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_keboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view is reported only after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the expected ids, because findViewById searches the
     * view itself and all its descendants. The root must also be a ConstraintLayout for the final
     * cast to succeed.
     */
    @NonNull
    public static DialogKeboardBinding bind(@NonNull View rootView) {
        // Looks up every required view in turn; the first missing one is reported by its resource name.
        int id;
        // id is set just before each lookup, so when a lookup returns null and the labeled block
        // is exited, id still holds the failing id. For example, if keyButton5 is absent, id
        // equals R.id.keyButton5 when control reaches the code after the block.
        missingId: {
            // This id constant comes from the Material components library's R class instead of the
            // app's. findViewById only compares the integer value, so any view carrying that id in
            // the layout satisfies the check.
            id = com.google.android.material.R.id.barrier;
            Barrier barrier = rootView.findViewById(com.google.android.material.R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrier2;
            Barrier barrier2 = rootView.findViewById(R.id.barrier2);
            if (barrier2 == null) {
                break missingId;
            }

            id = R.id.barrier3;
            Barrier barrier3 = rootView.findViewById(R.id.barrier3);
            if (barrier3 == null) {
                break missingId;
            }

            id = R.id.barrier4;
            Barrier barrier4 = rootView.findViewById(R.id.barrier4);
            if (barrier4 == null) {
                break missingId;
            }

            // findViewById returns a generic type that is cast at this assignment. A view with
            // this id but of another type would therefore throw a ClassCastException here instead
            // of taking the missing-view path.
            id = R.id.displayText;
            ShowTextView displayText = rootView.findViewById(R.id.displayText);
            if (displayText == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView leftIcon = rootView.findViewById(R.id.leftIcon);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = rootView.findViewById(R.id.rightIcon);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.confirmButton;
            Button confirmButton = rootView.findViewById(R.id.confirmButton);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            Button cancelButton = rootView.findViewById(R.id.cancelButton);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.keyButton0;
            Button keyButton0 = rootView.findViewById(R.id.keyButton0);
            if (keyButton0 == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = rootView.findViewById(R.id.iconView);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.keyButton1;
            Button keyButton1 = rootView.findViewById(R.id.keyButton1);
            if (keyButton1 == null) {
                break missingId;
            }

            id = R.id.keyButton2;
            Button keyButton2 = rootView.findViewById(R.id.keyButton2);
            if (keyButton2 == null) {
                break missingId;
            }

            id = R.id.keyButton3;
            Button keyButton3 = rootView.findViewById(R.id.keyButton3);
            if (keyButton3 == null) {
                break missingId;
            }

            id = R.id.keyButton4;
            Button keyButton4 = rootView.findViewById(R.id.keyButton4);
            if (keyButton4 == null) {
                break missingId;
            }

            id = R.id.keyButton5;
            Button keyButton5 = rootView.findViewById(R.id.keyButton5);
            if (keyButton5 == null) {
                break missingId;
            }

            id = R.id.keyButton6;
            Button keyButton6 = rootView.findViewById(R.id.keyButton6);
            if (keyButton6 == null) {
                break missingId;
            }

            id = R.id.keyButton7;
            Button keyButton7 = rootView.findViewById(R.id.keyButton7);
            if (keyButton7 == null) {
                break missingId;
            }

            id = R.id.keyButton8;
            Button keyButton8 = rootView.findViewById(R.id.keyButton8);
            if (keyButton8 == null) {
                break missingId;
            }

            id = R.id.keyButton9;
            Button keyButton9 = rootView.findViewById(R.id.keyButton9);
            if (keyButton9 == null) {
                break missingId;
            }

            // From here on, the text, image and typeText views are only checked for presence, and
            // none of them ends up in a field. Their local names follow the lookup order rather
            // than the id suffix, so text6 is held in textView2 and text0 in textView5.
            id = R.id.text1;
            TextView textView = rootView.findViewById(R.id.text1);
            if (textView == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView imageView = rootView.findViewById(R.id.image1);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.text6;
            TextView textView2 = rootView.findViewById(R.id.text6);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView textView3 = rootView.findViewById(R.id.text3);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView textView4 = rootView.findViewById(R.id.text4);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.text0;
            TextView textView5 = rootView.findViewById(R.id.text0);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.text5;
            TextView textView6 = rootView.findViewById(R.id.text5);
            if (textView6 == null) {
                break missingId;
            }

            // Like the first barrier, text2 is taken from a library R class, here butterknife's.
            // Only the integer id matters for the lookup.
            id = butterknife.R.id.text2;
            TextView textView7 = rootView.findViewById(butterknife.R.id.text2);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.text7;
            TextView textView8 = rootView.findViewById(R.id.text7);
            if (textView8 == null) {
                break missingId;
            }

            id = R.id.text8;
            TextView textView9 = rootView.findViewById(R.id.text8);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.text9;
            TextView textView10 = rootView.findViewById(R.id.text9);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.typeText1;
            TextView textView11 = rootView.findViewById(R.id.typeText1);
            if (textView11 == null) {
                break missingId;
            }

            id = R.id.typeText2;
            TextView textView12 = rootView.findViewById(R.id.typeText2);
            if (textView12 == null) {
                break missingId;
            }

            id = R.id.typeText3;
            TextView textView13 = rootView.findViewById(R.id.typeText3);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.typeText4;
            TextView textView14 = rootView.findViewById(R.id.typeText4);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.typeText5;
            TextView textView15 = rootView.findViewById(R.id.typeText5);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.typeText6;
            TextView textView16 = rootView.findViewById(R.id.typeText6);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.typeText7;
            TextView textView17 = rootView.findViewById(R.id.typeText7);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.typeText8;
            TextView textView18 = rootView.findViewById(R.id.typeText8);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.typeText9;
            TextView textView19 = rootView.findViewById(R.id.typeText9);
            if (textView19 == null) {
                break missingId;
            }

            // typeText0 is checked after typeText9 and before typeText10, which fixes the
            // reporting order when several of these are missing.
            id = R.id.typeText0;
            TextView textView20 = rootView.findViewById(R.id.typeText0);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.typeText10;
            TextView textView21 = rootView.findViewById(R.id.typeText10);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.typeText11;
            TextView textView22 = rootView.findViewById(R.id.typeText11);
            if (textView22 == null) {
                break missingId;
            }

            // The top divider is taken from the id lineView, and the bottom divider below it from
            // lineView2.
            id = R.id.lineView;
            View dividerTop = rootView.findViewById(R.id.lineView);
            if (dividerTop == null) {
                break missingId;
            }

            id = R.id.lineView2;
            View dividerBottom = rootView.findViewById(R.id.lineView2);
            if (dividerBottom == null) {
                break missingId;
            }

            // Reached only when all forty-five lookups succeeded. The argument order must match
            // the constructor exactly, because the compiler cannot catch swapped positions among
            // same-typed views.
            return new DialogKeboardBinding((ConstraintLayout) rootView, barrier, barrier2, barrier3,
                barrier4, displayText, leftIcon, rightIcon, confirmButton, cancelButton, keyButton0,
                iconView, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6,
                keyButton7, keyButton8, keyButton9, textView, imageView, textView2, textView3,
                textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11,
                textView12, textView13, textView14, textView15, textView16, textView17, textView18,
                textView19, textView20, textView21, textView22, dividerTop, dividerBottom);
        }
        // Turns the numeric id into its full resource name, such as "com.mibetra.crm:id/keyButton5",
        // so the message shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown without any null having been dereferenced, so a binding with an unset field is
        // never returned to callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
