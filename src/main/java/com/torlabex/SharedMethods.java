/*
 * Gives app code static helpers that read the host package's manifest metadata, Google account,
 * install state and launch intent. They also keep small text files in a TorlaBex folder at the
 * root of external storage, where several apps can reach the same data. Every file operation goes
 * through file, which creates the folder if needed, and then read or write, which handle the whole
 * file as UTF-8 text; write replaces any earlier contents.
 */
package com.torlabex;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.*;
import android.os.Environment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.*;
import java.util.*;

/** Apps of this maker share the TorlaBex folder. */
public class SharedMethods {
    public static String getManifestKey(Context context, String key) throws Exception {
        // Any metadata type is turned into text by toString, so an int 42 comes back as "42"; an
        // absent key yields "".
        Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key);
        return value == null ? "" : value.toString();
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getUserEmail(Context context) {
        // Takes the first Google account; with none, indexing the empty array throws
        // ArrayIndexOutOfBoundsException.
        return AccountManager.get(context).getAccountsByType("com.google")[0].name;
    }

    public static boolean isPackageInstalled(Context context, String packagename, boolean includeSystem) throws Exception {
        // getApplicationInfo throws NameNotFoundException for an unknown package; otherwise system
        // apps count as installed only when includeSystem is true.
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(packagename, 0);
        return includeSystem || (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }

    public static String getConfigVariable(Activity activity) {
        String config = activity.getIntent().getStringExtra("config");
        return config == null ? "" : config;
    }

    public static String sharedDataLoad() throws IOException {
        return read("data.txt");
    }

    public static void sharedDataSave(String data) throws IOException {
        write("data.txt", data);
    }

    public static String sharedLoginLoad() throws IOException {
        return read("login.json");
    }

    public static void sharedLoginSave(String data, String password) throws IOException {
        JsonObject login = new JsonObject();
        login.addProperty("data", data);
        login.addProperty("password", password);
        write("login.json", login.toString());
    }

    public static boolean unlockWallpaper(String jsonWPUnlocked, String wp_name) throws IOException {
        // LinkedHashSet keeps the JSON order, so ["a"] plus "b" is saved as ["a","b"]; a name
        // already present makes add return false, and nothing is written.
        LinkedHashSet<String> unlocked = new Gson().fromJson(jsonWPUnlocked, LinkedHashSet.class);
        if (!unlocked.add(wp_name)) {
            return false;
        }
        write("unlocked.json", new Gson().toJson(unlocked));
        return true;
    }

    public static String getWallpapers(String category_code) throws IOException {
        return read("wallpapers_" + category_code + ".json");
    }

    public static boolean resetWallpapers(String category_code, ArrayList<String> urls) throws IOException {
        write("wallpapers_" + category_code + ".json", new Gson().toJson(urls));
        return true;
    }

    private static File file(String name) {
        File folder = new File(Environment.getExternalStorageDirectory(), "TorlaBex");
        folder.mkdirs();
        return new File(folder, name);
    }

    private static String read(String name) throws IOException {
        // The \A delimiter makes the whole file one token; an empty file has no token, so "" is
        // returned.
        try (Scanner in = new Scanner(file(name), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    private static void write(String name, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file(name))) {
            out.write(text.getBytes("UTF-8"));
        }
    }
}
