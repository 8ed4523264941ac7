// Stand-in for the Xiaomi mediation ad SDK, which no registry here serves: only what XiaomiAdapter calls.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMTemplateAd {

    public interface TemplateAdInteractionListener {
        void onAdLoaded();
        void onAdRenderFailed();
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
        void onError(MMAdError error);
    }

    private final MMAdConfig mConfig;

    MMTemplateAd(MMAdConfig config) {
        mConfig = config;
    }

    /** Puts a blue placeholder into the template container and reports it loaded and shown. */
    public void showAd(TemplateAdInteractionListener listener) {
        View adView = new View(mConfig.templateContainer.getContext());
        adView.setBackgroundColor(Color.rgb(33, 150, 243));
        adView.setOnClickListener(v -> listener.onAdClicked());
        mConfig.templateContainer.addView(adView, new ViewGroup.LayoutParams(mConfig.imageWidth * 4 / 5, mConfig.imageHeight / 3));
        listener.onAdLoaded();
        listener.onAdShow();
    }
}
