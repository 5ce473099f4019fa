/*
 * Holds one flag that is given when the object is built.
 */
package com.mibetra.crm.bean.mine;

public class ChangePlatform {
    /**
     * The false initializer is always replaced, because the only constructor assigns this field.
     */
    public boolean isChangePlatform = false;

    public ChangePlatform(boolean isChangePlatform) {
        this.isChangePlatform = isChangePlatform;
    }

}
