/*
 * Runs an internal messaging screen for the selected lab's signed-in user, with inbox, outbox and
 * compose pages in a ViewFlipper that three tab labels switch between. onCreate reads the lab and
 * the user from the application object, plus an optional admission id, wires up the views, and
 * then asks ws_EmailSys for the user's inbox, outbox and user list, passing itself as the
 * In_Services listener. Finished acts on the result's method name: a load fills both RecyclerViews
 * and the receiver spinner, and a send reports the outcome. StartedRequest opens a waiting dialog,
 * and Finished or FinishedWithException closes it.
 */
package android.parsic.parstel.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.parsic.parstel.Adapter.Adp_Emailsys_InboxList_RecyclerView;
import android.parsic.parstel.Adapter.Adp_UserList;
import android.parsic.parstel.Application.apl_ParsicLabOnline;
import android.parsic.parstel.Classes.Cls_AndroidLab;
import android.parsic.parstel.Classes.Cls_EmailSys_InboxOutbox;
import android.parsic.parstel.Classes.Cls_EmailSys_Message;
import android.parsic.parstel.Classes.Cls_EmailSys_User;
import android.parsic.parstel.Classes.Cls_LabUser;
import android.parsic.parstel.Interface.In_RecyclerList;
import android.parsic.parstel.Interface.In_Services;
import android.parsic.parstel.R;
import android.parsic.parstel.Tools.Cls_PublicDialog;
import android.parsic.parstel.Vectors.Vector_EmailSys_MessageList;
import android.parsic.parstel.Vectors.Vector_EmailSys_User;
import android.parsic.parstel.WebService.ws_EmailSys;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

public class Act_EmailSys extends Activity implements In_Services,In_RecyclerList
{
	final Context context = this;	
	Dialog MyWaitingDialog;
	Cls_AndroidLab MyLab;
	Cls_LabUser MyUser;	
	Toolbar MyToolbar;
	ViewFlipper MyFlipper;
	AppCompatSpinner Spin_UserList;
	EditText Title,Body;
	
