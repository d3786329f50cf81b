/*
 * Custom dialog that holds button labels, click listeners, a title and a message in fields.
 * onCreate applies them to the inflated layout. Callers configure it with the setters and then
 * call show(). The fields are read once, when the dialog is first created, so setter calls made
 * after the first show() do not change the views already on screen. A button and its matching view
 * are made visible only when a listener was supplied.
 */
package com.elririo.message;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.welsalin.samuraidefense.R;

public class AlerDialogMessage extends Dialog  {
	
	private String centerButtonText =null;
	private View.OnClickListener centerListener= null;
	
	private String leftButtonText =null;
	private View.OnClickListener leftListener= null;
	
	private String rightButtonText =null;
	private View.OnClickListener rightListener= null;

	private String titleText =null;

	private String messageText=null;
	
	public AlerDialogMessage(Context context) {
		super(context);
		// Replaces the window's default background with a transparent one, so only what the
		// inflated layout draws is seen.
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set; Android throws if
		// setContentView has already run.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alert_message_activity);
		
		showCenterButton();
		showLeftButton();
		showRightButton();
		showTitleText();
		showMessageText();
	}
	
	protected void showCenterButton()
	{
		Button centerButton = findViewById(R.id.dialog_center_button);
		View view = findViewById(R.id.dialog_view_center);
		// Label and listener are applied even when the listener is null; then the button keeps the
		// visibility set in the layout, and a null label shows as empty text.
		if(centerListener != null)
		{
			view.setVisibility(View.VISIBLE);
			centerButton.setVisibility(View.VISIBLE);
		}
		
		centerButton.setText(centerButtonText);
		centerButton.setOnClickListener(centerListener);
	}
	
	protected void showLeftButton()
	{
		Button leftButton = findViewById(R.id.dialog_left_button);
		View view = findViewById(R.id.dialog_view_left);
		if(leftListener != null)
		{
			leftButton.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
		}
		leftButton.setText(leftButtonText);
		leftButton.setOnClickListener(leftListener);
	}
	
	protected void showRightButton()
	{
		Button rightButton = findViewById(R.id.dialog_right_button);
		View view = findViewById(R.id.dialog_view_right);
		if(rightListener != null)
		{
			rightButton.setVisibility(View.VISIBLE);
			view.setVisibility(View.VISIBLE);
		}
		rightButton.setText(rightButtonText);
		rightButton.setOnClickListener(rightListener);
	}
	
	protected void showTitleText()
	{
		// A null or empty title leaves whatever text the layout gives the title view.
		if(titleText != null && titleText.equals("")==false)
		{
			TextView title = findViewById(R.id.dialog_title);
			title.setText(titleText);
		}
	}

	protected void showMessageText()
	{
		if(messageText != null && messageText.equals("")==false)
		{
			TextView message = findViewById(R.id.dialog_message);
			message.setText(messageText);
		}
	}
	
	public void setCenterButton(String text,View.OnClickListener listener)
	{
		centerButtonText = text;
		centerListener = listener;
	}
	
	public void setLeftButton(String text,View.OnClickListener listener)
	{
		leftButtonText = text;
		leftListener = listener;
	}
	
	public void setRightButton(String text,View.OnClickListener listener)
	{
		rightButtonText = text;
		rightListener = listener;
	}

	/**
	 * Overloads Dialog.setTitle(CharSequence) rather than overriding it, and a String argument
	 * binds here. It only stores the text for onCreate; the window title bar is removed anyway.
	 */
	public void setTitle(String titleText)
	{
		this.titleText = titleText;

	}
	
	public void setMessage(String messageText)
	{
		this.messageText = messageText;

	}

}
