/*
 * Application subclass storing one int value, zero until setTypes replaces it.
 */
package com.lordelia.cxcy;

import android.app.Application;

public class WXlogin_share extends Application
{
	// 类型
	private int types = 0;

	public void setTypes(int type)
	{
		types = type;
	}
	public int getTypes()
	{
		return types;
	}
}
