package com.selvitec.buxarCustomer.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selvitec.buxarCustomer.ApplicationClass;

/**
 * The storage permission that the PDF report needs to be written into the shared Documents folder.
 */
public class PermissionManager {
    /**
     * The request code that DetailsActivity.onRequestPermissionsResult answers.
     */
    public static final int STORAGE_PERMISSION_CODE = 2;

    /**
     * From Android 11 on an app writes its own files into Documents without a runtime permission;
     * before that it needs WRITE_EXTERNAL_STORAGE.
     */
    public static boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return true;
        return ContextCompat.checkSelfPermission(ApplicationClass.getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }
}
