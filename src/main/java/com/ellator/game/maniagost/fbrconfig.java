/*
 * Sets up Firebase and Google Play services, then pulls advertising settings from Remote Config
 * into static fields that the getters expose. Initialize creates the Firebase app only when none
 * exists, checks Play services, and starts an asynchronous fetch; only a successful fetch leads to
 * activation and copying values through the setters. Until then, or if the fetch fails, the field
 * defaults are used. Setters reject out-of-range values and getters clamp to the same ranges, so
 * callers always see a value in range except for the gift setting, which is unchecked.
 */
package com.ellator.game.maniagost;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

public class fbrconfig {
    private static final String FULL_ADS_RATE_CNT = "FULL_ADS_RATE_CNT";
    private static final String REWARD_ADS_TIME_GAP = "REWARD_ADS_TIME_GAP";
    private static final String GOSTOP_BANNER_CNT = "GOSTOP_BANNER_CNT";
    private static final String GIFT_ACCEPT_ADS = "GIFT_ACCEPT_ADS";

    private static final boolean DEVELOPER_ENABLE = false;
    private static final int FETCH_TIME = 0;

    private static int full_ads_rate_cnt = 7;	//(5,10)
    private static int reward_ads_time_gap = 5;
    private static int gostop_banner_cnt = 5;
    private static int gift_accept_ads = 1;

    public static int getFULL_ADS_RATE_CNT() {
        if(full_ads_rate_cnt < 5)return 5;
        else if(full_ads_rate_cnt > 10)return 10;
        else return full_ads_rate_cnt;
    }

    /**
     * Out-of-range input is ignored rather than clamped, so a remote value of 12 leaves the
     * previous value, 7 by default, in place.
     */
    public static void setFULL_ADS_RATE_CNT(int full_ads_rate_cnt) {
        if(full_ads_rate_cnt<5 || full_ads_rate_cnt>10)return;
        fbrconfig.full_ads_rate_cnt = full_ads_rate_cnt;
    }

    public static int getREWARD_ADS_TIME_GAP() {
        if(reward_ads_time_gap < 2)return 2;
        else if(reward_ads_time_gap > 10)return 10;
        else return reward_ads_time_gap;
    }

    public static void setREWARD_ADS_TIME_GAP(int reward_ads_time_gap) {
        if(reward_ads_time_gap<2 || reward_ads_time_gap>10)return;
        fbrconfig.reward_ads_time_gap = reward_ads_time_gap;
    }

    public static int getGOSTOP_BANNER_CNT() {
        if(gostop_banner_cnt < 0)return 0;
        else if(gostop_banner_cnt > 10)return 10;
        else return gostop_banner_cnt;
    }

    public static void setGOSTOP_BANNER_CNT(int gostop_banner_cnt) {
        if(gostop_banner_cnt<0 || gostop_banner_cnt>10)return;
        fbrconfig.gostop_banner_cnt = gostop_banner_cnt;
    }

    /**
     * No range check: any int, including 0 or negative, is stored and returned.
     */
    public static int getGIFT_ACCEPT_ADS() {
        return gift_accept_ads;
    }

    public static void setGIFT_ACCEPT_ADS(int gift_accept_ads) {
        fbrconfig.gift_accept_ads = gift_accept_ads;
    }

    /**
     * Returns without doing anything if either argument is null. The Firebase app is created
     * before Remote Config's getInstance is called, which needs a default app to exist.
     */
    public static void Initialize(Activity activity, Context context){
        if(activity==null || context==null)
            return;

        FirebaseAppInitialize(context);
        checkGooglePlayServices(activity, context);
        FirebaseRemoteConfigInitialize();
    }

    private static void FirebaseAppInitialize(Context context){
        if(context == null) return;

        List<FirebaseApp> apps = FirebaseApp.getApps(context);
        // Skipping when any app is registered avoids initialising the default app twice, which
        // Firebase rejects.
        if(!apps.isEmpty()) return;

        FirebaseApp.initializeApp(context, FirebaseOptions.fromResource(context));
    }

    /**
     * When Play services are unavailable, a system notification is shown, and an error dialog
     * too when Play services gives one; loading continues either way.
     */
    private static void checkGooglePlayServices(Activity activity, Context context){
        GoogleApiAvailability gpa = GoogleApiAvailability.getInstance();
        final int result = gpa.isGooglePlayServicesAvailable(context);
        if(result != ConnectionResult.SUCCESS){
            Dialog dlg = gpa.getErrorDialog(activity, result, -1);
            if(dlg != null) {
                dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Toast.makeText(activity,"dismiss listener", Toast.LENGTH_SHORT).show();
                    }
                });
                dlg.show();
            }

            gpa.showErrorNotification(context, result);
        }
    }

    private static void FirebaseRemoteConfigInitialize(){
        final FirebaseRemoteConfig rcfg = FirebaseRemoteConfig.getInstance();
        if(rcfg==null)return;

        // Remote values are fetched from the server at most once an hour; within that interval
        // fetch serves cached values.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600L)
                .build();

        rcfg.setConfigSettingsAsync(settings);
        // Defaults from the XML resource answer any key the server does not supply.
        rcfg.setDefaultsAsync(R.xml.remote_default_config);

        rcfg.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                // A failed fetch skips activation, so the fields keep their current values.
                if(task.isSuccessful()){
                    rcfg.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> activateTask) {
                            // Runs whether or not activate changed anything, since its Boolean
                            // result is not checked.
                            ApplyDefaultRermoteConfig();
                        }
                    });
                }
            }
        });
    }

    /**
     * getLong results are cast to int, dropping high bits; each value then passes through its
     * setter's range check, so for example 0 is accepted for the banner count and gift setting but
     * ignored for the other two.
     */
    private static void ApplyDefaultRermoteConfig(){
        setFULL_ADS_RATE_CNT((int)getConfigValueToLong(FULL_ADS_RATE_CNT));
        setREWARD_ADS_TIME_GAP((int)getConfigValueToLong(REWARD_ADS_TIME_GAP));
        setGOSTOP_BANNER_CNT((int)getConfigValueToLong(GOSTOP_BANNER_CNT));
        setGIFT_ACCEPT_ADS((int)getConfigValueToLong(GIFT_ACCEPT_ADS));
    }

    /**
     * Passes the key through unchanged; every config lookup goes through it.
     */
    private static String getKey(String key){
        return key;
    }

    private static String getConfigValueToString(String key){
        FirebaseRemoteConfig rcfg = FirebaseRemoteConfig.getInstance();
        return rcfg.getString(getKey(key));
    }

    private static long getConfigValueToLong(String key){
        FirebaseRemoteConfig rcfg = FirebaseRemoteConfig.getInstance();
        return rcfg.getLong(getKey(key));
    }

    private static boolean getConfigValueToBoolean(String key){
        FirebaseRemoteConfig rcfg = FirebaseRemoteConfig.getInstance();
        return rcfg.getBoolean(getKey(key));
    }

    /**
     * Parses the key's string value with Gson; text that is not valid JSON makes parse throw.
     */
    private static JsonElement getConfigJson(String key){
        JsonParser parser = new JsonParser();

        return parser.parse(getConfigValueToString(key));
    }
}
