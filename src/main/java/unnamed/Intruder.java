/*
 * Mutable value class for one capture record. It has a helper that removes the package prefix from
 * the class name, and a compact debug string.
 */
package unnamed;

/** One intruder capture: the photo, the locked app that was being opened, when, and the lock kind. */
public class Intruder {
    public String photoPath;
    public String packageName;
    public String className;
    public long time;
    /** 1 = PIN, anything else = pattern. */
    public int lockType;

    public Intruder(String photoPath, String packageName, String className, long time, int lockType) {
        this.photoPath = photoPath;
        this.packageName = packageName;
        this.className = className;
        this.time = time;
        this.lockType = lockType;
    }

    /** The class name after its package, so that packageName + "." + it is the full name. */
    public String getShortClassName() {
        // Package com.a with class com.a.Main gives "Main"; class org.b.Main is returned whole,
        // and a null class gives "".
        if (className == null) {
            return "";
        }
        return className.startsWith(packageName + ".") ? className.substring(packageName.length() + 1) : className;
    }

    @Override
    public String toString() {
        // Gives e.g. "com.a/com.a.Main@1000".
        return packageName + "/" + className + "@" + time;
    }
}
