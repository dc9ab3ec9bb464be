/*
 * Draws a square 3x3 grid of dots and turns touch drags into an ordered list of joined dots,
 * reporting start, clear and the finished pattern to an OnPatternListener. Touch handling fills
 * pattern through addCell, which also joins a passed-over middle dot and starts short grow and
 * line animations. onDraw then reads pattern, cellStates and lineEnd to paint the segments, the
 * trailing line to the finger and the dots. Stealth mode, read from the shared preferences at
 * construction, hides the path and skips the animations unless the display mode is Wrong.
 */
package garbedor.fingureprintlock.patternlock;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import garbedor.fingureprintlock.provider.MultiProcessPreferences;
import unnamed.PatternAnimatorListener;
import unnamed.PatternDotAnimator;

/** 3x3 pattern view: the finger joins dots; with hidden_pattern on, the path is not drawn. */
public class LockPatternView extends View {

    /** One of the nine dots; index = row * 3 + column. */
    public static final class Cell {
        public final int row;
        public final int column;

        public Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * For example, row 1, column 2 gives index 5; cellStates is indexed the same way.
         */
        public int index() {
            return row * 3 + column;
        }

        @Override public boolean equals(Object o) {
            // Equality by index lets a fresh Cell from hit match one already stored, which
            // pattern.contains relies on.
            return o instanceof Cell && ((Cell) o).index() == index();
        }

        @Override public int hashCode() {
            return index();
        }

        @Override public String toString() {
            return "(" + row + "," + column + ")";
        }
    }

    /** Drawn size of a dot while it grows after being joined. */
    public static final class CellState {
        /**
         * Multiplies the drawn radius; the grow animation sets it from 1.5 down to 1 after a dot
         * is joined.
         */
        public float scale = 1f;
        public ValueAnimator animator;
    }

    /** Drawn end of the line towards the last joined dot. */
    public static final class DotState {
        /**
         * -1 marks that no dot has been joined yet.
         */
        public float currentX = -1f;
        public float currentY = -1f;
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternDetected(List<Cell> pattern);
    }

    public enum DisplayMode { Correct, Wrong }

