/*
 * A holder of telephony values, each kept as a String, with no methods or checks, so any field
 * stays null until assigned.
 */
package com.adsmogo.controller.telephony;

/**
 * The telephony facts that DeviceInfoCollector gathers.
 */
public final class DeviceInfo
{
    public String deviceId;
    public String networkCountryIso;
    public String networkOperator;
    public String networkType;
    public String simCountryIso;
    public String simOperator;
    public String simSerialNumber;
    public String simState;
    public String subscriberId;
    public String networkRoaming;
    public String cellType;
    public String cid;
    public String lac;
    public String baseStationId;
    /**
     * Coordinates are text as well, so readers must parse them.
     */
    public String baseStationLatitude;
    public String baseStationLongitude;
    public String networkId;
    public String systemId;
}
