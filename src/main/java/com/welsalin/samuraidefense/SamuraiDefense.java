/*
 * On creation, after Cocos2dx setup, the activity configures BaseInstance with itself and stores
 * itself in NativeUtils.app for static access.
 */
package com.welsalin.samuraidefense;

import android.os.Bundle;

import com.base.instance.BaseInstance;
import com.google.game.center.activity.NativeUtils;

import org.cocos2dx.lib.Cocos2dxActivity;

public class SamuraiDefense extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseInstance.configure(this);
		NativeUtils.app = this;
	}
}
