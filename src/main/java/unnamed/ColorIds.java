package unnamed;

import garbedor.touch.lock.screen.password.security.R;

/** Color ids of the app lock screens (aliases of R.color). */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int colorPrimaryDark = R.color.colorPrimaryDark;
}
