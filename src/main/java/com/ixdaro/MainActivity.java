/*
 * Ties ads to the activity's life: onCreate publishes this activity for getV and hands it to every
 * registered ad adapter, and onDestroy releases those adapters before the activity itself goes.
 */
package com.ixdaro;

import android.app.Activity;
import android.os.Bundle;

import com.ixdaro.ad.AdManager;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativePluginBase.mActivity = this;
        AdManager.ins().initAd(this);
    }

    @Override
    protected void onDestroy() {
        AdManager.ins().onDestroy();
        super.onDestroy();
    }
}
