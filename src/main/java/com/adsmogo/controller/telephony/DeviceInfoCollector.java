/*
 * Reads phone, SIM, network and cell-tower details from the telephony service into a DeviceInfo
 * snapshot, once when the collector is built and again from getInfo whenever the snapshot is null.
 * collectInfo always starts from a fresh DeviceInfo and fills it step by step. Any exception
 * throws that object away, leaving info null so that the next getInfo tries again. release drops
 * both the context and the snapshot.
 */
package com.adsmogo.controller.telephony;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.adsmogo.util.L;

import java.util.Map;

public final class DeviceInfoCollector
{
    private DeviceInfo info;
    private Context context;

    public DeviceInfoCollector(Context context)
    {
      // The application context is kept instead of the caller's, so the collector does not keep an
      // Activity alive.
      this.context = context.getApplicationContext();
      collectInfo();
    }

    private void collectInfo()
    {
    try
    {
      this.info = new DeviceInfo();
      Object telephonyService = this.context.getSystemService(Context.TELEPHONY_SERVICE);
      // When the service is missing or of another type, info stays a new DeviceInfo with no fields
      // set. It is not null, so getInfo will not retry.
      if ((telephonyService != null) && ((telephonyService instanceof TelephonyManager))) {
        TelephonyManager deviceManager = (TelephonyManager)telephonyService;
        this.info.deviceId = deviceManager.getDeviceId();
        this.info.networkCountryIso = deviceManager.getNetworkCountryIso();
        this.info.networkOperator = deviceManager.getNetworkOperator();
        this.info.networkType = String.valueOf(deviceManager.getNetworkType());
        this.info.simCountryIso = deviceManager.getSimCountryIso();
        this.info.simOperator = deviceManager.getSimOperator();
        this.info.simSerialNumber = deviceManager.getSimSerialNumber();
        this.info.simState = String.valueOf(deviceManager.getSimState());
        this.info.subscriberId = deviceManager.getSubscriberId();
        this.info.networkRoaming = String.valueOf(deviceManager.isNetworkRoaming());
        CellLocation cellLocation = deviceManager.getCellLocation();
        // A null location leaves every cell field unset. Any non-GSM location is handled as CDMA.
        // Both cases return early and skip the GSM fields below.
        if ((cellLocation == null) || (!(cellLocation instanceof GsmCellLocation))) {
          if(cellLocation != null) {
            this.info.cellType = "cdma";
            Map map = com.adsmogo.adapters.CellLocationHelper.getCdmaInfo(cellLocation);
            // Each value is cast to String. A non-String value throws ClassCastException, and the
            // catch below then nulls info.
            this.info.baseStationId = (String) map.get("baseStationId");
            this.info.baseStationLatitude = (String) map.get("baseStationLatitude");
            this.info.baseStationLongitude = (String) map.get("baseStationLongitude");
            this.info.networkId = (String) map.get("networkId");
            this.info.systemId = (String) map.get("systemId");
          }
          return;
        }
        this.info.cellType = "gsm";
        GsmCellLocation location = (GsmCellLocation)cellLocation;
        // Cid and lac are stored as decimal strings, so an int of -1 becomes "-1".
        this.info.cid = String.valueOf(location.getCid());
        this.info.lac = String.valueOf(location.getLac());
      }
      }
      catch (Exception e)
      {
        L.e("AdsMOGO SDK", "LocationManager err:" + e);
        // Nulling the snapshot makes the next getInfo call collect again.
        this.info = null;
      }
    }

    public final DeviceInfo getInfo()
    {
      if (this.info == null) {
        collectInfo();
      }
      return this.info;
    }

    public final void release() {
      // After release, getInfo calls collectInfo with a null context. The NullPointerException
      // from getSystemService is caught there, so getInfo returns null.
      this.context = null;
      this.info = null;
    }
}
