/*
 * A named condition with a count and text. It is Serializable with only String and int fields, and
 * num is 0 until set.
 */
package com.mibetra.crm.bean.office.filter;

import java.io.Serializable;

public class SceneCondition implements Serializable {
    public String id;
    public String name;
    public int num;
    public String condition;
    public String is_org;

    public SceneCondition(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
