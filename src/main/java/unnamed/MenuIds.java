package unnamed;

import garbedor.touch.lock.screen.password.security.R;

/** Menu ids of the app lock screens (aliases of R.menu). */
public final class MenuIds {
    private MenuIds() {
    }

    public static final int menu_search = R.menu.menu_search;
    public static final int menu_intruder = R.menu.menu_intruder;
}
