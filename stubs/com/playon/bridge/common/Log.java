// Stand-in for PlayOn (not the real SDK): logging helper and log levels.
package com.playon.bridge.common;

public class Log {
    private Log() {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public enum LogLevel {
        Debug
    }
}
