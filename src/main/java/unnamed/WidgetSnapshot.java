package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

/** Takes a snapshot of a widget's position, size and anchors. */
public class WidgetSnapshot {

    public int x;

    public int y;

    public int width;

    public int height;

    public ArrayList<MyAnchorSnapshot> anchors = new ArrayList<MyAnchorSnapshot>();

    /**
     * Captures one entry per anchor returned by widget.b() at construction. The entry list never
     * grows or shrinks after this.
     */
    public WidgetSnapshot(ConstraintWidget widget) {
        x = widget.I;
        y = widget.J;
        width = widget.h();
        height = widget.c();
        ArrayList<ConstraintAnchor> toAdd = widget.b();
        int count = toAdd.size();
        for (int i = 0; i < count; i++) {
            ConstraintAnchor a = toAdd.get(i);
            anchors.add(new MyAnchorSnapshot(a));
        }
    }

    public void update(ConstraintWidget widget) {
        x = widget.I;
        y = widget.J;
        width = widget.h();
        height = widget.c();
        int count = anchors.size();
        for (int i = 0; i < count; i++) {
            MyAnchorSnapshot snapshot = anchors.get(i);
            // Each entry is matched again on the given widget through widget.a. A null result
            // resets the entry to no target, zero margin, STRONG and zero flags.
            snapshot.anchor = widget.a(snapshot.anchor.c);
            if (snapshot.anchor != null) {
                snapshot.target = snapshot.anchor.d;
                snapshot.margin = snapshot.anchor.b();
                snapshot.strength = snapshot.anchor.c();
                snapshot.flags = snapshot.anchor.a();
            } else {
                snapshot.target = null;
                snapshot.margin = 0;
                snapshot.strength = ConstraintAnchor.Strength.STRONG;
                snapshot.flags = 0;
            }
        }
    }

    /**
     * Values of one anchor, copied when the snapshot is taken or refreshed.
     */
    public static class MyAnchorSnapshot {

        public ConstraintAnchor anchor;

        public ConstraintAnchor target;

        public int margin;

        public ConstraintAnchor.Strength strength;

        public int flags;

        public MyAnchorSnapshot(ConstraintAnchor a) {
            anchor = a;
            target = a.d;
            margin = a.b();
            strength = a.g;
            flags = a.h;
        }
    }
}
