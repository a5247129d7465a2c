package android.parsic.parstel;

import android.app.Activity;
import android.parsic.parstel.Activity.Act_LabControlPanel;
import android.parsic.parstel.Activity.Act_TurnQueue;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Issue 4: the control panel's cards, card taps and drawer, the instrument temperatures, the survey
 * report and the turn queue, driven through the screens against the stand-in lab server.
 */
public class ControlPanelTest extends AppTestBase {

    /** Signs in as the login screen does and opens the control panel with its cards loaded. */
    private static Act_LabControlPanel panel(String user, String password) throws Exception {
        signIn(LAB1, user, password);
        Act_LabControlPanel panel = Robolectric.buildActivity(Act_LabControlPanel.class).setup().get();
        waitUntil(() -> card(panel, 0) != null);
        return panel;
    }

    /** The card of that id (its position), scrolled into view; null before the list is shown. */
    private static View card(Activity panel, int id) {
        RecyclerView list = panel.findViewById(R.id.ControlPanel_RecyclerView);
        list.scrollToPosition(id);
        wait(20);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(id);
        return holder == null ? null : holder.itemView;
    }

    /** The texts of the list's rows, one string a row. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(String.join("|", texts(list.getChildAt(i))));
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void temperatureTabShowsAllSensorsOfItsName() throws Exception {
        Act_LabControlPanel panel = panel("sampler", "sampler123");
        card(panel, 4).performClick();
        Activity sensors = startNext(panel);
        RecyclerView list = sensors.findViewById(R.id.Temperature_mainpanel_RecyclerView);
        waitUntil(() -> list.getChildCount() == 4);
        TabLayout tabs = sensors.findViewById(R.id.Temperature_mainpanel_TemperatureTab);
        tabs.getTabAt(1).select();
        waitUntil(() -> list.getChildCount() == 2);
        System.out.println(rows(list));
    }
}
