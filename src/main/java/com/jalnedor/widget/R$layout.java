/*
 * Holds one constant int identifier; no instances can exist because the constructor is private.
 */
package com.jalnedor.widget;

public final class R$layout {
    public static final int custom_toast = 2131427396;

    private R$layout() {
    }
}
