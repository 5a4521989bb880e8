package com.vellalor.aliensimpleskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends AppTest {
    private static final String VIEWER = "https://skins.example/skinview/tools/3dskinviewer/index.php?url=";
    private static final String SKINS = "https://skins.example/uploads/demo/simpleskin/skins/";

    @Test
    public void launchShowsTheBundledListAndPreviewsTheFirstSkin() {
        MainActivity activity = launch();

        RecyclerView list = activity.findViewById(R.id.recskin);
        String[] names = {"Green Alien", "Grey Alien", "Blue Alien", "Purple Alien"};
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
        assertEquals("Green Alien", MainActivity.txttitle.getText().toString());
        assertEquals(VIEWER + SKINS + "green_alien.png", shadowOf(MainActivity.mWebView2).getLastLoadedUrl());
        assertFalse(shown(activity, R.id.layLock) || shown(activity, R.id.layviewvideo) || shown(activity, R.id.layExit));
        assertTrue(shown(activity, R.id.layAction));
    }

    @Test
    public void allFilesAccessIsAskedForOrTheAppOpenAdShows() {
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
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }
}