    public final List<Cell> pattern = new ArrayList<>();
    public final CellState[] cellStates = new CellState[9];
    public final DotState lineEnd = new DotState();
    public OnPatternListener listener;
    public DisplayMode displayMode = DisplayMode.Correct;
    public boolean inStealthMode;
    public boolean inputEnabled = true;
    /**
     * -1 means no finger is down; onDraw and addCell test touchX >= 0 before using the touch
     * point.
     */
    private float touchX = -1f;
    private float touchY = -1f;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 9; i++) {
            cellStates[i] = new CellState();
        }
        dotPaint.setColor(Color.WHITE);
        pathPaint.setStrokeWidth(12f);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        // In the layout editor the preference read is skipped and stealth stays off.
        if (!isInEditMode()) {
            inStealthMode = MultiProcessPreferences.getPreferences(context).getBoolean("hidden_pattern", false);
        }
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        invalidate();
    }

    public void setInStealthMode(boolean stealth) {
        inStealthMode = stealth;
        invalidate();
    }

    /**
     * This also resets the display mode, so a red Wrong pattern returns to normal on the next
     * clear.
     */
    public void clearPattern() {
        pattern.clear();
        displayMode = DisplayMode.Correct;
        touchX = touchY = -1f;
        invalidate();
    }

    public float centerX(int column) {
        // The content width is split into three equal columns, and each centre sits half a column
        // in. For example, width 300 with no padding gives columns of 100, with column 1 centred
        // at 150.
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f * (column + 0.5f);
    }

    public float centerY(int row) {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f * (row + 0.5f);
    }

    /** The dot under (x, y), within a third of a cell from its centre, or null. */
    public Cell hit(float x, float y) {
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
        float h = (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        if (w <= 0 || h <= 0) {
            return null;
        }
        // The cast truncates towards zero, so a point just left of the content (for example -50 /
        // 100 = -0.5) still maps to column 0; the distance check below then rejects it.
        int column = (int) ((x - getPaddingLeft()) / w);
        int row = (int) ((y - getPaddingTop()) / h);
        if (column < 0 || column > 2 || row < 0 || row > 2) {
            return null;
        }
        // With cells 100 wide, column 1 centred at 150 accepts x from about 116.7 to 183.3. An x
        // of 190 falls in the gap between dots and returns null.
        if (Math.abs(x - centerX(column)) > w / 3f || Math.abs(y - centerY(row)) > h / 3f) {
            return null;
        }
        return new Cell(row, column);
    }

    private void addCell(Cell cell) {
        if (!pattern.isEmpty()) {
            // A straight move across a dot that is not yet joined joins it too.
            Cell last = pattern.get(pattern.size() - 1);
            // Both sums are even only when the dots are two rows or two columns apart, in a
            // straight or diagonal line. For example, (0,0) to (2,2) gives middle (1,1), and (0,0)
            // to (0,2) gives (0,1). Adjacent dots give an odd sum and add nothing.
            if ((last.row + cell.row) % 2 == 0 && (last.column + cell.column) % 2 == 0) {
                Cell middle = new Cell((last.row + cell.row) / 2, (last.column + cell.column) / 2);
                if (!pattern.contains(middle)) {
                    // The middle dot joins without its own animation or start callback.
                    pattern.add(middle);
                }
            }
        }
        pattern.add(cell);
        // lineEnd jumps to the new dot's centre first, so in stealth mode, where the animators are
        // skipped, it still ends on the dot.
        lineEnd.currentX = centerX(cell.column);
        lineEnd.currentY = centerY(cell.row);
        if (inStealthMode) {
            return;
        }
        CellState state = cellStates[cell.index()];
        // Starting at 1.5 makes the dot swell and settle back over 100 ms. Combined with onDraw's
        // 1.5 factor for joined dots, the radius goes from 2.25 to 1.5 times the base.
        ValueAnimator grow = ValueAnimator.ofFloat(1.5f, 1f);
        grow.setDuration(100);
        grow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override public void onAnimationUpdate(ValueAnimator animation) {
                cellStates[cell.index()].scale = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        grow.addListener(new PatternAnimatorListener(this, state));
        state.animator = grow;
        grow.start();
        // Only when a touch point is known is PatternDotAnimator handed the touch and centre
        // coordinates for lineEnd.
        if (touchX >= 0) {
            ValueAnimator line = ValueAnimator.ofFloat(0f, 1f);
            line.setDuration(100);
            line.addUpdateListener(new PatternDotAnimator(this, lineEnd, touchX, centerX(cell.column),
                    touchY, centerY(cell.row)));
            line.start();
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the touch go to other views while input is off.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every new touch starts a fresh attempt and reports a clear, even when it lands
                // between dots. Returning true below keeps the following MOVE events coming to
                // this view.
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                Cell first = hit(x, y);
                if (first != null) {
                    if (listener != null) {
                        listener.onPatternStart();
                    }
                    addCell(first);
                }
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Looping to historySize inclusive visits every batched sample and then the
                // current point, so a fast swipe does not skip a dot touched only between frames.
                for (int i = 0; i <= event.getHistorySize(); i++) {
                    float hx = i < event.getHistorySize() ? event.getHistoricalX(i) : x;
                    float hy = i < event.getHistorySize() ? event.getHistoricalY(i) : y;
                    Cell cell = hit(hx, hy);
                    if (cell != null && !pattern.contains(cell)) {
                        // A drag that began outside all dots fires onPatternStart on its first hit
                        // here.
                        if (pattern.isEmpty() && listener != null) {
                            listener.onPatternStart();
                        }
                        addCell(cell);
                    }
                }
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                touchX = touchY = -1f;
                if (!pattern.isEmpty() && listener != null) {
                    // The listener gets a copy, so a later clearPattern does not empty the list it
                    // holds. The pattern stays drawn until the next touch or clear.
                    listener.onPatternDetected(new ArrayList<>(pattern));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) {
                    listener.onPatternCleared();
                }
                return true;
            default:
                return false;
        }
    }

    @Override protected void onDraw(Canvas canvas) {
        // A view 300 wide gives a base dot radius of 10.
        float radius = Math.min(getWidth(), getHeight()) / 30f;
        // Stealth hides the path and the joined-dot colouring, but a Wrong result still shows in
        // red.
        boolean showPath = !inStealthMode || displayMode == DisplayMode.Wrong;
        pathPaint.setColor(displayMode == DisplayMode.Wrong ? Color.RED : Color.WHITE);
        if (showPath) {
            for (int i = 1; i < pattern.size(); i++) {
                Cell a = pattern.get(i - 1);
                Cell b = pattern.get(i);
                // The newest segment ends where its dot animation has got to.
                boolean last = i == pattern.size() - 1;
                canvas.drawLine(centerX(a.column), centerY(a.row), last ? lineEnd.currentX : centerX(b.column),
                        last ? lineEnd.currentY : centerY(b.row), pathPaint);
            }
            // While a finger is down, the trailing segment follows it from the last joined dot.
            if (touchX >= 0 && !pattern.isEmpty()) {
                Cell a = pattern.get(pattern.size() - 1);
                canvas.drawLine(centerX(a.column), centerY(a.row), touchX, touchY, pathPaint);
            }
        }
        for (int i = 0; i < 9; i++) {
            Cell cell = new Cell(i / 3, i % 3);
            boolean joined = showPath && pattern.contains(cell);
            dotPaint.setColor(joined ? pathPaint.getColor() : Color.WHITE);
            canvas.drawCircle(centerX(cell.column), centerY(cell.row),
                    radius * (joined ? 1.5f : 1f) * cellStates[i].scale, dotPaint);
        }
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, 300 by 500 becomes 300 by 300, keeping rows and columns the same size; a
        // zero size keeps the parent's result.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size > 0) {
            setMeasuredDimension(size, size);
        }
    }
}
