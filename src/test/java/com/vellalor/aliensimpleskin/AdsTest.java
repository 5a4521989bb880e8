/*
 * Runs MainActivity under each ad network and backup setting from case tables, checking that the
 * rewarded video unlocks a skin, that the banner lands in layAds and that an interstitial follows
 * Download or Install. Every case calls configure, and through it freshInstall, before launching,
 * because @Before runs only once per test method while the loops run many cases. Shown ads are
 * counted from "Ads"-tagged log lines, so the log is cleared after launch and only lines from the
 * click count. Each failure message carries the case row as text.
 */
package com.vellalor.aliensimpleskin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.mopub.mobileads.MoPubView;
import com.startapp.sdk.ads.banner.Banner;
import com.vellalor.aliensimpleskin.config.SettingsAlien;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class AdsTest extends AppTest {

    // SELECT_ADS, BACKUP_MODE, SELECT_BACKUP_ADS and whether AdMob's ad of the kind at hand loads
    private void configure(String ads, String backupMode, String backupAds, boolean admobLoads) throws Exception {
        // Restores every SettingsAlien field and MainActivity ad static first, so overrides from
        // the previous case never reach this one.
        freshInstall();
        SettingsAlien.SELECT_ADS = ads;
        SettingsAlien.BACKUP_MODE = backupMode;
        SettingsAlien.SELECT_BACKUP_ADS = backupAds;
        if (!admobLoads) {
            // The chained assignment clears all three ids at once; the app-open id keeps its
            // default.
            SettingsAlien.ADMOB_REWARD = SettingsAlien.ADMOB_BANNER = SettingsAlien.ADMOB_INTER = "";
        }
    }

    @Test
    public void watchingTheVideoUnlocksTheSkinOnEveryNetwork() throws Exception {
        // A null toast leaves the toast unchecked. Only MOPUB, STARTAPP and the
        // AdMob-fails-with-MOPUB backup case expect "Unlock All Skin". The last row turns backup
        // mode off and still expects the unlock.
        String[][] cases = { // network, backup mode, backup network, AdMob loads, toast
                {"ADMOB", "1", "APPLOVIN", "yes", null},
                {"FACEBOOK", "1", "APPLOVIN", "yes", null},
                {"APPLOVIN", "1", "APPLOVIN", "yes", null},
                {"MOPUB", "1", "APPLOVIN", "yes", "Unlock All Skin"},
                {"STARTAPP", "1", "APPLOVIN", "yes", "Unlock All Skin"},
                {"ADMOB", "1", "MOPUB", "no", "Unlock All Skin"},
                {"ADMOB", "1", "APPLOVIN", "no", null},
                {"ADMOB", "1", "STARTAPP", "no", null},
                {"ADMOB", "0", "APPLOVIN", "no", null},
        };
        for (String[] c : cases) {
            configure(c[0], c[1], c[2], c[3].equals("yes"));
            // Stops a toast from the previous case being read as this case's toast.
            ShadowToast.reset();
            MainActivity activity = launch();
            // Row 1 is locked, since only row 0 starts unlocked, so the video panel is there to
            // click.
            tapRow(activity, 1);
            click(activity, "Watch video");
            // Waits at most 20 rounds, about 400 ms, for the action panel; the assertion below
            // then reports a case that never got there.
            settle(() -> shown(activity, R.id.layAction), 20);
            String config = Arrays.toString(c);
            assertTrue(config, !shown(activity, R.id.layLock) && !shown(activity, R.id.layviewvideo)
                    && shown(activity, R.id.layAction));
            if (c[4] != null) {
                assertEquals(config, c[4], ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void eachNetworkAddsItsBannerAndTheBackupTakesOverAFailedOne() throws Exception {
        Object[][] cases = { // network, backup network, AdMob loads, the banner shown last
                {"ADMOB", "APPLOVIN", true, com.google.android.gms.ads.AdView.class},
                {"FACEBOOK", "APPLOVIN", true, com.facebook.ads.AdView.class},
                {"APPLOVIN", "APPLOVIN", true, MaxAdView.class},
                {"MOPUB", "APPLOVIN", true, MoPubView.class},
                {"STARTAPP", "APPLOVIN", true, Banner.class},
                {"ADMOB", "FACEBOOK", false, com.facebook.ads.AdView.class},
                {"ADMOB", "MOPUB", false, MoPubView.class},
                {"ADMOB", "APPLOVIN", false, MaxAdView.class},
                {"ADMOB", "STARTAPP", false, Banner.class},
        };
        for (Object[] c : cases) {
            configure((String) c[0], "1", (String) c[1], (Boolean) c[2]);
            ViewGroup ads = launch().findViewById(R.id.layAds);
            // When AdMob loads, only its banner is added. When it fails, the backup's banner
            // follows it, so {"ADMOB", "FACEBOOK", false} expects 2 children with the last one
            // being the Audience Network AdView.
            assertEquals(Arrays.toString(c), (Boolean) c[2] ? 1 : 2, ads.getChildCount());
            assertEquals(Arrays.toString(c), c[3], ads.getChildAt(ads.getChildCount() - 1).getClass());
        }
    }

    @Test
    public void anInterstitialFollowsADownloadOnEveryNetwork() throws Exception {
        String[][] cases = { // network, backup network, AdMob loads, what is shown
                {"ADMOB", "APPLOVIN", "yes", "InterstitialAd shown"},
                {"ADMOB", "APPLOVIN", "no", "MaxInterstitialAd shown"},
                {"FACEBOOK", "APPLOVIN", "yes", "InterstitialAd (Audience Network) shown"},
                {"APPLOVIN", "APPLOVIN", "yes", "MaxInterstitialAd shown"},
                {"MOPUB", "APPLOVIN", "yes", "MoPubInterstitial shown"},
                {"STARTAPP", "APPLOVIN", "yes", "StartAppAd shown"},
        };
        for (String[] c : cases) {
            configure(c[0], "1", c[1], c[2].equals("yes"));
            MainActivity activity = launch();
            // Lines logged during launch are dropped, so only the ad shown after the Download
            // click is counted.
            ShadowLog.clear();
            click(activity, "Download");
            settle(() -> ShadowToast.getTextOfLatestToast() != null, 100);
            // Exactly one show per click; a second show of the same network would make this 2.
            assertEquals(Arrays.toString(c), 1, shownAds(c[3]));
        }
    }

    @Test
    public void theAdmobInterstitialIsReloadedAfterEachShow() throws Exception {
        // Runs with the defaults from @Before: AdMob first, with APPLOVIN as backup.
        MainActivity activity = launch();
        ShadowLog.clear();
        click(activity, "Download");
        settle(() -> ShadowToast.shownToastCount() == 1, 100);
        click(activity, "Install");
        settle(() -> ShadowToast.shownToastCount() == 2, 100);
        // Two shows from two clicks mean the interstitial was loaded again after the first show;
        // without that reload the count would stay at 1.
        assertEquals(2, shownAds("InterstitialAd shown"));
    }

    @Test
    public void anInstallAfterAFailedAdmobReloadWorksWithEveryBackup() throws Exception {
        for (String backup : new String[]{"FACEBOOK", "APPLOVIN", "MOPUB"}) {
            configure("ADMOB", "1", backup, true);
            ShadowToast.reset();
            MainActivity activity = launch();
            // Cleared only after launch, so the first interstitial loads with the default id and
            // only the reload after its show runs with the cleared one.
            SettingsAlien.ADMOB_INTER = "";
            click(activity, "Download");
            settle(() -> ShadowToast.shownToastCount() == 1, 100);
            click(activity, "Install");
            settle(() -> ShadowToast.shownToastCount() == 2, 100);
            // With no row tapped, Install acts on row 0, so the toast names Green Alien.
            assertEquals(backup, "Install Success skin Green Alien", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Matches the whole message exactly, so "InterstitialAd shown" does not count
     * "MaxInterstitialAd shown" lines.
     */
    private static long shownAds(String message) {
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
    }
}
