package app.details;

import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the switch panel views. Both root and rootLayout are ConstraintLayouts, but only
 * rootLayout is kept, so swapping them at the call site keeps the wrong one.
 */
public final class SwitchPanelBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout row1;
    public final ConstraintLayout row2;
    public final ConstraintLayout row3;
    public final Switch switch1;
    public final Switch switch2;
    public final Switch switch3;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;

    /**
     * Arguments are matched by position, so same-typed rows, switches or labels can be swapped
     * without a compile error.
     */
    public SwitchPanelBinding(ConstraintLayout root,
                       ConstraintLayout rootLayout,
                       ConstraintLayout row1,
                       ConstraintLayout row2,
                       ConstraintLayout row3,
                       Switch switch1,
                       Switch switch2,
                       Switch switch3,
                       TextView label1,
                       TextView label2,
                       TextView label3,
                       TextView label4) {
        this.rootLayout = rootLayout;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }
}
