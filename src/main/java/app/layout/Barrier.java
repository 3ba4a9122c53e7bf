/*
 * A ConstraintLayout helper view that hides itself (GONE) when constructed and, in init, creates a
 * solver Barrier widget and installs it as the helper widget. setType stores the requested type
 * and passes a resolved, layout-direction-aware type to that widget.
 */
package app.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;


public class Barrier extends ConstraintHelper {
  public int type;
  public int resolvedType;
  public androidx.constraintlayout.solver.widgets.Barrier widget;

  public Barrier(Context context) {
    super(context);
    setVisibility(View.GONE);
  }

  @Override
  public void init(AttributeSet attrs) {
    super.init(null);
    widget = new androidx.constraintlayout.solver.widgets.Barrier();
    mHelperWidget = widget;
    validateParams();
  }

  /**
   * Uses widget, so it needs init to have run first; before that widget is null.
   */
  public void setAllowsGoneWidget(boolean allowsGoneWidget) {
    widget.setAllowsGoneWidget(allowsGoneWidget);
  }

  public int getType() {
    return type;
  }

  /**
   * Also needs widget from init. Example: setType(5) gives resolvedType 0 in left-to-right and 1
   * in right-to-left; setType(2) stays 2, because only 5 and 6 are remapped. type keeps the
   * requested value.
   */
  public void setType(int n) {
    type = n;
    resolvedType = n;
    // Types 5 and 6 map to 0 or 1 depending on the layout direction
    boolean isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    if (isRtl) {
      if (type == 5) {
        resolvedType = 1;
      } else if (type == 6) {
        resolvedType = 0;
      }
    } else {
      if (type == 5) {
        resolvedType = 0;
      } else if (type == 6) {
        resolvedType = 1;
      }
    }
    widget.setBarrierType(resolvedType);
  }
}
