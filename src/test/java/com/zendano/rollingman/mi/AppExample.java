/*
 * Runnable walkthrough that launches AppActivity, then calls getV and each AdManager method once
 * in the order a game would, printing every callback under its ad name, and ends by destroying the
 * activity.
 */
package com.zendano.rollingman.mi;

import android.view.ViewGroup;

import com.ixdaro.ad.AdManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app under Robolectric and plays the game engine's part: `mvn -q test -Dtest=AppExample`. */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

  /**
   * Builds a callback that prefixes each printed line with the given ad name, for example banner
   * onStart followed by the data's JSON.
   */
  private static AdManager.AdCallBack printing(String ad) {
    return new AdManager.AdCallBack() {
      @Override
      public void onStart(JSONObject data) {
        System.out.println(ad + " onStart " + data);
      }

      @Override
      public void onClick(JSONObject data) {
        System.out.println(ad + " onClick " + data);
      }

      @Override
      public void onFinish(JSONObject data) {
        System.out.println(ad + " onFinish " + data);
      }
    };
  }

  @Test
  public void play() {
    ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
    AppActivity activity = controller.get();
    int appName = activity.getResources().getIdentifier("app_name", "string", activity.getPackageName());
    System.out.println("getV(app_name) = " + AppActivity.getV(appName));
    AdManager ads = AdManager.ins();
    ads.showBanner(printing("banner"));
    ads.hideBanner();
    ads.showInter(printing("interstitial"));
    // Printed before showVideo, so the output shows the preloaded state.
    System.out.println("isVideoReady = " + ads.isVideoReady());
    ads.showVideo(printing("video"));
    ads.showNative((ViewGroup) activity.findViewById(android.R.id.content), printing("native"));
    ads.hideNative();
    // Destroyed last, so the release runs after every ad has been shown and hidden.
    controller.destroy();
    System.out.println("destroyed");
  }
}