	SwipeRefreshLayout InboxSwipeRefreshLayout;
	SwipeRefreshLayout OutboxSwipeRefreshLayout;

	
	Vector_EmailSys_MessageList MyInbox;
	Vector_EmailSys_MessageList MyOutbox;
	Vector_EmailSys_User MyLabUserList;
	TextView InboxIndicator,OutboxIndicator,NewMessageIndicator;
	RecyclerView Inboxlist;
	RecyclerView Outboxlist;
	/**
	 * Stays -1 when the intent has no extras. Bundle.getInt returns 0 when the key is absent, so
	 * only a positive id fills in the compose page after the first load.
	 */
	int AdmitID=-1;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.lyt_emailsys_mainconsole);
	    // The selected lab supplies serviceURL for every web-service call, and the lab user
	    // supplies the id sent with each request, so the application object must hold both before
	    // this screen opens.
	    MyLab=((apl_ParsicLabOnline)getApplicationContext()).getSelectedLab();
	    MyUser=((apl_ParsicLabOnline)getApplicationContext()).getLabUser();
	    Bundle b = getIntent().getExtras();
	    if(b != null)
	    		AdmitID=b.getInt("_AdmitID");
	    // Initialization must run before LoadMessage because the result handler writes into the
	    // views and the spinner found there.
	    Initialization();
	    
	    
	    LoadMessage();
	}
	public void Initialization()
	{
		
		MyToolbar=(Toolbar)findViewById(R.id.emailsys_Toolbar);		
		ImageView ToolBarBack=(ImageView)MyToolbar.findViewById(R.id.EmailSys_Toolbar_Back);
		ToolBarBack.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				finish();				
			}
		});
		
		// Both swipe layouts only start the same combined inbox/outbox request; neither list is
		// fetched on its own.
		InboxSwipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.emailsys_inbox_swipe_refresh_layout);
		InboxSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{				
				RefreshContent_Inbox();
			}
		});	
		
		OutboxSwipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.emailsys_outbox_swipe_refresh_layout);
		OutboxSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{				
				RefreshContent_Outbox();
			}
		});	
		
		InboxIndicator=(TextView)findViewById(R.id.lbl_EmailSys_Inbox_Indicator);
		OutboxIndicator=(TextView)findViewById(R.id.lbl_EmailSys_Outbox_Indicator);
		NewMessageIndicator=(TextView)findViewById(R.id.lbl_EmailSys_NewMessage_Indicator);
		
		
		MyFlipper=(ViewFlipper)findViewById(R.id.AVF_emailsys);
		TextView Txt_Inbox=(TextView)findViewById(R.id.Btn_EmailSys_Inbox);
		Txt_Inbox.setOnClickListener(new OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				// The page is picked by the flipper's index of that layout view, so the pages'
				// order in the layout file does not matter. Each tab lights its own indicator and
				// clears the other two, and the admission branch in Finished repeats this for the
				// compose page.
				MyFlipper.setDisplayedChild(MyFlipper.indexOfChild(findViewById(R.id.emailsys_inbox_layout)));		
				InboxIndicator.setBackgroundColor(getResources().getColor(R.color.Emailsys_Item_Indicator));
				OutboxIndicator.setBackgroundResource(android.R.color.transparent);
				NewMessageIndicator.setBackgroundResource(android.R.color.transparent);
			}
		});	
		
		
		TextView Txt_Outbox=(TextView)findViewById(R.id.Btn_EmailSys_Outbox);
		Txt_Outbox.setOnClickListener(new OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				MyFlipper.setDisplayedChild(MyFlipper.indexOfChild(findViewById(R.id.emailsys_outbox_layout)));
				OutboxIndicator.setBackgroundColor(getResources().getColor(R.color.Emailsys_Item_Indicator));
				InboxIndicator.setBackgroundResource(android.R.color.transparent);				
				NewMessageIndicator.setBackgroundResource(android.R.color.transparent);
			}
		});	
		
		TextView Txt_Newmessage=(TextView)findViewById(R.id.Btn_EmailSys_NewMessage);
		Txt_Newmessage.setOnClickListener(new OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				MyFlipper.setDisplayedChild(MyFlipper.indexOfChild(findViewById(R.id.emailsys_newmessage_layout)));
				NewMessageIndicator.setBackgroundColor(getResources().getColor(R.color.Emailsys_Item_Indicator));
				OutboxIndicator.setBackgroundResource(android.R.color.transparent);				
				InboxIndicator.setBackgroundResource(android.R.color.transparent);
			}
		});	
		// The spinner's positions line up with MyLabUserList because Finished builds its adapter
		// from that list. Send_NewMessage relies on this to pick the receiver.
		Spin_UserList=(AppCompatSpinner)findViewById(R.id.Spin_Emailsys_NewMessage_Receiver);	
		TextView Btn_NewMessage_SendMessage=(TextView)findViewById(R.id.Btn_Emailsys_NewMessage_SendMessage);
		Btn_NewMessage_SendMessage.setOnClickListener(new OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				Send_NewMessage();
			}
		});	
		
		TextView Btn_NewMessage_Cancel=(TextView)findViewById(R.id.Btn_Emailsys_NewMessage_cancel);
		Btn_NewMessage_Cancel.setOnClickListener(new OnClickListener()
		{			
			@Override
			public void onClick(View v)
			{
				Clear_NewMessage();				
			}
		});	
		
		Title=(EditText)findViewById(R.id.txt_Emailsys_NewMessage_Title);
		Body=(EditText)findViewById(R.id.txt_Emailsys_NewMessage_Body);
		
	}
	public void LoadMessage()
	{
		try
		{
			// Creates a new client for each request with this activity as the listener. The result
			// arrives later through Finished, not as a return value. A non-numeric labUserID makes
			// parseInt throw here, and the catch shows it as a load error.
			ws_EmailSys MyWebService=new ws_EmailSys(this,MyLab.serviceURL, 30);			
			MyWebService.Android_LabManagment_GetUserInboxOutboxAsync(getString(R.string.wb_user), getString(R.string.wb_password)
										   ,Integer.parseInt(MyUser.labUserID));			
		}
		catch (Exception ex)
		{
			Cls_PublicDialog.ShowMessageDialog("خطا در دریافت لیست پیام های سیستم", ex, 10000, this.context);
		}
	}
	public void RefreshContent_Inbox() 
	{
		try
	      {
	          // Waits one second (1 * 1000 ms) on the main thread, then starts a new load and
	          // stops the spinner at once. So the spinner ends when the request is sent, not when
	          // its result arrives.
	          new Handler().postDelayed(new Runnable() {
	              @Override public void run() 
	              {
	            	  LoadMessage();
	            	  InboxSwipeRefreshLayout.setRefreshing(false);
	              }
	          }, 1 * 1000);
	      }
	      catch (Exception ex){}
	}
	public void RefreshContent_Outbox() 
	{
		try
	      {
	          // Same one-second delay as the inbox refresh. Both end in the same LoadMessage call,
	          // so a swipe on either page reloads both lists.
	          new Handler().postDelayed(new Runnable() {
	              @Override public void run() 
	              {
	            	  LoadMessage();
	            	  OutboxSwipeRefreshLayout.setRefreshing(false);
	              }	              
	          }, 1 * 1000);
	      }
	      catch (Exception ex){}
	}
	
	public void  Clear_NewMessage()
	{
		// Cancel and a successful send both empty the subject and body but leave the chosen
		// receiver as it is.
		Title.getText().clear();
		Body.getText().clear();
		
	}
	public void Send_NewMessage()
	{
		try
		{
			Cls_EmailSys_Message msg=new Cls_EmailSys_Message();
			msg.str_Subject=Title.getText().toString();
			msg.str_Body=Body.getText().toString();
			
			Cls_EmailSys_User rec=new Cls_EmailSys_User();
			// Reads the selected spinner row three times to copy userID, userName and name into a
			// new receiver object. Before the first load MyLabUserList is still null, so a send at
			// that point throws and the catch shows the error dialog.
			rec.userID=MyLabUserList.get(Spin_UserList.getSelectedItemPosition()).userID;
			rec.userName=MyLabUserList.get(Spin_UserList.getSelectedItemPosition()).userName;
			rec.name=MyLabUserList.get(Spin_UserList.getSelectedItemPosition()).name;
			msg.myReceiver =new Vector_EmailSys_User();
			msg.myReceiver.add(rec);
			
			// Only the sender's id and display name are filled in; the same id is also passed
			// separately to the send call.
			msg.mySender=new Cls_EmailSys_User();
			msg.mySender.userID=Integer.parseInt(MyUser.labUserID);
			msg.mySender.name=MyUser.userTitle ;
			
			ws_EmailSys MyWebService=new ws_EmailSys(this,MyLab.serviceURL, 30);			
			MyWebService.Android_LabManagment_SendInternalMessageAsync(getString(R.string.wb_user), getString(R.string.wb_password)
										   ,msg,Integer.parseInt(MyUser.labUserID));			
		}
		catch (Exception ex)
		{
			Cls_PublicDialog.ShowMessageDialog("خطا در دریافت لیست پیام های سیستم", ex, 10000, this.context);
		}
	}
	
	@Override
	public void StartedRequest()
	{
		try
		{
			// Builds a new untitled dialog with a transparent window background for each request,
			// so only the dlg_connectingdialog layout shows. Any failure here is swallowed, and
			// the request goes on without a dialog.
			MyWaitingDialog= new Dialog(context);
			MyWaitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			MyWaitingDialog.setContentView(R.layout.dlg_connectingdialog);
			MyWaitingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			MyWaitingDialog.show();
		}
		catch (Exception ex){}
		
	}
	@Override
	public void Finished(String methodName, Object Data)
	{
		try
		{
			// The dialog is closed before the result is read, so it closes even when handling the
			// data throws into the catch below.
			MyWaitingDialog.dismiss();
			if (methodName=="Android_LabManagment_GetUserInboxOutbox")
			{
				Cls_EmailSys_InboxOutbox MyInboxOutbox=(Cls_EmailSys_InboxOutbox)Data;
				// addAll runs before the null check below, so a null list in the result throws
				// here and lands in the catch, which logs it and tells the user.
				MyInbox=new Vector_EmailSys_MessageList(); 
				MyInbox.addAll(MyInboxOutbox.myInbox) ;
				MyOutbox=new Vector_EmailSys_MessageList();
				MyOutbox.addAll(MyInboxOutbox.myOutbox);
				MyLabUserList=new Vector_EmailSys_User();
				MyLabUserList.addAll(MyInboxOutbox.MyLabUser);
								
						
				if (MyInbox==null)
				{	
					Cls_PublicDialog.ShowMessageDialog("خطا","در بارگذاری لیست بیماران خطا رخ داده است", 3000, context);						
				}
				else
				{
					Inboxlist =(RecyclerView) findViewById(R.id.emailsys_inbox_PatientList_RecyclerView);
					// Each load builds new adapters and layout managers for both lists, replacing
					// what was shown. The third argument tells the shared adapter class which list
					// it draws.
					RecyclerView.Adapter<Adp_Emailsys_InboxList_RecyclerView.DataObjectHolder>InboxAdapter=new Adp_Emailsys_InboxList_RecyclerView(MyInbox,this,"inbox");
					Inboxlist.setHasFixedSize(true);
					RecyclerView.LayoutManager mLayoutManager;
					mLayoutManager = new LinearLayoutManager(this);
					Inboxlist.setLayoutManager(mLayoutManager);
					Inboxlist.setAdapter(InboxAdapter);
					
					Outboxlist =(RecyclerView) findViewById(R.id.emailsys_outbox_PatientList_RecyclerView);
					RecyclerView.Adapter<Adp_Emailsys_InboxList_RecyclerView.DataObjectHolder>OutboxAdapter=new Adp_Emailsys_InboxList_RecyclerView(MyOutbox,this,"outbox");
					Outboxlist.setHasFixedSize(true);
					RecyclerView.LayoutManager mLayoutManageroutbox;
					mLayoutManageroutbox = new LinearLayoutManager(this);
					Outboxlist.setLayoutManager(mLayoutManageroutbox);
					Outboxlist.setAdapter(OutboxAdapter);
					
					
					// Uses the platform simple_spinner_item row layout. Every reload gives the
					// spinner a new adapter over the new user list.
					Adp_UserList  adapterType = new Adp_UserList(this, android.R.layout.simple_spinner_item,MyLabUserList);
					Spin_UserList.setAdapter(adapterType) ;	
				}
				
				// Opened for a specific admission: prefill the subject and show the compose page once
				if (AdmitID>0)
				{
					// For example, an intent carrying _AdmitID 125 gives a subject of the fixed
					// prefix followed by 125. BufferType.EDITABLE leaves it as editable text, so
					// the user can still change it before sending.
					Title.setText("شماره پذیرش " +String.valueOf(AdmitID), TextView.BufferType.EDITABLE);
					MyFlipper.setDisplayedChild(MyFlipper.indexOfChild(findViewById(R.id.emailsys_newmessage_layout)));
					NewMessageIndicator.setBackgroundColor(getResources().getColor(R.color.Emailsys_Item_Indicator));
					OutboxIndicator.setBackgroundResource(android.R.color.transparent);				
					InboxIndicator.setBackgroundResource(android.R.color.transparent);
					AdmitID=0;
				}
				
				
			}
			else if(methodName=="Android_LabManagment_SendInternalMessage")
			{
				// A null result and false both show the same error dialog. Only true counts as
				// sent; it shows a toast and empties the form.
				Boolean res=(Boolean)Data;
				if (res==null)	
					Cls_PublicDialog.ShowMessageDialog("خطا","در ثبت پیام خطا رخ داده است", 3000, context);
				else
				{
					if (res==true)
					{
						Toast.makeText(this, "پیام شما با موفقیت ارسال گردید", Toast.LENGTH_SHORT).show();
						Clear_NewMessage();
					}
					else
						Cls_PublicDialog.ShowMessageDialog("خطا","در ثبت پیام خطا رخ داده است", 3000, context);
				}
			}
		}
		catch (Exception ex)
		{
			// ex.getMessage() can be null for some exceptions, which Log.d does not take.
			Log.d("dev", String.valueOf(ex.getMessage()));
			Cls_PublicDialog.ShowMessageDialog("خطا", ex, 10000, context);
		}
	}
	
	/**
	 * ItemClicked and MoreItemClicked are left empty, so these notifications have no effect on
	 * this screen.
	 */
	@Override
	public void ItemClicked(int Pos)
	{
		
	}
	@Override
	public void MoreItemClicked(int Pos)
	{
		
	}
	@Override
	public void FinishedWithException(final Exception ex)
	{
		// The waiting dialog is closed on whatever thread reports the failure, while the error
		// dialog is posted with runOnUiThread so it always shows on the main thread.
		MyWaitingDialog.dismiss();
		runOnUiThread(new Runnable()
		{	
			@Override
			public void run()
			{
				Cls_PublicDialog.ShowMessageDialog("خطا در ارتباط با سرور", ex, 10000, context);				
			}
		});
	}
	/**
	 * Nothing runs when a request ends; the waiting dialog is closed in Finished and
	 * FinishedWithException instead.
	 */
	@Override
	public void EndedRequest()
	{
		
	}
}
