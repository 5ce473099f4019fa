package app.core.common.media.watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;

/**
 * 照片水印：把水印视图（时间、地址、公司）画到照片的左下角。
 */
public class WaterMaskUtils {

    /**
     * 返回加了水印的新图；照片读不出时返回null。
     */
    public static Bitmap drawWaterMask(Context context, File file, View waterMaskView) {
        Bitmap photo = BitmapFactory.decodeFile(file.getPath());
        if (photo == null) {
            return null;
        }
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        photo.recycle();
        // 水印最宽为照片宽度，高度按内容
        waterMaskView.measure(View.MeasureSpec.makeMeasureSpec(result.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(result.getHeight(), View.MeasureSpec.AT_MOST));
        waterMaskView.layout(0, 0, waterMaskView.getMeasuredWidth(), waterMaskView.getMeasuredHeight());
        Canvas canvas = new Canvas(result);
        canvas.translate(0, result.getHeight() - waterMaskView.getMeasuredHeight());
        waterMaskView.draw(canvas);
        return result;
    }
}
