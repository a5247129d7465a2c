package android.parsic.parstel.CustomControl;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Field for the six-character sign-in code. It holds at most 6 characters unless the layout
 * sets its own android:maxLength.
 */
public class PinEntryEditText extends EditText {
    /**
     * Each constructor applies the default limit, because layouts inflate through the two- and
     * three-argument forms.
     */
    public PinEntryEditText(Context context) {
        super(context);
        limitLength();
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        limitLength();
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        limitLength();
    }

    /** TextView installs a length filter only when the layout gives a maxLength. */
    private void limitLength() {
        // Filters are set only when none exist, so a layout's maxLength, or any filter it
        // installs, stays as given.
        if (getFilters().length == 0)
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }
}
