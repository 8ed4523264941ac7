// Stand-in for the Xiaomi mediation ad SDK, which no registry here serves: only what XiaomiAdapter calls.
package com.xiaomi.ad.mediation.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdBanner {

    public interface BannerAdInteractionListener {
        void onAdLoad();
        void onError(MMAdError error);
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
    }

    private final Context mContext;
    private View mAdView;

    public MMAdBanner(Context context, String slotId) {
        mContext = context;
    }

    public void onCreate() {
    }

    /** Puts an orange placeholder into the banner container; it reports shown once it is on a window. */
    public void loadAndShow(MMAdConfig config, BannerAdInteractionListener listener) {
        mAdView = new View(mContext);
        mAdView.setBackgroundColor(Color.rgb(255, 152, 0));
        mAdView.setOnClickListener(v -> listener.onAdClicked());
        mAdView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        config.bannerContainer.addView(mAdView, new ViewGroup.LayoutParams(config.viewWidth, config.viewHeight));
        listener.onAdLoad();
    }

    public void destroy() {
        if (mAdView != null && mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
    }
}
