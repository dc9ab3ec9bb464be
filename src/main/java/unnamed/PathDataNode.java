/*
 * Turns a sequence of SVG-style path commands, each a command letter with a flat array of numeric
 * arguments, into drawing calls on an android.graphics.Path, and blends nodes for morphing. toPath
 * walks the nodes in order. A six-float array carries the current point, the last control point
 * and the start of the current subpath from one node to the next, so relative and smooth commands
 * resolve against earlier nodes. Arc commands go through arcTo, which replaces each elliptical arc
 * with cubic Bézier segments. morphTo writes a blend of two nodes' points into this node's array.
 */
package unnamed;

import android.graphics.Path;

import java.util.Arrays;

public class PathDataNode {
    // Points in the path
    public float[] points;
    /**
     * Command letter. Upper case means absolute coordinates and lower case relative ones, as the
     * cases in toPath show; Z and z behave the same.
     */
    public char type;

    public PathDataNode(char type, float[] points) {
        this.type = type;
        this.points = points;
    }

    /**
     * Inside the loop, cy holds the current x and cx the current y. ctrlPointx/ctrlPointy hold the
     * last control point in absolute coordinates, and currentSegmentStartx/y the start of the open
     * subpath. Letters matched by no case draw nothing.
     */
    public static void toPath(PathDataNode[] nodes, Path path) {
        // Slots 0-1 hold the current point, 2-3 the last control point and 4-5 the subpath start,
        // all starting at the origin.
        float[] current = new float[6];
        // Starts as 'm', so a leading smooth curve finds no earlier curve whose control point it
        // could mirror.
        char previousCommand = 'm';
        for (int i = 0; i < nodes.length; i++) {
            char command = nodes[i].type;
            float[] arrayOfFloat = nodes[i].points;
            float cy = current[0];
            float cx = current[1];
            float ctrlPointx = current[2];
            float ctrlPointy = current[3];
            float currentSegmentStartx = current[4];
            float currentSegmentStarty = current[5];
            // Number of arguments each repetition consumes; a node may hold several groups, e.g.
            // 'c' with 12 values draws two cubics. Letters absent from this switch, including m, l
            // and t, take pairs.
            int incr = 2;
            switch (command) {
                case 'A':
                case 'a':
                    incr = 7;
                    break;
                case 'C':
                case 'c':
                    incr = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    incr = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    incr = 4;
                    break;
                // Closes the subpath, returns the current and control points to the subpath start,
                // and begins a new contour there, so later relative commands measure from it.
                case 'Z':
                case 'z':
                    path.close();
                    cy = currentSegmentStartx;
                    ctrlPointx = currentSegmentStartx;
                    cx = currentSegmentStarty;
                    ctrlPointy = currentSegmentStarty;
                    path.moveTo(ctrlPointx, ctrlPointy);
                    break;
            }
            int k = 0;
            // The array length must be a multiple of incr, or the final group indexes past the
            // end.
            while (k < arrayOfFloat.length) {
                float reflectX;
                float reflectY;
                switch (command) {
                    // Arguments are rx, ry, rotation in degrees, large-arc flag, sweep flag, then
                    // end x and y; any nonzero flag counts as true.
                    case 'A':
                        arcTo(path, cy, cx, arrayOfFloat[(k + 5)], arrayOfFloat[(k + 6)], arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)], arrayOfFloat[(k + 2)], arrayOfFloat[(k + 3)] != 0.0F, arrayOfFloat[(k + 4)] != 0.0F);
                        cy = arrayOfFloat[(k + 5)];
                        cx = arrayOfFloat[(k + 6)];
                        ctrlPointx = cy;
                        ctrlPointy = cx;
                        break;
                    case 'a':
                        // For a relative arc, the end point is offset from the current point
                        // before the call, because arcTo takes absolute coordinates.
                        arcTo(path, cy, cx, arrayOfFloat[(k + 5)] + cy, arrayOfFloat[(k + 6)] + cx, arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)], arrayOfFloat[(k + 2)], arrayOfFloat[(k + 3)] != 0.0F, arrayOfFloat[(k + 4)] != 0.0F);
                        cy += arrayOfFloat[(k + 5)];
                        cx += arrayOfFloat[(k + 6)];
                        ctrlPointx = cy;
                        ctrlPointy = cx;
                        break;
                    case 'c':
                        path.rCubicTo(
                                arrayOfFloat[(k + 0)],  // float x1 Start point control x
                                arrayOfFloat[(k + 1)],  // float y1 Start point control y
                                arrayOfFloat[(k + 2)],  // float x2 End point control x
                                arrayOfFloat[(k + 3)],  // float y2 End point control y
                                arrayOfFloat[(k + 4)],  // float x3 Add this to the existing path, relative to the current position
                                arrayOfFloat[(k + 5)]); // float y3
                        float endControlX = arrayOfFloat[(k + 2)];      // control point for the end point of the curve
                        float endControlY = arrayOfFloat[(k + 3)];      // control point for the end point of the curve
                        // Stored absolute by adding the current point from before the move, which
                        // is why this runs before cy and cx advance. Example: current (10,10) with
                        // control offset (2,3) stores (12,13).
                        ctrlPointx = endControlX + cy;
                        ctrlPointy = endControlY + cx;
                        cy += arrayOfFloat[(k + 4)];
                        cx += arrayOfFloat[(k + 5)];
                        break;
                    case 'h':
                        path.rLineTo(arrayOfFloat[(k + 0)], 0.0F);
                        cy += arrayOfFloat[(k + 0)];
                        break;
                    case 'v':
                        path.rLineTo(0.0F, arrayOfFloat[(k + 0)]);
                        cx += arrayOfFloat[(k + 0)];
                        break;
                    case 'l':
                        float dy = arrayOfFloat[(k + 1)];
                        path.rLineTo(arrayOfFloat[(k + 0)], dy);
                        cy += arrayOfFloat[(k + 0)];
                        dy = arrayOfFloat[(k + 1)];
                        cx += dy;
                        break;
                    case 'm':
                        cy += arrayOfFloat[(k + 0)];
                        cx += arrayOfFloat[(k + 1)];
                        // Pairs after the first are implicit line-tos. Example: m with {10,20,5,5}
                        // from the origin moves to (10,20), then draws to (15,25); only the first
                        // pair sets the subpath start.
                        if (k > 0) {
                            path.rLineTo(arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)]);
                        } else {
                            path.rMoveTo(arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)]);
                            currentSegmentStartx = cy;
                            currentSegmentStarty = cx;
                        }
                        break;
                    case 'q':
                        path.rQuadTo(arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)], arrayOfFloat[(k + 2)], arrayOfFloat[(k + 3)]);
                        ctrlPointx = arrayOfFloat[(k + 0)] + cy;
                        ctrlPointy = arrayOfFloat[(k + 1)] + cx;
                        cy += arrayOfFloat[(k + 2)];
                        cx += arrayOfFloat[(k + 3)];
                        break;
                    case 's':
                        // Only after a cubic command does the first control point mirror the
                        // previous one through the current point. Here it is an offset, because
                        // rCubicTo is relative: current (10,10) and last control (8,6) give offset
                        // (2,4). Otherwise the offset is zero, so the control sits on the current
                        // point.
                        if ((previousCommand == 'c') || (previousCommand == 's') || (previousCommand == 'C') || (previousCommand == 'S')) {
                            reflectX = cy - ctrlPointx;
                            reflectY = cx - ctrlPointy;
                        } else {
                            reflectX = 0.0F;
                            reflectY = 0.0F;
                        }
                        path.rCubicTo(reflectX, reflectY, arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)], arrayOfFloat[(k + 2)], arrayOfFloat[(k + 3)]);
                        ctrlPointx = arrayOfFloat[(k + 0)] + cy;
                        ctrlPointy = arrayOfFloat[(k + 1)] + cx;
                        cy += arrayOfFloat[(k + 2)];
                        cx += arrayOfFloat[(k + 3)];
                        break;
                    case 'H':
                        path.lineTo(arrayOfFloat[(k + 0)], cx);
                        cy = arrayOfFloat[(k + 0)];
                        break;
                    case 'L':
                        path.lineTo(arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)]);
                        cy = arrayOfFloat[(k + 0)];
                        cx = arrayOfFloat[(k + 1)];
                        break;
                    case 'M':
                        cy = arrayOfFloat[(k + 0)];
                        cx = arrayOfFloat[(k + 1)];
                        if (k > 0) {
                            path.lineTo(arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)]);
                        } else {
                            path.moveTo(arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)]);
                            currentSegmentStartx = cy;
                            currentSegmentStarty = cx;
                        }
                        break;
                    case 'Q':
                        path.quadTo(arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)], arrayOfFloat[(k + 2)], arrayOfFloat[(k + 3)]);
                        ctrlPointx = arrayOfFloat[(k + 0)];
                        ctrlPointy = arrayOfFloat[(k + 1)];
                        cy = arrayOfFloat[(k + 2)];
                        cx = arrayOfFloat[(k + 3)];
                        break;
                    case 'S':
                        if ((previousCommand == 'c') || (previousCommand == 's') || (previousCommand == 'C') || (previousCommand == 'S')) {
                            // The absolute mirror, 2*current - control, is written into cy and cx,
                            // which then serve as the first control point. They are overwritten
                            // with the end point right after the cubicTo.
                            cy = 2.0F * cy - ctrlPointx;
                            cx = 2.0F * cx - ctrlPointy;
                        }
                        path.cubicTo(cy, cx, arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)], arrayOfFloat[(k + 2)], arrayOfFloat[(k + 3)]);
                        ctrlPointx = arrayOfFloat[(k + 0)];
                        ctrlPointy = arrayOfFloat[(k + 1)];
                        cy = arrayOfFloat[(k + 2)];
                        cx = arrayOfFloat[(k + 3)];
                        break;
                    case 'C':
                        path.cubicTo(arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)], arrayOfFloat[(k + 2)], arrayOfFloat[(k + 3)], arrayOfFloat[(k + 4)], arrayOfFloat[(k + 5)]);
                        ctrlPointx = arrayOfFloat[(k + 2)];
                        ctrlPointy = arrayOfFloat[(k + 3)];
                        cy = arrayOfFloat[(k + 4)];
                        cx = arrayOfFloat[(k + 5)];
                        break;
                    case 'V':
                        path.lineTo(cy, arrayOfFloat[(k + 0)]);
                        cx = arrayOfFloat[(k + 0)];
                        break;
                    case 't':
                        float ctrlX = 0.0F;
                        float ctrlY = 0.0F;
                        // Mirrors the last quadratic control point; after any other command the
                        // offset stays zero, so the control lies on the current point.
                        if ((previousCommand == 'q') || (previousCommand == 't') || (previousCommand == 'Q') || (previousCommand == 'T')) {
                            ctrlX = cy - ctrlPointx;
                            ctrlY = cx - ctrlPointy;
                        }
                        path.rQuadTo(ctrlX, ctrlY, arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)]);
                        ctrlPointx = ctrlX + cy;
                        ctrlPointy = ctrlY + cx;
                        cy += arrayOfFloat[(k + 0)];
                        cx += arrayOfFloat[(k + 1)];
                        break;
                    case 'T':
                        float reflectedX = cy;
                        float reflectedY = cx;
                        if ((previousCommand == 'q') || (previousCommand == 't') || (previousCommand == 'Q') || (previousCommand == 'T')) {
                            // Example: current (4,4) after a quadratic with control (2,6) mirrors
                            // to (6,2).
                            reflectedX = 2.0F * cy - ctrlPointx;
                            reflectedY = 2.0F * cx - ctrlPointy;
                        }
                        path.quadTo(reflectedX, reflectedY, arrayOfFloat[(k + 0)], arrayOfFloat[(k + 1)]);
                        cy = arrayOfFloat[(k + 0)];
                        cx = arrayOfFloat[(k + 1)];
                        ctrlPointx = reflectedX;
                        ctrlPointy = reflectedY;
                }
                // Updated per group, so repeated groups in one smooth-curve node mirror the
                // control point from the group before.
                previousCommand = command;
                k += incr;
            }
            // Saved back so the next node starts where this one ended.
            current[0] = cy;
            current[1] = cx;
            current[2] = ctrlPointx;
            current[3] = ctrlPointy;
            current[4] = currentSegmentStartx;
            current[5] = currentSegmentStarty;
            previousCommand = nodes[i].type;
        }
    }

    /**
     * Draws an elliptical arc from (lastX, lastY) to (x, y) as cubic Béziers appended to p; theta
     * is the ellipse rotation in degrees. It maps both ends onto a unit circle, finds the centre
     * there and measures the start and end angles around it. It then emits segments of at most 45
     * degrees.
     */
    public static void arcTo(Path p, float lastX, float lastY, float x, float y, float rx, float ry, float theta, boolean largeArc, boolean sweep) {
        double thetaRad = Math.toRadians(theta);
        double t = thetaRad;
        double cosTheta = Math.cos(t);
        double sinTheta = Math.sin(t);
        // Rotating by -theta and dividing by the radii puts both endpoints in a space where the
        // ellipse is a unit circle.
        double x0 = (cosTheta * lastX + sinTheta * lastY) / rx;
        double y0 = (-sinTheta * lastX + cosTheta * lastY) / ry;
        double x1 = (cosTheta * x + sinTheta * y) / rx;
        double y1 = (-sinTheta * x + cosTheta * y) / ry;
        double dx = x0 - x1;
        double dy = y0 - y1;
        double xm = (x0 + x1) / 2;
        double ym = (y0 + y1) / 2;
        double dsq = dx * dx + dy * dy;
        if (dsq == 0.0) {
            return;  // Points are coincident
        }
        // For chord length d, disc is 1/d² - 1/4. It is negative when d exceeds 2, the unit
        // circle's diameter, so no circle of these radii reaches both points.
        double disc = 1.0 / dsq - 0.25;
        if (disc < 0.0) {
            String command = "Points are too far apart " + dsq;
            // Scales both radii up so the chord is just under 2 in the new space. Example: dsq =
            // 16 (chord 4) gives adjust about 2.00001, and the retried chord is about 1.99999.
            float adjust = (float) (Math.sqrt(dsq) / 1.99999);
            arcTo(p, lastX, lastY, x, y, rx * adjust,
                    ry * adjust, theta, largeArc, sweep);
            return;
        }
        // s times the chord length equals sqrt(1 - d²/4), the distance from the chord midpoint to
        // the centre. (-sdy, sdx) is that offset, perpendicular to the chord.
        double s = Math.sqrt(disc);
        double sdx = s * dx;
        double sdy = s * dy;
        double cx;
        double cy;
        // The two flags pick one of the two candidate centres: equal flags take the centre on one
        // side of the chord, differing flags the other.
        if (largeArc == sweep) {
            cx = xm - sdy;
            cy = ym + sdx;
        } else {
            cx = xm + sdy;
            cy = ym - sdx;
        }

        double eta0 = Math.atan2((y0 - cy), (x0 - cx));

        double eta1 = Math.atan2((y1 - cy), (x1 - cx));

        double sweepAngle = (eta1 - eta0);
        // The atan2 difference lies in (-2π, 2π). When its sign disagrees with the sweep flag, a
        // full turn is added or removed, so sweep true runs with a positive angle and false with a
        // negative one. Example: eta0 = 3π/4 and eta1 = -3π/4 with sweep true give -3π/2,
        // corrected to π/2.
        if (sweep != (sweepAngle >= 0)) {
            if (sweepAngle > 0) {
                sweepAngle -= 2 * Math.PI;
            } else {
                sweepAngle += 2 * Math.PI;
            }
        }

        // Scales and rotates the centre back into path coordinates, so the segment endpoints below
        // land on the original ellipse.
        cx *= rx;
        cy *= ry;
        double tempX = cx * cosTheta - cy * sinTheta;
        double tempY = cx * sinTheta + cy * cosTheta;
        cx = tempX;
        cy = tempY;

        // Approximate the arc with cubic Bezier segments, starting at (lastX, lastY).
        // Maximum of 45 degrees per cubic Bezier segment
        int numSegments = (int) Math.ceil(Math.abs(sweepAngle * 4 / Math.PI));

        double etaStart = eta0;
        double cosEta1 = Math.cos(etaStart);
        double sinEta1 = Math.sin(etaStart);
        // ep1 is the ellipse's derivative by angle at the start, used as the tangent for the first
        // control point.
        double ep1x = (-rx * cosTheta * sinEta1) - (ry * sinTheta * cosEta1);
        double ep1y = (-rx * sinTheta * sinEta1) + (ry * cosTheta * cosEta1);
        // The first segment starts at the given start point rather than a recomputed one, so the
        // arc joins the existing path without a rounding gap.
        double e1x = lastX;
        double e1y = lastY;
        // Example: a 100-degree sweep gives ceil(2.22) = 3 segments of about 33.3 degrees each.
        double anglePerSegment = sweepAngle / numSegments;
        for (int i = 0; i < numSegments; i++) {
            double eta2 = etaStart + anglePerSegment;
            double sinEta2 = Math.sin(eta2);
            double cosEta2 = Math.cos(eta2);
            double e2x = cx + (rx * cosTheta * cosEta2) - (ry * sinTheta * sinEta2);
            double e2y = cy + (rx * sinTheta * cosEta2) + (ry * cosTheta * sinEta2);
            double ep2x = -rx * cosTheta * sinEta2 - ry * sinTheta * cosEta2;
            double ep2y = -rx * sinTheta * sinEta2 + ry * cosTheta * cosEta2;
            double tanDiff2 = Math.tan((eta2 - etaStart) / 2);
            // alpha scales each end's tangent to place the inner control points. For a full
            // 45-degree segment, tan of 22.5 degrees is about 0.4142, sqrt(4 + 3*0.1716) is about
            // 2.1248, and alpha comes to about 0.2651.
            double alpha =
                    Math.sin(eta2 - etaStart) * (Math.sqrt(4 + (3 * tanDiff2 * tanDiff2)) - 1) / 3;
            // Control points sit alpha along the start tangent from e1 and alpha back along the
            // end tangent from e2.
            double q1x = e1x + alpha * ep1x;
            double q1y = e1y + alpha * ep1y;
            double q2x = e2x - alpha * ep2x;
            double q2y = e2y - alpha * ep2y;

            p.rLineTo(0, 0);
            p.cubicTo((float) q1x, (float) q1y, (float) q2x, (float) q2y, (float) e2x, (float) e2y);
            // The end point and tangent carry over as the next segment's start.
            etaStart = eta2;
            e1x = e2x;
            e1y = e2y;
            ep1x = ep2x;
            ep1y = ep2y;
        }
    }

    /**
     * Copies the array, so editing or morphing the copy leaves n's points untouched.
     */
    public PathDataNode(PathDataNode n) {
        type = n.type;
        points = Arrays.copyOfRange(n.points, 0, n.points.length);
    }

    /**
     * Linearly interpolate between <code>from</code> and <code>to</code> nodes,
     * with respect to <code>fraction</code>.
     */
    public void morphTo(PathDataNode from, PathDataNode to, float fraction) {
        // The type comes from from. This node's points and to.points must each be at least as long
        // as from.points, or indexing fails.
        this.type = from.type;

        // Example: fraction 0.25 between 0 and 8 gives 2. Fraction 0 reproduces from and 1
        // reproduces to; values outside 0 to 1 extrapolate.
        for (int i = 0; i < from.points.length; i++) {
            this.points[i] = from.points[i] * (1 - fraction) + to.points[i] * fraction;
        }
    }
}
