/* Stand-in: the name the decompiled code gives ConstraintLayout's solver Barrier widget; hands on to it. */
package app.widgets;

import androidx.constraintlayout.solver.widgets.Barrier;

public class BarrierWidget extends Barrier {
}
