/*
 * Static helpers for the app's label, the screen size in pixels, and detaching a view from its
 * parent.
 */
package com.ixdaro;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeUtil {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static void removeSelfFromParent(View view) {
        // Does nothing for a null view or one whose parent is absent or not a ViewGroup, so it can
        // be called on a view that was already removed.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
