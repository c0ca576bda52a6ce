/*
 * Runs from the command line as a Robolectric test. It sets a current activity, starts the plug-in
 * under the name UnityHostExample, then calls each requested method by reflection and prints its
 * result.
 */
package com.torlabex.unity;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.Method;

/** Plays Unity's part: start, then each call in -Dcalls=name|arg|arg;name... as CallStatic does. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
        AndroidToolsUnity.start("UnityHostExample");
        // The calls property must be set; for example, isPackageInstalled|pkg|true makes one call
        // with a string and a boolean.
        for (String call : System.getProperty("calls").split(";")) {
            String[] parts = call.split("\\|");
            for (Method method : AndroidToolsUnity.class.getDeclaredMethods()) {
                Class<?>[] types = method.getParameterTypes();
                if (method.getName().equals(parts[0])) {
                    Object[] args = new Object[types.length];
                    for (int i = 0; i < args.length; i++) {
                        // Boolean parameters are parsed with Boolean.valueOf, so only "true" in
                        // any letter case gives true; all other parameters get the raw text.
                        args[i] = types[i] == boolean.class ? Boolean.valueOf(parts[i + 1]) : parts[i + 1];
                    }
                    System.out.println(call + " -> " + method.invoke(null, args));
                }
            }
        }
    }
}
