/*
 * Runtime permissions for the camera and for reading and writing external storage, requested
 * together.
 */
package com.fensazo.bookkeeping.utils;

import android.Manifest;

public class Permissions {
    public static String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
