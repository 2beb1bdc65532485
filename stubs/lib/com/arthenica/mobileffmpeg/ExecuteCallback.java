package com.arthenica.mobileffmpeg;

/** Replacement of mobile-ffmpeg's ExecuteCallback: told when an asynchronous execution ends. */
public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
