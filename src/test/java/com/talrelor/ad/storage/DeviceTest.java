/*
 * Tests DeviceInfo, PrefsHelper, ApiKeyStore, the JSON form of AdRequest and AdsMogo's
 * DeviceInfoCollector against Robolectric's shadowed telephony, connectivity and location
 * services. Phone-state and location permissions are granted before each test. Cached location
 * values pass through PrefsHelper. A location request runs on a thread of its own, so the helpers
 * at the end find such threads by a LocationRequestTask frame in their stacks and wait up to two
 * seconds for them to end.
 */
package com.talrelor.ad.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.adsmogo.controller.telephony.DeviceInfoCollector;
import com.talrelor.ad.model.AdRequest;
import com.talrelor.ad.util.ApiKeyStore;
import com.talrelor.ad.util.DeviceInfo;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
	Application context;
	TelephonyManager telephony;

	@Before
	public void grantPhoneAndLocation() {
		PrefsHelper.instance = null; // made once a process: each test has its own application
		context = RuntimeEnvironment.getApplication();
		shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	@Test
	public void networkTypeAndImsiParts() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		DeviceInfo info = new DeviceInfo(context);
		// One DeviceInfo reports each change, so it reads the active network on every call.
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, 0));
		assertEquals("WiFi", info.getNetworkType());
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
		// EDGE on mobile gives "2G", LTE gives "WWAN", and no active network gives "UNKNOWN".
		assertEquals("2G", info.getNetworkType());
		shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
		assertEquals("WWAN", info.getNetworkType());
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals("UNKNOWN", info.getNetworkType());

		// From the 15-digit subscriber id, getImsi returns its first five digits, "46001". getMcc
		// returns the first three, "460", and getMnc the next two, "01".
		shadowOf(telephony).setSubscriberId("460011234567890");
		assertEquals("46001", info.getImsi());
		assertEquals("460", info.getMcc());
		assertEquals("01", info.getMnc());
		shadowOf(telephony).setSubscriberId("4600");
		// A subscriber id shorter than five digits gives the empty string.
		assertEquals("", info.getImsi());
	}

	@Test
	public void locationIsCachedForHalfAnHourElseRequested() throws Exception {
		PrefsHelper prefs = PrefsHelper.getInstance(context);
		// A fix saved one minute ago is within half an hour, so its latitude, stored under
		// LAST_ALTITUDE, is returned as 31.25.
		prefs.putString("LAST_TIME", String.valueOf(System.currentTimeMillis() - 60000));
		prefs.putString("LAST_ALTITUDE", "31.25");
		prefs.putString("LAST_LONGITUDE", "121.5");
		assertEquals(31.25f, new DeviceInfo(context).getLatitude(), 0f);

		LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// Notes the request threads already running, so that only new ones count against the test.
		Set<Thread> earlier = locationThreads();
		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// 31 minutes is past the half hour, so each new DeviceInfo starts a request.
		prefs.putString("LAST_TIME", String.valueOf(System.currentTimeMillis() - 31 * 60000));
		new DeviceInfo(context); // no provider to ask: the request's thread ends
		assertTrue(onlyThese(earlier));

		shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		DeviceInfo stale = new DeviceInfo(context);
		// While a request is pending, the stale cache gives latitude 0.
		assertEquals(0f, stale.getLatitude(), 0f);
		// Polls up to 100 times at 20 ms, two seconds in all, for the request's thread to register
		// its listener before a fix is sent.
		for (int i = 0; i < 100 && shadowOf(locations).getRequestLocationUpdateListeners().isEmpty(); i++) {
			Thread.sleep(20);
		}
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(22.5);
		fix.setLongitude(114.0);
		fix.setTime(System.currentTimeMillis());
		shadowOf(locations).simulateLocation(fix); // on the request's own looper
		assertTrue(onlyThese(earlier)); // unregistered, the request's thread ends
		assertTrue(shadowOf(locations).getRequestLocationUpdateListeners().isEmpty());
		// The fix was saved, so the next DeviceInfo reads latitude 22.5 from the cache.
		assertEquals(22.5f, new DeviceInfo(context).getLatitude(), 0f);
	}

	@Test
	public void adRequestEmbedsTheDeviceAsJson() throws Exception {
		shadowOf(telephony).setSubscriberId("460011234567890");
		AdRequest request = new AdRequest();
		request.setApiKey("key");
		request.setShowType(2);
		request.setDeviceInfo(new DeviceInfo(context));
		// The request's text parses as JSON: api_key, show_type_value, and the device under
		// device_info.
		JSONObject json = new JSONObject(request.toString());
		assertEquals("key", json.getString("api_key"));
		assertEquals(2, json.getInt("show_type_value"));
		JSONObject device = json.getJSONObject("device_info");
		assertEquals("46001", device.getString("imsi"));
		assertEquals("460", device.getString("mcc"));
		assertEquals("01", device.getString("mnc"));
		// Wi-Fi has no address here, as on mobile data: the address of one of the device's interfaces.
		String ip = device.getString("ip_address");
		// The address may be empty. Otherwise it must belong to one of this machine's interfaces,
		// and a failure message shows the address.
		assertTrue(ip, ip.isEmpty() || NetworkInterface.getByInetAddress(InetAddress.getByName(ip)) != null);
	}

	@Test
	public void prefsAndApiKeyRoundTripWithDefaults() {
		PrefsHelper prefs = PrefsHelper.getInstance(context);
		assertEquals("none", prefs.getString("k", "none"));
		assertTrue(prefs.putString("k", "v"));
		assertEquals("v", prefs.getString("k", "none"));

		// Before anything is saved, the key is the empty string.
		assertEquals("", ApiKeyStore.getApiKey(context));
		ApiKeyStore.saveApiKey(context, "abc");
		assertEquals("abc", ApiKeyStore.getApiKey(context));
	}

	@Test
	public void adsMogoCollectorReadsGsmAndCdmaCells() {
		GsmCellLocation gsm = new GsmCellLocation();
		// Lac 12 and cid 34 come back as the strings "12" and "34".
		gsm.setLacAndCid(12, 34);
		shadowOf(telephony).setCellLocation(gsm);
		DeviceInfoCollector collector = new DeviceInfoCollector(context);
		assertEquals("gsm", collector.getInfo().cellType);
		assertEquals("34", collector.getInfo().cid);
		assertEquals("12", collector.getInfo().lac);

		CdmaCellLocation cdma = new CdmaCellLocation();
		// The arguments are base station id 7, latitude 100, longitude 200, system id 8 and
		// network id 9.
		cdma.setCellLocationData(7, 100, 200, 8, 9);
		shadowOf(telephony).setCellLocation(cdma);
		// A new collector is built to read the new cell.
		collector = new DeviceInfoCollector(context);
		assertEquals("cdma", collector.getInfo().cellType);
		assertEquals("7", collector.getInfo().baseStationId);
		assertEquals("9", collector.getInfo().networkId);
		assertEquals("8", collector.getInfo().systemId);

		collector.release();
		assertNull(collector.getInfo()); // no context left to collect from
	}

	/** The threads that run a location request now. */
	private static Set<Thread> locationThreads() {
		// Thread.getAllStackTraces takes a snapshot of live threads. A thread counts if any of its
		// frames' class names ends in LocationRequestTask.
		Set<Thread> threads = new HashSet<Thread>();
		Thread.getAllStackTraces().forEach((thread, stack) -> {
			if (Arrays.stream(stack).anyMatch(frame -> frame.getClassName().endsWith("LocationRequestTask"))) {
				threads.add(thread);
			}
		});
		return threads;
	}

	/** Whether, within two seconds, no location request runs but those that ran before. */
	private static boolean onlyThese(Set<Thread> earlier) throws InterruptedException {
		// Returns as soon as no new request thread is found, or else after 100 tries 20 ms apart;
		// the last check is the answer.
		for (int i = 0; i < 100 && !earlier.containsAll(locationThreads()); i++) {
			Thread.sleep(20);
		}
		return earlier.containsAll(locationThreads());
	}

	private static NetworkInfo network(int type, int subType) {
		// Connected and available, with the given type and subtype.
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subType, true,
				NetworkInfo.State.CONNECTED);
	}
}
