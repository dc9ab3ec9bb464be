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

    public ArrayList<AnchorSnapshot> anchors = new ArrayList<AnchorSnapshot>();

    /**
     * Captures one entry per anchor returned by widget.getAnchors() at construction. The entry list never
     * grows or shrinks after this.
     */
    public WidgetSnapshot(ConstraintWidget widget) {
        x = widget.getX();
        y = widget.getY();
        width = widget.getWidth();
        height = widget.getHeight();
        ArrayList<ConstraintAnchor> toAdd = widget.getAnchors();
        int count = toAdd.size();
        for (int i = 0; i < count; i++) {
            ConstraintAnchor a = toAdd.get(i);
            anchors.add(new AnchorSnapshot(a));
        }
    }

    public void update(ConstraintWidget widget) {
        x = widget.getX();
        y = widget.getY();
        width = widget.getWidth();
        height = widget.getHeight();
        int count = anchors.size();
        for (int i = 0; i < count; i++) {
            AnchorSnapshot snapshot = anchors.get(i);
            // Each entry is matched again on the given widget through widget.getAnchor. A null result
            // resets the entry to no target, zero margin, STRONG and creator 0.
            snapshot.anchor = widget.getAnchor(snapshot.type);
            if (snapshot.anchor != null) {
                snapshot.target = snapshot.anchor.getTarget();
                snapshot.margin = snapshot.anchor.getMargin();
                snapshot.strength = snapshot.anchor.getStrength();
                snapshot.creator = snapshot.anchor.getConnectionCreator();
            } else {
                snapshot.target = null;
                snapshot.margin = 0;
                snapshot.strength = ConstraintAnchor.Strength.STRONG;
                snapshot.creator = 0;
            }
        }
    }

    /**
     * Values of one anchor, copied when the snapshot is taken or refreshed.
     */
    public static class AnchorSnapshot {

        public ConstraintAnchor anchor;

        /** The anchor's type, kept when a widget without such an anchor leaves anchor null. */
        public ConstraintAnchor.Type type;

        public ConstraintAnchor target;

        public int margin;

        public ConstraintAnchor.Strength strength;

        public int creator;

        public AnchorSnapshot(ConstraintAnchor a) {
            anchor = a;
            type = a.getType();
            target = a.getTarget();
            margin = a.getMargin();
            strength = a.getStrength();
            creator = a.getConnectionCreator();
        }
    }
}
