/*
 * Binds Cls_EmailSys_MessageList entries to lst_emailsys_inbox rows that show a subject, date,
 * body, an attachment icon and one correspondent name. The type string given to the constructor
 * decides whether that name is the sender's or the recipient's. There are two tap paths to the
 * In_RecyclerList handler: tapping the row calls ItemClicked and then the optional
 * MyClickListener, and tapping the more-option icon calls MoreItemClicked. addItem and deleteItem
 * change the caller's list and then notify the RecyclerView at the same index.
 */
package android.parsic.parstel.Adapter;

import android.parsic.parstel.Classes.Cls_EmailSys_MessageList;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

@SuppressWarnings("unused")
public class Adp_Emailsys_InboxList_RecyclerView extends RecyclerView.Adapter<Adp_Emailsys_InboxList_RecyclerView.DataObjectHolder>
{
    private List<Cls_EmailSys_MessageList> mDataset;
    private MyClickListener myClickListener;
    /**
     * Receives the taps on this adapter's rows and their more-option icons.
     */
    private In_RecyclerList eventHandler;
    /**
     * Compared with "inbox" on every bind; any other value, null included, shows the recipient
     * instead of the sender.
     */
    private String Mytype;
    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView MessageTitle;
        TextView MessageDate;
        TextView MessageText;
        TextView SenderName;
        TextView SenderNameTitle;
        ImageView PatientMoreOption;
        ImageView Attach;

        public DataObjectHolder(View itemView)
        {
            super(itemView);
            MessageTitle = (TextView) itemView.findViewById(R.id.emailsys_inbox_MessageTitle);
            MessageDate = (TextView) itemView.findViewById(R.id.emailsys_date);
            PatientMoreOption = (ImageView) itemView.findViewById(R.id.Emailsys_MoreOption);
            SenderNameTitle = (TextView) itemView.findViewById(R.id.Emailsys_SenderNameTitle);
            SenderName = (TextView) itemView.findViewById(R.id.Emailsys_SenderName);
            MessageText = (TextView) itemView.findViewById(R.id.Emailsys_MessageText);
            Attach= (ImageView) itemView.findViewById(R.id.emailsys_inbox_Attach);
            itemView.setOnClickListener(this);
        }

        /**
         * The handler is called first and without a condition; the MyClickListener is called only
         * when one has been set.
         */
        public void onClick(View v) {
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public Adp_Emailsys_InboxList_RecyclerView(List<Cls_EmailSys_MessageList> myDataset, In_RecyclerList handler,String type)
    {
        mDataset = myDataset;
        eventHandler=handler;
        Mytype=type;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.lst_emailsys_inbox, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position)
    {
        // This is read outside the try, so a failing get here is not swallowed by the catch below.
        Cls_EmailSys_MessageList item = mDataset.get(position);
        try
        {
            holder.MessageTitle.setText(Cls_ToolsFunction.EnglishDigitToPersian(item.str_Subject));
            holder.MessageDate.setText(Cls_ToolsFunction.EnglishDigitToPersian(item.str_PerSendDate));
            holder.MessageText.setText(item.str_Body);
            // INVISIBLE keeps the icon's space in the layout, so the row's text does not shift
            // between messages with and without an attachment.
            if (item.str_Attachment==null)
                holder.Attach.setVisibility(View.INVISIBLE);
            else
                holder.Attach.setVisibility(View.VISIBLE);
            // Putting the constant first keeps a null Mytype from throwing; a null or any
            // non-"inbox" type takes the else branch and shows str_ReciverName.
            if ("inbox".equals(Mytype))
            {
                holder.SenderNameTitle.setText("\u0641\u0631\u0633\u062a\u0646\u062f\u0647");
                holder.SenderName.setText(item.str_SenderName);
            }
            else
            {
                holder.SenderNameTitle.setText("\u06af\u06cc\u0631\u0646\u062f\u0647");
                holder.SenderName.setText(item.str_ReciverName);
            }

            // A new listener is set on each bind; it reads the row's position at click time, which
            // stays right after inserts or removals without a rebind.
            holder.PatientMoreOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    eventHandler.MoreItemClicked(holder.getAdapterPosition());
                }
            });
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * The list is changed before the notify call because the RecyclerView reads getItemCount
     * during the update; index must be in 0..size, or List.add throws.
     */
    public void addItem(Cls_EmailSys_MessageList dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * Removes the item first and then notifies, so the later rows shift up; index must be in
     * 0..size-1.
     */
    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount()
    {
        return mDataset.size();
    }

    public interface MyClickListener
    {
        void onItemClick(int position, View v);
    }
}
