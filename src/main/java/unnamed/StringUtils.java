/*
 * Holds one builder factory; a null start throws NullPointerException from the StringBuilder
 * constructor.
 */
package unnamed;

/** Small string helpers shared by the screens. */
public final class StringUtils {
    private StringUtils() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
