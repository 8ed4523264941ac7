/*
 * Checks that launching AppActivity leaves a video ready through AdManager, and that getV returns
 * a string resource found by its name.
 */
package com.zendano.rollingman.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixdaro.ad.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

  @Test
  public void launchRegistersXiaomiAndPreloadsItsAds() {
    Robolectric.buildActivity(AppActivity.class).setup();
    // Ready at once only when XiaomiAdapter was registered, its SDK reported init and the video preloaded.
    assertTrue(AdManager.ins().isVideoReady());
  }

  @Test
  public void getVReadsAStringResourceById() {
    AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    // getIdentifier resolves the id by name at run time and returns 0 if there is no app_name
    // string.
    int id = activity.getResources().getIdentifier("app_name", "string", activity.getPackageName());
    assertEquals("Rolling Man", AppActivity.getV(id));
  }
}
