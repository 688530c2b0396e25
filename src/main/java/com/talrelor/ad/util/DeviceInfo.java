/*
 * Collects device, SIM, network, locale, screen and location details and serialises them as JSON
 * through toString. The constructor does the one-time work: it reuses a cached location or starts
 * a background request for one, reads the cell location, and starts OpenUDID syncing. Most getters
 * query the system again on each call, and getImsi also fills mcc and mnc. A location fetched in
 * the background is written only to preferences, so it serves later instances, not this one.
 */
package com.talrelor.ad.util;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.format.Formatter;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;

import org.OpenUDID.OpenUDID_manager;
import org.json.JSONException;
import org.json.JSONObject;

import com.talrelor.ad.storage.PrefsHelper;

public final class DeviceInfo {
	Context context;

	private String deviceId;
	private String macAddress;
	private String ipAddress;

	private String mcc = "";
	private String mnc = "";
	private String imsi;
	private String cellLac = "";
	private String cellId = "";
	LocationManager locationManager;
	LocationListener locationListener;
	private String longitude;
	private String latitude;

	private String language;
	private String country;
	private String timeZoneId;

	private String bssid;

	public DeviceInfo(Context context) {
		this.context = context;
		this.locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		this.locationListener = new LocationUpdateListener(this);

		latitude = "0";
		longitude = "0";

		// LAST_TIME is a fix time in milliseconds. With none stored, the default "0" makes the gap
		// exceed the limit, so the first run always requests a location.
		long lastTime = Long.parseLong(PrefsHelper.getInstance(context).getString(
				"LAST_TIME", "0"));
		// The limit is 30 * 60 * 1000 = 1,800,000 ms. A fix 20 minutes old is reused; one 45
		// minutes old starts a request, while this instance keeps 0,0.
		if (System.currentTimeMillis() - lastTime > 30 * 60 * 1000) {
			// 距离上次定位超过30分钟
			latitude = "0";
			longitude = "0";

			Thread locationRequestResultTask = new Thread(
					new LocationRequestTask(this));
			locationRequestResultTask.start();
		} else {
			// The latitude is kept under "LAST_ALTITUDE", the key that LocationUpdateListener
			// writes it to.
			latitude = PrefsHelper.getInstance(context).getString(
					"LAST_ALTITUDE", "0");
			longitude = PrefsHelper.getInstance(context).getString(
					"LAST_LONGITUDE", "0");
		}

		// Both stay "0" when there is no cell location, or when it is neither GSM nor CDMA.
		cellLac = "0";
		cellId = "0";

		TelephonyManager telephony = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		CellLocation cellLoc = telephony.getCellLocation();

		if (cellLoc != null) {
			if (cellLoc instanceof GsmCellLocation) {
				GsmCellLocation gsm = (GsmCellLocation) cellLoc;
				if (gsm != null) {
					cellLac = String.valueOf(gsm.getLac());
					cellId = String.valueOf(gsm.getCid());
				}
			} else if (cellLoc instanceof CdmaCellLocation) {
				// For CDMA, the network ID fills cellLac and the base station ID fills cellId.
				CdmaCellLocation cdma = (CdmaCellLocation) cellLoc;
				if (cdma != null) {
					cellLac = String.valueOf(cdma.getNetworkId());
					cellId = String.valueOf(cdma.getBaseStationId());
				}
			}
		}

		// getOpenUdid returns "" until the manager reports itself initialised after this sync.
		OpenUDID_manager.sync(context);
	}

