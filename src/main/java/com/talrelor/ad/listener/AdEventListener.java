package com.talrelor.ad.listener;

/**
 * Told of an ad view's page load, of the view being shown or hidden, and of its dialog closing.
 */
public interface AdEventListener {

	void onPageFinished();

	void onShown();

	void onHidden();

	/**
	 * The dialog ads' dismiss listeners call this whatever closed the dialog.
	 */
	void onDismissed();
}
