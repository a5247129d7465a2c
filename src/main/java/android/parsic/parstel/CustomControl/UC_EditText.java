package android.parsic.parstel.CustomControl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's text field, used in layouts under its own name.
 */
public class UC_EditText extends EditText {
    public UC_EditText(Context context) {
        super(context);
    }

    public UC_EditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UC_EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        // Layout inflation calls the two-argument constructor, so removing it breaks use from XML.
        super(context, attrs, defStyleAttr);
    }
}
