package android.parsic.parstel.Adapter;

import android.content.Context;
import android.parsic.parstel.Classes.Cls_EmailSys_User;
import android.parsic.parstel.R;
import android.parsic.parstel.Vectors.Vector_EmailSys_User;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Receiver spinner of a new message: one row per lab user, in list order, showing the user's name.
 * Both the closed spinner and its drop-down use lst_emailsys_user; resource only feeds
 * ArrayAdapter.
 */
public class Adp_UserList extends ArrayAdapter<Cls_EmailSys_User> {

    public Adp_UserList(Context context, int resource, Vector_EmailSys_User items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view always comes from this method, because getDropDownView uses it too, so
        // it already holds Txt_EmailSys_UserName. A null name shows an empty row.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.lst_emailsys_user, parent, false);
        ((TextView) view.findViewById(R.id.Txt_EmailSys_UserName)).setText(getItem(position).name);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The drop-down rows look exactly like the closed spinner.
        return getView(position, convertView, parent);
    }
}
