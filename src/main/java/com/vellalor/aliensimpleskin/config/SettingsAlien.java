/*
 * Holds every ad and data switch as public static mutable strings, which the app reads at run
 * time. Tests overwrite them per case, and AppTest snapshots them by reflection and restores them
 * before each test.
 */
package com.vellalor.aliensimpleskin.config;

public class SettingsAlien {

    // ADMOB, FACEBOOK, APPLOVIN, MOPUB or STARTAPP
    public static String SELECT_ADS = "ADMOB";
    // "1": when AdMob fails to load, SELECT_BACKUP_ADS takes over
    public static String BACKUP_MODE = "1";
    /**
     * Only consulted when BACKUP_MODE is "1"; AdsTest pairs AdMob failing with each backup and
     * expects that network's banner or interstitial.
     */
    public static String SELECT_BACKUP_ADS = "APPLOVIN";
    // "0": skins from assets/skin_craft.json, "1": from the server
    public static String ON_OF_DATA = "0";
    // "1": shuffle the list
    public static String RANDOM_LISTVIEW = "0";

    /**
     * AdsTest clears the banner, interstitial and reward ids to simulate AdMob not loading;
     * ADMOB_OPEN_APP is never cleared there.
     */
    public static String ADMOB_BANNER = "ca-app-pub-3940256099942544/6300978111";
    public static String ADMOB_INTER = "ca-app-pub-3940256099942544/1033173712";
    public static String ADMOB_REWARD = "ca-app-pub-3940256099942544/5224354917";
    public static String ADMOB_OPEN_APP = "ca-app-pub-3940256099942544/3419835294";

    public static String FAN_BANNER = "fan-banner";
    public static String FAN_INTER = "fan-inter";

    public static String APPLOVIN_BANNER = "applovin-banner";
    public static String APPLOVIN_INTER = "applovin-inter";
    public static String APPLOVIN_REWARD = "applovin-reward";

    public static String BANNER_MOPUB = "mopub-banner";
    public static String INTER_MOPUB = "mopub-inter";
    public static String REWARD_MOPUB = "mopub-reward";

    public static String STARTAPP_ID = "startapp-app-id";
}
