/*
 * Lets Unity code call the SharedMethods helpers through static methods, passing the current Unity
 * activity to those that need a context. Each wrapper catches any exception, prints its stack
 * trace and returns a fallback ("" or false) so failures never cross back into Unity as
 * exceptions. start creates a fragment with no layout, records the target game object name on it
 * and attaches it to the current activity under TAG.
 */
package com.torlabex.unity;

import android.app.Fragment;

import com.torlabex.SharedMethods;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

public class AndroidToolsUnity extends Fragment {
    public static final String TAG = "TorlaBex_Android_Tools_Unity";
    /**
     * Replaced on every start call, so it refers only to the most recently created fragment.
     */
    public static AndroidToolsUnity instance;
    String gameObjectName;

    public static void start(String gameObjectName) {
        instance = new AndroidToolsUnity();
        instance.gameObjectName = gameObjectName;

        // commit() schedules the add rather than running it at once, so the fragment is not yet
        // attached when start returns; a null current activity throws here because start has no
        // catch.
        UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(instance, TAG).commit();
    }

    public static String getManifestKey(String key){
        try {
            return SharedMethods.getManifestKey(UnityPlayer.currentActivity, key);
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string is returned for both a missing value and a failed lookup, so callers
            // cannot tell the two apart.
            return "";
        }
    }

    public static String getPackageName() {
        try {
            return SharedMethods.getPackageName(UnityPlayer.currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getUserEmail() {
        try {
            return SharedMethods.getUserEmail(UnityPlayer.currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isPackageInstalled(String packagename, boolean includeSystem) {
        try {
            return SharedMethods.isPackageInstalled(UnityPlayer.currentActivity, packagename, includeSystem);
        } catch (Exception e) {
            e.printStackTrace();
            // False here covers both "not installed" and "lookup threw".
            return false;
        }
    }

    public static String sharedDataLoad(){
        try {
            return SharedMethods.sharedDataLoad();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void sharedDataSave(String data){
        try {
            // Save failures are only printed; the Unity caller receives no signal.
            SharedMethods.sharedDataSave(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String sharedLoginLoad(){
        try {
            return SharedMethods.sharedLoginLoad();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void sharedLoginSave(String data, String password){
        try {
            SharedMethods.sharedLoginSave(data, password);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getConfigVariable(){
        try {
            return SharedMethods.getConfigVariable(UnityPlayer.currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean unlockWallpaper(String jsonWPUnlocked, String wp_name){
        try {
            return SharedMethods.unlockWallpaper(jsonWPUnlocked, wp_name);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static String getWallpapers(String category_code){
        try {
            return SharedMethods.getWallpapers(category_code);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean resetWallpapers(String category_code, String url_list){
        try {
            // url_list must be a JSON array of strings, e.g. ["a","b"] becomes a two-element
            // ArrayList; malformed JSON throws inside fromJson and ends as false.
            return SharedMethods.resetWallpapers(category_code, new Gson().fromJson(url_list, new TypeToken<ArrayList<String>>() {}.getType()));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
