/*
 * Completes the one-shot request that LocationRequestTask registers. The fix it stores is picked
 * up by DeviceInfo instances created later, while the instance that asked keeps 0,0.
 */
package com.talrelor.ad.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Looper;

import com.talrelor.ad.storage.PrefsHelper;

/**
 * Caches the first location it receives into preferences, then unregisters itself on that or any
 * provider event, and quits the request's looper, on which its events come.
 */
final class LocationUpdateListener implements LocationListener {
	final DeviceInfo deviceInfo;

	LocationUpdateListener(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void onLocationChanged(Location location) {
		// Latitude is written under "LAST_ALTITUDE", the key DeviceInfo reads it from. LAST_TIME
		// takes the fix's own time in milliseconds, which DeviceInfo compares with the current
		// clock.
		PrefsHelper.getInstance(this.deviceInfo.context).putString(
				"LAST_ALTITUDE", String.valueOf(location.getLatitude()));
		PrefsHelper.getInstance(this.deviceInfo.context).putString(
				"LAST_LONGITUDE", String.valueOf(location.getLongitude()));
		PrefsHelper.getInstance(this.deviceInfo.context).putString(
				"LAST_TIME",
				String.valueOf(location.getTime()));

		this.deviceInfo.locationManager
				.removeUpdates(this.deviceInfo.locationListener);
		// Quitting makes Looper.loop() in LocationRequestTask return, so its thread ends. The
		// other callbacks end the request the same way without storing anything.
		Looper.myLooper().quit();
	}
	
	public void onProviderDisabled(String provider) {
		this.deviceInfo.locationManager
		.removeUpdates(this.deviceInfo.locationListener);
		Looper.myLooper().quit();
	}

	public void onProviderEnabled(String provider) {
		this.deviceInfo.locationManager
		.removeUpdates(this.deviceInfo.locationListener);
		Looper.myLooper().quit();
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
		this.deviceInfo.locationManager
		.removeUpdates(this.deviceInfo.locationListener);
		Looper.myLooper().quit();
	}
}
