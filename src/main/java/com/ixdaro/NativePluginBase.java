/*
 * Holds the activity that MainActivity stores, so the static getV can read string resources by id.
 */
package com.ixdaro;

import android.app.Activity;

public class NativePluginBase {

    static Activity mActivity;

    public static String getV(int id) {
        return mActivity.getString(id);
    }
}
