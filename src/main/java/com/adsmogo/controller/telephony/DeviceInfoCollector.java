package com.adsmogo.controller.telephony;

import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.adsmogo.util.L;

import java.util.HashMap;
import java.util.Map;

public final class DeviceInfoCollector
{
    private DeviceInfo info;
    private Context context;

    public DeviceInfoCollector(Context paramContext)
    {
      this.context = paramContext.getApplicationContext();
      collectInfo();
    }

    private void collectInfo()
    {
    try
    {
      this.info = new DeviceInfo();
      Object localTelephonyManager = this.context.getSystemService("phone");
      if ((localTelephonyManager != null) && ((localTelephonyManager instanceof TelephonyManager))) {
        TelephonyManager deviceManager = (TelephonyManager)localTelephonyManager;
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
        CellLocation localCellLocation = deviceManager.getCellLocation();
        if ((localCellLocation == null) || (!(localCellLocation instanceof GsmCellLocation))) {
          if(localCellLocation != null) {
            this.info.cellType = "cdma";
            Map map = com.adsmogo.adapters.CellLocationHelper.getCdmaInfo(localCellLocation);
            this.info.baseStationId = (String) map.get("baseStationId");
            this.info.baseStationLatitude = (String) map.get("baseStationLatitude");
            this.info.baseStationLongitude = (String) map.get("baseStationLongitude");
            this.info.networkId = (String) map.get("networkId");
            this.info.systemId = (String) map.get("systemId");
          }
          return;
        }
        this.info.cellType = "gsm";
        GsmCellLocation location = (GsmCellLocation)localCellLocation;
        int i = location.getCid();
        int j = location.getLac();
        Map map = new HashMap(2);
        map.put("cid", String.valueOf(i));
        map.put("lac", String.valueOf(j));
        this.info.cid = (String) map.get("cid");
        this.info.lac = (String) map.get("lac");
      }
      }
      catch (Exception localException)
      {
        L.e("AdsMOGO SDK", "LocationManager err:" + localException);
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
      this.context = null;
      this.info = null;
    }
}
