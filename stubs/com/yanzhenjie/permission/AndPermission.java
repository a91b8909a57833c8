// Stand-in for AndPermission (not served): runtime permission requests through the framework
// (ContextCompat checks, a headless fragment's requestPermissions and its result).
package com.yanzhenjie.permission;

import android.content.Context;

public final class AndPermission {

    private final Context context;

    private AndPermission(Context context) {
        this.context = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public PermissionRequest runtime() {
        return new PermissionRequest(context);
    }
}
