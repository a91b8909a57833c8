// Stand-in for AndPermission (not served): one runtime request: the permissions, the rationale and the
// granted/denied actions. Granted ones are checked with ContextCompat; the rest are asked for by a
// headless fragment on the activity, whose result decides granted or denied.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionRequest implements RequestExecutor {

    private static final String FRAGMENT_TAG = "com.yanzhenjie.permission.request";
    private static final int REQUEST_CODE = 0x5eed;

    private final Context context;
    private String[] permissions = new String[0];
    private Rationale<List<String>> rationale;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest rationale(Rationale<List<String>> rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        List<String> refused = refused();
        for (String permission : refused) {
            // The context must be an Activity here, while AndPermission asks from its own
            // activity, so any Context works.
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                rationale.showRationale(context, refused, this);
                return;
            }
        }
        execute();
    }

    @Override
    public void execute() {
        List<String> refused = refused();
        if (refused.isEmpty()) {
            finish();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.request = this;
        fragment.permissions = refused.toArray(new String[0]);
        ((Activity) context).getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    @Override
    public void cancel() {
        finish();
    }

    private List<String> refused() {
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        return refused;
    }

    /** Calls onGranted when every permission is held now, else onDenied with the ones refused. */
    private void finish() {
        // An unset onGranted or onDenied throws here, while AndPermission skips an action that was
        // not set.
        List<String> refused = refused();
        if (refused.isEmpty()) {
            granted.onAction(Arrays.asList(permissions));
        } else {
            denied.onAction(refused);
        }
    }

    /** Asks for the permissions when attached and reports the result back to its request. */
    public static class RequestFragment extends Fragment {

        PermissionRequest request;
        String[] permissions;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request != null) { // null when re-created with its activity: that request is gone
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            request.finish();
        }
    }
}
