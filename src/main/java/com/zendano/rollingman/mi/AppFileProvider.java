/*
 * Kept, empty subclass that gives the app its own AndroidX FileProvider class.
 */
package com.zendano.rollingman.mi;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public class AppFileProvider extends FileProvider {

}
