/*
 * Drives IdiomActivity under Robolectric and checks what it does by reading the debug log lines
 * that WindPPUtil and DaTingUtil write under their own tags, together with static fields, the
 * window flags and the view tree. Each test starts from a newly set-up activity. The log is
 * drained after launch, so each later assertion sees only the messages its own calls produced. The
 * tests touch static state such as WindPPUtil.canal_str, which stays in place across tests.
 */
package com.alvono.idiom;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.view.WindowManager;

import com.pp.sdk.WindPPUtil;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class IdiomActivityTest {
    private ActivityController<IdiomActivity> controller;
    /**
     * WindPPUtil messages from launch, kept before the log is cleared so that only the launch test
     * checks them.
     */
    private List<String> launchLogs;

    @Before
    public void launch() {
        // setup() takes the activity through create, start and resume, so onCreate has fully run
        // before any test body.
        controller = Robolectric.buildActivity(IdiomActivity.class).setup();
        launchLogs = logs("WindPPUtil");
    }

    private static List<String> logs(String tag) {
        // Runs the work posted to the main thread first, so it has logged before the log is read.
        // Clearing afterwards leaves the next call only new entries.
        ShadowLooper.idleMainLooper();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        ShadowLog.clear();
        return messages;
    }

    @Test
    public void launchRunsOnCreateWhole() {
        IdiomActivity activity = controller.get();
        assertSame(activity, IdiomActivity._activity);
        assertNotNull(IdiomActivity._webView);
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals("qq", WindPPUtil.canal_str);
        // Only the first three launch messages are compared, and any later ones are ignored.
        assertEquals(Arrays.asList("LogOnOff false", "BannerFull false",
                "Init YOUR_QQ_APP_ID YOUR_QQ_BANNER_AD_ID YOUR_QQ_INTERSTITIAL_AD_ID YOUR_QQ_SPLASH_AD_ID 20190914"), launchLogs.subList(0, 3));
    }

    @Test
    public void pauseAndResumeTurnSoundOffAndOn() {
        controller.pause().resume();
        // Pausing logs nothing on this tag, and resuming logs exactly one SplashInitBanner.
        assertEquals(Arrays.asList("SplashInitBanner"), logs("WindPPUtil"));
    }

    @Test
    public void backButtonShowsExitDialog() {
        controller.get().onBackPressed();
        // The dialog is shown only after the posted work on the main looper runs.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void infoRoutesGameCodes() throws InterruptedException {
        IdiomActivity.info(1001);
        IdiomActivity.info(1002);
        IdiomActivity.info(1003);
        // The three codes together produce only two immediate messages, in this order.
        assertEquals(Arrays.asList("HidBanner true", "HidBanner false"), logs("WindPPUtil"));
        IdiomActivity.info(2000);
        assertEquals(Arrays.asList("info 2000"), logs("DaTingUtil"));
        IdiomActivity.info(5);
        assertEquals(Arrays.asList(), logs("WindPPUtil"));
        // The expected ProcessAd and HidBanner messages appear only after this wait, not at once.
        Thread.sleep(1500);
        assertEquals(Arrays.asList("ProcessAd", "HidBanner false"), logs("WindPPUtil"));
    }

    @Test
    public void openDayDependsOnChannelAndDay() {
        // For channel qq, getOpenday depends on WindPPUtil.canShow. The launch day given to Init
        // is already reached by today's yyyyMMdd number, so the result here is 0.
        assertEquals(0, IdiomActivity.getOpenday());
        WindPPUtil.canal_str = "mi";
        assertEquals(30201025, IdiomActivity.getOpenday());
        WindPPUtil.canal_str = "qq";
        // A day that no current date reaches makes canShow false, so qq then gives the same value
        // as another channel.
        WindPPUtil.Init(controller.get(), "", "", "", "", 99991231);
        assertEquals(30201025, IdiomActivity.getOpenday());
    }

    @Test
    public void permissionResultsReachAdSdk() {
        controller.get().onRequestPermissionsResult(7, new String[] {"CAMERA"}, new int[] {0});
        // The arrays reach the log in Arrays.toString form.
        assertEquals(Arrays.asList("onRequestPermissionsResult 7 [CAMERA] [0]"), logs("WindPPUtil"));
    }
}
