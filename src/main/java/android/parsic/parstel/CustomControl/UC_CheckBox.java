package android.parsic.parstel.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The app's check box, used in layouts under its own name.
 */
public class UC_CheckBox extends CheckBox {
    public UC_CheckBox(Context context) {
        super(context);
    }

    public UC_CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UC_CheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        // Layout inflation calls the two-argument constructor, so removing it breaks use from XML.
        super(context, attrs, defStyleAttr);
    }
}
