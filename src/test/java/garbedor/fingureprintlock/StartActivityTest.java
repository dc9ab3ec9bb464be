/*
 * Walks StartActivity's first-run setup in Robolectric. Drawing on the setup view moves the
 * activity's stage from 0 (first draw) to 1 (confirm) to 2 (recovery number). Along the way the
 * test checks the message text, the pattern and lock type stored in LockPreferences, and that
 * RecommendedActivity starts once a long enough number is entered.
 */
package garbedor.fingureprintlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import garbedor.fingureprintlock.patternlock.LockPatternView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.LockPreferences;
import unnamed.PatternEncoder;
import unnamed.StringResources;
import unnamed.ViewIds;

/** First run draws and confirms a pattern, then stores a recovery number. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void patternConfirmAndRecoveryNumberLeadToRecommended() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity activity = controller.get();
        LockPatternView pattern = activity.findViewById(ViewIds.patternView_setup);
        TextView message = activity.findViewById(ViewIds.tv_splash_message);

        // Three cells are too few, so the minimum-dots message shows and the stage does not
        // advance.
        PatternDraw.draw(pattern, 0, 1, 2);
        assertEquals(activity.getString(StringResources.pattern_min_dot), message.getText().toString());
        assertEquals(0, activity.stage);

        // Four cells are accepted as the first draw; the stage moves to 1 and firstNumView is
        // selected to show the confirm step.
        PatternDraw.draw(pattern, 0, 1, 2, 5);
        assertEquals(1, activity.stage);
        assertTrue(activity.firstNumView.isSelected());

        // The second draw ends on cell 4 instead of 5, so it does not match; the stage stays at 1
        // and the retry message shows.
        PatternDraw.draw(pattern, 0, 1, 2, 4);
        assertEquals(1, activity.stage);
        assertEquals(activity.getString(StringResources.pattern_retry), message.getText().toString());

        // Back during confirmation drops the first draw: the stage returns to 0 and firstNumView
        // is deselected, so the next two draws start over.
        activity.onBackPressed();
        assertEquals(0, activity.stage);
        assertFalse(activity.firstNumView.isSelected());

        PatternDraw.draw(pattern, 6, 4, 2, 5);
        PatternDraw.draw(pattern, 6, 4, 2, 5);
        assertEquals(2, activity.stage);
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.ll_secret_number).getVisibility());
        // The stored value is the encoding of the drawn cells, each cell n written as Cell(n / 3,
        // n % 3): cell 6 is Cell(2, 0), 4 is Cell(1, 1), 2 is Cell(0, 2) and 5 is Cell(1, 2).
        assertEquals(PatternEncoder.encode(Arrays.asList(new LockPatternView.Cell(2, 0),
                new LockPatternView.Cell(1, 1), new LockPatternView.Cell(0, 2), new LockPatternView.Cell(1, 2))),
                LockPreferences.instance.getPatternLock());
        assertEquals(0, LockPreferences.instance.getLockType());

        EditText number = activity.findViewById(ViewIds.et_secret_num_an);
        // Two digits are rejected: the field gets an error and no recovery PIN is stored yet.
        number.setText("12");
        activity.findViewById(ViewIds.bt_secret_num).performClick();
        assertEquals("Enter at least 4 digit", String.valueOf(number.getError()));
        assertEquals(null, LockPreferences.instance.getRecoveryPin());

        // Four digits are enough: the PIN is stored, RecommendedActivity is started and this
        // activity finishes itself.
        number.setText("1234");
        activity.findViewById(ViewIds.bt_secret_num).performClick();
        assertEquals("1234", LockPreferences.instance.getRecoveryPin());
        assertEquals(RecommendedActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
