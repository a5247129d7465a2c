/*
 * Feeds a RecyclerView with control-panel cards; each item id from 0 to 8 selects a card with its
 * own layout, holder class, figures and access key. The view type equals the position, so
 * onCreateViewHolder picks the layout and holder by position, while onBindViewHolder picks the
 * bind code by item.id and casts the holder. If the two name different cards, the cast throws into
 * a catch that shows a dialog. Figures come from one shared Cls_Brief_ControlPanel, not from the
 * items. Taps go to the In_ControlPanelList handler, and a card's collapse toggle resizes it only
 * when HaveAccessToPage allows that card's key.
 */
package android.parsic.parstel.Adapter;

import android.content.Context;
import android.parsic.parstel.Classes.Cls_Brief_ControlPanel;
import android.parsic.parstel.Classes.Cls_ControlPanelItem;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Interface.In_ControlPanelList;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_ToolsFunction;
import android.parsic.parstel.Vectors.Vector_ControlPanlItem;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import static android.parsic.parstel.Tools.Cls_PublicDialog.ShowMessageDialog;
import static android.parsic.parstel.Tools.Cls_ToolsFunction.ConvertToToBillionOfToman;
import static android.parsic.parstel.Tools.Cls_ToolsFunction.EnglishDigitToPersian;
import static android.parsic.parstel.Tools.Cls_ToolsFunction.HaveAccessToPage;
import static android.parsic.parstel.Tools.Cls_ToolsFunction.ThereDigit_Separator;

/**
 * Holders are created as the generic RecyclerView.ViewHolder and cast to one of nine inner holder
 * classes in onBindViewHolder. The holders are inner, not static, classes because their click
 * methods read eventHandler and myClickListener from the adapter instance.
 */
