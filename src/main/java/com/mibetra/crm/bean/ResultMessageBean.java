package com.mibetra.crm.bean;

/**
 * Result of an action that answers with a message to show.
 */
public class ResultMessageBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
