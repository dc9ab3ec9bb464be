/*
 * Resets the passcode screen whenever an animation ends or is cancelled. The title goes back to
 * the current stage's text, the keypad input and the dots are cleared, and input is turned back
 * on; start and repeat events do nothing.
 */
package unnamed;

import android.animation.Animator;

import garbedor.fingureprintlock.passcodelock.PasscodeLockController;

public class PasscodeAnimatorListener implements Animator.AnimatorListener {

    public final PasscodeLockController controller;

    public PasscodeAnimatorListener(PasscodeLockController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        controller.titleView.setText(controller.stage.textId);
        controller.keypad.resetInput();
        controller.dotsView.setText("");
        controller.inputEnabled = true;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        controller.titleView.setText(controller.stage.textId);
        controller.keypad.resetInput();
        controller.dotsView.setText("");
        controller.inputEnabled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animator) { }

    @Override
    public void onAnimationStart(Animator animator) { }
}
