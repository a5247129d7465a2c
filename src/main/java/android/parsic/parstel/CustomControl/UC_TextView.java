package android.parsic.parstel.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view, used in layouts under its own name (also as a text button).
 */
public class UC_TextView extends TextView {
    public UC_TextView(Context context) {
        super(context);
    }

    public UC_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UC_TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Layout inflation calls the two-argument constructor, so removing it breaks use from XML.
        super(context, attrs, defStyleAttr);
    }
}
