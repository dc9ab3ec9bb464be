/*
 * Plain holder that keeps every coordinate and edge as a String; no parsing is done here.
 */
package unnamed;

/** One row of the Touch, FinalTouch or CUSTOMSCREENDATA tables: a tap and its hit box. */
public class CustomScreenData {
    public String x;
    public String left;
    public String right;
    public String y;
    public String top;
    public String bottom;
}
