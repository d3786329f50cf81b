/*
 * Shows a one-, two- or three-button alert on the UI thread of the shared activity. The shape
 * depends on which button labels are non-null and non-empty. Each button reports its index to
 * AlertMessageHelperNative.setMessageInfo and then dismisses the dialog: cancel reports 0, the
 * first button 1 and the second button 2. The three builders differ only in which
 * AlerDialogMessage slots they fill: the center slot alone; left and right; or center, left and
 * right.
 */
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
	
		 public static void showAlertMessage(final String title, final String message,
				 final String cancel, final String firstButton, final String secondButton) 
		 {	
			 BaseInstance.sharedInstance();
			 // Dialogs must be built and shown on the UI thread, so every branch runs inside this
			 // Runnable whatever thread the caller is on.
			 BaseInstance.app.runOnUiThread(new Runnable()
			 {
		         public void run() 
		         {		        	 
		        	 // Checked from most to fewest buttons. For example, cancel "OK", first
		        	 // "Retry" and second "" skips this branch and takes the two-button one. When
		        	 // cancel is null or empty, no dialog appears and setMessageInfo is never
		        	 // called.
		        	 if(cancel!= null && firstButton!= null && secondButton!= null && cancel.equals("")==false && firstButton.equals("")==false && secondButton.equals("") == false)
		        	 {
		        		 showDialogWithThreeButton(title, message, cancel, firstButton, secondButton);
		        	 }
		        	 else if(cancel!= null && firstButton!= null && cancel.equals("")==false && firstButton.equals("")==false)
		        	 {
			        	 // Argument order follows the callee's signature: the first button goes to
			        	 // the left slot and cancel to the right.
			        	 showDialogWithTwoButton(title, message, firstButton, cancel);	 
		        	 }
		        	 else if(cancel!= null && cancel.equals("")==false)
		        	 {
		        		 showDialogWithOneButton(title, message, cancel);
		        	 }
		        			
		         }
			 });
		}
		 
		private static void showDialogWithOneButton(String title,String message,String cancel) 
		{
			BaseInstance.sharedInstance();
			final AlerDialogMessage dialog = new AlerDialogMessage(BaseInstance.app);

			dialog.setCenterButton(cancel, new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	// A lone button is still the cancel button, so it reports 0.
			    	AlertMessageHelperNative.setMessageInfo(0);
			    	
			        dialog.dismiss();
			    }
			});
		
			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.show();
		
		}
		
		
		private static void showDialogWithTwoButton(String title,String message,String firstButton,String cancel) 
		{
			BaseInstance.sharedInstance();
			final AlerDialogMessage dialog = new AlerDialogMessage(BaseInstance.app);
			
			dialog.setLeftButton(firstButton, new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	AlertMessageHelperNative.setMessageInfo(1);
			        dialog.dismiss();
			    }
			});
			
			dialog.setRightButton(cancel, new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	AlertMessageHelperNative.setMessageInfo(0);
			        dialog.dismiss();
			    }
			});
		
			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.show();
		
		}
		
		
		private static void showDialogWithThreeButton(String title,String message,String cancel,String firstButton,String secondButton) 
		{
			BaseInstance.sharedInstance();
			final AlerDialogMessage dialog = new AlerDialogMessage(BaseInstance.app);

			// The second button takes the center slot, between the first (left) and cancel
			// (right).
			dialog.setCenterButton(secondButton, new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	AlertMessageHelperNative.setMessageInfo(2);
			        dialog.dismiss();
			    }
			});
			
			dialog.setLeftButton(firstButton, new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	AlertMessageHelperNative.setMessageInfo(1);
			        dialog.dismiss();
			    }
			});
			
			dialog.setRightButton(cancel, new View.OnClickListener() {
			    @Override
			    public void onClick(View v) {
			    	AlertMessageHelperNative.setMessageInfo(0);
			        dialog.dismiss();
			    }
			});
		
			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.show();
		}
	 
}
