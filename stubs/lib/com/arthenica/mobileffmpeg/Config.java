package com.arthenica.mobileffmpeg;

/** Replacement of mobile-ffmpeg's Config: return codes and the process-wide statistics callback. */
public final class Config {
    public static final int RETURN_CODE_FAILURE = 1;
    public static final int RETURN_CODE_CANCEL = 255;

    static volatile StatisticsCallback statisticsCallback;

    private Config() {
    }

    /** Sets the callback that gets the statistics of every running execution. */
    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }
}
