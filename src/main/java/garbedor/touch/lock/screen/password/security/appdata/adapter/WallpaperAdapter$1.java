package garbedor.touch.lock.screen.password.security.appdata.adapter;

import android.view.View;

/**
 * Holds no state, and its onClick never returns normally.
 */
public class WallpaperAdapter$1 implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        throw null;
    }


}
