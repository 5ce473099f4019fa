package com.mibetra.crm.bean.office.block;

/**
 * Answer to a blacklist button check: signal 1 lets the action run after a plain confirmation,
 * any other value needs an application form.
 */
public class ResultOptionBean {
    private int signal;

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }
}
