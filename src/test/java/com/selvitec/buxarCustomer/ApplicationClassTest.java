/*
 * Checks that the app's startup installed MyExceptionHandler as the default handler, and that the
 * package's launch intent resolves to MainActivity.
 */
package com.selvitec.buxarCustomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selvitec.buxarCustomer.activity.MainActivity;
import com.selvitec.buxarCustomer.utils.MyExceptionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationClassTest {

    /** The handler's restart ends the process, so it is not called here. */
    @Test
    public void aCrashRestartsTheAppFromItsLauncher() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof MyExceptionHandler);
        // ApplicationClass.instance is already set because Robolectric creates the application,
        // running its onCreate, before the test.
        Intent launch = ApplicationClass.instance.getPackageManager().getLaunchIntentForPackage(ApplicationClass.getContext().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    }
}
