/*
 * Hosts the Cocos2d-x game view and forwards calls from the game to ad and analytics helpers.
 * onCreate stores the activity in a static field that backButtonClicked, info and the handler all
 * use, so none of them may run before onCreate. info sends codes of 2000 and above to DaTingUtil.
 * Lower codes become handler messages that show or hide the banner, and codes up to 1000 are
 * delayed by 800 ms. onPause and onResume share one counter, so the first lifecycle call skips
 * sound control and banner setup.
 */
package com.alvono.idiom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.webkit.WebView;

import com.pp.sdk.PrivActivity;
import com.pp.sdk.WindPPUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.DaTingUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class IdiomActivity extends Cocos2dxActivity{
    public static Activity _activity;
    public static WebView _webView;
    private static final String MI_SPLASH_AD_ID="YOUR_MI_SPLASH_AD_ID";
    private static final String MI_INTERSTITIAL_AD_ID="YOUR_MI_INTERSTITIAL_AD_ID";
    private static final String MI_BANNER_AD_ID="YOUR_MI_BANNER_AD_ID";
    private static final String MI_APP_ID="YOUR_MI_APP_ID";
    private static final String QQ_APP_ID="YOUR_QQ_APP_ID";
    private static final String QQ_SPLASH_AD_ID="YOUR_QQ_SPLASH_AD_ID";
    private static final String QQ_INTERSTITIAL_AD_ID="YOUR_QQ_INTERSTITIAL_AD_ID";
    private static final String QQ_BANNER_AD_ID="YOUR_QQ_BANNER_AD_ID";

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
    @Override
    @SuppressLint("NewApi")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WindPPUtil.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }
    @Override
    public void onBackPressed(){
        // Super is not called, so a back press never finishes the activity by default and only
        // shows the dialog.
        backButtonClicked();
    }
    public static void backButtonClicked()
    {
        // The dialog is posted to the UI thread so this static method can be called from any
        // thread.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WindPPUtil.dialog(_activity,R.drawable.icon);
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;
        _webView = new WebView(_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MobclickAgent.startWithConfigure(
                new MobclickAgent.UMAnalyticsConfig(_activity, "YOUR_UMENG_APP_KEY", WindPPUtil.getUMengName(this)));
        MobclickAgent.onResume(_activity);
        PrivActivity.COMP_TYPE=0;
        WindPPUtil.LogOnOff(false);
        WindPPUtil.BannerFull(false);
        WindPPUtil.Init(this,QQ_APP_ID,QQ_BANNER_AD_ID,QQ_INTERSTITIAL_AD_ID,QQ_SPLASH_AD_ID,20190914);
    }

    public static native void ControlSound(int cmd);


    public static int getOpenday(){
        // The result is 0 only when canShow is true and the channel string is not "mi". A "mi"
        // channel always gets 30201025.
        int op = WindPPUtil.canShow() ? 0:30201025;
        if("mi".equals(WindPPUtil.canal_str))
            op = 30201025;
        return op;
    }

    private static Handler aHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                // 1000 runs ProcessAd and then shows the banner, 1001 hides it, and 1002 shows it.
                // Any other code is ignored.
                case 1000:
                    WindPPUtil.ProcessAd(_activity);
                    WindPPUtil.HidBanner(false);
                    break;
                case 1001:
                    WindPPUtil.HidBanner(true);
                    break;
                case 1002:
                    WindPPUtil.HidBanner(false);

                    break;
            }
        }
    };

    public static void info(int msgc){
        if(msgc>=2000) {
            DaTingUtil.info(_activity,msgc);
            return;
        }

        final Message msg2 = aHandler.obtainMessage();

        // For example, 5 becomes 1000 and 1000 stays 1000, so both are delayed. 1001 is sent at
        // once. 1500 is sent at once but matches no case.
        if(msgc<1000)
            msg2.what=1000;
        else
            msg2.what=msgc;

        if(msgc>1000) {
            msg2.sendToTarget();
        }
        else {
            // delay the ad request slightly before dispatching it
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // If the thread is interrupted, the stack trace is printed and the message
                        // is still sent right away.
                        Thread.sleep(800);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    msg2.sendToTarget();
                }
            }).start();
        }
    }
    /**
     * One counter is shared by onPause and onResume and counts calls to both.
     */
    private static int icount = 0;
    @Override
    protected void onPause() {
        super.onPause();
        // The post-increment compares the old value, so only the very first call, normally
        // onResume after onCreate, sees 0 and is skipped.
        if(icount++>0){
            ControlSound(0);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(icount++>0){
            WindPPUtil.SplashInitBanner(_activity);
            ControlSound(1);
        }
    }

}
