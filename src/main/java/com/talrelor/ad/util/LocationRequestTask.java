package com.talrelor.ad.util;

import android.location.LocationManager;
import android.os.Looper;

final class LocationRequestTask implements Runnable {
	final DeviceInfo deviceInfo;

	LocationRequestTask(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void run() {
		// requestLocationUpdates needs a Looper on this thread; loop() then blocks the thread until
		// the listener, having unregistered, quits it. With no provider to ask, nothing is waited for.
		Looper.prepare();
		if (this.deviceInfo.locationManager != null) {
			if (this.deviceInfo.locationManager
					.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				// The network provider is preferred, and GPS is used only when network location is
				// disabled.
				this.deviceInfo.locationManager.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER, 0, 0,
						this.deviceInfo.locationListener);
			} else if (this.deviceInfo.locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				this.deviceInfo.locationManager.requestLocationUpdates(
						LocationManager.GPS_PROVIDER, 0, 0,
						this.deviceInfo.locationListener);
			} else {
				return;
			}
		} else {
			return;
		}
		Looper.loop();
	}
}
