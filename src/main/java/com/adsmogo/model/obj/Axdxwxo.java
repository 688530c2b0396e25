/*
 * Plain holder for the fields of one ad, such as its id, type, URLs, click info and two beacon URL
 * lists, with no logic beyond getters and setters. Accessor names are lowercase after the get or
 * set prefix, so bean-style property names come out as "actiontype" or "beaconurl" rather than the
 * field names.
 */
package com.adsmogo.model.obj;

/**
 * 广告信息对象
 *
 */
public class Axdxwxo {
	private String actionType;
	private String adId;
	/**
	 * Both URL arrays are stored and returned by reference. A caller that changes an array it
	 * passed in, or one it got back, changes this object too.
	 */
	private String[] beaconUrl;
	private String adType;
	private String adClickInfo;
	private String chargeUrl;
	private String adOther;
	private String adUrl;
	private String[] showBeaconUrl;

	public String getActiontype() {
		return actionType;
	}

	public String getAdclickinfo() {
		return adClickInfo;
	}

	public String getAdid() {
		return adId;
	}

	public String getAdother() {
		return adOther;
	}

	public String getAdtype() {
		return adType;
	}

	public String getAdurl() {
		return adUrl;
	}

	public String[] getBeaconurl() {
		return beaconUrl;
	}

	public String getChargeurl() {
		return chargeUrl;
	}

	public String[] getShowbeaconurl() {
		return showBeaconUrl;
	}

	public void setActiontype(String actionType) {
		this.actionType = actionType;
	}

	public void setAdclickinfo(String adClickInfo) {
		this.adClickInfo = adClickInfo;
	}

	public void setAdid(String adId) {
		this.adId = adId;
	}

	public void setAdother(String adOther) {
		this.adOther = adOther;
	}

	public void setAdtype(String adType) {
		this.adType = adType;
	}

	public void setAdurl(String adUrl) {
		this.adUrl = adUrl;
	}

	public void setBeaconurl(String[] beaconUrl) {
		this.beaconUrl = beaconUrl;
	}

	public void setChargeurl(String chargeUrl) {
		this.chargeUrl = chargeUrl;
	}

	public void setShowbeaconurl(String[] showBeaconUrl) {
		this.showBeaconUrl = showBeaconUrl;
	}

}
