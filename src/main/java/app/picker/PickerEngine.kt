/*
 * The private constructor and lazy INSTANCE make instance() return one shared engine, created on
 * the first call. loadImage passes the context, view and url unchanged to ImageLoader.
 */
package app.picker

import android.content.Context
import android.widget.ImageView
import app.bootstrap.ImageLoader
import com.luck.picture.lib.engine.ImageEngine

/**
 * 图片选择器使用的图片加载引擎，交给 ImageLoader（Glide）加载。
 */
class PickerEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        ImageLoader.load(context, imageView, url)
    }

    companion object {
        private val INSTANCE by lazy { PickerEngine() }

        fun instance(): PickerEngine = INSTANCE
    }
}
