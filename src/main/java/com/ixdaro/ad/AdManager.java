/*
 * Single shared fan-out point for ads: adapters are added to a list, and each init, show, hide and
 * destroy call is forwarded to all of them in the order they were added. Results come back through
 * AdCallBack, and isVideoReady is the only method that combines the adapters' answers.
 * MainActivity.onCreate calls initAd, which gives each adapter its activity and its config.
 */
package com.ixdaro.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixdaro.ad.adapter.AdBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdManager {

    private static final AdManager instance = new AdManager();
    /**
     * An adapter added after initAd has run is not initialized by that call.
     */
    private final List<AdBaseAdapter> adapters = new ArrayList<>();

    public interface AdCallBack {
        void onStart(JSONObject data);
        void onClick(JSONObject data);
        void onFinish(JSONObject data);
    }

    public static AdManager ins() {
        return instance;
    }

    public void addAdapter(AdBaseAdapter adapter) {
        adapters.add(adapter);
    }

    public void initAd(Activity activity) {
        for (AdBaseAdapter adapter : adapters) adapter.initAd(activity);
    }

    public void showBanner(AdCallBack callBack) {
        for (AdBaseAdapter adapter : adapters) adapter.showBanner(callBack);
    }

    public void hideBanner() {
        for (AdBaseAdapter adapter : adapters) adapter.hideBanner();
    }

    public void showInter(AdCallBack callBack) {
        for (AdBaseAdapter adapter : adapters) adapter.showInter(callBack);
    }

    /**
     * Stops at the first adapter that reports ready, and returns false when no adapter is
     * registered.
     */
    public boolean isVideoReady() {
        for (AdBaseAdapter adapter : adapters) {
            if (adapter.isVideoReady()) return true;
        }
        return false;
    }

    public void showVideo(AdCallBack callBack) {
        for (AdBaseAdapter adapter : adapters) adapter.showVideo(callBack);
    }

    public void showNative(ViewGroup container, AdCallBack callBack) {
        for (AdBaseAdapter adapter : adapters) adapter.showNative(container, callBack);
    }

    public void hideNative() {
        for (AdBaseAdapter adapter : adapters) adapter.hideNative();
    }

    public void onDestroy() {
        for (AdBaseAdapter adapter : adapters) adapter.onDestroy();
    }
}
