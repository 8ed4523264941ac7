/*
 * Connects the shared AdManager to the Xiaomi mediation SDK for four formats: banner, full-screen
 * interstitial, rewarded video and template (native) ads. A static initializer registers one
 * instance with AdManager, and initAd starts the SDK and, on the first success, preloads every
 * format on the UI thread. Each format runs the same cycle. A load method, guarded by isInit, a
 * loading flag and a non-empty key, raises the loading flag; the SDK listener then clears it and
 * sets the ready flag. A show method stores the caller's callback and either shows the held ad or
 * starts a load. Closing or hiding the ad reports onFinish and loads the next one.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.ixdaro.NativeUtil;
import com.ixdaro.ad.AdManager;

import java.util.List;

import org.json.JSONObject;

/**
 * Holds one SDK object and one container per format, and reuses the ready, loading and callback
 * fields of the base adapter that the load, show and SDK listener code all read and write.
 */
public class XiaomiAdapter extends AdBaseAdapter {

    private static final String TAG = "Xiaomi";
    /**
     * Banner from the latest loadBannerAds; the previous one is destroyed before each replacement
     * and again in onDestroy.
     */
    private MMAdBanner mBannerAd;
    /**
     * Set only by the SDK load callback. While it is null, showInter starts a load instead of
     * showing an ad.
     */
    private MMFullScreenInterstitialAd mInterstitialAd;
    /**
     * Last loaded rewarded video; it is not cleared after showing, so isVideoReady also consults
     * the ready and loading flags.
     */
    private MMRewardVideoAd mRewardVideoAd;
    /**
     * First entry of the latest non-empty template list; an empty list leaves the earlier value in
     * place.
     */
    private MMTemplateAd mNativeAd;
    /**
     * Container the SDK renders the banner into; it is created once and stays GONE until
     * showBanner attaches it to the activity content.
     */
    private ViewGroup mBannerView;
    /**
     * Container for template ads; hideNative sets it to null, and the next loadNativeAds builds a
     * fresh one.
     */
    private ViewGroup mNativeView;


    @Override
    public String adName() {
        return "Xiaomi";
    }

    static {
        // Registration happens when the class is initialized, so AdManager learns of this adapter
        // only once the class is loaded.
        AdManager.ins().addAdapter(new XiaomiAdapter());
    }

    @Override
    public boolean isOut() {
        return false;
    }

