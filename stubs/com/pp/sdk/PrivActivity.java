// Stand-in for the ad SDK's privacy activity: only the setting the game writes.
package com.pp.sdk;

public class PrivActivity {
    public static int COMP_TYPE;
}
