// Stand-in for the ad SDK: shows no ads, logs the calls it has nothing to compute for.
package com.pp.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class WindPPUtil {
    private static final String TAG = "WindPPUtil";
    public static String canal_str;
    private static int day;

    public static String getUMengName(Context context) {
        try {
            canal_str = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return canal_str;
    }

    public static void Init(Activity activity, String appId, String bannerId, String interstitialId, String splashId, int day) {
        WindPPUtil.day = day;
        Log.d(TAG, "Init " + appId + " " + bannerId + " " + interstitialId + " " + splashId + " " + day);
    }

    public static boolean canShow() {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date())) >= day;
    }

    public static void dialog(Activity activity, int icon) {
        new AlertDialog.Builder(activity).setIcon(icon).setPositiveButton("Exit", (dialog, which) -> activity.finish()).show();
    }

    public static void ProcessAd(Activity activity) { Log.d(TAG, "ProcessAd"); }
    public static void HidBanner(boolean hide) { Log.d(TAG, "HidBanner " + hide); }
    public static void SplashInitBanner(Activity activity) { Log.d(TAG, "SplashInitBanner"); }
    public static void LogOnOff(boolean on) { Log.d(TAG, "LogOnOff " + on); }
    public static void BannerFull(boolean full) { Log.d(TAG, "BannerFull " + full); }
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