    @Override
    public void initAd(Activity activity) {
        // The base initialisation runs before anything below reads mConfigValue, mActivity or
        // isDebug.
        super.initAd(activity);
        if (isDebug) Log.i("AdManager", "[Xiaomi] Init Ad - " + mConfigValue.toString());
        // Without an app id or app name the SDK is not started, isInit stays false, and every load
        // method returns at its first check.
        if(TextUtils.isEmpty(mConfigValue.appId)) return;
        String appName = NativeUtil.getAppName(mActivity);
        if (TextUtils.isEmpty(appName)) return;
        MIMOAdSdkConfig adSdkConfig = new MIMOAdSdkConfig.Builder()
                .setDebug(false)
                .setStaging(false)
                .build();
        MiMoNewSdk.init(mActivity, mConfigValue.appId, appName, adSdkConfig, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                if (isDebug) Log.i("AdManager", "[Xiaomi - Init] onSuccess");
                // isInit gates the preload, so a repeated onSuccess does not start the five loads
                // a second time.
                if(!isInit) {
                    isInit = true;
                    // Views must be created on the UI thread; loadBannerAds and loadNativeAds
                    // create FrameLayout containers.
                    mActivity.runOnUiThread(()->{
                        // 预加载
                        loadBannerAds();
                        loadInterAds();
                        loadRewardAds();
                        loadNativeAds();
                        loadFloatAds();
                    });
                }
            }

            @Override
            public void onFailed(int code) {
                // Failure is only logged: isInit stays false and nothing here retries, so later
                // load calls do nothing.
                if (isDebug) Log.i("AdManager", "[Xiaomi - Init] onFailed : "+code);
            }
        });
    }

    @Override
    public void loadBannerAds() {
        // No load before init, no second load while one is pending, and none without a banner key.
        if(!isInit || isBannerLoading || TextUtils.isEmpty(mConfigValue.bannerKey)) return;
        if (isDebug) Log.i("AdManager", "[Xiaomi] loadBannerAds");
        // init banner
        if(mBannerView == null){
            mBannerView = new FrameLayout(mActivity);
            mBannerView.setVisibility(View.GONE);
        }
        // Only one MMAdBanner is kept live: the old one is destroyed before its replacement is
        // created.
        if(mBannerAd != null){
            mBannerAd.destroy();
        }
        // The flags are set before the request so that repeat calls stop at the guard until
        // onAdLoad or onError clears isBannerLoading.
        isBannerReady = false;
        isBannerLoading = true;
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        // Banner 大小为固定值
        config.imageWidth = 600;
        config.imageHeight = 50;
        config.viewWidth = 600;
        config.viewHeight = 50;
        // loadAndShow renders into mBannerView, which stays hidden until showBanner attaches it
        // and makes it visible.
        config.setBannerContainer(mBannerView);
        config.setBannerActivity(mActivity);
        // 实例化
        mBannerAd = new MMAdBanner(mActivity.getApplicationContext(), mConfigValue.bannerKey);
        mBannerAd.onCreate();
        // 请求广告
        mBannerAd.loadAndShow(config, new MMAdBanner.BannerAdInteractionListener() {
            @Override
            public void onAdLoad() {
                if (isDebug) Log.i("AdManager", "[Xiaomi - onAdLoad]");
                isBannerReady = true;
                isBannerLoading = false;
                // Finishes a show requested early. Trace: showBanner before init finds mBannerView
                // null, sets isTryShowBanner and calls loadBannerAds, which returns at its guard;
                // the preload after init then reaches onAdLoad, and with the container still
                // hidden, showBanner runs with the stored callback.
                if (isTryShowBanner && mBannerView.getVisibility() != View.VISIBLE) {
                    showBanner(adBannerCallBack);
                }
            }

            @Override
            public void onError(MMAdError error) {
                if (isDebug) Log.i("AdManager", "[Xiaomi - BannerAd] onAdLoadFailed : " + error.errorCode + " " + error.errorMessage);
                // Only the flags are reset; no retry happens here, so the next attempt comes from
                // hideBanner, showBanner or another load call.
                isBannerReady = false;
                isBannerLoading = false;
            }

            @Override
            public void onAdShow() {
                if (isDebug) Log.i("AdManager", "[Xiaomi - BannerAd] onAdShow");
                // onStart, onClick and onFinish receive an empty JSON object for banners.
                if(adBannerCallBack != null) adBannerCallBack.onStart(new JSONObject());
            }

            @Override
            public void onAdClicked() {
                if(isDebug) Log.i("AdManager", "[Xiaomi - onAdClicked]");
                if(adBannerCallBack != null) adBannerCallBack.onClick(new JSONObject());
            }

            @Override
            public void onAdDismissed() {
                if(isDebug) Log.i("AdManager", "[Xiaomi - onAdDismissed]");
            }
        });
    }

    @Override
    public void showBanner(AdManager.AdCallBack adBannerCallBack) {
        if (isDebug) Log.i("AdManager", "[Xiaomi] showBanner");
        // Set before any other step so that a later onAdLoad can show the banner by itself.
        isTryShowBanner = true;
        this.adBannerCallBack = adBannerCallBack;
        // not load
        if(mBannerView == null){
            loadBannerAds();
            return;
        }
        // add, taken off its parent first when it is already shown
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        NativeUtil.removeSelfFromParent(mBannerView);
        // addContentView overlays the container on the activity content, anchored at the bottom
        // centre by the params above.
        mActivity.addContentView(mBannerView, params);
        mBannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBanner() {
        if(isDebug) Log.i("AdManager", "[Xiaomi] hideBanner");
        // Cleared even when nothing is visible, so a pending onAdLoad will no longer show the
        // banner.
        isTryShowBanner = false;
        // Only a visible banner is torn down; hiding an already hidden banner just clears
        // isTryShowBanner.
        if(mBannerView != null && mBannerView.getVisibility() == View.VISIBLE){
            // remove
            if(adBannerCallBack != null){
                adBannerCallBack.onFinish(new JSONObject());
                adBannerCallBack = null;
            }
            // The rendered banner is dropped and the container detached and hidden; loadBannerAds
            // then destroys the old MMAdBanner and fills the same container again.
            mBannerView.removeAllViews();
            NativeUtil.removeSelfFromParent(mBannerView);
            mBannerView.setVisibility(View.GONE);
            // reload
            loadBannerAds();
        }
    }

    @Override
    public void loadInterAds() {
        // Same guard as the banner: initialised, not already loading, and an interstitial key
        // present.
        if(!isInit || isInterLoading || TextUtils.isEmpty(mConfigValue.interKey)) return;
        if (isDebug) Log.i("AdManager", "[Xiaomi] loadInterAds");
        // The previous ad is destroyed and dropped before a replacement is requested, so showInter
        // does not show it while the new one loads or after that load fails.
        if(mInterstitialAd != null){
            mInterstitialAd.onDestroy();
            mInterstitialAd = null;
        }
        isInterReady = false;
        isInterLoading = true;
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        // Sizes are read from the screen at load time, so a rotation after loading takes effect
        // only with the next load.
        config.imageHeight = NativeUtil.getScreenHeight(mActivity);
        config.imageWidth = NativeUtil.getScreenWidth(mActivity);
        config.setInsertActivity(mActivity);
        // Vertical when the screen is taller than wide, as in loadRewardAds.
        config.videoOrientation = isPortrait() ? MMAdConfig.Orientation.ORIENTATION_VERTICAL : MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        // 实例化
        MMAdFullScreenInterstitial interstitialAd = new MMAdFullScreenInterstitial(mActivity, mConfigValue.interKey);
        // The request object stays local; only the ad handed to the load callback is kept.
        interstitialAd.onCreate();
        // 请求广告
        interstitialAd.load(config, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            // 广告加载成功回调
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (isDebug) Log.i("AdManager", "[Xiaomi] onFullScreenInterstitialAdLoaded");
                isInterReady = true;
                isInterLoading = false;
                // From here on, showInter shows this ad instead of loading.
                mInterstitialAd = ad;
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                if (isDebug) Log.i("AdManager", "[Xiaomi] onFullScreenInterstitialAdLoadError : " + error.errorCode + " " + error.errorMessage);
                // After an error mInterstitialAd is still null, because loadInterAds cleared it
                // before the request.
                isInterReady = false;
                isInterLoading = false;
            }
        });
    }

    @Override
    public void showInter(AdManager.AdCallBack adInterCallBack) {
        if(isDebug) Log.i("AdManager", "[Xiaomi] showInter");
        // Stored before the null check, so a call with no ad replaces any earlier callback, and
        // that callback gets no event from this call.
        this.adInterCallBack = adInterCallBack;
        if(mInterstitialAd == null){
            loadInterAds();
            return;
        }
        // 监听广告状态
        mInterstitialAd.setInteractionListener(new  MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {

            @Override
            public void onAdShown(MMFullScreenInterstitialAd ad) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - InterAd] onAdShow");
                if(XiaomiAdapter.this.adInterCallBack != null)
                    XiaomiAdapter.this.adInterCallBack.onStart(new JSONObject());
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd ad) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - InterAd] onAdClick");
                if(XiaomiAdapter.this.adInterCallBack != null)
                    XiaomiAdapter.this.adInterCallBack.onClick(new JSONObject());
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - InterAd] onAdVideoComplete");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd ad) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - InterAd] onAdClosed");
                // Reads the field, not the showInter parameter of the same name, so the callback
                // stored at close time is used and the null assignment is visible outside.
                if(XiaomiAdapter.this.adInterCallBack != null){
                    XiaomiAdapter.this.adInterCallBack.onFinish(new JSONObject());
                    XiaomiAdapter.this.adInterCallBack = null;
                }
                // reload
                loadInterAds();
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - InterAd] onAdVideoSkipped");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMsg) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - InterAd] onAdRenderFail : "+errorCode+" "+errorMsg);
            }
        });
        mInterstitialAd.showAd(mActivity);
    }

    @Override
    public void loadRewardAds() {
        // Guarded like the other formats; mRewardVideoAd is left in place, so the previous ad
        // remains while a new one loads.
        if(!isInit || isVideoLoading || TextUtils.isEmpty(mConfigValue.videoKey)) return;
        if (isDebug) Log.i("AdManager", "[Xiaomi] loadRewardAds");
        isVideoReady = false;
        isVideoLoading = true;
        MMAdConfig config = new MMAdConfig();
        config.imageWidth = NativeUtil.getScreenWidth(mActivity);
        config.imageHeight = NativeUtil.getScreenHeight(mActivity);
        config.setRewardVideoActivity(mActivity);
        // A 1080 by 2340 screen gives 2340 > 1080, so the video is requested vertical.
        config.videoOrientation = isPortrait() ? MMAdConfig.Orientation.ORIENTATION_VERTICAL : MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        // 实例化
        MMAdRewardVideo rewardVideoAd = new MMAdRewardVideo(mActivity, mConfigValue.videoKey);
        rewardVideoAd.onCreate();
        // 请求广告
        rewardVideoAd.load(config, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - VideoAd] onAdLoadSuccess");
                // The field is replaced only on success, and a failed load keeps the earlier ad.
                mRewardVideoAd = ad;
                isVideoReady = true;
                isVideoLoading = false;
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - VideoAd] onAdLoadFailed : " + error.errorCode + " " + error.errorMessage);
                isVideoReady = false;
                isVideoLoading = false;
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        if(isDebug) Log.i("AdManager", "[Xiaomi] isVideoReady:" + isVideoReady);
        // reload when nothing is ready or loading
        if(mRewardVideoAd == null || !isVideoReady && !isVideoLoading){
            loadRewardAds();
        }
        return isVideoReady;
    }

    @Override
    public void showVideo(AdManager.AdCallBack adVideoCallBack) {
        if(isDebug) Log.i("AdManager", "[Xiaomi] showVideo");
        this.adVideoCallBack = adVideoCallBack;
        // Null until the first successful load; the caller gets no event from this call, only a
        // load.
        if(mRewardVideoAd == null){
            loadRewardAds();
            return;
        }
        // 监听广告回调
        mRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd ad) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - VideoAd] onAdShown");
                // Reset at each show, so the Status reported at close reflects only this playback.
                isVideoPlayFinish = false;
                if(XiaomiAdapter.this.adVideoCallBack != null)
                    XiaomiAdapter.this.adVideoCallBack.onStart(new JSONObject());
            }

            @Override
            public void onAdClicked(MMRewardVideoAd ad) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - VideoAd] onAdClicked");
                if(XiaomiAdapter.this.adVideoCallBack != null)
                    XiaomiAdapter.this.adVideoCallBack.onClick(new JSONObject());
            }

            @Override
            public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - VideoAd] onAdError : " + error.errorCode + " " + error.errorMessage);
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd ad) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - VideoAd] onVideoComplete");
                // onAdReward sets the same flag, so either event marks the video as finished.
                isVideoPlayFinish = true;
            }

            @Override
            public void onAdClosed(MMRewardVideoAd ad) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - VideoAd] onAdClosed");
                // A video closed before onAdVideoComplete or onAdReward reports Status false.
                if(XiaomiAdapter.this.adVideoCallBack != null){
                    JSONObject object = new JSONObject();
                    try {
                        // Whether the video played to the end: set by onAdVideoComplete or onAdReward.
                        object.put("Status", isVideoPlayFinish);
                    }catch (Exception e){
                        // A failed put is only printed, and onFinish still receives the object.
                        e.printStackTrace();
                    }
                    XiaomiAdapter.this.adVideoCallBack.onFinish(object);
                }
                // load
                loadRewardAds();
            }

            @Override
            public void onAdReward(MMRewardVideoAd ad, MMAdReward adReward) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - VideoAd] onAdReward");
                isVideoPlayFinish = true;
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd ad) {
                if(isDebug) Log.i("AdManager", "[Xiaomi - VideoAd] onAdVideoSkipped");
            }
        });
        mRewardVideoAd.showAd(mActivity);
    }

    @Override
    public void loadNativeAds() {
        // Same guard shape, keyed on the native key.
        if(!isInit || isNativeLoading || TextUtils.isEmpty(mConfigValue.nativeKey)) return;
        if (isDebug) Log.i("AdManager", "[Xiaomi] loadNativeAds");
        // A container is built on the first load and again after hideNative has set it to null.
        if(mNativeView == null){
            mNativeView = new FrameLayout(mActivity);
            mNativeView.setVisibility(View.VISIBLE);
            mNativeView.setPadding(0,0,0,0);
        }
        isNativeLoading = true;
        isNativeReady = false;
        // load
        MMAdConfig config = new MMAdConfig();
        config.imageHeight = NativeUtil.getScreenHeight(mActivity);
        config.imageWidth = NativeUtil.getScreenWidth(mActivity);
        // The SDK renders template ads into mNativeView, which reaches the screen only when
        // onAdShow attaches it.
        config.setTemplateContainer(mNativeView);
        // 实例化
        MMAdTemplate templateAd = new MMAdTemplate(mActivity, mConfigValue.nativeKey);
        templateAd.onCreate();
        // 请求广告
        templateAd.load(config, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                if (isDebug) Log.i("AdManager", "[Xiaomi - NativeAd] onTemplateAdLoaded");
                isNativeLoading = false;
                isNativeReady = true;
                // An empty list still marks the native ad ready but keeps the earlier mNativeAd,
                // which may be null.
                if(!list.isEmpty()){
                    mNativeAd = list.get(0);
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                if (isDebug) Log.i("AdManager", "[Xiaomi - NativeAd] onTemplateAdLoadError : " + error.errorCode + " " + error.errorMessage);
                isNativeLoading = false;
                isNativeReady = false;
            }
        });
    }

    @Override
    public void showNative(ViewGroup unityContainer, AdManager.AdCallBack adNativeCallBack) {
        if (isDebug) Log.i("AdManager", "[Xiaomi] showNative");
        this.adNativeCallBack = adNativeCallBack;
        // not load
        if(mNativeAd == null || mNativeView == null){
            // With no template ad, or no container because hideNative ran while a load was in
            // progress, nothing is shown and the callback gets no event from this call; it only
            // starts a load.
            loadNativeAds();
            return;
        }
        // 显示广告
        mNativeView.setVisibility(View.VISIBLE);
        mNativeAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                if (isDebug) Log.i("AdManager", "[Xiaomi] onAdLoaded");
            }

            @Override
            public void onAdRenderFailed() {
                if (isDebug) Log.i("AdManager", "[Xiaomi] onAdRenderFailed");
            }

            @Override
            public void onAdShow() {
                if (isDebug) Log.i("AdManager", "[Xiaomi] onAdShow");
                // The callback is read from the field, so a later showNative or hideNative changes
                // which callback receives these events.
                if(XiaomiAdapter.this.adNativeCallBack != null) XiaomiAdapter.this.adNativeCallBack.onStart(new JSONObject());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );
                params.gravity = Gravity.CENTER;
                // The container is attached only once the template reports it shown, centred over
                // the activity content, and taken off its parent first when it is already shown.
                NativeUtil.removeSelfFromParent(mNativeView);
                mActivity.addContentView(mNativeView, params);
                mNativeView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
                if (isDebug) Log.i("AdManager", "[Xiaomi] onAdClicked");
                if(XiaomiAdapter.this.adNativeCallBack != null) XiaomiAdapter.this.adNativeCallBack.onClick(new JSONObject());
            }

            @Override
            public void onAdDismissed() {
                if (isDebug) Log.i("AdManager", "[Xiaomi] onAdDismissed");
            }

            @Override
            public void onError(MMAdError error) {
                if (isDebug) Log.i("AdManager", "[Xiaomi] onError : "+ error.errorCode + " " + error.errorMessage);
            }
        });
    }

    @Override
    public void hideNative() {
        if (isDebug) Log.i("AdManager", "[Xiaomi] hideNative");
        // 关闭卡片
        if(mNativeView != null){
            if(adNativeCallBack != null){
                adNativeCallBack.onFinish(new JSONObject());
                adNativeCallBack = null;
            }
            // The container is hidden, emptied and detached before the field is dropped, so no
            // rendered template ad stays on screen.
            mNativeView.setVisibility(View.GONE);
            mNativeView.removeAllViews();
            NativeUtil.removeSelfFromParent(mNativeView);
            mNativeView = null;
            // load
            loadNativeAds();
        }
    }

    @Override
    public void onDestroy() {
        if(isDebug) Log.i("AdManager", "[Xiaomi] onDestroy");
        // Only the banner and the interstitial are released here. mBannerAd keeps its reference,
        // while mInterstitialAd is set to null.
        if(mBannerAd != null){
            mBannerAd.destroy();
        }
        if(mInterstitialAd != null){
            mInterstitialAd.onDestroy();
            mInterstitialAd = null;
        }
    }

    private boolean isPortrait(){
        // Portrait only when the height is strictly greater than the width; a 1080 by 1080 screen
        // counts as landscape, so videos are requested horizontal.
        return NativeUtil.getScreenHeight(mActivity) > NativeUtil.getScreenWidth(mActivity);
    }
}
