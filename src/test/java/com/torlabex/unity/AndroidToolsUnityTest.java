/*
 * Robolectric tests that drive the AndroidToolsUnity static entry points against a built activity
 * and check each one's return value or effect. They cover the fragment start, manifest metadata,
 * Google account, package install state, launch config and the shared files.
 */
package com.torlabex.unity;

import static com.torlabex.unity.AndroidToolsUnity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.*;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.*;

import com.unity3d.player.UnityPlayer;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AndroidToolsUnityTest {
    /**
     * Assigning UnityPlayer.currentActivity is what lets the plug-in's static methods find this
     * activity; the config extra is what configVariable expects back.
     */
    Activity activity = UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class, new Intent().putExtra("config", "level2")).setup().get();
    String name = activity.getPackageName();
    /**
     * The package manager's mutable record for this package lets tests set metaData and flags that
     * the plug-in then reads.
     */
    ApplicationInfo appInfo = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(name).applicationInfo;

    @Test
    public void startAddsFragment() {
        start("SomeObject");
        // Running the main looper's queued work lets the fragment transaction commit before the
        // tag lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(instance, activity.getFragmentManager().findFragmentByTag(TAG));
        assertEquals("SomeObject", instance.gameObjectName);
    }

    @Test
    public void manifestKey() {
        appInfo.metaData = new Bundle();
        appInfo.metaData.putInt("id", 42);
        assertEquals("42", getManifestKey("id"));
        assertEquals("", getManifestKey("missing"));
    }

    @Test
    public void userEmail() {
        shadowOf(AccountManager.get(activity)).addAccount(new Account("me@mail.com", "com.google"));
        assertEquals("me@mail.com", getUserEmail());
    }

    @Test
    public void packageInstalled() {
        assertTrue(isPackageInstalled(name, false));
        // Marking this package as a system app changes the result only when system apps are
        // excluded.
        appInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        assertFalse(isPackageInstalled(name, false));
        assertTrue(isPackageInstalled(name, true));
        assertFalse(isPackageInstalled("unknown", true));
    }

    @Test
    public void configVariable() {
        assertEquals("level2", getConfigVariable());
    }

    @Test
    public void sharedData() {
        assertEquals("", sharedDataLoad());
        sharedDataSave("hello");
        assertEquals("hello", sharedDataLoad());
    }

    @Test
    public void sharedLogin() {
        sharedLoginSave("me", "pw");
        // JsonObject keeps the order of the addProperty calls, so the saved text can be compared
        // exactly.
        assertEquals("{\"data\":\"me\",\"password\":\"pw\"}", sharedLoginLoad());
    }

    @Test
    public void wallpaperList() {
        assertTrue(resetWallpapers("nature", "[\"a\"]"));
        assertEquals("[\"a\"]", getWallpapers("nature"));
        // A value that is not a JSON list is expected to be refused with false.
        assertFalse(resetWallpapers("nature", "a"));
    }

    @Test
    public void unlock() throws Exception {
        assertTrue(unlockWallpaper("[\"a\"]", "b"));
        File unlocked = new File(Environment.getExternalStorageDirectory(), "TorlaBex/unlocked.json");
        assertEquals("[\"a\",\"b\"]", new String(Files.readAllBytes(unlocked.toPath())));
        assertFalse(unlockWallpaper("[\"a\"]", "a"));
    }
}
