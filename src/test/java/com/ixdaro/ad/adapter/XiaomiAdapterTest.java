/*
 * Robolectric tests that launch AppActivity and drive the ad adapter through AdManager, recording
 * each callback as a string in events so a test can compare the exact order. The SDK classes
 * answer synchronously except init, which posts its success to the main looper, so tests that
 * build their own XiaomiAdapter idle that looper before checking or replacing its state.
 */
package com.ixdaro.ad.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixdaro.ad.AdManager;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.zendano.rollingman.mi.AppActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The game's calls through AdManager to the registered XiaomiAdapter. Robolectric keeps that adapter
 * across the tests of a run, so each test hides what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class XiaomiAdapterTest {

    private final List<String> events = new ArrayList<>();
    private final AdManager.AdCallBack callBack = new AdManager.AdCallBack() {
        @Override
        public void onStart(JSONObject data) {
            events.add("start");
        }

        @Override
        public void onClick(JSONObject data) {
            events.add("click");
        }

        @Override
        public void onFinish(JSONObject data) {
            // The data is appended as JSON text, giving finish{} for an empty object or
            // finish{"Status":true} for a finished video.
            events.add("finish" + data);
        }
    };
    private ActivityController<AppActivity> controller;
    private ViewGroup content;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        content = controller.get().findViewById(android.R.id.content);
    }

    private ViewGroup lastAdded() {
        return (ViewGroup) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void bannerShowsAtTheBottomAndHides() {
        AdManager.ins().showBanner(callBack);
        // The second show reports start again while the test still expects one banner view, so
        // events end up holding two starts.
        AdManager.ins().showBanner(callBack);
        ViewGroup banner = lastAdded();
        assertTrue(banner.isAttachedToWindow());
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        banner.getChildAt(0).performClick();
        AdManager.ins().hideBanner();
        // Only one finish{} is expected, so a second hide with nothing shown must report nothing.
        AdManager.ins().hideBanner();
        assertEquals(List.of("start", "start", "click", "finish{}"), events);
        assertNull(banner.getParent());
        // After hiding, the container is detached but holds one child again: the reloaded banner.
        assertEquals("loaded again", 1, banner.getChildCount());
    }

    @Test
    public void interstitialShowsClosesAndReloads() {
        AdManager.ins().showInter(callBack);
        // The interstitial's showAd reports shown and then closed at once, so each show gives
        // start then finish{}, and a fresh ad has to be loaded between the two calls.
        AdManager.ins().showInter(callBack);
        assertEquals(List.of("start", "finish{}", "start", "finish{}"), events);
    }

    @Test
    public void videoPlayedToTheEndFinishesWithStatusTrue() {
        assertTrue(AdManager.ins().isVideoReady());
        AdManager.ins().showVideo(callBack);
        // The video's showAd reports shown, complete, reward and closed, so the finish data
        // carries Status true.
        assertEquals(List.of("start", "finish{\"Status\":true}"), events);
        assertTrue("loaded again", AdManager.ins().isVideoReady());
    }

    @Test
    public void videoClosedBeforeTheEndFinishesWithStatusFalse() throws Exception {
        XiaomiAdapter adapter = new XiaomiAdapter();
        adapter.initAd(controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        // Replaces the preloaded video, by reflection, with one that is shown and then closed
        // without onAdVideoComplete.
        Field video = XiaomiAdapter.class.getDeclaredField("mRewardVideoAd");
        video.setAccessible(true);
        video.set(adapter, new MMRewardVideoAd() {
            private RewardVideoAdInteractionListener listener;

            @Override
            public void setInteractionListener(RewardVideoAdInteractionListener listener) {
                this.listener = listener;
            }

            @Override
            public void showAd(Activity activity) {
                listener.onAdShown(this);
                listener.onAdClosed(this);
            }
        });
        adapter.showVideo(callBack);
        // Without the complete event, the finish data carries Status false.
        assertEquals(List.of("start", "finish{\"Status\":false}"), events);
    }

    @Test
    public void nativeShowsCentredAndHides() {
        AdManager.ins().showNative(content, callBack);
        AdManager.ins().showNative(content, callBack);
        ViewGroup ad = lastAdded();
        assertTrue(ad.isAttachedToWindow());
        // Native ads sit in the centre of the content frame, unlike the banner's bottom-centre
        // gravity.
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        AdManager.ins().hideNative();
        assertEquals(List.of("start", "start", "finish{}"), events);
        assertNull(ad.getParent());
        XiaomiAdapter loading = new XiaomiAdapter();
        loading.initAd(controller.get());
        shadowOf(Looper.getMainLooper()).idle();
        // Forces the loading state so that hide and show both run while nothing is ready.
        loading.isNativeLoading = true;
        loading.hideNative();
        loading.showNative(content, callBack);
        // Still three events: hide and show during loading add no callbacks.
        assertEquals("hidden while loading, nothing to show", 3, events.size());
    }

    @Test
    public void destroyingTheActivityReleasesTheBanner() {
        AdManager.ins().showBanner(callBack);
        ViewGroup banner = lastAdded();
        controller.destroy();
        assertEquals(0, banner.getChildCount());
        // Hides afterwards so the shared adapter's banner state does not carry into later tests.
        AdManager.ins().hideBanner();
    }

    @Test
    public void configKeysDecideWhatLoads() {
        // Overriding adName points the adapter at a config section that does not exist, which
        // leaves appId empty.
        XiaomiAdapter noConfig = new XiaomiAdapter() {
            @Override
            public String adName() {
                return "Missing";
            }
        };
        noConfig.initAd(controller.get());
        XiaomiAdapter noBanner = new XiaomiAdapter();
        noBanner.initAd(controller.get());
        // Cleared before idling, so when the init success runs, the banner is the one ad that does
        // not load.
        noBanner.mConfigValue.bannerKey = "";
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("no appId, no SDK init", noConfig.isInit);
        assertTrue(noBanner.isInit);
        assertFalse(noBanner.isBannerReady || noBanner.isBannerLoading);
        assertTrue(noBanner.isInterReady && noBanner.isVideoReady && noBanner.isNativeReady);
    }
}
