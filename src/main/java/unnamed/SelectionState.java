/*
 * Static fields shared by the set-up screens. They last for the whole process and nothing here
 * resets them, so each flow sets them before the screens read them.
 */
package unnamed;

/** Where the set-up flow began and where its picture comes from. */
public final class SelectionState {
    /** Flow origin: 1 = MainActivity (first set-up), 2 = ChangeLockSettingActivity. */
    public static int selectionMode;
    /** Picture source: "Wallpaper", "Selection" (change flow) or "Default", "Second" (first set-up). */
    public static String selectionType = "";
    public static boolean fromGallery;

    private SelectionState() {
    }
}
