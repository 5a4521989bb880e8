/*
 * Drives MainActivity through its screen: the bundled list and first preview, row taps and the
 * lock panels, the 2D and 3D switch, the exit panel, the preview clients and the all-files-access
 * check at launch. Expected preview URLs are built from the viewer prefix plus the skins folder
 * plus a file name. Each test relies on AppTest's fresh-install state, so defaults such as the
 * bundled list apply. Started activities are popped from the shadow's queue one at a time, so each
 * read matches the click just before it.
 */
package com.vellalor.aliensimpleskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellalor.aliensimpleskin.adapter.SkinAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

public class MainActivityTest extends AppTest {
    private static final String VIEWER = "https://skins.example/skinview/tools/3dskinviewer/index.php?url=";
    private static final String SKINS = "https://skins.example/uploads/demo/simpleskin/skins/";

    @Test
    public void launchShowsTheBundledListAndPreviewsTheFirstSkin() {
        MainActivity activity = launch();

        RecyclerView list = activity.findViewById(R.id.recskin);
        String[] names = {"Green Alien", "Grey Alien", "Blue Alien", "Purple Alien"};
        // ON_OF_DATA defaults to "0", so the rows come from the bundled asset; the child count
        // includes only laid-out rows, so all four must fit on the 720 dp screen.
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals("Green Alien", MainActivity.txttitle.getText().toString());
        // Launch previews row 0 without any tap, and because row 0 is unlocked the action panel is
        // visible.
        assertEquals(VIEWER + SKINS + "green_alien.png", shadowOf(MainActivity.mWebView2).getLastLoadedUrl());
        assertFalse(shown(activity, R.id.layLock) || shown(activity, R.id.layviewvideo) || shown(activity, R.id.layExit));
        assertTrue(shown(activity, R.id.layAction));
    }

    @Test
    public void tappingARowPreviewsThatSkinAndLocksAllButTheFirst() {
        MainActivity activity = launch();

        // Row 2 is Blue Alien, so the adapter's statics, the title and the 3D URL all move to that
        // skin and the lock panels appear.
        tapRow(activity, 2);
        assertEquals(2, MainActivity.posskin);
        assertEquals(SKINS + "blue_alien.png", SkinAdapter.detailskin);
        assertEquals("Blue Alien", SkinAdapter.nameimg);
        assertEquals("Blue Alien", MainActivity.txttitle.getText().toString());
        assertEquals(VIEWER + SKINS + "blue_alien.png", shadowOf(MainActivity.mWebView2).getLastLoadedUrl());
        assertTrue(shown(activity, R.id.webView2) && !shown(activity, R.id.webView1));
        assertTrue(MainActivity.mySwitch.isEnabled() && MainActivity.mySwitch.isChecked());
        assertTrue(shown(activity, R.id.layLock) && shown(activity, R.id.layviewvideo) && !shown(activity, R.id.layAction));

        // Tapping row 0 afterwards hides the lock and video panels again, showing the lock is
        // recomputed on every tap.
        tapRow(activity, 0);
        assertEquals("Green Alien", MainActivity.txttitle.getText().toString());
        assertTrue(!shown(activity, R.id.layLock) && !shown(activity, R.id.layviewvideo) && shown(activity, R.id.layAction));
    }

    @Test
    public void theSwitchTurnsBetweenThe3dAnd2dViewers() throws Exception {
        MainActivity activity = launch();
        tapRow(activity, 1);

        // Switching off shows the 2D view, whose HTML arrives through loadData URL-encoded; it is
        // decoded before searching for row 1's skin image.
        MainActivity.mySwitch.performClick();
        assertTrue(shown(activity, R.id.webView1) && !shown(activity, R.id.webView2));
        String html = URLDecoder.decode(shadowOf(MainActivity.mWebView).getLastLoadData().data, "utf-8");
        assertTrue(html.contains("background-image: url('" + SKINS + "grey_alien.png')"));

        // Blanking the 3D view first proves the next switch click reloads the viewer URL instead
        // of leaving the old page.
        MainActivity.mWebView2.loadUrl("about:blank");
        MainActivity.mySwitch.performClick();
        assertTrue(shown(activity, R.id.webView2) && !shown(activity, R.id.webView1));
        assertEquals(VIEWER + SKINS + "grey_alien.png", shadowOf(MainActivity.mWebView2).getLastLoadedUrl());
    }

    @Test
    public void theBackKeyOpensTheExitPanel() {
        MainActivity activity = launch();

        pressBack(activity);
        assertTrue(shown(activity, R.id.layExit));
        // Close hides the panel; the second back press reopens it to test the other three buttons.
        click(activity, "Close");
        assertFalse(shown(activity, R.id.layExit));

        pressBack(activity);
        String store = "https://play.google.com/store/apps/details?id=com.vellalor.aliensimpleskin";
        click(activity, "Rate");
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        click(activity, "Share");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the shareit string, one space, then the store link.
        assertEquals(activity.getString(R.string.shareit) + " " + store, share.getStringExtra(Intent.EXTRA_TEXT));
        click(activity, "Exit");
        assertTrue(activity.isFinishing());
    }

    private static void pressBack(MainActivity activity) {
        // Down followed by up, as a real key press sends them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void thePreviewsKeepLinksAndShowErrorsAndFullscreenVideo() {
        MainActivity activity = launch();
        WebView preview = MainActivity.mWebView2;

        // The preview's client returns true and loads the link in the same view, keeping
        // navigation inside the app.
        WebViewClient client = shadowOf(preview).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(preview, "https://skins.example/other"));
        assertEquals("https://skins.example/other", shadowOf(preview).getLastLoadedUrl());
        // A load error shows the internet toast and blanks the page.
        client.onReceivedError(preview, WebViewClient.ERROR_HOST_LOOKUP, "no host", "https://skins.example/other");
        assertEquals("please activate internet !! ", ShadowToast.getTextOfLatestToast());
        assertEquals("about:blank", shadowOf(preview).getLastLoadedUrl());

        WebChromeClient chrome = shadowOf(preview).getWebChromeClient();
        View video = new View(activity);
        boolean[] hidden = {false};
        // Showing a fullscreen video attaches its view to the window's decor FrameLayout. Hiding
        // it detaches the view and runs the callback it was given.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        FrameLayout window = (FrameLayout) activity.getWindow().getDecorView();
        assertSame(window, video.getParent());
        assertNotNull(chrome.getDefaultVideoPoster());
        chrome.onHideCustomView();
        assertNull(video.getParent());
        assertTrue(hidden[0]);
    }

    @Test
    public void allFilesAccessIsAskedForOrTheAppOpenAdShows() {
        // When the all-files-access op is ignored, launch opens the settings screen to grant it
        // and logs no app-open ad. When allowed, nothing is started and the ad is shown.
        allFilesAccess(AppOpsManager.MODE_IGNORED);
        MainActivity activity = launch();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(log -> log.msg.equals("AppOpenAd shown")));

        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        activity = launch();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("AppOpenAd shown")));
    }

    private static void allFilesAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow keys the mode by operation, uid and package, so it must match what the app
        // checks for its own package.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }
}
