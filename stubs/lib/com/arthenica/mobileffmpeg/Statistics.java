package com.arthenica.mobileffmpeg;

/** Replacement of mobile-ffmpeg's Statistics of a running execution. */
public class Statistics {
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    /** Position reached in the output, in milliseconds. */
    public int getTime() {
        return time;
    }
}
