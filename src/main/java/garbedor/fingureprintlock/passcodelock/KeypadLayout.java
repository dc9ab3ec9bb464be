/*
 * Runs a passcode keypad: ten digit buttons and a clear button placed in a 3-column by 4-row grid,
 * with each child squared and centered in its cell. A click on a digit button looks up the digit
 * assigned to that button's id in digitValues, appends it to inputPassword and reports the new
 * string to the listener. The listener is cast to PasscodeLockController.KeypadInputListener to
 * reach its controller. setupDigits must fill digitValues before clicks produce digits, and
 * clearAll and deleteLastDigit edit the same string. The two sizing methods size the whole pad
 * from the screen and set side margins on the children, which onLayout then takes out of each
 * cell.
 */
package garbedor.fingureprintlock.passcodelock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.util.SparseArray;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

public class KeypadLayout extends ViewGroup {
    // digit buttons
    public static int[] digitButtonIds = {
            ViewIds.passcode_btn0,
            ViewIds.passcode_btn1,
            ViewIds.passcode_btn2,
            ViewIds.passcode_btn3,
            ViewIds.passcode_btn4,
            ViewIds.passcode_btn5,
            ViewIds.passcode_btn6,
            ViewIds.passcode_btn7,
            ViewIds.passcode_btn8,
            ViewIds.passcode_btn9
    };
    // map digit button-to-its value
    public SparseArray<Integer> digitValues = new SparseArray<>(10);
    // handle click to any builtin buttons
    public OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Input is taken only when a listener is set and its controller's inputEnabled flag is
            // true. The controller clears that flag while the wrong-confirmation shake runs.
            if (inputListener != null
                    && ((PasscodeLockController.KeypadInputListener) inputListener).controller.inputEnabled) {
                // process digits
                if (v instanceof Button) {
                    // Buttons whose id is not in digitValues, such as the clear button, get null
                    // and are ignored. The same happens to every button before setupDigits has
                    // filled the map.
                    Integer digit = digitValues.get(v.getId());
                    if (digit != null) {
                        // allow 12 digit passcode max
                        if (inputPassword.length() < 12) {
                            // At 12 characters further digits are dropped and no change is
                            // reported. Appending an int gives its decimal text, e.g. "12" + 7
                            // becomes "127".
                            inputPassword += digit;
                            ((PasscodeLockController.KeypadInputListener) inputListener).onInputChanged(inputPassword);
                        }
                    }
                }
            }
        }
    };
    // accumulate user input
    public String inputPassword = "";
    // support pad button listener
    public OnInputChangeListener inputListener;

    public KeypadLayout(Context context) {
        this(context, null);
    }

    public KeypadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public KeypadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // While the view has no layout params yet, as during construction, setKeypadSize returns
        // without changing anything.
        setKeypadSize(120);
    }

    @SuppressLint("NewApi")
    public KeypadLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        setKeypadSize(120);
    }

    /**
     * Sizes the pad as a square. The side is the screen width in pixels, or in landscape the
     * smaller of half the width and the height, minus pad dp converted to pixels. Example: density
     * 2, portrait width 1080, pad 100 gives 1080 - 200 = 880 px. Each visible child gets 8 dp (16
     * px here) left and right margins. Nothing happens if the layout params are null.
     */
    public void setKeypadSize(final float pad) {
        // modify the layout
        final ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            float scale = getResources().getDisplayMetrics().density;
            int margin = (int) (8 * scale);
            int width = getResources().getDisplayMetrics().widthPixels;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape example: 1920 x 1080 gives min(960, 1080) = 960 before the pad is
                // taken off.
                int defaultWidth = (int) (width * 0.5f);
                // check whether need to move to land position here
                final int height = getResources().getDisplayMetrics().heightPixels;
                width = Math.min(defaultWidth, height);
            }

            // setting size
            width -= pad * scale;
            // The float subtraction above is truncated back to int by the compound assignment.
            // Width and height get the same value, so the pad is square.
            params.width = params.height = width;

            // SET PARAMS
            setLayoutParams(params);

            // set margins for child
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    // The cast relies on the generateLayoutParams overrides below, which give
                    // every child MarginLayoutParams.
                    MarginLayoutParams childParams = (MarginLayoutParams) child.getLayoutParams();

                    // Set margins
                    childParams.leftMargin = margin;
                    childParams.rightMargin = margin;

                    // Update child position
                    child.setLayoutParams(childParams);
                }
            }

            // postInvalidate lets this be called from a non-UI thread.
            postInvalidate();
        }
    }

    /**
     * Same width rule as setKeypadSize, but the caller's margin is used and the height is three
     * quarters of the width. Example: density 2, width 1080, pad 40, margin 10 gives 1000 x 750 px
     * with 20 px side margins.
     */
    public void setKeypadSizeAndMargin(final float pad, final float margin) {
        // modify the layout
        final ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            float scale = getResources().getDisplayMetrics().density;
            int width = getResources().getDisplayMetrics().widthPixels;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int defaultWidth = (int) (width * 0.5f);
                // check whether need to move to land position here
                final int height = getResources().getDisplayMetrics().heightPixels;
                width = Math.min(defaultWidth, height);
            }

            // setting size
            // scale valus
            int realMargin = (int) (margin * scale);
            width = (int) (width - pad * scale);
            params.width = (int) (width * 1);
            params.height = (int) (width * 0.75f);

            // SET PARAMS
            setLayoutParams(params);
            // set margins for child
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != GONE) {
                    MarginLayoutParams childParams = (MarginLayoutParams) child.getLayoutParams();

                    // Set margins
                    childParams.leftMargin = realMargin;
                    childParams.rightMargin = realMargin;

                    // Update child position
                    child.setLayoutParams(childParams);
                }
            }

            postInvalidate();
        }
    }

    public void clearAll() {
        // Reports only when something was typed and a listener exists. Clearing an empty input
        // sends no callback.
        if (inputListener != null && inputPassword.length() > 0) {
            inputPassword = "";
            ((PasscodeLockController.KeypadInputListener) inputListener).onInputChanged(inputPassword);
        }
    }

    /**
     * Assigns digits 0 to 9 to the buttons in digitButtonIds order, shuffled when random is true.
     * It relabels each button, so the label always matches the value a click appends. Unshuffled,
     * passcode_btn3 gets 3. Every id in digitButtonIds must resolve to a Button child, since the
     * result of findViewById is dereferenced.
     */
    public void setupDigits(final boolean random) {
        digitValues.clear();

        // shuffle all digits
        List<Integer> digits = new ArrayList<>();
        for (int i = 0; i < digitButtonIds.length; i++) digits.add(i);
        // if support random
        if (random) Collections.shuffle(digits);
        int digitIndex = 0;
        for (int digit : digits) {
            digitValues.put(digitButtonIds[digitIndex++], digit);
        }

        // apply changes
        for (int i = 0; i < digitButtonIds.length; i++) {
            Button button = findViewById(digitButtonIds[i]);
            button.setText(String.valueOf(digitValues.get(digitButtonIds[i])));
        }
    }

    /**
     * Clears without notifying the listener, so the dots view is not updated here. setStage clears
     * it itself.
     */
    public void resetInput() {
        inputPassword = "";
    }

    /**
     * Drops one character and reports the shorter string. Empty input or a missing listener makes
     * this a no-op.
     */
    public void deleteLastDigit() {
        if (inputListener != null) {
            int len = inputPassword.length();
            if (len > 0) {
                inputPassword = inputPassword.substring(0, len - 1);
                ((PasscodeLockController.KeypadInputListener) inputListener).onInputChanged(inputPassword);
            }
        }
    }

    /**
     * These four overrides give children MarginLayoutParams, which the sizing methods and onLayout
     * cast to.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Returning false makes ViewGroup convert the params through generateLayoutParams(p).
        return p instanceof MarginLayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public String getInputPassword() {
        return inputPassword;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // setup listeners
        if (!isInEditMode()) {
            // Listeners, text size and shadows are skipped in edit mode (layout preview). Label
            // setup below still runs.
            for (int num : digitButtonIds) {
                Button btn = findViewById(num);
                btn.setOnClickListener(clickListener);
                // set text size
                btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f);

                if (!isInEditMode()) {
                    btn.setShadowLayer(1.0f, -1.0f, 1.0f, 0x80000000);
                }
            }
        }

        // The clear button gets smaller text than the digits. Its click handlers are installed by
        // the controller.
        Button clearBtn = findViewById(ViewIds.passcode_btn_clear);
        clearBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
        if (!isInEditMode())
            clearBtn.setShadowLayer(1.0f, -1.0f, 1.0f, 0x80000000);

        // Gives the buttons their ordered labels so they show digits from the start.
        setupDigits(false);
    }

    /**
     * Each cell is the inner width / 3 by the inner height / 4. Visible children fill cells in
     * child order, row by row, and are mirrored in RTL. Margins shrink a cell, then its longer
     * side is trimmed equally so the child is square. Example: 900 x 1200 inner, side margins 16:
     * child 4 is at row 1, col 1, so left 316, right 584 (268 wide), top 300, bottom 600.
     * shrink_height is 16, giving 316..584, a 268 x 268 square.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout children in a 3x4 grid, each one squared and centered in its cell
        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();

        boolean isRTL = ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL;

        final int parentLeft = paddingLeft;
        final int parentTop = paddingTop;
        final int parentWidth = Math.round(r - l - paddingLeft - paddingRight);
        final int parentHeight = Math.round(b - t - paddingTop - paddingBottom);

        int colNumber = 3;
        int rowNumber = 4;
        int widthBlock = parentWidth / colNumber;
        int heightBlock = parentHeight / rowNumber;
        int curRow = 0;
        int curCol = 0;

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            // Get the maximum size of the child
            final MarginLayoutParams childParams = (MarginLayoutParams) child.getLayoutParams();
            final int childTop = parentTop + childParams.topMargin + heightBlock * curRow;
            final int childBottom = childTop - childParams.topMargin - childParams.bottomMargin + heightBlock;
            // In RTL the column index is mirrored, so column 0 lands in the rightmost cell.
            final int childLeft = parentLeft + childParams.leftMargin + widthBlock * (isRTL ? colNumber - 1 - curCol : curCol);
            final int childRight = childLeft - childParams.leftMargin - childParams.rightMargin + widthBlock;
            int childWidth = childRight - childLeft;
            int childHeight = childBottom - childTop;
            if (childWidth > childHeight) {
                // child width is quite big
                int shrink_width = (childWidth - childHeight) / 2;
                childWidth = childHeight;
                // calculate new point
                final int childStartX = childLeft + shrink_width;
                final int childEndX = childRight - shrink_width;

                // Re-measures with exact specs only when the size changed, so the child's measured
                // size matches the bounds given to layout.
                if (childWidth != child.getMeasuredWidth() || childHeight != child.getMeasuredHeight()) {
                    child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec
                            .makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                }

                child.layout(childStartX, childTop, childEndX, childBottom);
            } else if (childWidth < childHeight) {
                // child height is quite big
                int shrink_height = (childHeight - childWidth) / 2;
                childHeight = childWidth;
                // calculate new point
                final int childStartY = childTop + shrink_height;
                final int childEndY = childBottom - shrink_height;

                if (childWidth != child.getMeasuredWidth() || childHeight != child.getMeasuredHeight()) {
                    child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec
                            .makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                }

                child.layout(childLeft, childStartY, childRight, childEndY);
            } else {
                // just resize to fit with the child
                if (childWidth != child.getMeasuredWidth() || childHeight != child.getMeasuredHeight()) {
                    child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), MeasureSpec
                            .makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                }

                child.layout(childLeft, childTop, childRight, childBottom);
            }

            // increase the grid
            curCol++;
            // Advancing from column 2 gives curCol 3, which adds one row and resets the column to
            // 0. Rows wrap modulo 4, so a thirteenth visible child would share the first cell.
            curRow = (curRow + curCol / colNumber) % rowNumber;
            curCol = curCol % colNumber;
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Pressed state shows at once, because this group does not scroll.
        return false;
    }

    public void setColor(final int color) {
        for (int num : digitButtonIds) {
            Button btn = findViewById(num);
            btn.setTextColor(color);
        }

        ((Button) findViewById(ViewIds.passcode_btn_clear)).setTextColor(color);
    }

    /**
     * Only the digit buttons follow this state. The clear button stays as it is.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        for (int num : digitButtonIds) {
            (findViewById(num)).setEnabled(enabled);
        }
    }

    public void setPadButtonListener(OnInputChangeListener listener) {
        this.inputListener = listener;
    }

    // define input change listener
    public interface OnInputChangeListener {
    }
}
