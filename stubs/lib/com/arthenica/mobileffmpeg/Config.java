package com.arthenica.mobileffmpeg;

/** Stand-in for mobile-ffmpeg's Config: return codes and the process-wide statistics callback. */
public final class Config {
    public static final int RETURN_CODE_FAILURE = 1;

    private static volatile StatisticsCallback statisticsCallback;

    private Config() {
    }

    /** Sets the callback for statistics of running executions (the stand-in runs none). */
    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
