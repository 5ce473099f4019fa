/*
 * MjRadioGroup_checkedPosition indexes the one-element MjRadioGroup array, so 0 selects its only
 * entry.
 */
package com.jalnedor.widget.rg;

public final class R$styleable {
    public static final int[] MjRadioGroup = new int[]{2130903201};
    public static final int MjRadioGroup_checkedPosition = 0;

    private R$styleable() {
    }
}
