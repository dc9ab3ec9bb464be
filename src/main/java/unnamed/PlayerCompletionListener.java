/*
 * When playback completes, the finished player is handed back to the activity so it can be
 * released.
 */
package unnamed;

import android.media.MediaPlayer;

import garbedor.touch.lock.screen.password.security.appdata.activity.SampleHomeScreenActivity;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SampleHomeScreenActivity activity;

    public PlayerCompletionListener(SampleHomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.releasePlayer(mp);
    }
}
