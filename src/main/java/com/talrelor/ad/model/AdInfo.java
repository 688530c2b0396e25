/*
 * Mutable holder for one ad's settings: app key, source, device and size text, a display type, a
 * count and a threshold. Each field has a final setter, and the source, key, count and threshold
 * can also be read back through getters.
 */
package com.talrelor.ad.model;

public final class AdInfo {
    private String appKey;
    private String adSource;
    private String deviceInfo;
    private String adSize;
    // 广告展示类型
    private int showType;
    /**
     * Count and threshold stay at zero until their setters run, because Java gives numeric fields
     * a zero default.
     */
    private int count;
    private double threshold;

    public final String getAdSource() {
        return adSource;
    }

    public final void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public final int getCount() {
        return count;
    }

    public final void setShowType(int showType) {
        this.showType = showType;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public final double getThreshold() {
        return threshold;
    }

    public final void setAdSize(String adSize) {
        this.adSize = adSize;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

}
