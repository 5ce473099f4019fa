/*
 * Ten constants naming stages such as create, start, pause and detach, in declared order.
 */
package com.mibetra.crm.event;

public enum Event {

    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY,
    ATTACH,
    CREATE_VIEW,
    DESTROY_VIEW,
    DETACH;
}
