/*
 * Holds a single constant int identifier; the private constructor prevents creating instances.
 */
package com.jalnedor.widget;

public final class R$drawable {
    public static final int toast_customer_style = 2131165475;

    private R$drawable() {
    }
}
