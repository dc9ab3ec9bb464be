/*
 * Clears a cell state's animator reference once its animation ends. The LockPatternView passed to
 * the constructor is accepted but not kept.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import garbedor.fingureprintlock.patternlock.LockPatternView;

public class PatternAnimatorListener extends AnimatorListenerAdapter {

	public final LockPatternView.CellState pattern;

	public PatternAnimatorListener(final LockPatternView lockPatternView,
			final LockPatternView.CellState pattern) {
		this.pattern = pattern;
	}

	@Override
	public void onAnimationEnd(final Animator animation) {
		pattern.animator = null;
	}
}
