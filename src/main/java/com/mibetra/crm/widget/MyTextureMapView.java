/*
 * Subclasses the AMap TextureMapView with only a protected constructor that passes a null context.
 */
package com.mibetra.crm.widget;

import com.amap.api.maps.TextureMapView;

public class MyTextureMapView extends TextureMapView {
    protected MyTextureMapView() {
        super(null);
    }
}
