/*
 * Runs a single screen that lists skins, previews the selected one and saves it to storage.
 * onCreate sets the storage folders and the list, then fills the list from a remote JSON feed or a
 * bundled asset. It wires two WebViews for two preview styles and starts the ad setup chosen by
 * SettingsAlien.SELECT_ADS, with optional fallbacks from BACKUP_MODE and SELECT_BACKUP_ADS.
 * Downloads run on worker threads and report back through runOnUiThread, where an interstitial is
 * shown or reloaded. Many views and ad objects are static fields, so the most recently created
 * activity instance owns them.
 */
package com.vellalor.aliensimpleskin;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellalor.aliensimpleskin.adapter.SkinAdapter;
import com.vellalor.aliensimpleskin.config.AppOpenManager;
import com.vellalor.aliensimpleskin.config.SettingsAlien;
import com.vellalor.aliensimpleskin.model.Skin;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.ActivityResult;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.mopub.common.MoPub;
import com.mopub.common.MoPubReward;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.FacebookBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubRewardedAdListener;
import com.mopub.mobileads.MoPubRewardedAds;
import com.mopub.mobileads.MoPubView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements MaxRewardedAdListener {

    /**
     * Rebuilt each time skin data is parsed, in ambildata or in loadUrlData's response, and only
     * then attached to recyclerView.
     */
    private SkinAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * External storage root; dirInstall and dirDown are both built from its absolute path.
     */
    File root;
    /**
     * Index into SkinAdapter.mFilteredList used by onCreate, loadUrlData, download and install. A
     * value of 0 makes download and install use the first filtered entry. Any other value makes
     * them use SkinAdapter.detailskin and SkinAdapter.nameimg instead. Being static, it keeps its
     * value across activity instances in the same process.
     */
    public static int posskin = 0;
    /**
     * mWebView2 loads the remote 3D viewer page and mWebView renders HTML built in memory. The
     * switch listener always makes one visible and hides the other.
     */
    public static WebView mWebView,mWebView2;
    /**
     * dirInstall receives every install under the fixed name custom.png. dirDown receives
     * downloads under generated names.
     */
    File dirInstall,dirDown;
    public static final int progress_bar_type = 0;
    /**
     * Network extras bundle for the Facebook mediation adapter, attached to the shared AdMob
     * request. It is assigned only in the ADMOB branch of onCreate.
     */
    Bundle extras ;

    /**
     * Filled only by appending, in ambildata or loadUrlData, and never cleared here, so running a
     * loader twice would list each skin twice.
     */
    ArrayList<Skin> skinLists ;

    /**
     * Container for every banner. A backup banner added after an AdMob failure sits next to the
     * failed AdView instead of replacing it.
     */
    RelativeLayout layAds;

    /**
     * The unlocked state is layLock and layViewAds GONE with layAction VISIBLE, and every reward
     * or fallback path in getkoin ends in that same three-call sequence. layExit is the exit panel
     * shown by onBackPressed and hidden by closedialog.
     */
    public static LinearLayout layAction;
    public static RelativeLayout layLock,layViewAds,layExit;
    /**
     * Starts disabled in onCreate. When checked it shows the 3D viewer in mWebView2; when
     * unchecked it shows the CSS viewer in mWebView.
     */
    public static Switch mySwitch;
    final SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(SettingsAlien.BANNER_MOPUB);

    public static TextView txttitle;

    /**
     * One interstitial holder per network. Only those for the selected network, or for its backup
     * after a failure, are ever created and the rest stay null, which is why the backup paths test
     * for null before use.
     */
    public static MaxInterstitialAd interstitialAd;
    public static InterstitialAd interstitialAdfb;
    public static MoPubInterstitial mInterstitial;
    public static com.google.android.gms.ads.interstitial.InterstitialAd mInterstitialAd;
    /**
     * Built once in the ADMOB branch and reused by every AdMob banner, interstitial and rewarded
     * load. It stays null under any other SELECT_ADS value.
     */
    public static AdRequest request;


    /**
     * Set by Review(); reviewInfo holds the token that launchReviewFlow needs.
     */
    ReviewManager manager;
    ReviewInfo reviewInfo;

    /**
     * Applied to the URLConnection in both installFile and saveFile, in milliseconds. The read
     * timeout limits each blocking read, not the whole transfer, so a slow but steady download can
     * take longer than 30 seconds.
     */
    private final int TIMEOUT_CONNECTION = 15000;//15sec
    private final int TIMEOUT_SOCKET = 30000;//30sec

    /**
     * Splits by API level. On Android 11 and later it checks all-files access with
     * isExternalStorageManager; if access is already granted and ADMOB is selected, it shows the
     * app-open ad preloaded in AppOpenManager, and otherwise it opens the system settings page.
     * Below Android 11 it asks for WRITE_EXTERNAL_STORAGE at runtime with request code 123, and
     * when that is already granted the same app-open ad step runs. The app-open ad is never shown
     * on a call that opens a permission screen.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11+ (API 30)
            if (Environment.isExternalStorageManager()) {
                if(SettingsAlien.SELECT_ADS.equals("ADMOB")) {
                    if( AppOpenManager.appOpenAd != null) {
                        AppOpenManager.appOpenAd.show(this);
                    }
                }
            } else {
                // Tries the per-app access page, addressed by a "package:" URI built from this
                // app's package name. If starting that activity throws, for example because no
                // activity on the device handles it, it falls back to the general all-files-access
                // list.
                try {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(String.format("package:%s", getApplicationContext().getPackageName())));
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivity(intent);
                }
            }
        } else { //Android 6-10 (API 23-29)
            // The runtime prompt answers asynchronously. On the call that raises the prompt, the
            // app-open ad is skipped.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
            }else {
                if(SettingsAlien.SELECT_ADS.equals("ADMOB")) {
                    if( AppOpenManager.appOpenAd != null) {
                        AppOpenManager.appOpenAd.show(this);
                    }
                }
            }
        }
    }


    /**
     * Step order matters. recyclerView must be found before a loader runs, because both loaders
     * attach the adapter to it. The local-data branch further down reads
     * SkinAdapter.mFilteredList, so it depends on ambildata having run synchronously first. The
     * remote loader's response uses txttitle and mWebView2, which are assigned later in this
     * method. That works because Volley delivers responses on the main thread, so the callback
     * cannot run until onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //here definition for folder in sdcard
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            root = Environment.getExternalStorageDirectory();
        } else {
            root = Environment.getExternalStorageDirectory();}
        // The result of mkdirs is ignored. If the folder cannot be created, the FileOutputStream
        // in installFile throws, and that error reaches the user as a toast.
        dirInstall = new File(root.getAbsolutePath() + "/games/com.mojang/minecraftpe/");
        if (!dirInstall.exists()) {
            //then wee MAKE the directory
            dirInstall.mkdirs();
        }
        // The folder name comes from the app_name string resource, which the save-success toast in
        // saveFile also shows. Changing that resource moves where new downloads land.
        dirDown = new File(root.getAbsolutePath() + "/"+getResources().getString(R.string.app_name)+"/");
        if (!dirDown.exists()) {
            //then wee MAKE the directory
            dirDown.mkdirs();
        }

        requestPermission();

        // Must exist before either loader appends to it.
        skinLists = new ArrayList<>();
        recyclerView = findViewById(R.id.recskin);
        // Declares that item changes never resize the RecyclerView itself. A GridLayoutManager
        // with one span lays the items out as a single column.
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this,1);
        recyclerView.setLayoutManager(mLayoutManager);

        // ON_OF_DATA "1" with a live connection loads the remote feed, and "1" without a
        // connection loads the bundled asset. Any other value always loads the asset.
        // checkConnectivity returns true when connected, so the negation sends the offline case to
        // ambildata.
        if(SettingsAlien.ON_OF_DATA.equals("1")){
            if (!checkConnectivity()) {
                ambildata();
            } else {
                loadUrlData();
            }
        }
        else {
            ambildata();
        }

        // The lock, reward-prompt and exit panels start hidden; getkoin and onBackPressed change
        // them later.
        layLock = findViewById(R.id.layLock);
        layViewAds = findViewById(R.id.layviewvideo);
        layAction = findViewById(R.id.layAction);
        layExit = findViewById(R.id.layExit);
        layLock.setVisibility(View.GONE);
        layExit.setVisibility(View.GONE);
        layViewAds.setVisibility(View.GONE);

        mySwitch = findViewById(R.id.switch1);
        // Both WebViews get the same setup: JavaScript on, a transparent background so the layout
        // shows through, pinch zoom with the on-screen zoom buttons hidden, and file access and
        // app cache enabled. MyBrowser keeps navigation inside the view, and ChromeClient handles
        // fullscreen video.
        mWebView2 = findViewById(R.id.webView2);
        mWebView2.setWebViewClient(new MyBrowser());
        mWebView2.setWebChromeClient(new ChromeClient());
        WebSettings webSettings2 = mWebView2.getSettings();
        webSettings2.setJavaScriptEnabled(true);
        mWebView2.setBackgroundColor(Color.TRANSPARENT);
        mWebView2.getSettings().setBuiltInZoomControls(true);
        mWebView2.getSettings().setDisplayZoomControls(false);

        webSettings2.setAllowFileAccess(true);
        webSettings2.setAppCacheEnabled(true);



        // Configured exactly like mWebView2 above. This one shows the page built from the HTML
        // string in the switch listener.
        mWebView = findViewById(R.id.webView1);
        mWebView.setWebViewClient(new MyBrowser());
        mWebView.setWebChromeClient(new ChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);

        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        txttitle = findViewById(R.id.txttitle);
        // With local data the list already exists at this point, so the title and 3D viewer are
        // filled for item posskin here. With remote data the same steps run in loadUrlData's
        // response instead.
        if(SettingsAlien.ON_OF_DATA.equals("0")){
            txttitle.setText(""+ SkinAdapter.mFilteredList.get(MainActivity.posskin).getName());
            final String detailskin = SkinAdapter.mFilteredList.get(MainActivity.posskin).getInstall();
            mWebView2.loadUrl("https://skins.example/skinview/tools/3dskinviewer/index.php?url="+detailskin);
        }

        // The initial state shows the 3D viewer and hides the CSS viewer, matching an unchecked
        // switch only after the first toggle.
        mWebView.setVisibility(View.GONE);
        mySwitch.setEnabled(false);

        // Each toggle rebuilds the chosen viewer from SkinAdapter.detailskin at that moment, so a
        // new selection takes effect on the next switch change.
        mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Show the 3D viewer for the selected skin
                    mWebView2.loadUrl("https://skins.example/skinview/tools/3dskinviewer/index.php?url="+ SkinAdapter.detailskin);
                    // Visibility changes after loadUrl; the page keeps loading in the background
                    // either way.
                    mWebView2.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.GONE);
                }else {
                    try {
                        // The view is made visible before its content is replaced, so the previous
                        // page may show briefly.
                        mWebView.setVisibility(View.VISIBLE);
                        mWebView2.setVisibility(View.GONE);

                        // The skin texture URL is placed in a CSS rule that sets the same
                        // background image on every element under #skin-viewer. The nested div
                        // tree has one box per face for head, body, both arms and both legs, each
                        // with a matching accessory layer, and the stylesheet crops the texture
                        // per face.
                        String htmlString = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Minecraft 3D and 2D Skin Viewer in pure CSS</title><meta name=\"author\" content=\"Sample Author\"><meta name=\"viewport\" content=\"width=device-width, height=device-height, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\"/><link rel=\"stylesheet\" href=\"https://skins.example/uploads/demo/skinmincraft/view.css\"><link rel=\"stylesheet\" href=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/styles/default.min.css\"><script src=\"https://cdnjs.cloudflare.com/ajax/libs/highlight.js/9.12.0/highlight.min.js\"></script><script>hljs.initHighlightingOnLoad();</script><style>body { max-width: ;margin: 0 auto;}</style></head><body><style>#skin-viewer *{ background-image: url('"+SkinAdapter.detailskin+"'); }</style><div id=\"skin-viewer\" class=\"mc-skin-viewer-11x spin\"><div class=\"player\"><div class=\"head\" ><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"body\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-arm\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"left-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div><div class=\"right-leg\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div><div class=\"accessory\"><div class=\"top\"></div><div class=\"left\"></div><div class=\"front\"></div><div class=\"right\"></div><div class=\"back\"></div><div class=\"bottom\"></div></div></div></div></div></body></html>";
                        // URLEncoder produces form encoding, where a space becomes '+', but
                        // loadData decodes only percent escapes. So every '+' is rewritten as %20.
                        // For example, "<!doctype html>" becomes "%3C%21doctype+html%3E" and then
                        // "%3C%21doctype%20html%3E". A literal '+' in the markup was already
                        // encoded as %2B, so the regex touches only spaces.
                        mWebView.loadData(URLEncoder.encode(htmlString, "utf-8").replaceAll("\\+", "%20"), "text/html", "utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        // Java requires every platform to support UTF-8, so in practice this catch
                        // is reached only in name; it exists because encode declares the checked
                        // exception.
                        Log.e("webview", "", uee);
                    }
                }
            }
        });

        // Both start asynchronous Play Core tasks. checkUpdate also assigns appUpdateManager,
        // which onDestroy dereferences, so it must stay in onCreate.
        Review ();
        checkUpdate ();

        layAds = findViewById(R.id.layAds);

        // Each case sets up a banner and an interstitial for its network. Every non-ADMOB case
        // also loads an AppLovin MAX rewarded ad, because getkoin falls back to MAX rewarded
        // there. ADMOB loads its own rewarded ad and, with BACKUP_MODE "1", reaches other networks
        // only after an AdMob load fails. A value matching no case sets up no ads at all.
        switch (SettingsAlien.SELECT_ADS) {
            case "ADMOB":
                // The callback only logs each mediation adapter's status and latency. The loads
                // below are issued without waiting for it.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d("MyApp", String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                        }
                    }
                });

// Set tag for under age of consent. false means users are not under age
// of consent.
                ConsentRequestParameters params = new ConsentRequestParameters
                        .Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();

                // Stored in a field before the request because the success listener reads it. The
                // failure listener is empty, and the ad loads below do not depend on the consent
                // result.
                consentInformation = UserMessagingPlatform.getConsentInformation(this);
                consentInformation.requestConsentInfoUpdate(
                        this,
                        params,
                        new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                            @Override
                            public void onConsentInfoUpdateSuccess() {
                                // The consent information state was updated.
                                // You are now ready to check if a form is available.
                                if (consentInformation.isConsentFormAvailable()) {
                                    loadForm();
                                }
                            }
                        },
                        new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                            @Override
                            public void onConsentInfoUpdateFailure(FormError formError) {
                            }
                        });
                // Asks the Facebook mediation adapter for the native banner format. The extras
                // travel with the shared request to every AdMob load.
                extras = new FacebookExtras().setNativeBanner(true).build();
                request = new AdRequest.Builder()
                        .addNetworkExtrasBundle(FacebookAdapter.class, extras)
                        .build();
                // The banner is built in code, and its ad unit is set before loadBanner, which
                // sets the size and then loads. AdMob requires both unit and size before loadAd.
                adView = new AdView(this);
                adView.setAdUnitId(SettingsAlien.ADMOB_BANNER);
                layAds.addView(adView);
                loadBanner();
                // Uses request, so it must run after request is built above.
                loadRewardedAdmob();

                // First interstitial load. On failure with BACKUP_MODE "1", a backup interstitial
                // from the chosen network is created and loaded into its own static field.
                // mInterstitialAd is then set to null so later checks route to the backup branch.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAds;

                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        if(SettingsAlien.BACKUP_MODE.equals("1")) {
                            switch (SettingsAlien.SELECT_BACKUP_ADS) {
                                case "FACEBOOK":
                                    interstitialAdfb = new InterstitialAd(MainActivity.this, SettingsAlien.FAN_INTER);
                                    interstitialAdfb.loadAd();
                                    break;
                                case "APPLOVIN":
                                    interstitialAd = new MaxInterstitialAd(SettingsAlien.APPLOVIN_INTER, MainActivity.this);
                                    interstitialAd.loadAd();
                                    break;
                                case "MOPUB":
                                    mInterstitial = new MoPubInterstitial(MainActivity.this,SettingsAlien.INTER_MOPUB);
                                    mInterstitial.load();
                                    break;
                            }
                        }

                        mInterstitialAd = null;
                    }

                });

                // Initializes the MoPub SDK up front when MoPub is the backup, with Facebook
                // native-banner mediation settings, so later MoPub fallback loads run against an
                // initialized SDK.
                if(SettingsAlien.BACKUP_MODE .equals("1")){
                    switch (SettingsAlien.SELECT_BACKUP_ADS) {
                        case "MOPUB":
                            Map<String, String> facebookBanner = new HashMap<>();
                            facebookBanner.put("native_banner", "true");
                            final SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(SettingsAlien.BANNER_MOPUB);
                            configBuilder.withMediatedNetworkConfiguration(FacebookBanner.class.getName(), facebookBanner);
                            MoPub.initializeSdk(this,configBuilder.build(), initSdkListener());
                            break;
                    }
                }

                break;
            // Audience Network supplies the interstitial and a 50dp banner. Rewarded ads in this
            // mode come from AppLovin MAX, because getkoin's FACEBOOK case shows rewardedAd.
            case "FACEBOOK":
                interstitialAdfb = new InterstitialAd(this, SettingsAlien.FAN_INTER);
                interstitialAdfb.loadAd();

                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, SettingsAlien.FAN_BANNER, AdSize.BANNER_HEIGHT_50);
                layAds.addView(adView);
                adView.loadAd();


                // An empty array sets no data processing options in the Audience Network SDK.
                AdSettings.setDataProcessingOptions(new String[]{});

                // MAX ad units are used right after, so the mediation provider is set to "max"
                // first.
                AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
                AppLovinSdk appLovinSdk = AppLovinSdk.getInstance( this );
                appLovinSdk.getSettings().setMuted( !appLovinSdk.getSettings().isMuted() );

                // getInstance returns the rewarded ad for this unit ID. Passing this activity as
                // listener routes the load and reward results to the MaxRewardedAdListener methods
                // near the end of the class.
                rewardedAd = MaxRewardedAd.getInstance( SettingsAlien.APPLOVIN_REWARD, this );
                rewardedAd.setListener( this );
                rewardedAd.loadAd();


                break;
            case "APPLOVIN":
                AdSettings.setDataProcessingOptions(new String[]{});

                AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
                AppLovinSdk appLovinSdkaplovin = AppLovinSdk.getInstance( this );
                appLovinSdkaplovin.getSettings().setMuted( !appLovinSdkaplovin.getSettings().isMuted() );
                MaxAdView maxAdView = new MaxAdView(SettingsAlien.APPLOVIN_BANNER,this);
                boolean isTablet = AppLovinSdkUtils.isTablet(this);
                // The banner is 90dp on tablets and 50dp on phones. dpToPx scales by screen
                // density, so a phone at density 2.0 gets a 100px-high banner spanning the full
                // width.
                int heightPx = AppLovinSdkUtils.dpToPx(this, isTablet ? 90 : 50);
                maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
                layAds.addView(maxAdView);
                maxAdView.loadAd();

                // Loaded now so getkoin and the post-download paths can call isReady on a non-null
                // object in APPLOVIN mode.
                interstitialAd = new MaxInterstitialAd(SettingsAlien.APPLOVIN_INTER,this);
                interstitialAd.loadAd();

                rewardedAd = MaxRewardedAd.getInstance( SettingsAlien.APPLOVIN_REWARD, this );
                rewardedAd.setListener( this );
                rewardedAd.loadAd();

                break;
            // MoPub is initialized and then the banner, rewarded and interstitial loads are issued
            // immediately. initSdkListener's callback is empty, so nothing waits for
            // initialization to finish.
            case "MOPUB":
                Map<String, String> facebookBanner = new HashMap<>();
                facebookBanner.put("native_banner", "true");
                final SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(SettingsAlien.BANNER_MOPUB);
                configBuilder.withMediatedNetworkConfiguration(FacebookBanner.class.getName(), facebookBanner);
                MoPub.initializeSdk(this,configBuilder.build(), initSdkListener());

                MoPubView moPubView = new MoPubView(this);
                moPubView.setAdUnitId(SettingsAlien.BANNER_MOPUB);
                layAds.addView(moPubView);
                moPubView.loadAd(MoPubView.MoPubAdSize.HEIGHT_50);

                // Preloads the MoPub rewarded ad that getkoin shows in MOPUB mode.
                MoPubRewardedAds.loadRewardedAd(SettingsAlien.REWARD_MOPUB);

                mInterstitial = new MoPubInterstitial(MainActivity.this,SettingsAlien.INTER_MOPUB);
                mInterstitial.load();

                AdSettings.setDataProcessingOptions(new String[]{});

                AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
                AppLovinSdk appLovinSdkmopub = AppLovinSdk.getInstance( this );
                appLovinSdkmopub.getSettings().setMuted( !appLovinSdkmopub.getSettings().isMuted() );

                rewardedAd = MaxRewardedAd.getInstance( SettingsAlien.APPLOVIN_REWARD, this );
                rewardedAd.setListener( this );
                rewardedAd.loadAd();

                break;
            // StartApp has no separate interstitial object. The post-download paths call the
            // static StartAppAd.showAd directly.
            case "STARTAPP":

                StartAppSDK.init(this, SettingsAlien.STARTAPP_ID, true);

                // Turns off StartApp's splash ad so only the banner and on-demand ads appear.
                StartAppAd.disableSplash();

                // Records a consent value of true of type "pas", stamped with the current time.
                StartAppSDK.setUserConsent (this,
                        "pas",
                        System.currentTimeMillis(),
                        true);

                Banner startAppBanner = new Banner(this);
                RelativeLayout.LayoutParams bannerParameters =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                // The StartApp banner is wrapped to its content and centered horizontally in
                // layAds.
                bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layAds.addView(startAppBanner, bannerParameters);



                AdSettings.setDataProcessingOptions(new String[]{});

                AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
                AppLovinSdk appLovinSdkSA = AppLovinSdk.getInstance( this );
                appLovinSdkSA.getSettings().setMuted( !appLovinSdkSA.getSettings().isMuted() );

                rewardedAd = MaxRewardedAd.getInstance( SettingsAlien.APPLOVIN_REWARD, this );
                rewardedAd.setListener( this );
                rewardedAd.loadAd();

                break;

        }
    }


    /**
     * Identifies the update flow's result in onActivityResult. It only has to differ from other
     * request codes this activity uses with startActivityForResult; the permission request's 123
     * goes through a separate callback.
     */
    private static final int MY_REQUEST_CODE = 17326;
    Task<AppUpdateInfo> appUpdateInfoTask;
    AppUpdateManager appUpdateManager;

    /**
     * The listener is registered before the update info is requested, so a DOWNLOADED event from
     * this session cannot be missed. Only flexible updates are requested. An update the app is
     * already running shows the restart snackbar directly.
     */
    private  void  checkUpdate(){
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(listener);
        appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                Log.d("appUpdateInfo :","packageName :"  + appUpdateInfo.packageName() + ", availableVersionCode :" + appUpdateInfo.availableVersionCode() + ", updateAvailability :" +appUpdateInfo.updateAvailability() + ", installStatus :"+appUpdateInfo.installStatus());
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    //  request the update.
                    requestUpdate(appUpdateInfo);
                    Log.d("UpdateAvailable","update is there ");
                }else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){
                    Log.d("Update","3");
                    notifyUser();
                }
                else {
                    Log.d("NoUpdateAvailable","update is not there ");
                }
            }
        });
    }

    /**
     * Called for every install state change; only DOWNLOADED acts, by offering the restart
     * snackbar. It stays registered until onDestroy.
     */
    InstallStateUpdatedListener listener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState installState) {

            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                Log.d("InstallDownloded","InstallStatus sucsses");
                notifyUser();
            }
        }
    };

    /**
     * startUpdateFlowForResult shows the Play update dialog, and its outcome arrives in
     * onActivityResult under MY_REQUEST_CODE. resume() then re-queries at once, covering a
     * flexible download that already finished in an earlier session.
     */
    private void requestUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager .startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE ,
                    MainActivity.this,
                    MY_REQUEST_CODE
            );
            resume();
        } catch (IntentSender.SendIntentException e) {
            // Only the stack trace is printed; the app carries on without the update prompt.
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Outcomes are only toasted and logged. A cancel or failure is not retried until the next
        // onCreate calls checkUpdate again.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == MY_REQUEST_CODE) {
            switch (resultCode) {
                case RESULT_OK:
                    if (resultCode == RESULT_OK) {
                        Toast.makeText(this, "RESULT_OK" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_OK  :", "" + resultCode);
                    }
                    break;
                case RESULT_CANCELED:
                    if (resultCode == RESULT_CANCELED) {
                        Toast.makeText(this, "RESULT_CANCELED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_CANCELED  :", "" + resultCode);
                    }
                    break;
                case ActivityResult.RESULT_IN_APP_UPDATE_FAILED:
                    if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                        Toast.makeText(this, "RESULT_IN_APP_UPDATE_FAILED" + resultCode, Toast.LENGTH_LONG).show();
                        Log.d("RESULT_IN_APP_FAILED:", "" + resultCode);
                    }
                    break;
            }
        }
    }
    /**
     * LENGTH_INDEFINITE keeps the bar up until the user acts or it is replaced. RESTART calls
     * completeUpdate, which installs the downloaded update and restarts the app. This requires
     * R.id.main_layout in the layout and a non-null appUpdateManager, which holds on every path
     * that reaches here.
     */
    private void notifyUser() {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.main_layout),
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appUpdateManager.completeUpdate();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }
    /**
     * Separate from the update check above. It only looks for an already downloaded update and
     * offers the restart.
     */
    private void resume() {
        appUpdateManager. getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {

                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    notifyUser();
                }


            }
        });
    }




    /**
     * Requests a ReviewInfo and launches the flow as soon as it arrives. Play decides whether the
     * dialog actually appears, and the launch callbacks are empty, so the outcome changes nothing
     * here. Only a failed request gives feedback, as a short toast. It runs on every onCreate,
     * including recreations after rotation.
     */
    private void Review (){



        manager = ReviewManagerFactory.create(MainActivity.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(@NonNull Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    reviewInfo = task.getResult();
                    Task<Void> flow = manager.launchReviewFlow(MainActivity.this, reviewInfo);
                    flow.addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                        }
                    }).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                        }
                    });

                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(MainActivity.this, "In-App Request Failed", Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * The progress dialog stays up until the request answers or fails. The response is parsed with
     * the same schema as the bundled asset.
     */
    private  void  loadUrlData(){
        //here code for parsing json
        final ProgressDialog progressDialog = new ProgressDialog( this );
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        //CREATE A STRINGREQUEST
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://skins.example/uploads/demo/simpleskin/ads_skin.json", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss(); //PROGRESSDIALOG SHUTDOWN


                try {
                    // Expects an object whose "Skin" array holds entries with "name_skin" and
                    // "install" strings. A missing key throws JSONException, which is only logged.
                    // Skins parsed before that entry stay in skinLists, but no adapter is
                    // attached.
                    JSONObject objects = new JSONObject( response );
                    JSONArray array = objects.getJSONArray( "Skin" );
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject( i );

                        Skin skin = new Skin(
                                jsonObject.getString( "name_skin" ),
                                jsonObject.getString( "install" )
                        );
                        skinLists.add( skin );
                    }

                    // The shuffle runs after the adapter is attached, and no change notification
                    // is sent afterwards.
                    adapter = new SkinAdapter(skinLists, MainActivity.this);
                    recyclerView.setAdapter(adapter);

                    if(SettingsAlien.RANDOM_LISTVIEW.equals("1")){ Collections.shuffle(skinLists);}


                    // Remote data exists only from this point, so the title and the 3D viewer for
                    // item posskin are filled here, mirroring the local branch in onCreate.
                    txttitle.setText(""+ SkinAdapter.mFilteredList.get(MainActivity.posskin).getName());
                    final String detailskin = SkinAdapter.mFilteredList.get(MainActivity.posskin).getInstall();
                    MainActivity.mWebView2.loadUrl("https://skins.example/skinview/tools/3dskinviewer/index.php?url="+detailskin);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss(); //PROGRESSDIALOG SHUTDOWN
                // On any Volley error the list stays empty and the toast shows the error's text.
                Toast.makeText(MainActivity.this, "Error" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        //CREATING REQUESTQUE AND ADD OUR STRINGREQUEST TO THE REQUESQUE
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, which gives false here. A
     * network that exists but is not connected or not available also gives false.
     */
    private boolean checkConnectivity() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.isAvailable();
    }
    //method load json from asset
    public String loadJSONFromAsset() {
        // Reads all of skin_craft.json into one buffer sized by available() and decodes it as
        // UTF-8. It returns null when opening or reading throws IOException.
        String json = null;
        try {
            InputStream is = getAssets().open("skin_craft.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }


    /**
     * Runs synchronously on the main thread with the same schema as the remote feed, then attaches
     * the adapter. A JSONException is shown as a long toast, and skins parsed before it stay in
     * skinLists.
     */
    public void  ambildata(){
        try {
            JSONObject objects = new JSONObject( loadJSONFromAsset() );
            JSONArray array = objects.getJSONArray( "Skin" );
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject( i );

                Skin skin = new Skin(
                        jsonObject.getString( "name_skin" ),
                        jsonObject.getString( "install" )
                );
                skinLists.add( skin );
            }

            adapter = new SkinAdapter(skinLists, this);
            recyclerView.setAdapter(adapter);

            if(SettingsAlien.RANDOM_LISTVIEW.equals("1")){ Collections.shuffle(skinLists);}
        } catch (JSONException e) {
            Toast.makeText(this,  e.toString(), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * consentForm holds the last loaded form. consentInformation is assigned in onCreate's ADMOB
     * branch and read by loadForm.
     */
    private ConsentForm consentForm;
    private ConsentInformation consentInformation;

    /**
     * Each dismissal loads the form again, and it is shown again only while the status is still
     * REQUIRED. The cycle ends once the user's choice changes the status. A load failure is
     * ignored.
     */
    public void loadForm(){
        // Loads a consent form. Must be called on the main thread.
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForms) {
                        consentForm = consentForms;
                        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    MainActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(@Nullable FormError formError) {
                                            // Handle dismissal by reloading form.
                                            loadForm();
                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError ) {
                    }
                }
        );
    }


    /**
     * The AdMob banner; only the ADMOB branch creates it, so loadBanner must not run in other
     * modes.
     */
    private AdView adView;


    /**
     * Sizes the banner to the screen width and loads it with the shared request. On failure with
     * BACKUP_MODE "1", a banner from the chosen backup network is added to layAds beside the AdMob
     * view. Only the failure callback does anything.
     */
    private void loadBanner() {
        // Get the adaptive ad size.
        com.google.android.gms.ads.AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                if(SettingsAlien.BACKUP_MODE.equals("1")) {
                    switch (SettingsAlien.SELECT_BACKUP_ADS) {
                        case "FACEBOOK":
                            // The local adView shadows the AdMob field; this one is the Audience
                            // Network banner.
                            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(MainActivity.this, SettingsAlien.FAN_BANNER, AdSize.BANNER_HEIGHT_50);
                            layAds.addView(adView);
                            adView.loadAd();
                            break;
                        case "MOPUB":
                            MoPubView moPubView = new MoPubView(MainActivity.this);
                            moPubView.setAdUnitId(SettingsAlien.BANNER_MOPUB);
                            layAds.addView(moPubView);
                            moPubView.loadAd(MoPubView.MoPubAdSize.HEIGHT_50);
                            break;
                        case "APPLOVIN":
                            MaxAdView maxAdView = new MaxAdView(SettingsAlien.APPLOVIN_BANNER, MainActivity.this);
                            boolean isTablet = AppLovinSdkUtils.isTablet(MainActivity.this);
                            // Same sizing as the APPLOVIN branch of onCreate: 90dp on tablets,
                            // otherwise 50dp, converted to pixels.
                            int heightPx = AppLovinSdkUtils.dpToPx(MainActivity.this, isTablet ? 90 : 50);
                            maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx));
                            layAds.addView(maxAdView);
                            maxAdView.loadAd();
                            break;
                        case "STARTAPP":
                            Banner startAppBanner = new Banner(MainActivity.this);
                            RelativeLayout.LayoutParams bannerParameters =
                                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                            RelativeLayout.LayoutParams.WRAP_CONTENT);

                            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            layAds.addView(startAppBanner, bannerParameters);
                            break;
                    }
                }
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that covers the
                // screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return to the app
                // after tapping on an ad.
            }
        });
    }

    /**
     * Converts the display width from pixels to dp for the adaptive banner. For example, 1080px at
     * density 2.75 gives 392.7, which the int cast truncates to 392dp. The SDK then picks a height
     * that suits that width in the current orientation.
     */
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Return the adaptive ad size.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }



    /**
     * Appends a random number from 0 to 999 to the file name. If the number repeats,
     * FileOutputStream truncates and overwrites the earlier file. The name starts with "/" because
     * saveFile joins it to dirDown by plain concatenation; for example, "Alien" with 42 gives
     * "/Alien42.png".
     */
    public void download(View view) {
        Random rand = new Random();
        int randomNumber = rand.nextInt(1000);
        String fpath = "/";
        if(posskin == 0){
            saveFile(SkinAdapter.mFilteredList.get(MainActivity.posskin).getInstall(),fpath+ SkinAdapter.mFilteredList.get(MainActivity.posskin).getName() + randomNumber +".png");
        }else {
            saveFile(SkinAdapter.detailskin,fpath+ SkinAdapter.nameimg + randomNumber +".png");
        }
    }

    /**
     * Chooses the source the same way download does: the first filtered entry when posskin is 0,
     * otherwise SkinAdapter.detailskin.
     */
    public void install(View view) {
        if(posskin == 0){
            installFile(SkinAdapter.mFilteredList.get(MainActivity.posskin).getInstall());
        }else {
            installFile(SkinAdapter.detailskin);
        }
    }

    /**
     * Every install overwrites dirInstall/custom.png, so only the most recent skin is kept there.
     * The dialog is shown on the UI thread, the network copy runs on a new thread, and everything
     * touching views goes back through runOnUiThread. An exception anywhere in the copy, such as a
     * malformed URL, a timeout or a write failure, ends in the catch below.
     */
    private void installFile(final String download_link){
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Install Skin...");
        progressDialog.show();

        final File path = dirInstall;

        new Thread(new Runnable() {
            public void run() {
                try {
                    URL url = new URL(download_link);
                    URLConnection ucon = url.openConnection();
                    ucon.setReadTimeout(TIMEOUT_SOCKET);
                    ucon.setConnectTimeout(TIMEOUT_CONNECTION);
                    InputStream is = ucon.getInputStream();
                    // Copies in 5 KiB chunks; read returns -1 only at end of stream, and len can
                    // be shorter than the buffer, which is why write uses 0..len.
                    BufferedInputStream inStream = new BufferedInputStream(is, 1024 * 5);
                    FileOutputStream outStream = new FileOutputStream(path + "/custom.png");
                    byte[] buff = new byte[5 * 1024];

                    //Read bytes (and store them) until there is nothing more to read(-1)
                    int len;
                    while ((len = inStream.read(buff)) != -1) {
                        outStream.write(buff, 0, len);
                    }

                    //clean up
                    outStream.flush();
                    outStream.close();
                    inStream.close();

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                           // Dismissed on the UI thread because the dialog belongs to this
                           // activity's window.
                           progressDialog.dismiss();

                            if(posskin == 0){
                                Toast.makeText(MainActivity.this, "Install Success skin " +  SkinAdapter.mFilteredList.get(MainActivity.posskin).getName(), Toast.LENGTH_LONG).show();
                            }else {
                                Toast.makeText(MainActivity.this, "Install Success skin " + SkinAdapter.nameimg, Toast.LENGTH_LONG).show();
                            }

                            // Sends a media scan broadcast for the written file so gallery apps
                            // can list it.
                            refreshAndroidGallery(Uri.fromFile(new File(dirInstall + "/custom.png")));


                            // After a successful install, one interstitial is attempted for the
                            // selected network.
                            switch (SettingsAlien.SELECT_ADS) {
                                case "ADMOB":
                                    // When an ad is ready it is shown, and the next load starts at
                                    // once so one is ready for the next install. The load callback
                                    // overwrites mInterstitialAd, or sets it to null on failure.
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(MainActivity.this);
                                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                                                // The mInterstitialAd reference will be null until
                                                // an ad is loaded.
                                                mInterstitialAd = interstitialAds;
                                                Log.i(TAG, "onAdLoaded");
                                            }
                                            @Override
                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                // Handle the error
                                                mInterstitialAd = null;
                                            }

                                        });
                                    } else {
                                        // With nothing loaded, it requests an ad for next time
                                        // and, with BACKUP_MODE "1", uses the backup network's
                                        // interstitial now.
                                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                                                // The mInterstitialAd reference will be null until
                                                // an ad is loaded.
                                                mInterstitialAd = interstitialAds;
                                                Log.i(TAG, "onAdLoaded");
                                            }
                                            @Override
                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                // Handle the error
                                                mInterstitialAd = null;
                                            }

                                        });

                                        if(SettingsAlien.BACKUP_MODE.equals("1")) {
                                            switch (SettingsAlien.SELECT_BACKUP_ADS) {
                                                case "FACEBOOK":
                                                    // Shown only when already loaded; otherwise a load
                                                    // is started so the next install may show it.
                                                    if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
                                                        interstitialAdfb.show();
                                                    } else if (interstitialAdfb != null) {
                                                        interstitialAdfb.loadAd();
                                                    }
                                                    break;
                                                case "APPLOVIN":
                                                   if (interstitialAd != null && interstitialAd.isReady()) {
                                                        interstitialAd.showAd();
                                                    } else if (interstitialAd != null) {
                                                        interstitialAd.loadAd();
                                                    }
                                                    break;
                                                case "MOPUB":
                                                    // MoPub needs a fresh load after each show, so load
                                                    // follows show.
                                                    if (mInterstitial != null && mInterstitial.isReady()) {
                                                        mInterstitial.show();
                                                        mInterstitial.load();
                                                    }else if (mInterstitial != null) {
                                                        mInterstitial.load();
                                                    }
                                                    break;
                                                case "STARTAPP":
                                                    // The static StartApp call shows an interstitial
                                                    // without any preloaded object.
                                                    StartAppAd.showAd(MainActivity.this);
                                                    break;
                                            }
                                        }
                                    }

                                    break;
                                case "FACEBOOK":
                                    if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
                                        interstitialAdfb.show();
                                    } else {
                                        assert interstitialAdfb != null;
                                        interstitialAdfb.loadAd();
                                    }
                                    break;
                                case "APPLOVIN":
                                    // In APPLOVIN mode onCreate always creates interstitialAd, so
                                    // it is non-null here.
                                    if (interstitialAd.isReady()) {
                                        interstitialAd.showAd();
                                    } else {
                                        interstitialAd.loadAd();
                                    }
                                    break;
                                case "MOPUB":
                                    // In MOPUB mode onCreate always creates mInterstitial; after a
                                    // show the next one is loaded right away.
                                    if (mInterstitial.isReady()) {
                                        mInterstitial.show();
                                        mInterstitial.load();
                                    }else{
                                        mInterstitial.load();
                                    }
                                    break;
                                case "STARTAPP":
                                    StartAppAd.showAd(MainActivity.this);
                                    break;
                            }
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(MainActivity.this, "Error" + e.toString(), Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }
        }).start();

    }


    /**
     * Mirrors installFile but writes to dirDown under the given name. It confirms the file stays
     * inside that folder before creating it.
     */
    private void saveFile(final String download_link,final String name){
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Download Skin...");
        progressDialog.show();

        final File path = dirDown;
        new Thread(new Runnable() {
            public void run() {
                try {
                    URL url = new URL(download_link);
                    URLConnection ucon = url.openConnection();
                    ucon.setReadTimeout(TIMEOUT_SOCKET);
                    ucon.setConnectTimeout(TIMEOUT_CONNECTION);
                    InputStream is = ucon.getInputStream();
                    File target = new File(path + name);
                    // Canonical paths resolve "." and ".." segments. For example, "/Alien42.png"
                    // resolves under dirDown and passes. A name such as "/../x.png" resolves
                    // outside dirDown, fails the prefix test and becomes an IOException that the
                    // catch reports. Appending the separator stops a sibling folder whose name
                    // merely starts with dirDown's name from passing.
                    if (!target.getCanonicalPath().startsWith(path.getCanonicalPath() + File.separator)) {
                        is.close();
                        throw new IOException("Invalid file name: " + name);
                    }
                    BufferedInputStream inStream = new BufferedInputStream(is, 1024 * 5);
                    FileOutputStream outStream = new FileOutputStream(target);
                    byte[] buff = new byte[5 * 1024];

                    //Read bytes (and store them) until there is nothing more to read(-1)
                    int len;
                    while ((len = inStream.read(buff)) != -1) {
                        outStream.write(buff, 0, len);
                    }

                    //clean up
                    outStream.flush();
                    outStream.close();
                    inStream.close();

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            progressDialog.dismiss();

                            Toast.makeText(MainActivity.this, "Save Success to Folder "+getString(R.string.app_name), Toast.LENGTH_LONG).show();
                            // The scanned path is built the same way as target, so it points at
                            // the file just written.
                            refreshAndroidGallery(Uri.fromFile(new File(dirDown+name)));
                            // The post-save interstitial follows the same rules as after an
                            // install in installFile.
                            switch (SettingsAlien.SELECT_ADS) {
                                case "ADMOB":
                                    // Shows the ready ad, then starts loading the next so one is
                                    // ready for the following save.
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(MainActivity.this);
                                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                                                // The mInterstitialAd reference will be null until
                                                // an ad is loaded.
                                                mInterstitialAd = interstitialAds;
                                                Log.i(TAG, "onAdLoaded");
                                            }
                                            @Override
                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                // Handle the error
                                                mInterstitialAd = null;
                                            }

                                        });
                                    } else {
                                        // Nothing loaded: it requests one for next time and, in
                                        // backup mode, shows or loads the backup network's
                                        // interstitial instead.
                                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                                                // The mInterstitialAd reference will be null until
                                                // an ad is loaded.
                                                mInterstitialAd = interstitialAds;
                                                Log.i(TAG, "onAdLoaded");
                                            }
                                            @Override
                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                // Handle the error
                                                mInterstitialAd = null;
                                            }

                                        });

                                        if(SettingsAlien.BACKUP_MODE.equals("1")) {
                                            switch (SettingsAlien.SELECT_BACKUP_ADS) {
                                                case "FACEBOOK":
                                                    if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
                                                        interstitialAdfb.show();
                                                    } else if (interstitialAdfb != null) {
                                                        interstitialAdfb.loadAd();
                                                    }
                                                    break;
                                                case "APPLOVIN":
                                                    if (interstitialAd != null && interstitialAd.isReady()) {
                                                        interstitialAd.showAd();
                                                    } else if (interstitialAd != null) {
                                                        interstitialAd.loadAd();
                                                    }
                                                    break;
                                                case "MOPUB":
                                                    if (mInterstitial != null && mInterstitial.isReady()) {
                                                        mInterstitial.show();
                                                        mInterstitial.load();
                                                    }else if (mInterstitial != null) {
                                                        mInterstitial.load();
                                                    }
                                                    break;
                                                case "STARTAPP":
                                                    StartAppAd.showAd(MainActivity.this);
                                                    break;
                                            }
                                        }
                                    }

                                    break;
                                case "FACEBOOK":
                                    if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
                                        interstitialAdfb.show();
                                    } else {
                                        assert interstitialAdfb != null;
                                        interstitialAdfb.loadAd();
                                    }
                                    break;
                                case "APPLOVIN":
                                    if (interstitialAd.isReady()) {
                                        interstitialAd.showAd();
                                    } else {
                                        interstitialAd.loadAd();
                                    }
                                    break;
                                case "MOPUB":
                                    if (mInterstitial.isReady()) {
                                        mInterstitial.show();
                                        mInterstitial.load();
                                    }else{
                                        mInterstitial.load();
                                    }
                                    break;
                                case "STARTAPP":
                                    StartAppAd.showAd(MainActivity.this);
                                    break;
                            }
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(MainActivity.this, "Error" + e.toString(), Toast.LENGTH_LONG).show();
                        }
                    });
                }

            }
        }).start();

    }

    /**
     * ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the file URI so it appears in
     * gallery apps.
     */
    public void refreshAndroidGallery(Uri fileUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(fileUri);
        sendBroadcast(mediaScanIntent);
    }


    /**
     * Null until a load succeeds, and set back to null on failure; getkoin tests it to choose
     * between showing and falling back.
     */
    public static RewardedAd mRewardedAd;
    /**
     * Loads an AdMob rewarded ad with the shared request. On failure with BACKUP_MODE "1", MOPUB
     * loads the MoPub rewarded ad, while FACEBOOK and APPLOVIN both fall through to loading an
     * AppLovin MAX rewarded ad. In ADMOB mode this is the only place rewardedAd gets created,
     * which is why getkoin's APPLOVIN backup path checks it for null.
     */
    public void loadRewardedAdmob(){
        RewardedAd.load(this,SettingsAlien.ADMOB_REWARD,
                request, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad( LoadAdError loadAdError) {
                        // Handle the error.
                        Log.d(TAG, loadAdError.getMessage());
                        mRewardedAd = null;
                        if(SettingsAlien.BACKUP_MODE.equals("1")) {
                            switch (SettingsAlien.SELECT_BACKUP_ADS) {
                                case "MOPUB":
                                    MoPubRewardedAds.loadRewardedAd(SettingsAlien.REWARD_MOPUB);
                                    break;
                                case "FACEBOOK":
                                case "APPLOVIN":
                                    rewardedAd = MaxRewardedAd.getInstance( SettingsAlien.APPLOVIN_REWARD, MainActivity .this);
                                    rewardedAd.setListener( MainActivity.this );
                                    rewardedAd.loadAd();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded( RewardedAd ad) {
                        mRewardedAd = ad;
                        Log.d(TAG, "Ad was loaded.");
                    }
                });
    }


    /**
     * The MAX listener callbacks are all empty except onRewardedVideoCompleted, which alone
     * unlocks.
     */
    @Override
    public void onAdLoaded(MaxAd ad)
    {
        // Rewarded ad is ready to be shown.
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {}

    @Override
    public void onAdHidden(MaxAd ad) {}

    @Override
    public void onAdClicked(MaxAd ad) {}

    /**
     * Load failures are not retried here; getkoin finds isReady false and takes its fallback path.
     */
    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Rewarded ad failed to load.
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        // Rewarded ad failed to display.
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad) {}

    /**
     * The unlock comes from video completion rather than onUserRewarded, which is empty. The
     * rewarded ad is fetched again with this activity as listener and reloaded so the next getkoin
     * call can show it.
     */
    @Override
    public void onRewardedVideoCompleted(final MaxAd ad)
    {

        layLock.setVisibility(View.GONE);
        layViewAds.setVisibility(View.GONE);
        layAction.setVisibility(View.VISIBLE);

        rewardedAd = MaxRewardedAd.getInstance( SettingsAlien.APPLOVIN_REWARD, MainActivity .this);
        rewardedAd.setListener( MainActivity.this );
        rewardedAd.loadAd();

        // Rewarded video finished: unlock and load the next ad.
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward)
    {
    }


    /**
     * rewardedAdListener keeps the latest MoPub listener built in getkoin. rewardedAd is the
     * shared MAX rewarded ad used by several modes and backups.
     */
    public static MoPubRewardedAdListener rewardedAdListener;
    public static MaxRewardedAd rewardedAd;
    /**
     * Tries a rewarded ad for the selected network and unlocks only when the reward completes. If
     * no rewarded ad is available, it unlocks at once and shows or loads an interstitial instead,
     * so the user is never left locked. Several paths also reload the rewarded ad for the next
     * call.
     */
    public void getkoin(View view) {
        switch (SettingsAlien.SELECT_ADS) {
            case "APPLOVIN":
                // Ready: show it and let onRewardedVideoCompleted unlock. Not ready: unlock now
                // and use the interstitial instead.
                if ( rewardedAd.isReady() )
                {
                    rewardedAd.showAd();
                }
                else {
                    layLock.setVisibility(View.GONE);
                    layViewAds.setVisibility(View.GONE);
                    layAction.setVisibility(View.VISIBLE);
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                    } else {
                        interstitialAd.loadAd();
                    }
                }
                break;
            case "FACEBOOK":
                // Same as APPLOVIN, but the fallback interstitial is the Audience Network one, and
                // the MAX rewarded ad is reloaded afterwards.
                if ( rewardedAd.isReady() )
                {
                    rewardedAd.showAd();
                }
                else {
                    layLock.setVisibility(View.GONE);
                    layViewAds.setVisibility(View.GONE);
                    layAction.setVisibility(View.VISIBLE);
                    if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
                        interstitialAdfb.show();
                    } else {
                        assert interstitialAdfb != null;
                        interstitialAdfb.loadAd();
                    }

                    rewardedAd = MaxRewardedAd.getInstance(SettingsAlien.APPLOVIN_REWARD, MainActivity.this);
                    rewardedAd.setListener(MainActivity.this);
                    rewardedAd.loadAd();
                }
                break;
            case "ADMOB":
                // The reward callback unlocks and preloads the next rewarded ad, since a shown
                // AdMob rewarded ad cannot be shown again.
                if (mRewardedAd != null) {
                    mRewardedAd.show( this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            // Handle the reward.
                            layLock.setVisibility(View.GONE);
                            layViewAds.setVisibility(View.GONE);
                            layAction.setVisibility(View.VISIBLE);
                            loadRewardedAdmob();
                        }
                    });
                } else {
                    // No AdMob reward is ready: a new load starts for next time, and the backup
                    // network, or an interstitial when backup is off, handles this tap.
                    loadRewardedAdmob();
                    if(SettingsAlien.BACKUP_MODE.equals("1")) {
                        switch (SettingsAlien.SELECT_BACKUP_ADS) {
                            case "MOPUB":
                                // Asks MoPub to show its rewarded ad, and the listener registered
                                // just below receives its events.
                                MoPubRewardedAds.showRewardedAd(SettingsAlien.REWARD_MOPUB);

                                rewardedAdListener = new MoPubRewardedAdListener() {
                                    @Override
                                    public void onRewardedAdLoadSuccess(@NonNull String adUnitId) {

                                    }

                                    @Override
                                    public void onRewardedAdLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                                        // If MoPub fails to load, the user is unlocked and an
                                        // AdMob interstitial is shown when ready, or loaded
                                        // otherwise.
                                        layLock.setVisibility(View.GONE);
                                        layViewAds.setVisibility(View.GONE);
                                        layAction.setVisibility(View.VISIBLE);
                                        if (mInterstitialAd != null) {
                                            mInterstitialAd.show(MainActivity.this);
                                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                                                @Override
                                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                                                    // The mInterstitialAd reference will be null until
                                                    // an ad is loaded.
                                                    mInterstitialAd = interstitialAds;
                                                    Log.i(TAG, "onAdLoaded");
                                                }
                                                @Override
                                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                    // Handle the error
                                                    mInterstitialAd = null;
                                                }

                                            });
                                        } else {
                                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                                                @Override
                                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                                                    // The mInterstitialAd reference will be null until
                                                    // an ad is loaded.
                                                    mInterstitialAd = interstitialAds;
                                                    Log.i(TAG, "onAdLoaded");
                                                }
                                                @Override
                                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                    // Handle the error
                                                    mInterstitialAd = null;
                                                }

                                            });
                                        }
                                    }

                                    @Override
                                    public void onRewardedAdStarted(@NonNull String adUnitId) {

                                    }

                                    @Override
                                    public void onRewardedAdShowError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {

                                    }

                                    @Override
                                    public void onRewardedAdClicked(@NonNull String adUnitId) {

                                    }

                                    @Override
                                    public void onRewardedAdClosed(@NonNull String adUnitId) {

                                    }

                                    @Override
                                    public void onRewardedAdCompleted(@NonNull Set<String> adUnitIds, MoPubReward reward) {
                                        // Completing the MoPub reward unlocks, reloads the AdMob
                                        // rewarded ad and preloads the next MoPub one.
                                        loadRewardedAdmob();
                                        Toast.makeText(MainActivity.this, "Unlock All Skin", Toast.LENGTH_SHORT).show();
                                        layLock.setVisibility(View.GONE);
                                        layViewAds.setVisibility(View.GONE);
                                        layAction.setVisibility(View.VISIBLE);
                                        MoPubRewardedAds.loadRewardedAd(SettingsAlien.REWARD_MOPUB);
                                    }
                                };

                                MoPubRewardedAds.setRewardedAdListener(rewardedAdListener);
                                break;
                            case "APPLOVIN":
                                // rewardedAd exists in ADMOB mode only after loadRewardedAdmob's
                                // backup path created it, hence the null check.
                                if ( rewardedAd != null && rewardedAd.isReady() ){
                                    rewardedAd.showAd();
                                }
                                else {
                                    layLock.setVisibility(View.GONE);
                                    layViewAds.setVisibility(View.GONE);
                                    layAction.setVisibility(View.VISIBLE);
                                    // Unlocks first, then shows the AdMob interstitial if one is
                                    // loaded; otherwise it requests one.
                                    if (mInterstitialAd != null) {
                                        mInterstitialAd.show(MainActivity.this);
                                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                                                // The mInterstitialAd reference will be null until
                                                // an ad is loaded.
                                                mInterstitialAd = interstitialAds;
                                                Log.i(TAG, "onAdLoaded");
                                            }
                                            @Override
                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                // Handle the error
                                                mInterstitialAd = null;
                                            }

                                        });
                                    } else {
                                        com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                                            @Override
                                            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                                                // The mInterstitialAd reference will be null until
                                                // an ad is loaded.
                                                mInterstitialAd = interstitialAds;
                                                Log.i(TAG, "onAdLoaded");
                                            }
                                            @Override
                                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                // Handle the error
                                                mInterstitialAd = null;
                                            }

                                        });
                                    }
                                    // The MAX rewarded ad is created and loaded so a later tap can
                                    // use it.
                                    rewardedAd = MaxRewardedAd.getInstance( SettingsAlien.APPLOVIN_REWARD, MainActivity .this);
                                    rewardedAd.setListener( MainActivity.this );
                                    rewardedAd.loadAd();
                                }
                                break;
                            case "STARTAPP":
                                // The rewarded video is shown only after it has loaded. If it
                                // fails to load, the user is unlocked and an AdMob interstitial is
                                // shown or requested instead.
                                StartAppAd rewardedVideo = new StartAppAd(this);

                                rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                                    @Override
                                    public void onReceiveAd(Ad ad) {
                                        rewardedVideo.showAd();
                                    }

                                    @Override
                                    public void onFailedToReceiveAd(Ad ad) {

                                        layLock.setVisibility(View.GONE);
                                        layViewAds.setVisibility(View.GONE);
                                        layAction.setVisibility(View.VISIBLE);
                                        if (mInterstitialAd != null) {
                                            mInterstitialAd.show(MainActivity.this);
                                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                                                @Override
                                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                                                    // The mInterstitialAd reference will be null until
                                                    // an ad is loaded.
                                                    mInterstitialAd = interstitialAds;
                                                    Log.i(TAG, "onAdLoaded");
                                                }
                                                @Override
                                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                    // Handle the error
                                                    mInterstitialAd = null;
                                                }

                                            });
                                        } else {
                                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                                                @Override
                                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                                                    // The mInterstitialAd reference will be null until
                                                    // an ad is loaded.
                                                    mInterstitialAd = interstitialAds;
                                                    Log.i(TAG, "onAdLoaded");
                                                }
                                                @Override
                                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                                    // Handle the error
                                                    mInterstitialAd = null;
                                                }

                                            });
                                        }
                                    }
                                });

                                // Finishing the video unlocks and preloads the AdMob rewarded ad.
                                rewardedVideo.setVideoListener(new VideoListener() {
                                    @Override
                                    public void onVideoCompleted() {
                                        loadRewardedAdmob();
                                        layLock.setVisibility(View.GONE);
                                        layViewAds.setVisibility(View.GONE);
                                        layAction.setVisibility(View.VISIBLE);
                                    }
                                });

                                break;
                        }

                    }else {
                        // Backup mode off: the user is unlocked without a reward ad, and an AdMob
                        // interstitial is shown or requested.
                        layLock.setVisibility(View.GONE);
                        layViewAds.setVisibility(View.GONE);
                        layAction.setVisibility(View.VISIBLE);
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(MainActivity.this);
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    mInterstitialAd = interstitialAds;
                                    Log.i(TAG, "onAdLoaded");
                                }
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Handle the error
                                    mInterstitialAd = null;
                                }

                            });
                        } else {
                            com.google.android.gms.ads.interstitial.InterstitialAd.load(MainActivity.this,SettingsAlien.ADMOB_INTER, request, new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAds) {
                                    // The mInterstitialAd reference will be null until
                                    // an ad is loaded.
                                    mInterstitialAd = interstitialAds;
                                    Log.i(TAG, "onAdLoaded");
                                }
                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    // Handle the error
                                    mInterstitialAd = null;
                                }

                            });
                        }
                    }
                }
                break;
            case "MOPUB":
                // Shows MoPub's rewarded ad and registers the listener below, which unlocks on
                // completion and loads the next one.
                MoPubRewardedAds.showRewardedAd(SettingsAlien.REWARD_MOPUB);

                rewardedAdListener = new MoPubRewardedAdListener() {
                    @Override
                    public void onRewardedAdLoadSuccess(@NonNull String adUnitId) {

                    }

                    @Override
                    public void onRewardedAdLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
                        // If MoPub cannot load, the MAX rewarded ad created in onCreate is tried
                        // next. If that is not ready either, the user is unlocked and a MoPub
                        // interstitial is shown or loaded.
                        if ( rewardedAd.isReady() )
                        {
                            rewardedAd.showAd();
                        }
                        else {
                            layLock.setVisibility(View.GONE);
                            layViewAds.setVisibility(View.GONE);
                            layAction.setVisibility(View.VISIBLE);
                            if (mInterstitial.isReady()) {
                                mInterstitial.show();
                                mInterstitial.load();
                            } else {
                                mInterstitial.load();
                            }
                            rewardedAd = MaxRewardedAd.getInstance( SettingsAlien.APPLOVIN_REWARD, MainActivity .this);
                            rewardedAd.setListener( MainActivity.this );
                            rewardedAd.loadAd();
                        }

                    }

                    @Override
                    public void onRewardedAdStarted(@NonNull String adUnitId) {

                    }

                    @Override
                    public void onRewardedAdShowError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {

                    }

                    @Override
                    public void onRewardedAdClicked(@NonNull String adUnitId) {

                    }

                    @Override
                    public void onRewardedAdClosed(@NonNull String adUnitId) {

                    }

                    @Override
                    public void onRewardedAdCompleted(@NonNull Set<String> adUnitIds, MoPubReward reward) {
                        Toast.makeText(MainActivity.this, "Unlock All Skin", Toast.LENGTH_SHORT).show();
                        layLock.setVisibility(View.GONE);
                        layViewAds.setVisibility(View.GONE);
                        layAction.setVisibility(View.VISIBLE);
                        MoPubRewardedAds.loadRewardedAd(SettingsAlien.REWARD_MOPUB);


                    }
                };

                MoPubRewardedAds.setRewardedAdListener(rewardedAdListener);

                break;
            case "STARTAPP":
                StartAppAd rewardedVideo = new StartAppAd(this);

                // Loads a StartApp rewarded video and shows it as soon as it arrives.
                rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
                    @Override
                    public void onReceiveAd(Ad ad) {
                        rewardedVideo.showAd();
                    }

                    @Override
                    public void onFailedToReceiveAd(Ad ad) {

                        // If StartApp has no video, the MAX rewarded ad is tried. If that is not
                        // ready, the user is unlocked and a StartApp interstitial is shown, then
                        // MAX is reloaded.
                        if ( rewardedAd.isReady() )
                        {
                            rewardedAd.showAd();
                        }
                        else {
                            layLock.setVisibility(View.GONE);
                            layViewAds.setVisibility(View.GONE);
                            layAction.setVisibility(View.VISIBLE);
                            StartAppAd.showAd(MainActivity.this);
                            rewardedAd = MaxRewardedAd.getInstance( SettingsAlien.APPLOVIN_REWARD, MainActivity .this);
                            rewardedAd.setListener( MainActivity.this );
                            rewardedAd.loadAd();
                        }

                    }
                });


                rewardedVideo.setVideoListener(new VideoListener() {
                    // Completing the StartApp video unlocks and shows a confirmation toast.
                    public void onVideoCompleted() {
                        Toast.makeText(MainActivity.this, "Unlock All Skin", Toast.LENGTH_SHORT).show();
                        layLock.setVisibility(View.GONE);
                        layViewAds.setVisibility(View.GONE);
                        layAction.setVisibility(View.VISIBLE);
                    }

                });

                break;
        }

    }


    @Override
    public void onBackPressed() {
        // Back only reveals the exit panel; in the shown code only exitdialog calls finish.
        layExit.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // appUpdateManager is assigned by checkUpdate, which onCreate always calls, so it is
        // non-null here. Unregistering stops install-state callbacks reaching a destroyed
        // activity.
        appUpdateManager.unregisterListener(listener);
        super.onDestroy();
    }

    /**
     * These handlers take a single View parameter, the signature that android:onClick requires.
     */
    public void closedialog (View view){
        layExit.setVisibility(View.GONE);
    }

    public void ratedialog (View view ){
        // Opens the store listing through ACTION_VIEW, so any app that handles the link may
        // answer.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id=com.vellalor.aliensimpleskin")));
    }

    public void exitdialog (View view ){
        finish();
    }

    public void shareialog (View view ){
        // Shares plain text made of the R.string.shareit text, a space and the store link.
        String shareBody = "https://play.google.com/store/apps/details?id=com.vellalor.aliensimpleskin";
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit) + " " + shareBody);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }


    /**
     * The MoPub initialization callback is empty, so the loads that follow MoPub.initializeSdk do
     * not wait for it.
     */
    private SdkInitializationListener initSdkListener() {
        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
            }
        };
    }
    // Fullscreen video support for the WebViews
    private class ChromeClient extends WebChromeClient {
        /**
         * State kept while a page shows video fullscreen: the custom view, the callback WebView
         * needs on exit, and the system UI flags and orientation to restore.
         */
        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        ChromeClient() {}

        /**
         * Returns null while no fullscreen view is shown, otherwise the bundled video_poster
         * drawable as the placeholder image.
         */
        public Bitmap getDefaultVideoPoster()
        {
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.video_poster);
        }

        /**
         * Undoes onShowCustomView in reverse. It removes the view, restores the saved UI flags and
         * orientation, then tells WebView the custom view is gone. The callback is cleared last
         * because it is used just before.
         */
        public void onHideCustomView()
        {
            ((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        /**
         * A second request while one view is already fullscreen closes the current one instead of
         * showing the new one. Otherwise it saves the current UI flags and orientation, adds the
         * view over the whole decor view and switches to immersive fullscreen.
         */
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
        {
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }
    /**
     * Keeps every link inside the same WebView by loading the URL itself and returning true.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Toast.makeText(MainActivity.this, "please activate internet !! ", Toast.LENGTH_SHORT).show();
            view.loadUrl("about:blank");
        }
    }
}
