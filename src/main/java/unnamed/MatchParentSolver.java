/*
 * Fixes a widget's edge positions as equalities in a constraint LinearSystem for each axis on
 * which the widget is MATCH_PARENT and its container is not WRAP_CONTENT. The two axes are handled
 * independently, and the same values are written back to the widget through setHorizontalDimension
 * and setVerticalDimension.
 */
package unnamed;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class MatchParentSolver {
    public static boolean[] flags = new boolean[3];

    /**
     * True only when every bit of i2 is set in i: enabled(6, 2) gives 6 & 2 = 2, true, while
     * enabled(4, 2) gives 0, false.
     */
    public static final boolean enabled(int i, int i2) {
        return (i & i2) == i2;
    }

    // Resolves MATCH_PARENT dimensions directly against a non-wrapping container.
    public static void applyMatchParent(ConstraintWidgetContainer constraintContainer, LinearSystem linearSystem, ConstraintWidget constraintWidget) {
        // l and m are reset to -1 and set to 2 only for an axis resolved below, so an unresolved
        // axis keeps -1.
        constraintWidget.l = -1;
        constraintWidget.m = -1;
        if (constraintContainer.S[0] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT && constraintWidget.S[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int i = constraintWidget.H.g;
            // With a container width of 1080, H.g of 16 and J.g of 16, the two values become 16
            // and 1064.
            int width = constraintContainer.getWidth() - constraintWidget.J.g;
            ConstraintAnchor left = constraintWidget.H;
            // Each anchor's solver variable is created and stored in its i field before
            // addEquality reads it through that field.
            left.i = linearSystem.createObjectVariable(left);
            ConstraintAnchor right = constraintWidget.J;
            right.i = linearSystem.createObjectVariable(right);
            linearSystem.addEquality(constraintWidget.H.i, i);
            linearSystem.addEquality(constraintWidget.J.i, width);
            constraintWidget.l = 2;
            constraintWidget.setHorizontalDimension(i, width);
        }
        if (constraintContainer.S[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT || constraintWidget.S[1] != ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            return;
        }
        int i2 = constraintWidget.I.g;
        int height = constraintContainer.getHeight() - constraintWidget.K.g;
        ConstraintAnchor top = constraintWidget.I;
        top.i = linearSystem.createObjectVariable(top);
        ConstraintAnchor bottom = constraintWidget.K;
        bottom.i = linearSystem.createObjectVariable(bottom);
        linearSystem.addEquality(constraintWidget.I.i, i2);
        linearSystem.addEquality(constraintWidget.K.i, height);
        // When e0 is positive or the visibility is 8, L is also fixed, at i2 plus e0; for example
        // i2 of 20 and e0 of 12 give 32.
        if (constraintWidget.e0 > 0 || constraintWidget.getVisibility() == 8) {
            ConstraintAnchor baseline = constraintWidget.L;
            baseline.i = linearSystem.createObjectVariable(baseline);
            linearSystem.addEquality(constraintWidget.L.i, i2 + constraintWidget.e0);
        }
        constraintWidget.m = 2;
        constraintWidget.setVerticalDimension(i2, height);
    }
}
