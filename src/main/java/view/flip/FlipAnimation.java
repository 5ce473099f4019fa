/*
 * An Android animation that turns a view about its vertical axis between two angles while moving
 * it along the camera's depth axis, which gives a 3D flip. Each frame interpolates the angle and
 * builds a matrix from a Camera created in initialize. It then divides the perspective entries by
 * screen density and shifts the matrix so the turn pivots on centerX and centerY.
 */
package view.flip;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {
    public final float fromDegrees;
    public final float toDegrees;

    public final float centerX;
    public final float centerY;

    public final float depth;

    public final boolean reverse;

    public Camera camera;

    public float density = 1.0f;

    public FlipAnimation(Context context,
                         float fromDegrees, float toDegrees,
                         float centerX, float centerY,
                         float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;

        this.centerX = centerX;
        this.centerY = centerY;

        this.depth = depth;

        this.reverse = reverse;

        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void applyTransformation(float interpolatedTime,
                                    Transformation transformation) {

        // This is linear in interpolated time. Going from 0 to 90 at time 0.5 gives 45 degrees.
        float degrees =
                fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

        final float cX = this.centerX;
        final float cY = this.centerY;

        final Camera camera = this.camera;

        final Matrix matrix = transformation.getMatrix();

        // save and restore keep each frame's camera changes from piling onto the next frame.
        camera.save();

        // With reverse set, the view moves from depth 0 out to depth; otherwise it starts at depth
        // and comes back to 0.
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }

        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        float[] values = new float[9];
        matrix.getValues(values);

        // Entries 6 and 7 are the perspective terms of the 3x3 matrix, and both are divided by the
        // display density.
        values[6] /= density;

        values[7] /= density;

        matrix.setValues(values);
        // Translating before and after makes the turn happen about the pivot instead of the view's
        // top-left corner.
        matrix.preTranslate(-cX, -cY);
        matrix.postTranslate(cX, cY);
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);

        // The camera is only created here, so applyTransformation relies on initialize having run
        // first.
        this.camera = new Camera();
    }
}
