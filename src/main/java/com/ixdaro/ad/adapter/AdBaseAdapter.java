/*
 * Base for one ad network. initAd reads the shared JSON config from assets, takes the global
 * "debug" flag and the keys stored under this adapter's adName(), and subclasses then load and
 * show banner, interstitial, rewarded video and native ads using those keys, the protected state
 * flags and the stored callbacks.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.ixdaro.ad.AdManager;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

public abstract class AdBaseAdapter {

    /** The ad config shipped in the assets: "debug", and an object of keys per adapter name. */
    private static final String CONFIG_FILE = "ad_config.json";

    protected Activity mActivity;
    protected boolean isDebug;
    /**
     * Never null after initAd; any key missing from the config, or the whole config, leaves that
     * field as an empty string.
     */
    protected ConfigValue mConfigValue;
    protected boolean isInit;
    /**
     * Per-ad-type state flags for subclasses to keep; the base class never sets them.
     */
    protected boolean isBannerLoading, isBannerReady, isTryShowBanner;
    protected boolean isInterLoading, isInterReady;
    protected boolean isVideoLoading, isVideoReady, isVideoPlayFinish;
    protected boolean isNativeLoading, isNativeReady;
    protected AdManager.AdCallBack adBannerCallBack, adInterCallBack, adVideoCallBack, adNativeCallBack;

    public static class ConfigValue {
        public String appId, bannerKey, interKey, videoKey, nativeKey;

        ConfigValue(JSONObject config) {
            // A null section gives every key as an empty string, since optString defaults to "".
            if (config == null) config = new JSONObject();
            appId = config.optString("appId");
            bannerKey = config.optString("bannerKey");
            interKey = config.optString("interKey");
            videoKey = config.optString("videoKey");
            nativeKey = config.optString("nativeKey");
        }

        @Override
        public String toString() {
            return "appId=" + appId + ", bannerKey=" + bannerKey + ", interKey=" + interKey
                    + ", videoKey=" + videoKey + ", nativeKey=" + nativeKey;
        }
    }

    public abstract String adName();

    public abstract boolean isOut();

    public void initAd(Activity activity) {
        mActivity = activity;
        // Starts empty, so a missing or unparsable file still gives debug false and an empty
        // ConfigValue.
        JSONObject config = new JSONObject();
        try (InputStream in = activity.getAssets().open(CONFIG_FILE)) {
            // The \A delimiter makes next() return the whole stream as one token; an empty file
            // throws from next() and ends up in the catch.
            config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            Log.w("AdManager", "[" + adName() + "] no ad config: " + e);
        }
        isDebug = config.optBoolean("debug");
        // optJSONObject returns null for a missing or non-object entry, which ConfigValue treats
        // as empty; an adName() of "Missing" therefore gives appId "".
        mConfigValue = new ConfigValue(config.optJSONObject(adName()));
    }

    public abstract void loadBannerAds();

    public abstract void showBanner(AdManager.AdCallBack adBannerCallBack);

    public abstract void hideBanner();

    public abstract void loadInterAds();

    public abstract void showInter(AdManager.AdCallBack adInterCallBack);

    public abstract void loadRewardAds();

    public abstract boolean isVideoReady();

    public abstract void showVideo(AdManager.AdCallBack adVideoCallBack);

    public abstract void loadNativeAds();

    public abstract void showNative(ViewGroup container, AdManager.AdCallBack adNativeCallBack);

    public abstract void hideNative();

    /** No adapter here has float ads. */
    public void loadFloatAds() {
    }

    public abstract void onDestroy();
}
