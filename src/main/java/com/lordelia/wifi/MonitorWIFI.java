/*
 * Watches connectivity broadcasts and messages the handler when neither Wi-Fi nor mobile data is
 * connected. The constructor only builds the filter and receiver; call registerReceiver to start
 * listening and unregisterReceiver to stop.
 */
package com.lordelia.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Handler;

public class MonitorWIFI {

	private Context context = null;
	private Handler handler = null;
	private IntentFilter mIntenFilter = null;
	private BroadcastReceiver mReceiver = null;

	/* 构造方法 */
	public MonitorWIFI(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		// Builds mIntenFilter and mReceiver, which both register methods rely on.
		broadcastReceiver();
	}

	/* 注册广播 */
	public void registerReceiver() {
		context.registerReceiver(mReceiver, mIntenFilter);
	}

	/* 销毁广播 */
	public void unregisterReceiver() {
		// Android throws IllegalArgumentException unless this receiver is currently registered.
		context.unregisterReceiver(mReceiver);
	}

	/** 广播处理的方法 */
	private void broadcastReceiver() {
		mIntenFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				boolean success = false;
				// 获得网络连接服务
				ConnectivityManager connManager = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);

				NetworkInfo wifiInfo = connManager.getNetworkInfo(
						ConnectivityManager.TYPE_WIFI);
				if (wifiInfo != null && State.CONNECTED == wifiInfo.getState()) { // 判断是否正在使用WIFI网络
					success = true;
				}
				NetworkInfo mobileInfo = connManager.getNetworkInfo(
						ConnectivityManager.TYPE_MOBILE);
				if (mobileInfo != null && State.CONNECTED == mobileInfo.getState()) { // 判断是否正在使用移动网络
					success = true;
				}
				// For example, Wi-Fi down but mobile connected leaves success true, so nothing is
				// sent; only with both down does the handler get message code 0.
				if (!success) {
					/* 没有使用上网 */
					handler.sendEmptyMessage(0);
				}
			}
		};
	}

}
