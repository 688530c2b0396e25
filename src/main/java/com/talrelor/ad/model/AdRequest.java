/*
 * Collects the fields of one ad request through setters and renders them as a JSON object string
 * in toString.
 */
package com.talrelor.ad.model;

import com.talrelor.ad.util.DeviceInfo;

public final class AdRequest {

	private String apiKey = "";
	// 广告的尺寸大小
	private String advertSize = "";
	// 广告来源
	private String adSource = "";
	// 用户设备的信息
	private DeviceInfo deviceInfo;
	// 创建日期
	private long dateCreation;
	// 广告展示类型
	private int showType;

	public final void setShowType(int showType) {
		this.showType = showType;
	}

	public final void setDateCreation(long dateCreation) {
		this.dateCreation = dateCreation;
	}

	public final void setDeviceInfo(DeviceInfo deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public final void setAdSource(String adSource) {
		this.adSource = adSource;
	}

	public final void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public final void setAdvertSize(String advertSize) {
		this.advertSize = advertSize;
	}


	@Override
	public final String toString() {

		// Strings are wrapped in quotes, while showType and dateCreation go in as bare numbers.
		// deviceInfo's own text goes in unquoted, so it must already be JSON, and it must be set
		// or this call throws. Unset string fields appear as "", for example "api_key":"".
		return String
				.format("{\"api_key\":\"%s\",\"show_type_value\":%d,\"date_creation\":%d,\"advert_size\":\"%s\",\"ad_source\":\"%s\",\"device_info\":%s}",
						this.apiKey, this.showType, this.dateCreation,
						this.advertSize, this.adSource,
						this.deviceInfo.toString());
	}
}
