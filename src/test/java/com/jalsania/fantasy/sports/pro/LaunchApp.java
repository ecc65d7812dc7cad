package com.jalsania.fantasy.sports.pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.jalsania.fantasy.sports.pro.view.activity.AuthenticationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The start (README): launches the app from its launcher activity, with the backend stand-in
 * running, and prints what the first screen shows. Not part of the test run.
 */
public class LaunchApp extends AppTestBase {

    @Test
    public void launch() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity activity = Robolectric.buildActivity(AuthenticationActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Backend stand-in: " + backend.baseUrl());
        System.out.println("First screen: " + activity.getClass().getSimpleName());
        for (String text : shownTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
