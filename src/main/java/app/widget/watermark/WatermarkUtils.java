package app.widget.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.mibetra.crm.widget.water.WaterMaskView;

import java.io.File;

/**
 * 图片水印：把水印视图画到照片左下角
 */
public class WatermarkUtils {

    /**
     * Decodes the photo and draws the watermark view over its bottom-left corner, scaled to half
     * the photo's width. Returns null when the file can't be decoded; without a watermark view the
     * photo comes back unchanged.
     */
    public static Bitmap addWatermark(Context context, File file, WaterMaskView waterMaskView) {
        Bitmap source = BitmapFactory.decodeFile(file.getPath());
        if (source == null) {
            return null;
        }
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();
        if (waterMaskView == null) {
            return bitmap;
        }
        // The view is never attached to a window, so it is measured and laid out here at its own
        // wrapped size.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        waterMaskView.measure(spec, spec);
        int width = waterMaskView.getMeasuredWidth();
        int height = waterMaskView.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        waterMaskView.layout(0, 0, width, height);

        float scale = bitmap.getWidth() / 2f / width;
        int margin = bitmap.getWidth() / 40;
        Canvas canvas = new Canvas(bitmap);
        canvas.save();
        canvas.translate(margin, bitmap.getHeight() - margin - height * scale);
        canvas.scale(scale, scale);
        waterMaskView.draw(canvas);
        canvas.restore();
        return bitmap;
    }
}
