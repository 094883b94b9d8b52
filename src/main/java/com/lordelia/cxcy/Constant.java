/*
 * Holds the preference file name and key, the server address and URLs, and the field names read
 * from update information. basePath is an instance field with a getter and setter, so each
 * Constant object can change its own copy. The other URLs are fixed static values on the same
 * host.
 */
package com.lordelia.cxcy;

public class Constant {

	public static final String KEY_GUIDE_ACTIVITY = "guide_activity4";
	//SharedPreferences中存文件时的文件名
	public static final String SHAREDPREFERENCES_NAME = "my_pref4";
	public String basePath = "http://203.0.113.10:7004/";
	public final static String APP_HOME = "http://203.0.113.10:7004/ltx/home.jsp?version=1.0";
	public final static String QRCODE_URL = "http://203.0.113.10:7004/LTX_ACTIVITYJOIN.signUp.do";
	public final static String VERSION_XML_URL = "http://203.0.113.10:7004/version.xml";

	/**
	 * These three are key names, not values: for example, the download address is stored under the
	 * key "url".
	 */
	public static final String APK_DOWNLOAD_URL = "url";

	public static final String APK_UPDATE_CONTENT = "updateMessage";

	public static final String APK_VERSION_CODE = "versionCode";
	public String getBasePath() {
		return basePath;
	}
	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

}
