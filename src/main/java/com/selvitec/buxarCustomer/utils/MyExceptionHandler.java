/*
 * Process-wide crash handler: it records the uncaught error as an event, waits three seconds, then
 * relaunches the app's launcher activity in a fresh task and ends the current process.
 */
package com.selvitec.buxarCustomer.utils;

import android.content.Intent;
import android.util.Log;

import com.selvitec.buxarCustomer.ApplicationClass;

public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {

        // Logging the exception
        Utility.addEvents("Unhandled exception ", throwable.getMessage());

        // Sleep the current thread for 3 seconds
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            Log.d("TAG", "uncaughtException: "+e.getMessage());
        }

        // Restart the application and exit the current process
        Intent launchIntent = ApplicationClass.instance.getPackageManager().getLaunchIntentForPackage(ApplicationClass.getContext().getPackageName());
        // With no launch intent, the handler returns without restarting the app or calling
        // System.exit.
        if (launchIntent == null) return;
        // NEW_TASK lets the application context start an activity, and CLEAR_TASK drops the
        // crashed activity stack.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        ApplicationClass.getContext().startActivity(launchIntent);
        System.exit(0);
    }
}
