package android.parsic.parstel.Interface;

import android.parsic.parstel.Classes.Cls_TestResult;
import android.widget.TextView;

/**
 * Clicks on a test row of the result screen.
 */
public interface In_TestList {
    void ShowPatientTestHistory(Cls_TestResult test);

    void TestMoreItemOnClick(Cls_TestResult test);

    void TestNormalRangeOnClick(Cls_TestResult test);

    /**
     * The row's view is passed so the implementer can update the shown comment.
     */
    void TestCommentOnClick(Cls_TestResult test, TextView commentView);
}
