/*
 * Robolectric checks of the app's components. A notification broadcast posts a notification built
 * from its extras that opens AppActivity, the web view activity loads the url extra it is given,
 * and the file provider serves files from the app's files directory.
 */
package com.zendano.rollingman.mi;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppComponentsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void notificationBroadcastPostsANotificationThatOpensTheApp() {
    app.sendBroadcast(new Intent(app, AppNotification.class).putExtra("title", "Energy").putExtra("text", "Full again"));
    // Broadcasts are delivered on the main looper, so it is idled before the posted notifications
    // are read.
    shadowOf(Looper.getMainLooper()).idle();
    Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
    assertEquals("Energy", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("Full again", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // The content intent is the package's launch intent, so its component names the launcher
    // activity.
    assertEquals(AppActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
  }

  @Test
  public void webViewLoadsTheGivenUrl() {
    Intent intent = new Intent(app, AppWebView.class).putExtra("url", "https://example.com/help");
    AppWebView activity = Robolectric.buildActivity(AppWebView.class, intent).setup().get();
    // The test expects the WebView to be the first child of the content frame.
    WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals("https://example.com/help", shadowOf(webView).getLastLoadedUrl());
  }

  @Test
  public void fileProviderServesTheAppsFiles() throws Exception {
    File file = new File(app.getFilesDir(), "ad.apk");
    Files.writeString(file.toPath(), "download");
    // The expected uri shows a file under getFilesDir mapped to the files path segment of this
    // authority.
    Uri uri = FileProvider.getUriForFile(app, "com.zendano.rollingman.mi.fileprovider", file);
    assertEquals("content://com.zendano.rollingman.mi.fileprovider/files/ad.apk", uri.toString());
    // Reading the file back through the content resolver shows that the provider serves the bytes,
    // not only that it builds the uri.
    try (InputStream in = app.getContentResolver().openInputStream(uri)) {
      assertEquals("download", new String(in.readAllBytes(), UTF_8));
    }
  }
}
