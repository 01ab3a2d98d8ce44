/*
 * Keeps MainClass.sharedList in step with live activities, starts SplashActivity when an activity
 * is rebuilt from saved state, and reports foreground and background changes. onActivityStarted
 * and onActivityStopped share startedCount and changingConfig. A push-device registration with
 * state "foreground" is sent when the count rises to 1, and one with "background" when it falls to
 * 0, but not across a configuration change. The app's setFlag is set true on every resume and on
 * coming to the foreground, and false on going to the background.
 */
package com.torrozo.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.torrozo.app.activity.SplashActivity;
import com.torrozo.app.utils.PushBus;

import java.util.List;

import app.util.AppUtils;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onActivityStopped from the stopping activity and cleared at the end of every
     * onActivityStarted, so it only carries across one stop and start pair.
     */
    public boolean changingConfig;
    public final MainClass app;
    /**
     * Number of activities that have been started and not yet stopped.
     */
    public int startedCount = 0;

    public AppLifecycleTracker(MainClass mainClass) {
        this.app = mainClass;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        MainClass mainClass = this.app;
        MainClass.sharedList.add(activity);
        // A non-null bundle means the activity is being rebuilt from saved state, and in that case
        // SplashActivity is also started from the application context with these flags.
        if (bundle != null) {
            Intent intent = new Intent(activity, (Class<?>) SplashActivity.class);
            intent.setFlags(268468224);
            mainClass.startActivity(intent);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        List list = MainClass.sharedList;
        // An activity that was never recorded is simply left alone, so a destroy without a
        // matching create changes nothing.
        if (!list.isEmpty() && list.contains(activity)) {
            list.remove(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        this.app.setFlag(true);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        MainClass mainClass = this.app;
        int count = this.startedCount + 1;
        this.startedCount = count;
        // First started activity (not a configuration change): app came to the foreground
        if (count == 1 && !this.changingConfig) {
            MainClass mainClass2 = MainClass.instance;
            new PushBus(AppUtils.getMainInstance()).registerDevice(SessionState.pushToken, "foreground");
            mainClass.setFlag(true);
        }
        // Example: on rotation the old activity stops with isChangingConfigurations() true, so the
        // count goes from 1 to 0 with no background report and changingConfig becomes true. The
        // new activity's start takes the count back to 1 with no foreground report, and this line
        // then clears the flag.
        this.changingConfig = false;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        MainClass mainClass = this.app;
        int count = this.startedCount - 1;
        this.startedCount = count;
        // Last started activity stopped: app went to the background
        if (count == 0 && !activity.isChangingConfigurations()) {
            MainClass mainClass2 = MainClass.instance;
            new PushBus(AppUtils.getMainInstance()).registerDevice(SessionState.pushToken, "background");
            mainClass.setFlag(false);
        }
        this.changingConfig = activity.isChangingConfigurations();
    }
}
