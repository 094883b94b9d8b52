/*
 * Receives the login SDK's IUiListener callbacks and posts each one as a Message to mHandler, so
 * the handling runs on that Handler's thread. On success it appends a unionid field holding
 * MainActivity.openId to the response JSON text and starts MainActivity with the result under the
 * extra "resultqq". An error shows a dialog and a cancel shows a toast. After cancel() is called,
 * none of the three callbacks posts anything.
 */
package com.lordelia.cxcy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class BaseUIListener implements IUiListener {

	private Context mContext;
	private static final int ON_COMPLETE = 0;
	private static final int ON_ERROR = 1;
	private static final int ON_CANCEL = 2;
	private boolean mIsCaneled;
	private String mScope;

	public BaseUIListener(Context context, String scope) {
		mContext = context;
		this.mScope = scope;
	}
	
	
	
	
	/**
	 * Replaces the one character at insertPosition rather than inserting before it; for
	 * "{\"ret\":0}" (length 9) at position 8, the closing brace becomes insertStr. The substring
	 * calls throw if insertPosition is outside 0..length-1.
	 */
	public String Stringinsert(String inStr, String insertStr, int insertPosition){
		  //用insertStr替换insertPosition处的字符
		  String tempStr = inStr.substring(0,insertPosition)+insertStr+inStr.substring(insertPosition+1, inStr.length());
		  return tempStr;

		}

	public void cancel(){
		// The flag is never cleared, so cancelling is permanent for this listener instance.
		mIsCaneled = true;
	}
	
	public void onComplete(Object response) {
		if(!mIsCaneled){
			Message msg = mHandler.obtainMessage();
			msg.what = ON_COMPLETE;
			msg.obj = response;
			mHandler.sendMessage(msg);
		}
	}

	public void onError(UiError e) {
		if(!mIsCaneled){
			Message msg = mHandler.obtainMessage();
			msg.what = ON_ERROR;
			msg.obj = e;
			mHandler.sendMessage(msg);
		}
	}

	public void onCancel() {
		if(!mIsCaneled){
			Message msg = mHandler.obtainMessage();
			msg.what = ON_CANCEL;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * A Handler built with no Looper argument binds to the Looper of the thread that constructs
	 * this listener, so that thread must have one.
	 */
	private Handler mHandler = new Handler(){

		@Override  
		public void handleMessage(Message msg) {
			
			String strOpenID; 
			switch (msg.what) {
			case ON_COMPLETE:
				// The success payload must be a JSONObject, or this cast throws.
				JSONObject response = (JSONObject)msg.obj;
				
				strOpenID=MainActivity.openId;
				// The text ends with "}" so that it can stand in for the brace it replaces.
				strOpenID=",\"unionid\":\""+strOpenID+"\"}";

				String resultStr=response.toString();
				int length=resultStr.length();

				//把结尾的"}"替换为unionid字段
				resultStr=Stringinsert(resultStr,strOpenID,length-1);
				
				 Intent intent = new Intent();  
	                intent.setClass(mContext, MainActivity.class);  
	                Bundle bundle = new Bundle();  
	                bundle.putString("resultqq", resultStr);  
	  
	                intent.putExtras(bundle);  

	                mContext.startActivity(intent);  
				
				break;
			case ON_ERROR:
				UiError e = (UiError)msg.obj;
				Util.showResultDialog(mContext, "errorMsg:" + e.errorMessage + "errorDetail:" + e.errorDetail, "onError");
				Util.dismissDialog();
				break;
			case ON_CANCEL:
				// The cast requires mContext to be an Activity.
				Util.toastMessage((Activity) mContext, "onCancel");
				break;
			}
		}
	};

	public Context getmContext() {
		return mContext;
	}

	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

}
