/*
 * Flips a parent view between two child views with two-stage 3D animations. Toward the back, the
 * parent turns from 0 to 90 degrees; then positiveView is hidden, negativeView is shown and a
 * second animation turns from 270 to 360. Toward the front, it turns from 360 to 270, swaps the
 * views back and finishes from 90 to 0. flip() picks the direction from showingBack, ignores calls
 * while a first stage is running, and toggles the flag. FlipViewBuilder gathers the views and
 * timing and rejects any missing view.
 */
package view.flip;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import java.util.Objects;

public class FlipView {

    public FlipAnimation frontAnimation;
    public FlipAnimation backAnimation;

    /**
     * The flag toggles when a first stage starts, not when the flip finishes.
     */
    public boolean showingBack;

    public View negativeView;
    public View positiveView;
    public View parentView;

    public Context context;

    /**
     * depth feeds the depth-axis movement in FlipAnimation, and duration sets the length in
     * milliseconds of each of the two stages.
     */
    public int depth;
    public int duration;

    /**
     * flip() sets these from the parent's size before any animation is built.
     */
    public int pivotX;
    public int pivotY;

    public FlipView(FlipViewBuilder builder) {
        showingBack = false;

        context = FlipViewBuilder.getContext(builder);

        parentView = FlipViewBuilder.getParentView(builder);
        positiveView = FlipViewBuilder.getPositiveView(builder);
        negativeView = FlipViewBuilder.getNegativeView(builder);

        duration = FlipViewBuilder.getDuration(builder);
        depth = FlipViewBuilder.getDepth(builder);
    }

    public boolean isShowingBack() {
        return showingBack;
    }

    public View getNegativeView() {
        return negativeView;
    }

    public View getParentView() {
        return parentView;
    }

    public View getPositiveView() {
        return positiveView;
    }


    public final void initBackAnimation() {
        // Built with the pivot in effect at the first flip. The follow-up animations read pivotX
        // and pivotY again each time they are created.
        backAnimation =
                new FlipAnimation(context, 360, 270, pivotX, pivotY, depth, true);

        backAnimation.setDuration(duration);
        backAnimation.setFillAfter(true);
        backAnimation.setInterpolator(new AccelerateInterpolator());

        backAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The views swap while the parent is edge-on at 270 degrees, so the switch itself
                // cannot be seen.
                positiveView.setVisibility(View.VISIBLE);
                negativeView.setVisibility(View.GONE);

                Animation anim =
                        new FlipAnimation(context, 90, 0, pivotX, pivotY, depth, false);

                anim.setDuration(duration);
                anim.setFillAfter(true);
                anim.setInterpolator(new DecelerateInterpolator());

                parentView.startAnimation(anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public final void initFrontAnimation() {
        frontAnimation =
                new FlipAnimation(context, 0, 90, pivotX, pivotY, depth, true);

        frontAnimation.setDuration(duration);
        frontAnimation.setFillAfter(true);
        frontAnimation.setInterpolator(new AccelerateInterpolator());

        frontAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The views swap at 90 degrees, when the parent is edge-on, and the turn then
                // continues from 270 so the new face comes round.
                positiveView.setVisibility(View.GONE);
                negativeView.setVisibility(View.VISIBLE);

                Animation anim =
                        new FlipAnimation(context, 270, 360, pivotX, pivotY, depth, false);

                anim.setDuration(duration);
                anim.setFillAfter(true);
                anim.setInterpolator(new DecelerateInterpolator());

                parentView.startAnimation(anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public void flip() {
        // For example, a parent 400 wide and 300 high gives a pivot of 200, 150.
        pivotX = parentView.getWidth() / 2;
        pivotY = parentView.getHeight() / 2;

        // Both first-stage animations are built together, once, on the first flip.
        if (frontAnimation == null) {
            initFrontAnimation();
            initBackAnimation();
        }

        // A call made while either first stage is still running is dropped, and showingBack stays
        // unchanged.
        if (frontAnimation.hasStarted() && !frontAnimation.hasEnded() ||
                backAnimation.hasStarted() && !backAnimation.hasEnded()) {
            return;
        }

        parentView.startAnimation(showingBack ? backAnimation : frontAnimation);
        showingBack = !showingBack;
    }

    public static class FlipViewBuilder {

        public Context context;

        public View parentView;
        public View positiveView;
        public View negativeView;

        /**
         * Both depth and duration default to 300, with duration in milliseconds.
         */
        public int depth = 300;
        public int duration = 300;

        public FlipViewBuilder(Context context) {
            this.context = context;
        }

        public static Context getContext(FlipViewBuilder builder) {
            return builder.context;
        }

        public static View getParentView(FlipViewBuilder builder) {
            return builder.parentView;
        }

        public static View getPositiveView(FlipViewBuilder builder) {
            return builder.positiveView;
        }

        public static View getNegativeView(FlipViewBuilder builder) {
            return builder.negativeView;
        }

        public static int getDuration(FlipViewBuilder builder) {
            return builder.duration;
        }

        public static int getDepth(FlipViewBuilder builder) {
            return builder.depth;
        }

        public FlipViewBuilder setNegativeView(View negativeView) {
            this.negativeView = negativeView;

            return this;
        }

        public FlipViewBuilder setParentView(View parentView) {
            this.parentView = parentView;

            return this;
        }

        public FlipViewBuilder setPositiveView(View positiveView) {
            this.positiveView = positiveView;

            return this;
        }

        public FlipView build() {
            FlipView flipView = new FlipView(this);

            // Objects.requireNonNull throws NullPointerException with this message. The checks run
            // after the FlipView has been constructed.
            Objects.requireNonNull(flipView.getParentView(),
                    "Please set ParentView");
            Objects.requireNonNull(flipView.getPositiveView(),
                    "Please set PositiveView");
            Objects.requireNonNull(flipView.getNegativeView(),
                    "Please set NegativeView");

            return flipView;
        }
    }
}
