/*
 * A TextView drawn as a white-outlined circle around a step number. `check` gives it a white fill
 * with dark text and `uncheck` a transparent fill with white text. The selected state follows the
 * checked look.
 */
package garbedor.fingureprintlock.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** Round step mark showing its number; checked once its step is done. */
public class OvalNumberView extends AppCompatTextView {
    public int number = 1;

    public OvalNumberView(Context context) {
        this(context, null);
    }

    public OvalNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Every new view starts as an unchecked step 1.
        setupNumber(1);
        uncheck();
    }

    public void setupNumber(int number) {
        this.number = number;
        setText(String.valueOf(number));
    }

    public void check() {
        setSelected(true);
        paint(Color.WHITE, Color.DKGRAY);
    }

    public void uncheck() {
        setSelected(false);
        paint(Color.TRANSPARENT, Color.WHITE);
    }

    private void paint(int fill, int text) {
        // Each call builds a fresh oval, so views never share a mutable background. The 3-pixel
        // white stroke is the same in both states.
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        oval.setColor(fill);
        oval.setStroke(3, Color.WHITE);
        setBackground(oval);
        setTextColor(text);
    }
}