	public String getDeviceId() {
		if (context != null) {
			deviceId = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE))
					.getDeviceId();
		} else {
			deviceId = "";
		}

		return null == deviceId ? "" : deviceId;
	}

	public String getMacAddress() {
		if (context != null) {
			macAddress = ((WifiManager) context
					.getSystemService(Context.WIFI_SERVICE))
					.getConnectionInfo().getMacAddress();
		} else {
			macAddress = "";
		}

		return null == macAddress ? "" : macAddress;
	}

	public String getIpAddress() {
		if (context != null) {
			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiManager.getConnectionInfo();
			// The int is formatted as a dotted quad, reading its low byte first.
			int ipAddr = wifiInfo.getIpAddress();
			// 0 when Wi-Fi has no address, as on mobile data: the interfaces are asked below.
			ipAddress = ipAddr == 0 ? null : Formatter.formatIpAddress(ipAddr);
		} else {
			ipAddress = "0.0.0.0";
		}

		// 无法从WiFi获取时，遍历网络接口取非回环地址
		if (ipAddress == null) {
			// Scan errors are swallowed: an address found before the error is kept, otherwise ""
			// is returned.
			try {
				Enumeration<NetworkInterface> netInterfaces = NetworkInterface
						.getNetworkInterfaces();
				while (netInterfaces.hasMoreElements()) {
					Enumeration<InetAddress> addresses = netInterfaces
							.nextElement().getInetAddresses();
					while (addresses.hasMoreElements()) {
						// There is no break, so the last non-loopback address enumerated wins, and
						// it may be IPv6 or link-local.
						InetAddress ip = addresses.nextElement();
						if (!ip.isLoopbackAddress()) {
							ipAddress = ip.getHostAddress();
						}
					}
				}
			} catch (SocketException e) {
			} catch (Exception e) {
			}
		}
		return null == ipAddress ? "" : ipAddress;
	}

	public String getImsi() {
		if (context != null) {
			imsi = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE))
					.getSubscriberId();
			// Keeps the first five digits as MCC (three) plus MNC (two): "123456789012345" gives
			// "12345", mcc "123" and mnc "45". A null or shorter ID returns "" and leaves mcc and
			// mnc unchanged.
			if (null != imsi && imsi.length() >= 5) {
				imsi = imsi.substring(0, 5);
				mcc = imsi.substring(0, 3);
				mnc = imsi.substring(3, 5);
				return imsi;
			}
		}

		imsi = "";
		return imsi;
	}

	/**
	 * Empty until getImsi succeeds once; a later failing getImsi does not clear it.
	 */
	public String getMcc() {
		return mcc.length() > 0 ? mcc : "";
	}

	public String getMnc() {
		return mnc.length() > 0 ? mnc : "";
	}

	public String getOpenUdid() {
		openUdid = "";
		if (OpenUDID_manager.isInitialized()) {
			openUdid = OpenUDID_manager.getOpenUDID();
		}
		return this.openUdid;
	}

	private String openUdid;

	/**
	 * Wi-Fi gives "WiFi". Mobile subtypes UMTS, EVDO_0, EVDO_A and HSDPA give "3G"; CDMA, EDGE and
	 * GPRS give "2G"; any other, such as LTE, gives "WWAN". No active network, or another type
	 * such as Ethernet, stays "UNKNOWN".
	 */
	public String getNetworkType() {
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

		String networkType = "UNKNOWN";
		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				networkType = "WiFi";
			} else {
				if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					switch (networkInfo.getSubtype()) {
					case TelephonyManager.NETWORK_TYPE_UMTS:
						networkType = "3G";
						break;
					case TelephonyManager.NETWORK_TYPE_CDMA:
						networkType = "2G";
						break;
					case TelephonyManager.NETWORK_TYPE_EDGE:
						networkType = "2G";
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_0:
						networkType = "3G";
						break;
					case TelephonyManager.NETWORK_TYPE_EVDO_A:
						networkType = "3G";
						break;
					case TelephonyManager.NETWORK_TYPE_GPRS:
						networkType = "2G";
						break;
					case TelephonyManager.NETWORK_TYPE_HSDPA:
						networkType = "3G";
						break;
					default:
						networkType = "WWAN";
					}
				}
			}
		}

		return networkType;
	}

	public int getScreenWidth() {
		return ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getWidth();
	}

	public int getScreenHeight() {
		return ((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getHeight();
	}

	/**
	 * Returns a Configuration orientation constant, such as 1 for portrait or 2 for landscape.
	 */
	public int getOrientation() {
		return context.getResources().getConfiguration().orientation;
	}

	/**
	 * Always ""; no BSSID is read.
	 */
	public String getBssid() {
		bssid = "";

		return bssid;
	}

	public String getLanguage() {
		language = Locale.getDefault().getLanguage();
		return language;
	}

	public String getCountry() {
		country = Locale.getDefault().getCountry();
		return country;
	}

	public String getTimeZoneId() {
		timeZoneId = TimeZone.getDefault().getID();
		return timeZoneId;
	}

	/**
	 * Parses the constructor's string, so "0" gives 0.0, and a cached value keeps only about seven
	 * significant digits as a float.
	 */
	public float getLatitude() {
		return Float.parseFloat(latitude);
	}

	public float getLongitude() {
		return Float.parseFloat(longitude);
	}

	public String getCellLac() {
		return cellLac;
	}

	public String getCellId() {
		return cellId;
	}

	/**
	 * The device as the JSON object that AdRequest sends as device_info. The IMSI is read first,
	 * since it sets the MCC and MNC.
	 */
	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		// A JSONException stops the filling early, and the keys already added are still returned.
		try {
			json.put("device_id", getDeviceId());
			json.put("mac_address", getMacAddress());
			json.put("ip_address", getIpAddress());
			json.put("imsi", getImsi());
			json.put("mcc", getMcc());
			json.put("mnc", getMnc());
			json.put("open_udid", getOpenUdid());
			json.put("network_type", getNetworkType());
			json.put("screen_width", getScreenWidth());
			json.put("screen_height", getScreenHeight());
			json.put("orientation", getOrientation());
			json.put("bssid", getBssid());
			json.put("language", getLanguage());
			json.put("country", getCountry());
			json.put("time_zone_id", getTimeZoneId());
			json.put("latitude", getLatitude());
			json.put("longitude", getLongitude());
			json.put("cell_lac", getCellLac());
			json.put("cell_id", getCellId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
