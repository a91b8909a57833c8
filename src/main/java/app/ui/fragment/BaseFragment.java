/*
 * Gives fragments shared helpers for opening an activity and showing toasts, and keeps the host
 * activity from onCreate.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreate, so it is null before then.
     */
    protected FragmentActivity activity;

    /**
     * Static, so all fragments share one toast, and a new message replaces the text of the one on
     * screen instead of queuing another.
     */
    public static Toast sharedToast;

    public void startPage(Class cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    public void showToast(String msg) {
        if (sharedToast == null) {
            // Created with the first caller's activity and reused afterwards.
            sharedToast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        } else {
            sharedToast.setText(msg);
        }
        sharedToast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

}
