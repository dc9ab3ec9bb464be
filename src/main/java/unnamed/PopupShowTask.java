package unnamed;

import android.view.View;

public class PopupShowTask implements Runnable {
    public final ActionModeDelegate owner;

    public PopupShowTask(ActionModeDelegate delegate) {
        this.owner = delegate;
    }

    public void run() {
        // Gravity 55 is Gravity.TOP (48) combined with FILL_HORIZONTAL (7), so the popup sits at
        // the top and spans the full width, with no offset.
        this.owner.popupWindow.showAtLocation(this.owner.contentView, 55, 0, 0);
        this.owner.endFadeAnimation();
        if (this.owner.shouldAnimate()) {
            // Setting alpha to 0 first makes the fade start from fully transparent.
            this.owner.contentView.setAlpha(0.0f);
            ActionModeDelegate host = this.owner;
            ViewAnimation animation = ViewHelper.animate(host.contentView);
            animation.alpha(1.0f);
            host.fadeAnimation = animation;
            this.owner.fadeAnimation.setListener(new ViewAnimationListenerAdapter() {
                @Override
                public void onAnimationEnd(View view) {
                    // Alpha is forced to 1 and the listener and reference are dropped, so after
                    // the fade the owner holds no animation.
                    PopupShowTask.this.owner.contentView.setAlpha(1.0f);
                    PopupShowTask.this.owner.fadeAnimation.setListener((ViewAnimationListener) null);
                    PopupShowTask.this.owner.fadeAnimation = null;
                }

                @Override
                public void onAnimationStart(View view) {
                    PopupShowTask.this.owner.contentView.setVisibility(0);
                }
            });
            // The early return stops the non-animated path below from showing the view at full
            // alpha before the fade runs.
            return;
        }
        // Without animation the view is shown at once, fully opaque and VISIBLE.
        this.owner.contentView.setAlpha(1.0f);
        this.owner.contentView.setVisibility(0);
    }
}
