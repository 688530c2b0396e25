/*
 * Mutable holder for one ad's text, image, icon, URLs, SMS target, colours, session and numeric
 * ids, plus two lists of counts. Callers fill the lists through the references the getters return.
 * Accessor names mix underscore and run-together styles, and the type field has two pairs of
 * accessors.
 */
package com.adsmogo.model.obj;

import java.util.ArrayList;

public class BeiJingMobile {

	private String appName;
	/**
	 * Raw ArrayList: element types are not checked, so whatever callers add must be cast on the
	 * way out.
	 */
	private ArrayList clickCount;
	private String iconUrl;
	private String img;
	private String sessionId;
	private String adText;
	private int adType;
	private ArrayList displayCount;
	private int clickType;
	private String url;
	private String body;
	private String backgroundColor;
	private String smsText;
	private String smsTel;
	private int aid;

	/**
	 * Both lists are created here and have no setters, so getClick_count and getDisplay_count
	 * never return null.
	 */
	public BeiJingMobile() {
		clickCount = new ArrayList();
		displayCount = new ArrayList();
	}

	public int getAd_type() {
		return adType;
	}

	public String getAdtext() {
		return adText;
	}

	public int getAid() {
		return aid;
	}

	public String getAppname() {
		return appName;
	}

	public String getBackgroundcolor() {
		return backgroundColor;
	}

	public String getBody() {
		return body;
	}

	public ArrayList getClick_count() {
		return clickCount;
	}

	public int getClick_type() {
		return clickType;
	}

	public ArrayList getDisplay_count() {
		return displayCount;
	}

	public String getIconurl() {
		return iconUrl;
	}

	public String getImg() {
		return img;
	}

	public String getSessionid() {
		return sessionId;
	}

	public String getSms_tel() {
		return smsTel;
	}

	public String getSms_text() {
		return smsText;
	}

	/**
	 * getType and getAd_type read the same adType field, and setType and setAd_type both write it,
	 * so either pair sees the other's changes.
	 */
	public int getType() {
		return adType;
	}

	public String getUrl() {
		return url;
	}

	public void setAd_type(int adType) {
		this.adType = adType;
	}

	public void setAdtext(String adText) {
		this.adText = adText;
	}

	public void setAid(int aid) {
		this.aid = aid;
	}

	public void setAppname(String appName) {
		this.appName = appName;
	}

	public void setBackgroundcolor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public void setClick_type(int clickType) {
		this.clickType = clickType;
	}

	public void setIconurl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setSessionid(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSms_tel(String smsTel) {
		this.smsTel = smsTel;
	}

	public void setSms_text(String smsText) {
		this.smsText = smsText;
	}

	public void setType(int adType) {
		this.adType = adType;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
