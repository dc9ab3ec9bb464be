/*
 * Checks four rules under Robolectric. Values written through the multi-process preferences
 * provider come back with their types, and defaults come back when a key is absent. A
 * LockPreferences built without a context reports no locked apps. A WidgetSnapshot keeps an anchor
 * in every entry across updates. PatternEncoder turns a cell list or a digit string into the same
 * fixed-length string that does not reveal its input.
 */
package garbedor.fingureprintlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import garbedor.fingureprintlock.patternlock.LockPatternView;
import garbedor.fingureprintlock.provider.MultiProcessPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LockPreferences;
import unnamed.PatternEncoder;
import unnamed.WidgetSnapshot;

/**
 * The preferences provider's typed reads and writes, and the one-way encoding; the
 * locked apps before init and the widget snapshot.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void providerReadsWhatWasWrittenWithDefaultsOtherwise() {
        MultiProcessPreferences.Preferences prefs = MultiProcessPreferences.getPreferences(app);
        assertEquals(7, prefs.getInt("n", 7));
        assertTrue(prefs.getBoolean("b", true));
        assertEquals("d", prefs.getString("s", "d"));
        MultiProcessPreferences.Editor editor = prefs.edit().putInt("n", 3);
        // Only putInt is chained here; the boolean, string and long go straight into the editor's
        // values map, and the single commit below writes all four together.
        editor.values.put("b", false);
        // A value holding a quote and a semicolon must come back unchanged, character for
        // character.
        editor.values.put("s", "x'; DROP");
        editor.values.put("relock_time_in_mills", 60000L);
        editor.commit();
        assertEquals(3, prefs.getInt("n", 7));
        assertFalse(prefs.getBoolean("b", true));
        assertEquals("x'; DROP", prefs.getString("s", "d"));
        // A LockPreferences built over the same application reads the long written under
        // relock_time_in_mills as its relock time.
        assertEquals(60000L, new LockPreferences(app).getRelockTime());
        // A second instance (another process reads the same way) sees the same values.
        assertEquals(3, MultiProcessPreferences.getPreferences(app).getInt("n", 0));
    }

    @Test
    public void lockedAppsBeforeInitAreNone() {
        // Built with no context, it must still answer with an empty collection instead of failing.
        assertEquals(0, new LockPreferences().getLockedApps().size());
    }

    @Test
    public void widgetSnapshotKeepsTheTypeOfAnAnchorAWidgetLacks() {
        ConstraintWidget widget = new ConstraintWidget();
        WidgetSnapshot snapshot = new WidgetSnapshot(widget);
        // The anonymous widget has no BASELINE anchor. The later update from the full widget must
        // still find an anchor in every entry, so this update may not drop or empty the BASELINE
        // entry.
        snapshot.update(new ConstraintWidget() {
            @Override
            public ConstraintAnchor getAnchor(ConstraintAnchor.Type type) {
                return type == ConstraintAnchor.Type.BASELINE ? null : super.getAnchor(type);
            }
        });
        snapshot.update(widget);
        for (WidgetSnapshot.AnchorSnapshot entry : snapshot.anchors) {
            assertNotNull(entry.anchor);
        }
    }

    @Test
    public void encodingIsOneWayAndFollowsTheOrder() {
        LockPatternView.Cell a = new LockPatternView.Cell(0, 0);
        LockPatternView.Cell b = new LockPatternView.Cell(1, 1);
        String ab = PatternEncoder.encode(Arrays.asList(a, b));
        // Cells map to digits on the 3x3 grid that the draws in these tests use (indices 0 to 8).
        // Cell (0,0) is 0 and cell (1,1) is 4, so the list a, b encodes exactly like the string
        // "04".
        assertEquals(ab, PatternEncoder.encode("04"));
        assertNotEquals(ab, PatternEncoder.encode(Arrays.asList(b, a)));
        // The output neither contains the digits nor follows their length: the four digits "1234"
        // give 64 characters.
        assertFalse(PatternEncoder.encode("1234").contains("1234"));
        assertEquals(64, PatternEncoder.encode("1234").length());
    }
}