public class Adp_ControlPanelList_RecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The items in display order, and its size is the row count. Only each item's id is read, to
     * choose the bind code; the item object itself is handed back to the handler on collapse,
     * refresh and more-option taps.
     */
    private Vector_ControlPanlItem mDataset;
    /**
     * Card taps are reported to this listener too, after eventHandler.
     */
    private MyClickListener myClickListener;
    /**
     * The handler given to the constructor, which the card taps and buttons report to. Holder
     * click methods read it directly and expect it to be non-null.
     */
    private In_ControlPanelList eventHandler;
    /**
     * Source of every figure on the cards; each card reads one section of it, such as
     * myBriefFinancial or myBriefLabStatistics, at bind time. A null section throws inside
     * onBindViewHolder and ends in the error dialog. The system card writes "-" into its sMSRemind
     * when that field is null.
     */
    private Cls_Brief_ControlPanel MyControlPanelValue;
    /**
     * Used to get the screen density that turns dp heights into pixels, and to show the message
     * dialogs.
     */
    private Context context;
    /**
     * Passed with a fixed page key per card to HaveAccessToPage, once during bind and again on
     * every collapse tap, so the answer is asked for anew each time.
     */
    private Cls_LabUser MyUser;

    /**
     * Assigns this adapter's listener.
     */
    public void setOnItemClickListener(MyClickListener myClickListener) {
        // May be left unset or set to null, because each holder checks for null before calling it.
        // It is read at tap time, so setting it after the holders exist still takes effect.
        this.myClickListener = myClickListener;
    }

    /**
     * Returns the position as the view type, so every row has a view type of its own and
     * RecyclerView keeps a separate pool for each. A recycled holder therefore comes back only to
     * the same position, which lets onCreateViewHolder choose the card layout by position alone.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    /**
     * Holder for the income card, created for position 0 and for any position outside 1 to 8. Like
     * the instrument holder, it keeps the card's LayoutParams and starting height itself, and its
     * toggle also hides MyTomanTitle.
     */
    public class DataObjectHolder_income extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        CardView MyCardView;
        ImageView myCollapse;
        ImageView myRefresh;
        ImageView myMoreOption;
        TextView MyIncomeValue;
        TextView MyDiscountValue;
        TextView MyDeficitValue;
        TextView MyCashValue;
        TextView MyCashierCountValue;
        TextView MyTomanTitle;
        /**
         * The card's own LayoutParams object, not a copy, so changing its height and then calling
         * requestLayout resizes the card.
         */
        ViewGroup.LayoutParams MylayoutParams;
        /**
         * The card height read from the inflated layout when the holder is built. It is in pixels,
         * or a negative LayoutParams constant such as MATCH_PARENT (-1) or WRAP_CONTENT (-2) if
         * the layout does not fix a height. The collapse toggle treats this value as expanded.
         */
        int DefaultSize;
        public DataObjectHolder_income(View itemView) {
            super(itemView);
            MyCardView=(CardView)itemView.findViewById(R.id.ControlPanel_Income_CardView);
            myCollapse=(ImageView)itemView.findViewById(R.id.ControlPanel_Income_collapse);
            myRefresh=(ImageView)itemView.findViewById(R.id.ControlPanel_Income_Refresh);
            myMoreOption=(ImageView)itemView.findViewById(R.id.ControlPanel_Income_MoreItem);
            MyIncomeValue=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_Income_IncomeValue);
            MyDiscountValue=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_Income_DiscountValue);
            MyDeficitValue=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_Income_DeficitValue);
            MyCashValue=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_Income_CashValue);
            MyCashierCountValue=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_Income_CashierCountValue);
            MyTomanTitle=(TextView) itemView.findViewById(R.id.txt_ControlPaneItem_Income_TomanTitle);
            // Read in the constructor, before any bind can change the height, so DefaultSize holds
            // the layout's height and not a collapsed one.
            MylayoutParams=MyCardView.getLayoutParams();
            DefaultSize=MylayoutParams.height;
            // The collapse, refresh and more-option icons inside the card get their own listeners
            // in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time rather than kept from bind, so the reported
            // index follows later insertions and removals. It is RecyclerView.NO_POSITION (-1)
            // while an adapter update is pending, and that value is passed on unchanged.
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    /**
     * Holder for the performance card (position and id 1). Its expanded height is the fixed value
     * 246dp set in onBindViewHolder, not a height taken from the layout.
     */
    public class DataObjectHolder_performance extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        CardView MyCardView;
        ImageView myCollapse;
        ImageView myRefresh;
        ImageView myMoreOption;
        /**
         * Each row holds a count, a waiting count and a speed, and bind fills every speed view
         * with the fixed text "-".
         */
        TextView AdmitedCount,AdmitedWaitCount,AdmitedSpeed;
        TextView AdmitConfirmCount,AdmitConfirmWaitCount,AdmitConfirmSpeed;
        TextView CashierCount,CashierWaitCount,CashierSpeed;
        TextView SamplingCount,SamplingWaitCount,SamplingSpeed;
        /**
         * Hidden with INVISIBLE, not GONE, when the card collapses, so it keeps its space in the
         * layout.
         */
        LinearLayout MyTitle;
        public DataObjectHolder_performance(View itemView) {
            super(itemView);
            MyCardView=(CardView)itemView.findViewById(R.id.ControlPanel_Performance_CardView);
            myCollapse=(ImageView)itemView.findViewById(R.id.ControlPanel_Performance_collapse);
            myRefresh=(ImageView)itemView.findViewById(R.id.ControlPanel_Performance_Refresh);
            myMoreOption=(ImageView)itemView.findViewById(R.id.ControlPanel_Performance_MoreItem);
            AdmitedCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_performance_AdmitedCount);
            AdmitedWaitCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_performance_AdmitedWaitCount);
            AdmitedSpeed=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_performance_AdmitedSpeed);
            AdmitConfirmCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_performance_AdmitConfirmCount);
            AdmitConfirmWaitCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_performance_AdmitConfirmWaitCount);
            AdmitConfirmSpeed=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_performance_AdmitConfirmSpeed);
            CashierCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_performance_CashierCount);
            CashierWaitCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_performance_CashierWaitCount);
            CashierSpeed=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_performance_CashierSpeed);
            SamplingCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_performance_SamplingCount);
            SamplingWaitCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_performance_SamplingWaitCount);
            SamplingSpeed=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_performance_SamplingSpeed);
            MyTitle=(LinearLayout) itemView.findViewById(R.id.linLay_ControlPaneItem_Performace_Title);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    /**
     * Holder for the lab confirmation card (position and id 2). Its toggle switches between a
     * fixed 246dp and 116dp and, unlike the performance card, hides no title row.
     */
    public class DataObjectHolder_confirmation extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        CardView MyCardView;
        ImageView myCollapse;
        ImageView myRefresh;
        ImageView myMoreOption;
        TextView MyAllUnconfirmed,MyEmergencyUnconfirmed,MyInterviewRequest,MyTodayConfirmed;
        public DataObjectHolder_confirmation(View itemView) {
            super(itemView);
            MyCardView=(CardView)itemView.findViewById(R.id.ControlPanel_confirmation_CardView);
            myCollapse=(ImageView)itemView.findViewById(R.id.ControlPanel_Confirmation_collapse);
            myRefresh=(ImageView)itemView.findViewById(R.id.ControlPanel_Confirmation_Refresh);
            myMoreOption=(ImageView)itemView.findViewById(R.id.ControlPanel_Confirmation_MoreItem);
            MyAllUnconfirmed=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_Confirmation_AllUnconfirmed);
            MyEmergencyUnconfirmed=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_Confirmation_EmergencyUnconfirmed);
            MyInterviewRequest=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_Confirmation_InterviewRequest);
            MyTodayConfirmed=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_Confirmation_TodayConfirmed);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    /**
     * Holder for the system information card (position and id 3). Its toggle switches between
     * 310dp and 116dp.
     */
    public class DataObjectHolder_System extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        CardView MyCardView;
        ImageView myCollapse;
        ImageView myRefresh;
        ImageView myMoreOption;
        /**
         * ServerHDDSpace is the one field of this card that is filled without
         * EnglishDigitToPersian.
         */
        TextView SMSReminder,LastBackup,LastSMS,CoincidentVersion,ServerHDDSpace,LastTelegram;
        public DataObjectHolder_System(View itemView) {
            super(itemView);
            MyCardView=(CardView)itemView.findViewById(R.id.ControlPanel_System_CardView);
            myCollapse=(ImageView)itemView.findViewById(R.id.ControlPanel_System_collapse);
            myRefresh=(ImageView)itemView.findViewById(R.id.ControlPanel_System_Refresh);
            myMoreOption=(ImageView)itemView.findViewById(R.id.ControlPanel_System_MoreItem);
            SMSReminder=(TextView) itemView.findViewById(R.id.Txt_ControlPanelItem_SystemInfo_SMSReminder);
            LastBackup=(TextView) itemView.findViewById(R.id.Txt_ControlPanelItem_SystemInfo_LastBackup);
            LastSMS=(TextView) itemView.findViewById(R.id.Txt_ControlPanelItem_SystemInfo_LastSMS);
            CoincidentVersion=(TextView) itemView.findViewById(R.id.Txt_ControlPanelItem_SystemInfo_CoincidentVersion);
            ServerHDDSpace=(TextView) itemView.findViewById(R.id.Txt_ControlPanelItem_SystemInfo_ServerHDDSpace);
            LastTelegram=(TextView) itemView.findViewById(R.id.Txt_ControlPanelItem_SystemInfo_LastTelegram);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    /**
     * Holder for the instrument card (position and id 4). Like the income holder, it stores the
     * card's LayoutParams and starting height, so its toggle returns to the layout's own height
     * rather than to a fixed dp value.
     */
    public class DataObjectHolder_Instrument extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        CardView MyCardView;
        ImageView myCollapse;
        ImageView myRefresh;
        ImageView myMoreOption;
        LinearLayout MyTitle;
        TextView AllInstalledSensor;
        TextView ActivedSensor;
        TextView FailureSensor;
        ViewGroup.LayoutParams MylayoutParams;
        int DefaultSize;
        public DataObjectHolder_Instrument(View itemView) {
            super(itemView);
            MyCardView=(CardView)itemView.findViewById(R.id.ControlPanel_Instrument_CardView);
            myCollapse=(ImageView)itemView.findViewById(R.id.ControlPanel_Instrument_collapse);
            myRefresh=(ImageView)itemView.findViewById(R.id.ControlPanel_Instrument_Refresh);
            myMoreOption=(ImageView)itemView.findViewById(R.id.ControlPanel_Instrument_MoreItem);
            MyTitle=(LinearLayout)itemView.findViewById(R.id.linLay_ControlPaneItem_Instrument_Title);
            AllInstalledSensor=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_instrument_AllInstalledSensor);
            ActivedSensor=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_instrument_ActivedSensor);
            FailureSensor=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_instrument_FailureSensor);
            // Captured at construction, as in the income holder, so the toggle can tell the layout
            // height from the collapsed one.
            MylayoutParams=MyCardView.getLayoutParams();
            DefaultSize=MylayoutParams.height;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    /**
     * Holder for the warehouse card (position and id 5). Each row pairs a count with an amount;
     * the last row holds two values joined by " | ". Its toggle uses the fixed 246dp height and
     * hides MyTitle when collapsed.
     */
    public class DataObjectHolder_Warehouse extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        CardView MyCardView;
        ImageView myCollapse;
        ImageView myRefresh;
        ImageView myMoreOption;
        LinearLayout MyTitle;
        TextView ExpiringItemCount,ExpiringItemValue;
        TextView ExpiredItemCount,ExpiredItemValue;
        TextView DueDateProductCount,DueDateProductValue;
        TextView ImportExportProductCount,ImportExportProductValue;
        public DataObjectHolder_Warehouse(View itemView) {
            super(itemView);
            MyCardView=(CardView)itemView.findViewById(R.id.ControlPanel_warehouse_CardView);
            myCollapse=(ImageView)itemView.findViewById(R.id.ControlPanel_warehouse_collapse);
            myRefresh=(ImageView)itemView.findViewById(R.id.ControlPanel_warehouse_Refresh);
            myMoreOption=(ImageView)itemView.findViewById(R.id.ControlPanel_warehouse_MoreItem);
            MyTitle=(LinearLayout)itemView.findViewById(R.id.linLay_ControlPaneItem_warehouse_Title);
            ExpiringItemCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_warehouse_ExpiringItemCount);
            ExpiringItemValue=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_warehouse_ExpiringItemValue);
            ExpiredItemCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_warehouse_ExpiredItemCount);
            ExpiredItemValue=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_warehouse_ExpiredItemValue);
            DueDateProductCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_warehouse_DueDateProductCount);
            DueDateProductValue=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_warehouse_DueDateProductValue);
            ImportExportProductCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_warehouse_ImportExportProductCount);
            ImportExportProductValue=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_warehouse_ImportExportProductValue);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    /**
     * Holder for the QC card (position and id 6), with counts and failed counts side by side plus
     * a correction action count. The toggle uses the fixed 246dp height and hides MyTitle when
     * collapsed.
     */
    public class DataObjectHolder_QC extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        CardView MyCardView;
        ImageView myCollapse;
        ImageView myRefresh;
        ImageView myMoreOption;
        LinearLayout MyTitle;
        TextView ControlTotalCount;
        TextView ControlTotalFailedCount;
        TextView TestControlTotalCount;
        TextView TestControlTotalFailedCount;
        TextView TbiritinTotalCount;
        TextView TbiritinTotalFailedCount;
        TextView CorrectionActionCount;
        public DataObjectHolder_QC(View itemView) {
            super(itemView);
            MyCardView=(CardView)itemView.findViewById(R.id.ControlPanel_QC_CardView);
            myCollapse=(ImageView)itemView.findViewById(R.id.ControlPanel_QC_collapse);
            myRefresh=(ImageView)itemView.findViewById(R.id.ControlPanel_QC_Refresh);
            myMoreOption=(ImageView)itemView.findViewById(R.id.ControlPanel_QC_MoreItem);
            MyTitle=(LinearLayout)itemView.findViewById(R.id.linLay_ControlPaneItem_QC_Title);
            ControlTotalCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_QC_ControlTotalCount);
            ControlTotalFailedCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_QC_ControlTotalFailedCount);
            TestControlTotalCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_QC_TestControlTotalCount);
            TestControlTotalFailedCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_QC_TestControlTotalFailedCount);
            TbiritinTotalCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_QC_TbiritinTotalCount);
            TbiritinTotalFailedCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_QC_TbiritinTotalFailedCount);
            CorrectionActionCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_QC_CorrectionActionCount);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    /**
     * Holder for the home sampling card (position and id 7). It captures DefaultSize as the income
     * holder does, but onBindViewHolder fetches the LayoutParams from the card again, which is the
     * same object unless the card's LayoutParams were replaced.
     */
    public class DataObjectHolder_HomeSampling extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        CardView MyCardView;
        ImageView myCollapse;
        ImageView myRefresh;
        ImageView myMoreOption;
        TextView WaitedRequestCount;
        TextView DoneRequestCount;
        ViewGroup.LayoutParams MylayoutParams;
        int DefaultSize;
        public DataObjectHolder_HomeSampling(View itemView) {
            super(itemView);
            MyCardView=(CardView)itemView.findViewById(R.id.ControlPanel_HomeSampling_CardView);
            myCollapse=(ImageView)itemView.findViewById(R.id.ControlPanel_homesampling_collapse);
            myRefresh=(ImageView)itemView.findViewById(R.id.ControlPanel_homesampling_Refresh);
            myMoreOption=(ImageView)itemView.findViewById(R.id.ControlPanel_homesampling_MoreItem);
            WaitedRequestCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_homesampling_waitedrequest);
            DoneRequestCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_homesampling_donerequest);
            // The bind code compares the card's current height against this value to decide which
            // way the toggle goes.
            MylayoutParams=MyCardView.getLayoutParams();
            DefaultSize=MylayoutParams.height;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    /**
     * Holder for the survey report card (position and id 8), with a single count that bind sets to
     * "-". It toggles between DefaultSize and 116dp, as the home sampling card does.
     */
    public class DataObjectHolder_SurveyReport extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        CardView MyCardView;
        ImageView myCollapse;
        ImageView myRefresh;
        ImageView myMoreOption;
        TextView SurveyCount;
        ViewGroup.LayoutParams MylayoutParams;
        int DefaultSize;
        public DataObjectHolder_SurveyReport(View itemView) {
            super(itemView);
            MyCardView=(CardView)itemView.findViewById(R.id.ControlPanel_SurveyReport_CardView);
            myCollapse=(ImageView)itemView.findViewById(R.id.ControlPanel_SurveyReport_collapse);
            myRefresh=(ImageView)itemView.findViewById(R.id.ControlPanel_SurveyReport_Refresh);
            myMoreOption=(ImageView)itemView.findViewById(R.id.ControlPanel_SurveyReport_MoreItem);
            SurveyCount=(TextView) itemView.findViewById(R.id.txt_controlPanelItem_SurveyReport_SurveyCount);
            MylayoutParams=MyCardView.getLayoutParams();
            DefaultSize=MylayoutParams.height;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            eventHandler.ItemClicked(getAdapterPosition());
            if (myClickListener != null)
                myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
    /**
     * Item click callback with position and view, set through setOnItemClickListener; the holders
     * report taps to eventHandler and then to it.
     */
    public interface MyClickListener {
        /**
         * position is the holder's adapter position at tap time, and v is the whole card view that
         * was tapped.
         */
        public void onItemClick(int position, View v);
    }
    /**
     * The dataset is kept by reference, so addItem and deleteItem change the caller's vector too.
     */
    public Adp_ControlPanelList_RecyclerView(Vector_ControlPanlItem myDataset, In_ControlPanelList handler,Cls_Brief_ControlPanel ControlPanelValue,Cls_LabUser _myuser,Context _context) {
        // Nothing is copied or checked for null; the handler, summary, user and context are used
        // as given on every bind and tap.
        mDataset = myDataset;
        eventHandler=handler;
        MyControlPanelValue=ControlPanelValue;
        context=_context;
        MyUser=_myuser;
    }

    /**
     * viewType is the position (see getItemViewType), so this maps positions 1 to 8 to their card
     * layouts and every other position to the income layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        View view;
        RecyclerView.ViewHolder dataObjectHolder;
        switch (viewType){
            case 1:
                // Inflating with the parent and attachToRoot false gives the root view
                // LayoutParams suited to the parent, while RecyclerView attaches the view itself
                // later.
                view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lst_controlpanel_performance, parent, false);
                dataObjectHolder = new DataObjectHolder_performance(view);
                break;
            case 2:
                view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lst_controlpanel_confirmation, parent, false);
                dataObjectHolder = new DataObjectHolder_confirmation(view);
                break;
            case 3:
                view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lst_controlpanel_system, parent, false);
                dataObjectHolder = new DataObjectHolder_System(view);
                break;
            case 4:
                view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lst_controlpanel_instrument, parent, false);
                dataObjectHolder=new DataObjectHolder_Instrument(view);
                break;
            case 5:
                view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lst_controlpanel_warehouse, parent, false);
                dataObjectHolder=new DataObjectHolder_Warehouse(view);
                break;
            case 6:
                view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lst_controlpanel_qc, parent, false);
                dataObjectHolder=new DataObjectHolder_QC(view);
                break;
            case 7:
                view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lst_controlpanel_homesampling, parent, false);
                dataObjectHolder=new DataObjectHolder_HomeSampling(view);
                break;
            case 8:
                view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lst_controlpanel_surveyreport, parent, false);
                dataObjectHolder=new DataObjectHolder_SurveyReport(view);
                break;
            // Taken for position 0 and for any position above 8, so those rows get an income card.
            // Binding an item with an id from 1 to 8 in such a row fails the cast in
            // onBindViewHolder.
            default:
                view= LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.lst_controlpanel_income, parent, false);
                dataObjectHolder = new DataObjectHolder_income(view);
                break;
        }
        return dataObjectHolder;
    }

    /**
     * Fills the card at position from MyControlPanelValue and wires its icons. Each item with an
     * id from 1 to 8 must sit at the position equal to its id, and an item with id 0 at position 0
     * or above 8. Example: ids 0, 1, 2 bind the income, performance and confirmation cards; ids 1,
     * 0 give position 0 an income holder, which the id 1 branch casts to
     * DataObjectHolder_performance, so the cast throws and the catch runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // One try covers the whole bind, so a ClassCastException from a mismatched holder, a
        // NullPointerException from a missing summary section or a NumberFormatException from the
        // system card all end in the same dialog. Views set before the throw keep their new
        // values, and the rest keep whatever the holder showed before.
        try {
            // Final because every listener below captures item and passes it back to the handler.
            final Cls_ControlPanelItem item = mDataset.get(position);
            // Card heights below are in dp, turned into pixels with this screen's density.
            final float density = context.getResources().getDisplayMetrics().density;

            // An id outside 0 to 8 matches no case, so the holder is left as it was and no
            // listeners are set.
            switch (item.id) {
                // Income card, the one id the default branch of onCreateViewHolder serves, so the
                // item may sit at position 0 or past 8.
                case 0:
                    // Final because the collapse listener below reads the holder's fields when
                    // tapped, after bind has returned.
                    final DataObjectHolder_income MyHolder_income = (DataObjectHolder_income) holder;
                   //محاسبه داده ها
                    String MillionOfTomans="";
                    // Each amount passes through ConvertToToBillionOfToman, then
                    // ThereDigit_Separator, then EnglishDigitToPersian, innermost first; the
                    // discount, deficit and cash lines below repeat the same chain.
                    MyHolder_income.MyIncomeValue.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(Cls_ToolsFunction.ConvertToToBillionOfToman(MyControlPanelValue.myBriefFinancial.income))) + MillionOfTomans);
                    MyHolder_income.MyDiscountValue.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(Cls_ToolsFunction.ConvertToToBillionOfToman(MyControlPanelValue.myBriefFinancial.discount))) + MillionOfTomans);
                    MyHolder_income.MyDeficitValue.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(Cls_ToolsFunction.ConvertToToBillionOfToman(MyControlPanelValue.myBriefFinancial.deficit))) + MillionOfTomans);
                    MyHolder_income.MyCashValue.setText(Cls_ToolsFunction.EnglishDigitToPersian(Cls_ToolsFunction.ThereDigit_Separator(Cls_ToolsFunction.ConvertToToBillionOfToman(MyControlPanelValue.myBriefFinancial.cash))) + MillionOfTomans);
                    // The cashier count gets only the digit conversion, with no scaling or
                    // separators.
                    MyHolder_income.MyCashierCountValue.setText(Cls_ToolsFunction.EnglishDigitToPersian(MyControlPanelValue.myBriefFinancial.countOfCashier));
                    //انتخاب ها و کیلیک ها
                    MyHolder_income.myCollapse.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The handler hears about the tap before the access check, so it is
                            // told of collapse taps even when the user is refused and only the
                            // dialog shows. holder.getAdapterPosition() gives the position at tap
                            // time, not the one passed to this bind.
                            eventHandler.CollapseClicked(item,holder.getAdapterPosition());
                            // Checked at tap time with this card's key; the same key is checked
                            // again at the end of the bind.
                            if (HaveAccessToPage(MyUser,"Parsitel_Financial")) {
                                // A height equal to DefaultSize counts as expanded and any other
                                // height as collapsed, so the first tap on a card still at its
                                // layout height collapses it.
                                if (MyHolder_income.MylayoutParams.height == MyHolder_income.DefaultSize) {
                                    // 116dp is the collapsed height used by every card. It is
                                    // written into the shared LayoutParams object.
                                    MyHolder_income.MylayoutParams.height = (int)(116*density);
                                    // The down arrow marks a collapsed card and the up arrow an
                                    // expanded one; every branch in this method keeps that
                                    // pairing.
                                    MyHolder_income.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                                    // INVISIBLE keeps the title's space in the layout, unlike
                                    // GONE.
                                    MyHolder_income.MyTomanTitle.setVisibility(View.INVISIBLE);
                                } else {
                                    MyHolder_income.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_up_black_48dp);
                                    // Restores the layout's own height, which may be a negative
                                    // constant such as WRAP_CONTENT if the layout did not fix one.
                                    MyHolder_income.MylayoutParams.height = MyHolder_income.DefaultSize;
                                    MyHolder_income.MyTomanTitle.setVisibility(View.VISIBLE);
                                }
                                // Changing a field of the LayoutParams in place does not by itself
                                // start a new layout pass; requestLayout makes the card measure
                                // again at its new height.
                                MyHolder_income.MyCardView.requestLayout();
                            }
                            else{
                                // A refused user keeps the card as it is and sees a message dialog
                                // with a duration argument of 3000; every card's collapse listener
                                // makes the same call.
                                ShowMessageDialog("دسترسی محدود","دسترسی شما به این قسمت محدود می باشد",3000,context);
                            }
                        }
                    });
                    // Listeners are set again on every bind and replace those from the previous
                    // bind, so each one captures the item now at this position.
                    MyHolder_income.myRefresh.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Refresh and more-option taps go to the handler with no access check,
                            // and nothing else happens here.
                            eventHandler.RefreshClicked(item,holder.getAdapterPosition());
                        }
                    });
                    MyHolder_income.myMoreOption.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.MoreItemClicked(item,holder.getAdapterPosition());
                        }
                    });
                    // Runs on every bind: without access, the card is forced to its collapsed
                    // height, down arrow and hidden title. With access nothing is restored here,
                    // so a card keeps the height its last toggle gave the holder. Because that
                    // holder returns only to this position, the state lasts across rebinds.
                    if(!HaveAccessToPage(MyUser,"Parsitel_Financial")){
                        MyHolder_income.MylayoutParams.height = (int)(116*density);
                        MyHolder_income.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                        MyHolder_income.MyTomanTitle.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 1:
                    DataObjectHolder_performance MyHolder_perforamance = (DataObjectHolder_performance) holder;
                    //اطلاعات نمایشی
                    MyHolder_perforamance.AdmitedCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefLabStatistics.admitedCount));
                    // Each stage shows a count and a waiting count from myBriefLabStatistics after
                    // digit conversion; its speed column is the fixed text "-".
                    MyHolder_perforamance.AdmitedWaitCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefLabStatistics.admitedWaitCount));
                    //مشخص نشده
                    MyHolder_perforamance.AdmitedSpeed.setText("-");

                    //اطلاعات نمایشی
                    MyHolder_perforamance.AdmitConfirmCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefLabStatistics.admitConfirmCount));
                    MyHolder_perforamance.AdmitConfirmWaitCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefLabStatistics.admitConfirmWaitCount));
                    //مشخص نشده
                    MyHolder_perforamance.AdmitConfirmSpeed.setText("-");
                    //اطلاعات نمایشی
                    MyHolder_perforamance.CashierCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefLabStatistics.cashierCount));
                    MyHolder_perforamance.CashierWaitCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefLabStatistics.cashierWaitCount));
                    //مشخص نشده
                    MyHolder_perforamance.CashierSpeed.setText("-");
                    //اطلا عات نمایشی
                    MyHolder_perforamance.SamplingCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefLabStatistics.samplingCount));
                    MyHolder_perforamance.SamplingWaitCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefLabStatistics.samplingWaitCount));
                    //مشخص نشده
                    MyHolder_perforamance.SamplingSpeed.setText("-");

                    // The card's own LayoutParams, fetched on each bind; the listener below
                    // changes it in place.
                    final ViewGroup.LayoutParams layoutParams = MyHolder_perforamance.MyCardView.getLayoutParams();
                    MyHolder_perforamance.myCollapse.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.CollapseClicked(item,holder.getAdapterPosition());
                            if (HaveAccessToPage(MyUser,"Parsitel_Statistical")) {
                                // The expanded height is a fixed 246dp in pixels rather than the
                                // layout's height, truncated by the int cast. At density 2.625
                                // that is 645 px (from 645.75), against 304 px collapsed (from
                                // 304.5). If the current height is not exactly that value, the tap
                                // sets 246dp instead of collapsing.
                                if (layoutParams.height == (int)(246*density)) {
                                    layoutParams.height = (int)(116*density);
                                    MyHolder_perforamance.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                                    MyHolder_perforamance.MyTitle.setVisibility(View.INVISIBLE);

                                } else {
                                    MyHolder_perforamance.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_up_black_48dp);
                                    layoutParams.height = (int)(246*density);
                                    MyHolder_perforamance.MyTitle.setVisibility(View.VISIBLE);

                                }
                                // Needed for the same reason as in the income card: the height was
                                // changed on the existing LayoutParams object.
                                MyHolder_perforamance.MyCardView.requestLayout();

                            }else{
                                ShowMessageDialog("دسترسی محدود","دسترسی شما به این قسمت محدود می باشد",3000,context);
                            }
                        }
                    });
                    MyHolder_perforamance.myRefresh.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.RefreshClicked(item,holder.getAdapterPosition());
                        }
                    });
                    MyHolder_perforamance.myMoreOption.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.MoreItemClicked(item,holder.getAdapterPosition());
                        }
                    });
                    // The same forced collapse as in the income card, with this card's access key.
                    if(!HaveAccessToPage(MyUser,"Parsitel_Statistical")){
                        layoutParams.height = (int)(116*density);
                        MyHolder_perforamance.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                        MyHolder_perforamance.MyTitle.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 2:
                    // Final because the collapse listener below uses it after bind returns.
                    final DataObjectHolder_confirmation MyHolder_confirmation = (DataObjectHolder_confirmation) holder;
                    // All four counts come from myBriefLabConfirmation and get only the digit
                    // conversion.
                    MyHolder_confirmation.MyAllUnconfirmed.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefLabConfirmation.totalUnConfirmed));
                    MyHolder_confirmation.MyEmergencyUnconfirmed.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefLabConfirmation.emergencyUnConfirmed));
                    MyHolder_confirmation.MyInterviewRequest.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefLabConfirmation.interviewRequest));
                    MyHolder_confirmation.MyTodayConfirmed.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefLabConfirmation.confirmed));

                    final ViewGroup.LayoutParams layoutParams_confirmation = MyHolder_confirmation.MyCardView.getLayoutParams();
                    MyHolder_confirmation.myCollapse.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.CollapseClicked(item,holder.getAdapterPosition());
                            if (HaveAccessToPage(MyUser,"Parsitel_LabConfirm")) {
                                // The same fixed 246dp test as the performance card. This card has
                                // no title row to hide, so only the height and the arrow change.
                                if (layoutParams_confirmation.height == (int)(246*density)) {
                                    layoutParams_confirmation.height = (int)(116*density);
                                    MyHolder_confirmation.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);

                                } else {
                                    MyHolder_confirmation.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_up_black_48dp);
                                    layoutParams_confirmation.height = (int)(246*density);

                                }
                                MyHolder_confirmation.MyCardView.requestLayout();

                            }else{
                                ShowMessageDialog("دسترسی محدود","دسترسی شما به این قسمت محدود می باشد",3000,context);
                            }
                        }
                    });
                    MyHolder_confirmation.myRefresh.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.RefreshClicked(item,holder.getAdapterPosition());
                        }
                    });
                    MyHolder_confirmation.myMoreOption.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.MoreItemClicked(item,holder.getAdapterPosition());
                        }
                    });
                    // Forced collapse without access changes only the height and the arrow, since
                    // this card has no title to hide.
                    if(!HaveAccessToPage(MyUser,"Parsitel_LabConfirm")){
                        layoutParams_confirmation.height = (int)(116*density);
                        MyHolder_confirmation.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                    }
                    break;
                case 3:
                    final DataObjectHolder_System MyHolder_system = (DataObjectHolder_System) holder;
                    //محاسبه داده ها
                    if(MyControlPanelValue.myBriefSystem.sMSRemind==null)
                        MyControlPanelValue.myBriefSystem.sMSRemind="-";
                    // A null sMSRemind has already been replaced with "-" in the shared summary
                    // object itself, so later binds see "-" too. "-" is shown unchanged; any other
                    // value must parse as an int, or NumberFormatException goes to the catch. The
                    // parsed value is divided by 10 with integer division before the separators,
                    // the digit conversion and the trailing " تومان " are applied: "12345" becomes
                    // 1234 and "125" becomes 12.
                    if(MyControlPanelValue.myBriefSystem.sMSRemind.equals("-"))
                        MyHolder_system.SMSReminder.setText(MyControlPanelValue.myBriefSystem.sMSRemind);
                    else
                        MyHolder_system.SMSReminder.setText(
                                EnglishDigitToPersian(
                                        ThereDigit_Separator(
                                                Integer.valueOf(MyControlPanelValue.myBriefSystem.sMSRemind)/10))+" تومان ");
                    // The backup, SMS, version and telegram fields are shown as received, apart
                    // from the digit conversion.
                    MyHolder_system.LastBackup.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefSystem.lastBackup));
                    MyHolder_system.LastSMS.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefSystem.lastSMS));
                    MyHolder_system.CoincidentVersion.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefSystem.coincidentVersion));
                    // driveCapacity is set as received, without the digit conversion the other
                    // fields get.
                    MyHolder_system.ServerHDDSpace.setText(MyControlPanelValue.myBriefSystem.driveCapacity);
                    MyHolder_system.LastTelegram.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefSystem.lastTelegram));
                    //انتخاب ها و کیلیک ها
                    final ViewGroup.LayoutParams layoutParams_system = MyHolder_system.MyCardView.getLayoutParams();
                    MyHolder_system.myCollapse.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.CollapseClicked(item,holder.getAdapterPosition());
                            if (HaveAccessToPage(MyUser,"Parsitel_SystemInfo")) {
                                // The system card's expanded height is a fixed 310dp: at density
                                // 2.0 that is 620 px, against 232 px collapsed. Any other current
                                // height makes the tap expand the card to 310dp rather than
                                // collapse it.
                                if (layoutParams_system.height == (int)(310*density)) {
                                    layoutParams_system.height = (int)(116*density);
                                    MyHolder_system.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);

                                } else {
                                    MyHolder_system.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_up_black_48dp);
                                    layoutParams_system.height = (int)(310*density);

                                }
                                MyHolder_system.MyCardView.requestLayout();

                            }else{
                                ShowMessageDialog("دسترسی محدود","دسترسی شما به این قسمت محدود می باشد",3000,context);
                            }
                        }
                    });
                    MyHolder_system.myRefresh.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.RefreshClicked(item,holder.getAdapterPosition());
                        }
                    });
                    MyHolder_system.myMoreOption.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.MoreItemClicked(item,holder.getAdapterPosition());
                        }
                    });
                    // Without access, the card is held at 116dp with the down arrow on every bind.
                    if(!HaveAccessToPage(MyUser,"Parsitel_SystemInfo")){
                        layoutParams_system.height = (int)(116*density);
                        MyHolder_system.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                    }
                    break;
                case 4:
                    // Final because the collapse listener reads its MylayoutParams, DefaultSize
                    // and MyTitle fields later.
                    final DataObjectHolder_Instrument MyHolder_instrument = (DataObjectHolder_Instrument) holder;
                    //محاسبه داده ها
                    MyHolder_instrument.AllInstalledSensor.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefInstrumentTemperature.allSensorCount));
                    // Sensor counts come from myBriefInstrumentTemperature and are converted to
                    // Persian digits only.
                    MyHolder_instrument.ActivedSensor.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefInstrumentTemperature.activeSensorCount));
                    MyHolder_instrument.FailureSensor.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefInstrumentTemperature.crashSensorCount));
                    //انتخاب ها و کیلیک ها
                    MyHolder_instrument.myCollapse.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.CollapseClicked(item,holder.getAdapterPosition());
                            if (HaveAccessToPage(MyUser,"Parsitel_Instrument")) {
                                // Toggles against the height captured in the holder constructor,
                                // as the income card does, and also shows or hides MyTitle.
                                if (MyHolder_instrument.MylayoutParams.height == MyHolder_instrument.DefaultSize) {
                                    MyHolder_instrument.MylayoutParams.height = (int)(116*density);
                                    MyHolder_instrument.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                                    MyHolder_instrument.MyTitle.setVisibility(View.INVISIBLE);
                                } else {
                                    MyHolder_instrument.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_up_black_48dp);
                                    MyHolder_instrument.MylayoutParams.height = MyHolder_instrument.DefaultSize;
                                    MyHolder_instrument.MyTitle.setVisibility(View.VISIBLE);
                                }
                                MyHolder_instrument.MyCardView.requestLayout();
                            }else{
                                ShowMessageDialog("دسترسی محدود","دسترسی شما به این قسمت محدود می باشد",3000,context);
                            }
                        }
                    });
                    MyHolder_instrument.myRefresh.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.RefreshClicked(item,holder.getAdapterPosition());
                        }
                    });
                    MyHolder_instrument.myMoreOption.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.MoreItemClicked(item,holder.getAdapterPosition());
                        }
                    });
                    // The forced collapse also hides MyTitle, matching the collapsed branch above.
                    if(!HaveAccessToPage(MyUser,"Parsitel_Instrument")){
                        MyHolder_instrument.MylayoutParams.height = (int)(116*density);
                        MyHolder_instrument.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                        MyHolder_instrument.MyTitle.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 5:
                    final DataObjectHolder_Warehouse MyHolder_warehouse = (DataObjectHolder_Warehouse) holder;
                    //محاسبه داده ها
                    MyHolder_warehouse.ExpiringItemCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefStorage.expiringItemCount));
                    // Prices go through ConvertToToBillionOfToman, ThereDigit_Separator and
                    // EnglishDigitToPersian in turn; counts go through EnglishDigitToPersian only.
                    MyHolder_warehouse.ExpiringItemValue.setText(EnglishDigitToPersian(ThereDigit_Separator(ConvertToToBillionOfToman(MyControlPanelValue.myBriefStorage.expiringItemPrice))));
                    MyHolder_warehouse.ExpiredItemCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefStorage.expiredItemCount));
                    MyHolder_warehouse.ExpiredItemValue.setText(EnglishDigitToPersian(ThereDigit_Separator(ConvertToToBillionOfToman(MyControlPanelValue.myBriefStorage.expiredItemPrice))));
                    MyHolder_warehouse.DueDateProductCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefStorage.dueDateProductCount));
                    MyHolder_warehouse.DueDateProductValue.setText(EnglishDigitToPersian(ThereDigit_Separator(ConvertToToBillionOfToman(MyControlPanelValue.myBriefStorage.dueDateProductPrice))));
                    // Import and export counts are joined into one string before the digit
                    // conversion; for example 12 and 5 give "12 | 5".
                    MyHolder_warehouse.ImportExportProductCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefStorage.importStorageCount + " | " + MyControlPanelValue.myBriefStorage.exportStorageCount));
                    // Each price is scaled and separated on its own, and the two are joined with "
                    // | " before a single digit conversion of the whole string.
                    MyHolder_warehouse.ImportExportProductValue.setText(EnglishDigitToPersian(ThereDigit_Separator(ConvertToToBillionOfToman(MyControlPanelValue.myBriefStorage.importStoragePrice)) + " | " + ThereDigit_Separator(ConvertToToBillionOfToman(MyControlPanelValue.myBriefStorage.exportStoragePrice))));
                    //انتخاب ها و کیلیک ها
                    final ViewGroup.LayoutParams layoutParams_warehouse = MyHolder_warehouse.MyCardView.getLayoutParams();
                    MyHolder_warehouse.myCollapse.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.CollapseClicked(item,holder.getAdapterPosition());
                            if (HaveAccessToPage(MyUser,"Parsitel_Storage")) {
                                // The same fixed 246dp test as the performance card, hiding
                                // MyTitle when collapsing.
                                if (layoutParams_warehouse.height == (int)(246*density)) {
                                    layoutParams_warehouse.height = (int)(116*density);
                                    MyHolder_warehouse.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                                    MyHolder_warehouse.MyTitle.setVisibility(View.INVISIBLE);
                                } else {
                                    MyHolder_warehouse.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_up_black_48dp);
                                    layoutParams_warehouse.height = (int)(246*density);
                                    MyHolder_warehouse.MyTitle.setVisibility(View.VISIBLE);
                                }
                                MyHolder_warehouse.MyCardView.requestLayout();
                            }else{
                                ShowMessageDialog("دسترسی محدود","دسترسی شما به این قسمت محدود می باشد",3000,context);
                            }
                        }
                    });
                    MyHolder_warehouse.myRefresh.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.RefreshClicked(item,holder.getAdapterPosition());
                        }
                    });
                    MyHolder_warehouse.myMoreOption.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.MoreItemClicked(item,holder.getAdapterPosition());
                        }
                    });
                    // Without the storage key, the card is forced to 116dp with its title hidden
                    // on every bind.
                    if(!HaveAccessToPage(MyUser,"Parsitel_Storage")){
                        layoutParams_warehouse.height = (int)(116*density);
                        MyHolder_warehouse.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                        MyHolder_warehouse.MyTitle.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 6:
                    // QC figures come from myBriefQC and are shown with digit conversion only.
                    DataObjectHolder_QC MyHolder_QC = (DataObjectHolder_QC) holder;
                    MyHolder_QC.ControlTotalCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefQC.controlCount));
                    MyHolder_QC.ControlTotalFailedCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefQC.controlFailedCount));
                    MyHolder_QC.TestControlTotalCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefQC.testControlCount));
                    MyHolder_QC.TestControlTotalFailedCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefQC.testControlFailedCount));
                    MyHolder_QC.TbiritinTotalCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefQC.tbritinCount));
                    MyHolder_QC.TbiritinTotalFailedCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefQC.tbritinFailedCount));
                    MyHolder_QC.CorrectionActionCount.setText(EnglishDigitToPersian(MyControlPanelValue.myBriefQC.correctionActionCount));
                    //انتخاب ها و کیلیک ها
                    final ViewGroup.LayoutParams layoutParams_QC = MyHolder_QC.MyCardView.getLayoutParams();
                    MyHolder_QC.myCollapse.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.CollapseClicked(item,holder.getAdapterPosition());
                            // The toggle is keyed on Parsitel_QC and uses the same 246dp and 116dp
                            // heights and title hiding as the warehouse card.
                            if (HaveAccessToPage(MyUser,"Parsitel_QC")) {
                                if (layoutParams_QC.height == (int)(246*density)) {
                                    layoutParams_QC.height = (int)(116*density);
                                    MyHolder_QC.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                                    MyHolder_QC.MyTitle.setVisibility(View.INVISIBLE);
                                } else {
                                    MyHolder_QC.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_up_black_48dp);
                                    layoutParams_QC.height = (int)(246*density);
                                    MyHolder_QC.MyTitle.setVisibility(View.VISIBLE);
                                }
                                MyHolder_QC.MyCardView.requestLayout();
                            }else{
                                ShowMessageDialog("دسترسی محدود","دسترسی شما به این قسمت محدود می باشد",3000,context);
                            }
                        }
                    });
                    MyHolder_QC.myRefresh.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.RefreshClicked(item,holder.getAdapterPosition());
                        }
                    });
                    MyHolder_QC.myMoreOption.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.MoreItemClicked(item,holder.getAdapterPosition());
                        }
                    });
                    if(!HaveAccessToPage(MyUser,"Parsitel_QC")){
                        layoutParams_QC.height = (int)(116*density);
                        MyHolder_QC.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                        MyHolder_QC.MyTitle.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 7:
                    // The home sampling card shows no figures from the summary: both counts are
                    // the fixed text "-".
                    DataObjectHolder_HomeSampling MyHolder_HS = (DataObjectHolder_HomeSampling) holder;
                    //مشخص نشده
                    MyHolder_HS.WaitedRequestCount.setText("-");
                    //مشخص نشده
                    MyHolder_HS.DoneRequestCount.setText("-");
                    //انتخاب ها و کیلیک ها
                    final ViewGroup.LayoutParams layoutParams_HS = MyHolder_HS.MyCardView.getLayoutParams();
                    MyHolder_HS.myCollapse.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.CollapseClicked(item,holder.getAdapterPosition());
                            if (HaveAccessToPage(MyUser,"Parsitel_OutsiteSampling")) {
                                // Expanded means the height captured as DefaultSize in the holder
                                // constructor, unlike the fixed-dp cards, so the first tap on a
                                // card at its layout height collapses it.
                                if (layoutParams_HS.height == MyHolder_HS.DefaultSize) {
                                    layoutParams_HS.height = (int)(116*density);
                                    MyHolder_HS.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                                } else {
                                    MyHolder_HS.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_up_black_48dp);
                                    layoutParams_HS.height = MyHolder_HS.DefaultSize;
                                }
                                MyHolder_HS.MyCardView.requestLayout();
                            }else{
                                ShowMessageDialog("دسترسی محدود","دسترسی شما به این قسمت محدود می باشد",3000,context);
                            }
                        }
                    });
                    MyHolder_HS.myRefresh.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.RefreshClicked(item,holder.getAdapterPosition());
                        }
                    });
                    MyHolder_HS.myMoreOption.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.MoreItemClicked(item,holder.getAdapterPosition());
                        }
                    });
                    // Forced collapse leaves no title to hide; only the height and the arrow
                    // change.
                    if(!HaveAccessToPage(MyUser,"Parsitel_OutsiteSampling")){
                        layoutParams_HS.height = (int)(116*density);
                        MyHolder_HS.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                    }
                    break;
                case 8:
                    // SurveyCount is the only figure on this card, and it is the fixed text "-".
                    DataObjectHolder_SurveyReport MyHolder_SurveyReport = (DataObjectHolder_SurveyReport) holder;
                    //مشخص نشده
                    MyHolder_SurveyReport.SurveyCount.setText("-");
                    //انتخاب ها و کیلیک ها
                    final ViewGroup.LayoutParams layoutParams_TQ = MyHolder_SurveyReport.MyCardView.getLayoutParams();
                    MyHolder_SurveyReport.myCollapse.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.CollapseClicked(item,holder.getAdapterPosition());
                            if (HaveAccessToPage(MyUser,"Parsitel_SurveyReport")) {
                                // The same DefaultSize toggle as the home sampling card, keyed on
                                // Parsitel_SurveyReport.
                                if (layoutParams_TQ.height == MyHolder_SurveyReport.DefaultSize) {
                                    layoutParams_TQ.height = (int)(116*density);
                                    MyHolder_SurveyReport.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                                } else {
                                    MyHolder_SurveyReport.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_up_black_48dp);
                                    layoutParams_TQ.height = MyHolder_SurveyReport.DefaultSize;
                                }
                                MyHolder_SurveyReport.MyCardView.requestLayout();
                            }else{
                                ShowMessageDialog("دسترسی محدود","دسترسی شما به این قسمت محدود می باشد",3000,context);
                            }
                        }
                    });
                    MyHolder_SurveyReport.myRefresh.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.RefreshClicked(item,holder.getAdapterPosition());
                        }
                    });
                    MyHolder_SurveyReport.myMoreOption.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            eventHandler.MoreItemClicked(item,holder.getAdapterPosition());
                        }
                    });
                    // Forced collapse for a user without the survey report key, on every bind.
                    if(!HaveAccessToPage(MyUser,"Parsitel_SurveyReport")){
                        layoutParams_TQ.height = (int)(116*density);
                        MyHolder_SurveyReport.myCollapse.setImageResource(R.drawable.ic_keyboard_arrow_down_black_48dp);
                    }
                    break;
            }
        }
        catch (Exception ex){
            // The log tag is CtrlPanelLog (a null message logs as "null"). The same exception is
            // then shown to the user in a dialog for 10000 ms.
            Log.d("CtrlPanelLog",String.valueOf(ex.getMessage()));
            ShowMessageDialog("نمایش اطلاعات کنترل پانل",ex,10000,context);
        }


    }

    /**
     * Inserts at index, shifting later items one place, and tells RecyclerView about that
     * insertion. Because view types are positions, shifted items with ids 1 to 8 must still have
     * ids equal to their new positions, or a later bind fails the cast and shows the dialog.
     * Example: inserting an id 3 item at index 3 into ids 0, 1, 2 keeps every id in place.
     */
    public void addItem(Cls_ControlPanelItem dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    /**
     * Removes the item at index and reports that removal. The same position rule applies: items
     * after index move up one place, so their ids must match their new positions.
     */
    public void deleteItem(int index) {
        mDataset.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        // One row per item; rows past position 8 are possible and get the income layout.
        return mDataset.size();
    }
}
