// Stand-in for Matisse (not served): starts a picture selection from an activity and reads the chosen Uris
// from the result; the picking itself is handed on to the system's picker (see SelectionCreator).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** Output of the last capture started through a selection, returned when a result has no Uri. */
    static Uri pendingCaptureUri;

    /** maxSelectable of the last selection started: a result never holds more Uris than that. */
    static int pendingMaxSelectable = Integer.MAX_VALUE;

    private final WeakReference<Activity> activity;

    private Matisse(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    /** The Uris chosen, from a result delivered to onActivityResult. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    if (clip.getItemAt(i).getUri() != null) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty() && pendingCaptureUri != null) {
            uris.add(pendingCaptureUri);
        }
        pendingCaptureUri = null;
        // the system picker cannot be told a maximum, so extra choices are dropped here
        return uris.size() > pendingMaxSelectable ? uris.subList(0, pendingMaxSelectable) : uris;
    }
}
