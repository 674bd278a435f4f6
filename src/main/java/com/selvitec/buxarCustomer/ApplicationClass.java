package com.selvitec.buxarCustomer;

import android.app.Application;
import android.content.Context;

import com.selvitec.buxarCustomer.utils.MyExceptionHandler;

/**
 * The application. It hands its context to the static helpers and restarts the app after a crash.
 */
public class ApplicationClass extends Application {
    public static ApplicationClass instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler());
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
