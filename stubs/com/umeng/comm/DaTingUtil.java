// Stand-in for the game hall SDK: logs the codes the game hands it.
package com.umeng.comm;

import android.app.Activity;
import android.util.Log;

public class DaTingUtil {
    public static void info(Activity activity, int code) {
        Log.d("DaTingUtil", "info " + code);
    }
}
