/*
 * Holds two constant int identifiers, and its private constructor stops instantiation.
 */
package com.jalnedor.widget;

public final class R$id {
    public static final int toast_custom_parent = 2131231810;
    public static final int tvToastContent = 2131231891;

    private R$id() {
    }
}
