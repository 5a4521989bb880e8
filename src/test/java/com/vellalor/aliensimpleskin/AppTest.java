/*
 * Every app test extends this class. It snapshots SettingsAlien once, restores that snapshot
 * together with MainActivity's statics before each test, and points the skins server at the stubs
 * folder. It also provides launch, polling and tap helpers that all drive the main looper by hand.
 * These helpers are static, so tests call them between launches without any instance state.
 */
package com.vellalor.aliensimpleskin;

import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vellalor.aliensimpleskin.config.SettingsAlien;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import skinsserver.SkinsServer;

// What every test of the app needs: the phone's part as AppStart does it, the app's settings and statics as a
// fresh install has them, and a user's taps.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public abstract class AppTest {
    /**
     * Filled when the class loads, before any test has changed a setting, so it holds the
     * compiled-in values for the whole run.
     */
    private static final Map<Field, Object> DEFAULT_SETTINGS = new HashMap<>();

    static {
        // getFields returns only public fields, which covers SettingsAlien since all its fields
        // are public static; get(null) reads a static field.
        for (Field field : SettingsAlien.class.getFields()) {
            try {
                DEFAULT_SETTINGS.put(field, field.get(null));
            } catch (IllegalAccessException e) {
                // Rethrown unchecked because a static initializer may not throw a checked
                // exception.
                throw new AssertionError(e);
            }
        }
    }

    @Before
    public void freshInstall() throws Exception {
        for (Map.Entry<Field, Object> setting : DEFAULT_SETTINGS.entrySet()) {
            setting.getKey().set(null, setting.getValue());
        }
        // These statics outlive an activity within the same JVM, so a skin position or a cached ad
        // from one test would otherwise carry into the next.
        MainActivity.posskin = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mRewardedAd = null;
        MainActivity.rewardedAd = null;
        MainActivity.interstitialAd = null;
        MainActivity.interstitialAdfb = null;
        MainActivity.mInterstitial = null;
        SkinsServer.start();
        // Set again after start, which undoes tests that pointed the root at a temporary folder.
        SkinsServer.root = new File("stubs/skins-server/www");
        ShadowEnvironment.addExternalDir("sdcard");
    }

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition is never true, so all 5 rounds run, about 100 ms, giving launch-time work
        // a chance to finish.
        settle(() -> false, 5);
        return activity;
    }

    // Runs the main thread until done, for at most about rounds * 20 ms.
    static void settle(BooleanSupplier done, int rounds) {
        // Stops as soon as done returns true; for example, 100 rounds wait at most about 2 s.
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever was posted after the last check, even when the loop ended
        // early.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ArrayList<View> find(MainActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    static void click(MainActivity activity, String text) {
        // Clicks the first match only; with no match, get(0) throws IndexOutOfBoundsException.
        find(activity, text).get(0).performClick();
        settle(() -> false, 2);
    }

    static void tapRow(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recskin);
        // The row must be laid out, or findViewHolderForAdapterPosition returns null and this line
        // throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(() -> false, 2);
    }

    static boolean loading() {
        // True while any shown ProgressDialog is still on screen, which tests use to check that a
        // failed load closed its dialog.
        return ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog && dialog.isShowing());
    }

    static boolean shown(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
