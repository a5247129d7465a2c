/*
 * Feeds a BaseAdapter list with income lines, each row showing an item's title and its amount
 * formatted through Cls_ToolsFunction. getView builds a row per call from the list entry at that
 * position, and any exception while building it is logged.
 */
package android.parsic.parstel.Adapter;

import android.content.Context;
import android.parsic.parstel.Classes.Cls_Income;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class Adp_Income extends BaseAdapter {


    private Context context;
    private int numItems = 0;
    private List<Cls_Income> MyIncome;


    public Adp_Income(List<Cls_Income> items, Context context) {
        this.MyIncome = items;
        this.context = context;
        // getCount returns this size taken at construction; if the list grows or shrinks
        // afterwards, a new adapter is needed for the count to match.
        numItems = items.size();
    }

    @Override
    public int getCount() {
        return numItems;
    }

    @Override
    public Cls_Income getItem(int position) {
        return MyIncome.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)  {
        LinearLayout layout = null;
        try {

            final Cls_Income item = MyIncome.get(position);
            // convertView is not used, so each call inflates a new row from lst_financial_income.
            layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.lst_financial_income, parent, false);
            TextView TxtTitle = (TextView) layout.findViewById(R.id.Financial_Income_ItemTitle);
            TxtTitle.setText(item.title);
            TextView TxtAmount = (TextView) layout.findViewById(R.id.Financial_Income_ItemValue);
            // The value is converted from rials to tomans, then given thousands separators, then
            // converted to Persian digits, in that order.
            TxtAmount.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(Cls_ToolsFunction.ConvertToToBillionOfToman(item.value))));


        } catch (Exception e) {
            Log.d("devlog", e.getMessage());
            layout = null;
        }

        return layout;
    }
}
