/* Stand-in for Unity's player, which is not rebuilt: the members this plug-in calls, doing nothing. */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;

    static UnityPlayer c(UnityPlayer player) {
        return player;
    }

    void d() {
    }

    void e() {
    }
}

final class UnityPlayer$15 {
    UnityPlayer this$0;
}
