/*
 * Kept, empty subclass exposing the library's native notification class in this package.
 */
package com.zendano.rollingman.mi;

import androidx.annotation.Keep;

import com.ixdaro.NativeNotification;

@Keep
public class AppNotification extends NativeNotification {

}
