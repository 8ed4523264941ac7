/*
 * Kept, empty subclass exposing the library's native web view class in this package.
 */
package com.zendano.rollingman.mi;

import androidx.annotation.Keep;

import com.ixdaro.NativeWebView;

@Keep
public class AppWebView extends NativeWebView {

}
