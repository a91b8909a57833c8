/*
 * Groups the external storage read and write permissions that the reply screen requests together.
 */
package com.fensazo.bookkeeping.feed;

import android.Manifest;

public class PermissionConfig {
    public static String[] storagePermissions =new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
