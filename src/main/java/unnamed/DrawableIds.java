package unnamed;

import garbedor.touch.lock.screen.password.security.R;

/** Drawable ids of the app lock screens (aliases of R.mipmap). */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int ic_launcher = R.mipmap.ic_launcher;
}
