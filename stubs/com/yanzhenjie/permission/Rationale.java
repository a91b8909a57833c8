// Stand-in for AndPermission (not served): asked to explain refused permissions before they are asked for again.
package com.yanzhenjie.permission;

import android.content.Context;

public interface Rationale<T> {

    void showRationale(Context context, T data, RequestExecutor executor);
}
