/*
 * Covers the network side: the online skin list and its fallbacks, Download into the app folder,
 * Install as the game's custom skin, failures, and a skin name that leads out of the folder. The
 * server serves files from SkinsServer.root, and the tests swap that root between launches to make
 * requests succeed or fail. Saved bytes are compared with the very file the server holds. Each
 * wait polls a toast count or the title with settle, because results arrive on the main looper
 * later.
 */
package com.vellalor.aliensimpleskin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;

import com.vellalor.aliensimpleskin.adapter.SkinAdapter;
import com.vellalor.aliensimpleskin.config.SettingsAlien;
import com.vellalor.aliensimpleskin.model.Skin;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import skinsserver.SkinsServer;

public class SkinsServerTest extends AppTest {
    /**
     * Relative to both the server root and the host part of the skin links.
     */
    private static final String SKINS = "uploads/demo/simpleskin/skins/";

    private static List<String> names() {
        return SkinAdapter.mFilteredList.stream().map(Skin::getName).collect(Collectors.toList());
    }

    private static byte[] served(String png) throws Exception {
        return Files.readAllBytes(new File(SkinsServer.root, SKINS + png).toPath());
    }

    @Test
    public void theOnlineListComesFromTheServerOrFallsBack() throws Exception {
        // ON_OF_DATA "1" fetches the list online; the title is filled once it arrives, so the wait
        // polls for non-empty text.
        SettingsAlien.ON_OF_DATA = "1";
        launch();
        settle(() -> MainActivity.txttitle.length() > 0, 100);
        assertEquals(List.of("Red Alien", "Orange Alien", "Yellow Alien"), names());
        assertEquals("Red Alien", MainActivity.txttitle.getText().toString());
        assertTrue(shadowOf(MainActivity.mWebView2).getLastLoadedUrl().endsWith("?url=https://skins.example/" + SKINS + "red_alien.png"));

        // An empty root makes the list request fail: an "Error" toast appears and the loading
        // dialog is closed.
        SkinsServer.root = Files.createTempDirectory("empty").toFile();
        launch();
        settle(() -> ShadowToast.getTextOfLatestToast() != null, 100);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error"));
        assertFalse(loading());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, launch falls back to the four bundled skins even though
        // ON_OF_DATA is still "1".
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        assertEquals(List.of("Green Alien", "Grey Alien", "Blue Alien", "Purple Alien"), names());
    }

    @Test
    public void downloadSavesTheFirstOrThePickedSkinToTheAppFolder() throws Exception {
        // Download saves under this folder, naming each file as the skin name followed by digits
        // and ".png", hence the pattern match below.
        File folder = new File(Environment.getExternalStorageDirectory(), "Alien Simple Skin");
        MainActivity activity = launch();
        click(activity, "Download");
        settle(() -> ShadowToast.shownToastCount() == 1, 100);
        assertEquals("Save Success to Folder Alien Simple Skin", ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles((dir, name) -> name.matches("Green Alien\\d+\\.png"));
        assertArrayEquals(served("green_alien.png"), Files.readAllBytes(saved[0].toPath()));
        // The first broadcast since launch asks the media scanner to index the saved file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());

        tapRow(activity, 2);
        // Watching the video unlocks row 2, so the following Download saves Blue Alien rather than
        // the first skin.
        click(activity, "Watch video");
        click(activity, "Download");
        settle(() -> ShadowToast.shownToastCount() == 2, 100);
        saved = folder.listFiles((dir, name) -> name.matches("Blue Alien\\d+\\.png"));
        assertArrayEquals(served("blue_alien.png"), Files.readAllBytes(saved[0].toPath()));
    }

    @Test
    public void installSavesTheFirstOrThePickedSkinAsTheGamesCustomSkin() throws Exception {
        // Every install writes this same file, so the second install below replaces Green Alien's
        // bytes with Blue Alien's.
        File custom = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe/custom.png");
        MainActivity activity = launch();
        click(activity, "Install");
        settle(() -> ShadowToast.shownToastCount() == 1, 100);
        assertEquals("Install Success skin Green Alien", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(served("green_alien.png"), Files.readAllBytes(custom.toPath()));

        tapRow(activity, 2);
        click(activity, "Watch video");
        click(activity, "Install");
        settle(() -> ShadowToast.shownToastCount() == 2, 100);
        assertEquals("Install Success skin Blue Alien", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(served("blue_alien.png"), Files.readAllBytes(custom.toPath()));
    }

    @Test
    public void aFailedDownloadOrInstallIsToldOf() throws Exception {
        SkinsServer.root = Files.createTempDirectory("empty").toFile();
        MainActivity activity = launch();
        for (String button : List.of("Download", "Install")) {
            // Reset for each button, so the Install check never reads the toast left by Download.
            ShadowToast.reset();
            click(activity, button);
            settle(() -> ShadowToast.getTextOfLatestToast() != null, 100);
            // The toast joins "Error" directly to the exception text, and with an empty root the
            // download ends in FileNotFoundException.
            assertTrue(button, ShadowToast.getTextOfLatestToast().startsWith("Errorjava.io.FileNotFoundException"));
            assertFalse(button, loading());
        }
    }

    @Test
    public void aSkinNameThatClimbsOutOfTheAppFolderWritesNothing() throws Exception {
        // Builds a server root whose only listed skin is named "../x", with its install link
        // pointing to a copied red_alien.png.
        File www = Files.createTempDirectory("www").toFile();
        File json = new File(www, "uploads/demo/simpleskin/ads_skin.json");
        json.getParentFile().mkdirs();
        Files.writeString(json.toPath(), "{\"Skin\":[{\"name_skin\":\"../x\",\"install\":\"https://skins.example/"
                + SKINS + "red_alien.png\"}]}");
        new File(www, SKINS).mkdirs();
        Files.copy(new File(SkinsServer.root, SKINS + "red_alien.png").toPath(), new File(www, SKINS + "red_alien.png").toPath());
        SkinsServer.root = www;
        SettingsAlien.ON_OF_DATA = "1";
        MainActivity activity = launch();
        settle(() -> MainActivity.txttitle.length() > 0, 100);

        click(activity, "Download");
        settle(() -> ShadowToast.getTextOfLatestToast() != null, 100);
        // The error names the resolved "/../x", and no PNG appears in the storage root that "../"
        // from the app folder would reach.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Errorjava.io.IOException: Invalid file name: /../x"));
        assertEquals(0, Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".png")).length);
    }
}
