/*
 * Mutable holder for one string, which stays null until a caller assigns text.
 */
package unnamed;

public class LabelHolder {
    public String text;

    public LabelHolder() {

    }
}
