package android.parsic.parstel.Adapter;

import android.content.Context;
import android.parsic.parstel.Classes.Cls_ResultReturn.ResultReturnReason;
import android.parsic.parstel.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Reason spinner of the send-back dialog: one row per reason, showing its title.
 * Both the closed spinner and its drop-down use lst_resultreturn_item; resource only feeds
 * ArrayAdapter.
 */
public class Adp_ResultReturnReason extends ArrayAdapter<ResultReturnReason> {

    public Adp_ResultReturnReason(Context context, int resource, List<ResultReturnReason> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view always comes from this method, because getDropDownView uses it too, so
        // it already holds Txt_ResultReturn_Title. A null title shows an empty row.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.lst_resultreturn_item, parent, false);
        ((TextView) view.findViewById(R.id.Txt_ResultReturn_Title))
                .setText(getItem(position).resultReturnReason_TitleField);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows look exactly like the closed spinner.
        return getView(position, convertView, parent);
    }
}
