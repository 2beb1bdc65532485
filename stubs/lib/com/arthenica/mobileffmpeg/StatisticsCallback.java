package com.arthenica.mobileffmpeg;

/** Replacement of mobile-ffmpeg's StatisticsCallback. */
public interface StatisticsCallback {
    void apply(Statistics statistics);
}
