/*
 * Sets up the game's main activity. Before the base activity's onCreate runs, it forces static
 * initialization of the native bridge and of the ad, Xiaomi ad, SNS, analytics and config adapter
 * classes. getV passes an integer id straight to the native bridge's lookup.
 */
package com.zendano.rollingman.mi;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.ixdaro.MainActivity;
import com.ixdaro.NativePluginBase;
import com.ixdaro.ad.adapter.AdBaseAdapter;
import com.ixdaro.ad.adapter.XiaomiAdapter;
import com.ixdaro.analytics.adapter.AnalyticsBaseAdapter;
import com.ixdaro.config.adapter.ConfigBaseAdapter;
import com.ixdaro.sns.adapter.SNSBaseAdapter;

@Keep
public class AppActivity extends MainActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The plugins register themselves before MainActivity starts the ad layer.
    loadAll();
    super.onCreate(savedInstanceState);
  }

  public static String getV(final int id) {
    return NativePluginBase.getV(id);
  }

  /** 通过 Class.forName 触发类的静态初始化 */
  private static void load(Class<?> cl) {
    try {
      // A class literal alone does not run static initializers, but this one-argument forName call
      // does, so each listed class's static blocks run here.
      Class.forName(cl.getName());
    } catch (ClassNotFoundException ignored) {
    }
  }

  /** 加载所有插件 */
  public static void loadAll() {
    load(NativePluginBase.class);
    load(AdBaseAdapter.class);
    load(XiaomiAdapter.class);
    load(SNSBaseAdapter.class);
    load(AnalyticsBaseAdapter.class);
    load(ConfigBaseAdapter.class);
  }
}
