/*
 * Serves as a ValueAnimator update listener that, on each frame, moves one dot along a straight
 * line between fixed start and end coordinates using the animated fraction. It then invalidates
 * the pattern view so the dot is redrawn at its new place.
 */
package unnamed;

import android.animation.ValueAnimator;

import garbedor.fingureprintlock.patternlock.LockPatternView;

/** Moves a pattern dot's drawn position from its start to its end point while the animation runs. */
public class PatternDotAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final float endX;

    public final LockPatternView.DotState dot;

    public final float endY;

    public final LockPatternView patternView;

    public final float startX;

    public final float startY;

    public PatternDotAnimator(LockPatternView pattern, LockPatternView.DotState dot,
            float startX, float endX, float startY, float endY) {
        this.patternView = pattern;
        this.dot = dot;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float t = (Float) animation.getAnimatedValue();
        // At t = 0 this yields startX and at t = 1 endX; with startX 10, endX 30 and t 0.25 the
        // dot sits at 15.
        dot.currentX = (1 - t) * startX + t * endX;
        dot.currentY = (1 - t) * startY + t * endY;
        patternView.invalidate();
    }
}
