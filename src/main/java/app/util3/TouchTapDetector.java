/*
 * Treats a touch as an item click when the finger lifts within 5 pixels of where it went down,
 * then calls the adapter's OnItemClickListener. The down coordinates live in static one-element
 * arrays that every attached view shares.
 */
package app.util3;

import android.view.MotionEvent;
import android.view.View;

import com.mibetra.crm.adapter.base.AbsAdapter;
import com.mibetra.crm.adapter.base.AbsViewHolder;

public class TouchTapDetector {

    public static float downX[] = new float[1];
    public static float downY[] = new float[1];

    public static float[] getDownX() {
        return downX;
    }


    public static float[] getDownY() {
        return downY;
    }

    // 按下与抬起之间移动不超过5像素时视为一次条目点击
    public static void attachTapListener(final View view, final AbsAdapter.OnItemClickListener listener, final int position, final AbsViewHolder holder) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    getDownX()[0] = event.getX();
                    getDownY()[0] = event.getY();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Views whose id is 0 never report a click.
                    if (v.getId() != 0) {
                        float endX = event.getX();
                        float endY = event.getY();
                        // Down at (10, 10) and up at (14, 16) moves x by 4 and y by 6, so no click
                        // is reported.
                        if (Math.abs(getDownX()[0] - endX) <= 5 && Math.abs(getDownY()[0] - endY) <= 5) {
                            listener.onItemClick(holder.itemView, position);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the view's own onTouchEvent
                // still runs.
                return false;
            }
        });
    }
}
