/*
 * Runs a two-step pattern setup over a LockPatternView. The first pattern of at least MIN_DOTS
 * dots is kept, the user redraws it, and only an identical redraw moves to ConfirmCorrect, where
 * input stops. Each stage change sets the prompt text, clears the view and notifies both optional
 * listeners. A rejected attempt shows red and keeps the current stage.
 */
package garbedor.fingureprintlock.patternlock;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringResources;

/**
 * Draw-then-confirm flow over a LockPatternView. It serves both listener forms its callers use:
 * listener (start, complete, stage changed) and stageListener (stage changed, entered, detected).
 */
public class PatternLockController implements LockPatternView.OnPatternListener {
    /**
     * Counted on the list the view reports, which includes middle dots joined automatically.
     */
    public static final int MIN_DOTS = 4;

    public enum STAGE { Draw, Confirm, ConfirmCorrect }

    public interface Listener {
        void onPatternStart(STAGE stage);

        void onPatternComplete(STAGE stage, List<LockPatternView.Cell> cells);

        void onStageChanged(STAGE stage);
    }

    public interface StageListener {
        void onStageChanged(STAGE stage);

        void onStageEntered(STAGE stage);

        void onPatternDetected(STAGE stage, List<LockPatternView.Cell> cells);
    }

    public final LockPatternView patternView;
    public final TextView messageView;
    public Listener listener;
    public StageListener stageListener;
    public STAGE stage = STAGE.Draw;
    /**
     * Set only in the Draw stage, read in Confirm and cleared on entering Draw, so setStage(Draw)
     * restarts the whole flow.
     */
    public List<LockPatternView.Cell> firstPattern;

    public PatternLockController(LockPatternView patternView, TextView messageView) {
        this.patternView = patternView;
        this.messageView = messageView;
        patternView.setOnPatternListener(this);
    }

    public void setStage(STAGE stage) {
        this.stage = stage;
        if (stage == STAGE.Draw) {
            firstPattern = null;
            messageView.setText(StringResources.pattern_draw);
        } else if (stage == STAGE.Confirm) {
            messageView.setText(StringResources.pattern_redraw);
        } else {
            messageView.setText(StringResources.pattern_recoreded);
        }
        patternView.clearPattern();
        // In ConfirmCorrect the view ignores touches, so the confirmed pattern cannot be redrawn
        // until the stage is set again.
        patternView.inputEnabled = stage != STAGE.ConfirmCorrect;
        if (listener != null) {
            listener.onStageChanged(stage);
        }
        if (stageListener != null) {
            stageListener.onStageChanged(stage);
            stageListener.onStageEntered(stage);
        }
    }

    @Override public void onPatternStart() {
        if (listener != null) {
            listener.onPatternStart(stage);
        }
    }

    @Override public void onPatternCleared() {
    }

    @Override public void onPatternDetected(List<LockPatternView.Cell> cells) {
        if (stage == STAGE.Draw) {
            if (cells.size() < MIN_DOTS) {
                // The short pattern is shown red and nothing is reported; the next touch clears it
                // and resets the colour.
                messageView.setText(StringResources.pattern_min_dot);
                patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
            } else {
                firstPattern = new ArrayList<>(cells);
                // The stage advances before the callbacks below run, so they receive Confirm here
                // and ConfirmCorrect after a matching redraw.
                setStage(STAGE.Confirm);
            }
        } else if (stage == STAGE.Confirm) {
            // List.equals compares dot by dot in order, so (0,0),(0,1),(0,2),(1,2) drawn in
            // reverse order does not match.
            if (cells.equals(firstPattern)) {
                setStage(STAGE.ConfirmCorrect);
            } else {
                // A different pattern is refused; the confirm step stays.
                messageView.setText(StringResources.pattern_retry);
                patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                return;
            }
        } else {
            return;
        }
        if (listener != null) {
            listener.onPatternComplete(stage, cells);
        }
        if (stageListener != null) {
            stageListener.onPatternDetected(stage, cells);
        }
    }
}
