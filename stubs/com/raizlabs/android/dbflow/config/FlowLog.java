// Stand-in for DBFlow 4.2 (not served): log output of the ORM, filtered by a minimum level.
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public final class FlowLog {
    private static final String TAG = "FlowLog";
    private static Level minimumLevel = Level.E;

    /**
     * DBFlow also has D, W and WTF levels.
     */
    public enum Level {
        V(Log.VERBOSE), I(Log.INFO), E(Log.ERROR);

        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    private FlowLog() {
    }

    public static void setMinimumLoggingLevel(Level level) {
        minimumLevel = level;
    }

    public static void log(Level level, String message) {
        if (level.ordinal() >= minimumLevel.ordinal()) {
            Log.println(level.priority, TAG, message);
        }
    }
}
