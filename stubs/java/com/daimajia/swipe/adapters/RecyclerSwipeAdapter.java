// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which is published only on JCenter, not on a
// registry this build reaches: the RecyclerView adapter base class. The app's rows hold no swipe
// layouts, so it is a plain RecyclerView.Adapter that keeps the open mode it is given.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Attributes.Mode mode = Attributes.Mode.Single;

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }
}
