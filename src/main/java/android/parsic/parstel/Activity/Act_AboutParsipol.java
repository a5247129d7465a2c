/*
 * Shows a fixed about screen from the lyt_aboutparsic layout. Its toolbar has a back icon that
 * closes the activity and a caption whose text is set in code.
 */
package android.parsic.parstel.Activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.parsic.parstel.R;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

public class Act_AboutParsipol extends Activity
{
	final Context context = this;
	Act_AboutParsipol MyThis;
	Toolbar MyToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.lyt_aboutparsic);
		this.MyThis=this;
		initialization();	
	}
	private void initialization()
	{
		// The back icon and the caption are looked up inside the toolbar view, so both ids must be
		// in the tlb_AboutUs toolbar. If either lookup gives null, onCreate throws.
		MyToolbar=(Toolbar)findViewById(R.id.tlb_AboutUs);
		ImageView Img_ToolbarBack=(ImageView)MyToolbar.findViewById(R.id.Toolbar_public_back);
		Img_ToolbarBack.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{				
				finish();				
			}
		});
		TextView lbl_Caption=(TextView) MyToolbar.findViewById(R.id.Toolbar_public_caption);
		lbl_Caption.setText("درباره شرکت نمونه");
		
	}
}
