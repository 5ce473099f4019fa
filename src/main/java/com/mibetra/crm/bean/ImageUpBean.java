package com.mibetra.crm.bean;

/**
 * An uploaded image: img_url is its address on the server.
 */
public class ImageUpBean {
    private String img_url;

    public ImageUpBean(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }
}
