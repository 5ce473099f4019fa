/*
 * Lets code set alpha, rotation, scale and translation on a view by attaching a zero-duration,
 * fill-after Animation. Its applyTransformation writes the stored values into the Transformation
 * used to draw the view. getInstance keeps one animation per view in a weak map and creates a new
 * one when the view's current animation is a different object. Each rotation, scale and
 * translation setter captures the view's transformed bounds, stores the new value, then
 * invalidates the parent over the union of the old and new bounds. setAlpha only invalidates the
 * view itself. applyMatrix builds the matrix from camera rotation about the pivot, then scale
 * about the pivot, then translation.
 */
package widget.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * 借助视图上的 Animation 实现透明度、旋转、缩放和平移的变换。
 */

public final class ViewTransformAnimation extends Animation {

    /**
     * Held weakly so the animation does not keep the view reachable. When the reference is
     * cleared, getX and getY return 0 and the steps that need the view are skipped.
     */
    public final WeakReference<View> viewRef;

    public final Camera camera = new Camera();

    public float alpha = 1.f;

    public float rotationX;
    public float rotationY;
    public float rotationZ;

    public float scaleX = 1.f;
    public float scaleY = 1.f;

    public float translationX;
    public float translationY;

    /**
     * While false, applyMatrix ignores pivotX and pivotY and pivots about the view's centre. For
     * example, width 200 and height 100 give the pivot (100, 50).
     */
    public boolean pivotSet;
    public float pivotX;
    public float pivotY;

    public static final boolean LEGACY_SDK;
    public static final WeakHashMap<View, ViewTransformAnimation> animationsByView;

    public final RectF originalBounds = new RectF();
    public final RectF tempBounds = new RectF();
    public final Matrix matrix = new Matrix();

    public ViewTransformAnimation(View view) {
        // A zero duration with fill-after makes the animation finish at once and keep applying its
        // final transformation. The stored values therefore stay in effect while the animation
        // remains attached to the view.
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }

    public static ViewTransformAnimation getInstance(View view) {
        ViewTransformAnimation animation = animationsByView.get(view);
        // The animation might be replaced by another animation.
        if (animation == null || animation != view.getAnimation()) {
            animation = new ViewTransformAnimation(view);
            animationsByView.put(view, animation);
        }
        return animation;
    }

    public final void computeBounds(RectF bounds, View view) {
        // Maps the untransformed rect (0, 0, width, height) through the current matrix, then
        // shifts it by left and top to give bounds in parent coordinates. These are the
        // coordinates invalidateBounds passes to the parent.
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        Matrix matrix = this.matrix;
        matrix.reset();
        applyMatrix(matrix, view);
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());

        // rect 本身对left right的校验(防止错规则下让左右反转)
        if (bounds.right < bounds.left) {
            final float f = bounds.right;
            bounds.right = bounds.left;
            bounds.left = f;
        }
        if (bounds.bottom < bounds.top) {
            final float f = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = f;
        }
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        View view = viewRef.get();
        if (view != null) {
            transformation.setAlpha(alpha);
            applyMatrix(transformation.getMatrix(), view);
        }
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public float getRotationX() {
        return rotationX;
    }

    public float getRotationY() {
        return rotationY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getTranslationX() {
        return translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public float getX() {
        View view = viewRef.get();
        if (view == null) {
            return 0;
        } else {
            // Position in parent coordinates: left 40 with translationX 15 gives 55. setX does the
            // inverse by subtracting left.
            return view.getLeft() + translationX;
        }
    }

    public float getY() {
        View view = viewRef.get();
        if (view == null) {
            return 0;
        } else {
            return view.getTop() + translationY;
        }
    }

    public final void invalidateBounds() {
        View view = viewRef.get();
        if (view != null && view.getParent() != null) {
            RectF tempBounds = this.tempBounds;
            computeBounds(tempBounds, view);
            // The union covers both the area the view leaves and the area it now covers, so both
            // are redrawn. floor and ceil round outward to whole pixels.
            tempBounds.union(originalBounds);
            ((View) view.getParent())
                    .invalidate((int) Math.floor(tempBounds.left), (int) Math.floor(tempBounds.top),
                            (int) Math.ceil(tempBounds.right), (int) Math.ceil(tempBounds.bottom));
        }
    }

    public final void captureBounds() {
        View view = viewRef.get();
        if (view != null) {
            computeBounds(originalBounds, view);
        }
    }

    public void setAlpha(final float alpha) {
        if (this.alpha != alpha) {
            this.alpha = alpha;
            View view = viewRef.get();
            if (view != null) {
                view.invalidate();
            }
        }
    }

    public void setRotationZ(final float rotationZ) {
        if (this.rotationZ != rotationZ) {
            // Bounds must be captured under the old value before the field changes, or the area
            // the view vacates would not be part of the invalidated rect.
            captureBounds();
            this.rotationZ = rotationZ;
            invalidateBounds();
        }
    }

    public void setRotationX(final float rotationX) {
        if (this.rotationX != rotationX) {
            captureBounds();
            this.rotationX = rotationX;
            invalidateBounds();
        }
    }

    public void setRotationY(final float rotationY) {
        if (this.rotationY != rotationY) {
            captureBounds();
            this.rotationY = rotationY;
            invalidateBounds();
        }
    }

    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            captureBounds();
            this.scaleX = scaleX;
            invalidateBounds();
        }
    }

    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            captureBounds();
            this.scaleY = scaleY;
            invalidateBounds();
        }
    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            captureBounds();
            this.translationX = translationX;
            invalidateBounds();
        }
    }

    public void setTranslationY(float translationY) {
        if (this.translationY != translationY) {
            captureBounds();
            this.translationY = translationY;
            invalidateBounds();
        }
    }

    public void setX(float x) {
        View view = viewRef.get();
        if (view != null) {
            setTranslationX(x - view.getLeft());
        }
    }

    public void setY(float y) {
        View view = viewRef.get();
        if (view != null) {
            setTranslationY(y - view.getTop());
        }
    }

    public final void applyMatrix(Matrix matrix, View view) {
        final float width = view.getWidth();
        final float height = view.getHeight();
        final float pivotX = pivotSet ? this.pivotX : width / 2.f;
        final float pivotY = pivotSet ? this.pivotY : height / 2.f;
        final float rotationX = this.rotationX;
        final float rotationY = this.rotationY;
        final float rotationZ = this.rotationZ;

        // Rotation
        if (rotationX != 0 || rotationY != 0 || rotationZ != 0) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.rotateZ(-rotationZ);
            camera.getMatrix(matrix);
            camera.restore();
            // These translations move the pivot to the origin before the camera rotation and back
            // afterwards, so the view turns about the pivot.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }

        // Scale
        final float scaleX = this.scaleX;
        final float scaleY = this.scaleY;
        if (scaleX != 1.f || scaleY != 1.f) {
            matrix.postScale(scaleX, scaleY);
            // Shifts back so the pivot stays fixed. For example, width 200, pivotX 100 and scaleX
            // 2 give -(0.5)*(400-200) = -100, which moves the scaled pivot at 200 back to 100.
            matrix.postTranslate(-(pivotX / width) * (scaleX * width - width),
                    -(pivotY / height) * (scaleY * height - height));
        }

        // Translation
        matrix.postTranslate(translationX, translationY);
    }

    static {
        final int sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        LEGACY_SDK = sdkVersion < 11;
        // The map holds its view keys weakly, so an entry goes away once its view is no longer
        // otherwise reachable.
        animationsByView = new WeakHashMap<View, ViewTransformAnimation>();
    }
}
