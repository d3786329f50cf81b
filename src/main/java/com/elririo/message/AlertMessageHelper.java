package com.elririo.message;

import android.app.Activity;
import android.view.View;

import com.base.instance.BaseInstance;

public class AlertMessageHelper {
	

	protected static Activity app;

		public AlertMessageHelper(Activity app)
		{
			this.app = app;
		}
	
		 public static void showAlertMessage(final String title, final String Message,
				 final String cancel, final String firstBUtton, final String SecondButton) 
		 {	
			 BaseInstance.sharedInstance();
			 BaseInstance.app.runOnUiThread(new Runnable()
			 {
		         public void run() 
		         {		        	 
		        	 if(cancel!= null && firstBUtton!= null && SecondButton!= null && cancel.equals("")==false && firstBUtton.equals("")==false && SecondButton.equals("") == false)
		        	 {
		        		 ShowDialogWithTreeButton(title, Message, cancel, firstBUtton, SecondButton);
		        	 }
		        	 else if(cancel!= null && firstBUtton!= null && cancel.equals("")==false && firstBUtton.equals("")==false)
		        	 {
			        	 ShowDialogWithTwoButton(title, Message, firstBUtton, cancel);	 
		        	 }
		        	 else if(cancel!= null && cancel.equals("")==false)
		        	 {
		        		 ShowDialogWithOneButton(title, Message, cancel);
		        	 }
		        			
		         }
			 });
		}
		 
		private static void ShowDialogWithOneButton(String title,String message,String cencel) 
		{
			BaseInstance.sharedInstance();
			final AlerDialogMessage dialog = new AlerDialogMessage(BaseInstance.app);

			dialog.setCenterButton(cencel, new View.OnClickListener() {
			    @Override
			    public void onClick(View arg0) {
			    	AlertMessageHelperNative.setMessageInfo(0);
			    	
			        dialog.dismiss();
			    }
			});
		
			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.show();
		
		}
		
		
		private static void ShowDialogWithTwoButton(String title,String message,String firstButton,String cencel) 
		{
			BaseInstance.sharedInstance();
			final AlerDialogMessage dialog = new AlerDialogMessage(BaseInstance.app);
			
			dialog.setLeftButton(firstButton, new View.OnClickListener() {
			    @Override
			    public void onClick(View arg0) {
			    	AlertMessageHelperNative.setMessageInfo(1);
			        dialog.dismiss();
			    }
			});
			
			dialog.setRightButton(cencel, new View.OnClickListener() {
			    @Override
			    public void onClick(View arg0) {
			    	AlertMessageHelperNative.setMessageInfo(0);
			        dialog.dismiss();
			    }
			});
		
			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.show();
		
		}
		
		
		private static void ShowDialogWithTreeButton(String title,String message,String cencel,String firstButton,String SecondButtoon) 
		{
			BaseInstance.sharedInstance();
			final AlerDialogMessage dialog = new AlerDialogMessage(BaseInstance.app);

			dialog.setCenterButton(SecondButtoon, new View.OnClickListener() {
			    @Override
			    public void onClick(View arg0) {
			    	AlertMessageHelperNative.setMessageInfo(2);
			        dialog.dismiss();
			    }
			});
			
			dialog.setLeftButton(firstButton, new View.OnClickListener() {
			    @Override
			    public void onClick(View arg0) {
			    	AlertMessageHelperNative.setMessageInfo(1);
			        dialog.dismiss();
			    }
			});
			
			dialog.setRightButton(cencel, new View.OnClickListener() {
			    @Override
			    public void onClick(View arg0) {
			    	AlertMessageHelperNative.setMessageInfo(0);
			        dialog.dismiss();
			    }
			});
		
			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.show();
		}
	 
}
