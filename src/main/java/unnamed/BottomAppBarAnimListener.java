package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimListener extends AnimatorListenerAdapter {
	public final BottomAppBar bottomBar;
	public BottomAppBarAnimListener(BottomAppBar bottomBar) {
		this.bottomBar = bottomBar;
	}
	/**
	 * AnimatorListenerAdapter also calls onAnimationEnd after a cancel, so the field is cleared
	 * whether the animation finishes or is cancelled.
	 */
	public void onAnimationEnd(Animator animator) {
		bottomBar.U = null;
	}
}
