// Stand-in for Matisse (not served): starts a picture selection from an activity and reads the chosen Uris
// from the result; the picking itself is handed on to the system's picker (see SelectionCreator).
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    /** maxSelectable of the last selection started: a result never holds more Uris than that. */
    static int pendingMaxSelectable = Integer.MAX_VALUE;

    final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The Uris chosen, from a result delivered to onActivityResult. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // the system picker cannot be told a maximum, so extra choices are dropped here
        return uris.size() > pendingMaxSelectable ? uris.subList(0, pendingMaxSelectable) : uris;
    }
}
