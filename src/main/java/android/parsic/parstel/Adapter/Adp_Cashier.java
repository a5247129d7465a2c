/*
 * Shows a list of Cls_Cashier shifts through a BaseAdapter, with one lst_financial_cashier row per
 * entry. The count is read once from the list when the adapter is built. getView fills a newly
 * inflated row with the shift's status, shift times, cashier name and six money amounts. Shifts
 * that have a close time and shifts that do not differ in their time text and colors. If building
 * a row throws, the message is logged and null is returned in place of the view.
 */
package android.parsic.parstel.Adapter;

import android.content.Context;
import android.parsic.parstel.Classes.Cls_Cashier;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

@SuppressWarnings("unused")
public class Adp_Cashier extends BaseAdapter{
    /**
     * Set only in the constructor, so items added to or removed from the list later do not change
     * getCount.
     */
    private int numItems = 0;
    private Context context;
    private List<Cls_Cashier> MyCashier;

    public Adp_Cashier(List<Cls_Cashier> items, Context context) {
        this.MyCashier = items;
        this.context = context;
        numItems = items.size();
    }

    @Override
    public int getCount() {
        return numItems;
    }

    @Override
    public Cls_Cashier getItem(int position) {
        return MyCashier.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout view=null;
        try {
            Cls_Cashier item = MyCashier.get(position);
            LayoutInflater inflater = LayoutInflater.from(context);
            // A new row is inflated on every call, and convertView is not used.
            view = (LinearLayout) inflater.inflate(R.layout.lst_financial_cashier, parent, false);


            TextView TxtStatus = (TextView) view.findViewById(R.id.financial_cashier_status);
            TxtStatus.setText(item.status);
            TextView TxtTime = (TextView) view.findViewById(R.id.financial_cashier_time);
            // A shift with a non-empty closetime shows both the open and close times in the title
            // color. A null or empty closetime shows only the open time, in the period-date label
            // color.
            if (item.closetime != null && !item.closetime.equals("")) {
                TxtTime.setText("\u0634\u06cc\u0641\u062a \u0627\u0632 " + item.opentime + " \u062a\u0627 " + item.closetime);
                // Status and time get their colors in both branches, so the two text views always
                // match each other.
                TxtStatus.setTextColor(ContextCompat.getColor(context, R.color.ControlPanel_TitleColor));
                TxtTime.setTextColor(ContextCompat.getColor(context, R.color.ControlPanel_TitleColor));
            } else {
                TxtTime.setText("\u0634\u06cc\u0641\u062a \u0627\u0632 " + item.opentime  );
                TxtStatus.setTextColor(ContextCompat.getColor(context, R.color.Financial_PeriodDate_LabelColor));
                TxtTime.setTextColor(ContextCompat.getColor(context, R.color.Financial_PeriodDate_LabelColor));
            }

            TextView TxtCashierName = (TextView) view.findViewById(R.id.financial_cashier_Name);
            TxtCashierName.setText(item.cashiername);

            TextView TxtExpense = (TextView) view.findViewById(R.id.financial_cashier_expense);
            // Each amount passes through ConvertToToBillionOfToman, then ThereDigit_Separator,
            // then EnglishDigitToPersian, in that order.
            TxtExpense.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(Cls_ToolsFunction.ConvertToToBillionOfToman(item.expense))));

            TextView TxtCreaditAmount = (TextView) view.findViewById(R.id.financial_cashier_CreaditAmount);
            TxtCreaditAmount.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(Cls_ToolsFunction.ConvertToToBillionOfToman(item.creaditamount))));

            TextView TxtCashAmount = (TextView) view.findViewById(R.id.financial_cashier_CashAmount);
            TxtCashAmount.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(Cls_ToolsFunction.ConvertToToBillionOfToman(item.cashamount))));

            TextView TxtCashPotential = (TextView) view.findViewById(R.id.financial_cashier_CashPotential);
            // The potential is the sum of cash, credit and expense before conversion; for example,
            // cash 5, credit 3 and expense 2 are shown as the converted value of 10.
            TxtCashPotential.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(Cls_ToolsFunction.ConvertToToBillionOfToman(item.cashamount+item.creaditamount+item.expense))));

            TextView TxtDeliveryToBilling = (TextView) view.findViewById(R.id.financial_cashier_DeliveryToBilling);
            TxtDeliveryToBilling.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(Cls_ToolsFunction.ConvertToToBillionOfToman(item.deliverytobilling))));

            TextView Txtdeficit = (TextView) view.findViewById(R.id.financial_cashier_deficit);
            Txtdeficit.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(Cls_ToolsFunction.ConvertToToBillionOfToman(item.deficit))));

        }
        catch (Exception ex)
        {
            Log.d("cashier",ex.getMessage());
            view = null;
        }
        return view;

    }
}
