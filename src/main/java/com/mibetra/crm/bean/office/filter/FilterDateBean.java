/*
 * Holds a creation-time range as two long values. Both are public and also reachable through
 * getters and setters, and both read 0 until set.
 */
package com.mibetra.crm.bean.office.filter;

public class FilterDateBean {
    public long created_at_beg;
    public long created_at_end;

    public long getCreated_at_beg() {
        return created_at_beg;
    }

    public long getCreated_at_end() {
        return created_at_end;
    }

    public void setCreated_at_beg(long created_at_beg) {
        this.created_at_beg = created_at_beg;
    }

    public void setCreated_at_end(long created_at_end) {
        this.created_at_end = created_at_end;
    }
}
