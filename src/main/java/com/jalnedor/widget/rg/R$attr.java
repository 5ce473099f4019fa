/*
 * Holds one constant int identifier; the private constructor blocks instantiation.
 */
package com.jalnedor.widget.rg;

public final class R$attr {
    public static final int checkedPosition = 2130903201;

    private R$attr() {
    }
}
