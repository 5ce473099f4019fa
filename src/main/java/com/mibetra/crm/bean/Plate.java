/*
 * A plain holder of an id, an image string and a nullable Boolean selection flag. The two-argument
 * constructor leaves id null.
 */
package com.mibetra.crm.bean;

public class Plate {
    public String id;
    public String img;
    public Boolean isSelect;

    public Plate(String id, String img, Boolean isSelect) {
        this.id = id;
        this.img = img;
        this.isSelect = isSelect;
    }
    public Plate(String img, Boolean isSelect) {
        this.img = img;
        this.isSelect = isSelect;
    }
}
