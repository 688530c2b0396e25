/* Stand-in for AdsMogo's CellLocationHelper (outside code): reads a CDMA cell into a map. */
package com.adsmogo.adapters;

import android.telephony.CellLocation;
import android.telephony.cdma.CdmaCellLocation;

import java.util.HashMap;
import java.util.Map;

public final class CellLocationHelper {

    /** The keys that DeviceInfoCollector reads; an empty map for a cell that is not CDMA. */
    public static Map getCdmaInfo(CellLocation location) {
        Map<String, String> map = new HashMap<String, String>();
        if (location instanceof CdmaCellLocation) {
            CdmaCellLocation cdma = (CdmaCellLocation) location;
            map.put("baseStationId", String.valueOf(cdma.getBaseStationId()));
            map.put("baseStationLatitude", String.valueOf(cdma.getBaseStationLatitude()));
            map.put("baseStationLongitude", String.valueOf(cdma.getBaseStationLongitude()));
            map.put("networkId", String.valueOf(cdma.getNetworkId()));
            map.put("systemId", String.valueOf(cdma.getSystemId()));
        }
        return map;
    }
}
