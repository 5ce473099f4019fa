package app.bootstrap;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mibetra.crm.R;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * 静态方法。
 * 图片加载的辅助工具类。
 */
public class ImageLoader {

    /**
     * 头像专用
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        // Skips the load when the Activity is finishing, so Glide is not started for a screen that
        // is going away.
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;

        // DiskCacheStrategy.ALL caches both the original and the transformed image. The default
        // portrait is shown while loading and on failure, and CircleCrop crops on the device as
        // well.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_user_default_portrait)
                .error(R.drawable.ic_user_default_portrait)
                .transform(new CircleCrop());
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 头像专用
     */
    public static void loadCircleImage(ImageView imageView, String url, @DrawableRes int placeHolderRes, int size) {
        if (imageView == null) {
            return;
        }
        // The context is taken from the view itself. No error drawable is set here, unlike in
        // loadImage.
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;

        url = buildCircleUrl(url, size);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeHolderRes)
                .transform(new CircleCrop());

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static String buildCircleUrl(String iconUrl, int size) {
        return !TextUtils.isEmpty(iconUrl) && iconUrl.startsWith("http://oss") ? iconUrl
                + "?x-oss-process=image/resize,m_fill,h_"
                + size
                + ",w_"
                + size
                + "/circle,r_"
                + size
                + "/format,png" : iconUrl;
    }

    public static String buildRoundedUrl(String iconUrl, int height, int width, int radius) {
        // Same rule as buildCircleUrl, but height, width and corner radius are set separately and
        // "rounded-corners" replaces "circle".
        return !TextUtils.isEmpty(iconUrl) && iconUrl.startsWith("http://oss") ? iconUrl
                + "?x-oss-process=image/resize,m_fill,h_"
                + height
                + ",w_"
                + width
                + "/rounded-corners,r_"
                + radius
                + "/format,png" : iconUrl;
    }



    /**
     * 普通图片加载专用，连带加载圆角
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, int height, int width, int radius) {
        if (imageView == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;

        // Sizes are converted from dp to pixels before the URL is built; for example, 40 dp at
        // density 3 becomes 120.
        int h = DisplayUtils.dpToPx(height);
        int w = DisplayUtils.dpToPx(width);
        int r = DisplayUtils.dpToPx(radius);
        url = buildRoundedUrl(url, h, w, r);
        // RGB_565 uses half the memory of ARGB_8888 but has no alpha channel. centerCrop fills the
        // view on the device.
        RequestOptions options = new RequestOptions()
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.ic_default_square)
                .error(R.drawable.ic_default_square)
                .centerCrop();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 普通图片加载，不做裁剪
     */
    public static void load(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing())
            return;
        // No options are set here, so Glide's defaults for caching and scaling apply.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

}
