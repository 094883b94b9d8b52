/*
 * Stand-in for the QQ open SDK's IUiListener (a sign-in service that no registry serves): only
 * the callbacks that this app's BaseUIListener implements.
 */
package com.tencent.tauth;

public interface IUiListener {

	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
