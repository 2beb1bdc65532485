package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Replacement of mobile-ffmpeg's FFmpeg (the library is not served by any registry and is a native
 * media engine). It hands each command to the host's ffmpeg program (Debian's `ffmpeg`, looked up
 * on PATH): the command string is split into arguments as mobile-ffmpeg splits it (spaces separate,
 * single or double quotes keep a part whole and are dropped), the program runs on a background
 * thread, its progress lines ("time=HH:MM:SS.ss") go to Config's statistics callback, and the
 * execution callback gets the program's real exit code (0 success).
 */
public final class FFmpeg {
    private static final AtomicLong executionIds = new AtomicLong(3000);
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ffmpeg");
        t.setDaemon(true);
        return t;
    });

    private FFmpeg() {
    }

    /** Runs command asynchronously; callback gets the execution id and the return code. */
    public static long executeAsync(String command, ExecuteCallback callback) {
        long id = executionIds.incrementAndGet();
        String[] arguments = parseArguments(command);
        executor.execute(() -> callback.apply(id, execute(arguments)));
        return id;
    }

    /** Splits a command line: spaces separate arguments, a quoted part ('…' or "…") stays whole. */
    static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inArgument = false;
        char quote = 0;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
                inArgument = true;
            } else if (c == ' ') {
                if (inArgument) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }

    private static int execute(String[] arguments) {
        List<String> commandLine = new ArrayList<>();
        commandLine.add("ffmpeg");
        for (String argument : arguments) {
            commandLine.add(argument);
        }
        try {
            // No terminal, as on a device: asked before overwriting without -y, ffmpeg reads "no".
            Process process = new ProcessBuilder(commandLine)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
            readStatistics(process.getErrorStream());
            return process.waitFor();
        } catch (IOException e) {
            android.util.Log.e("mobile-ffmpeg", "ffmpeg could not start: " + e.getMessage());
            return Config.RETURN_CODE_FAILURE;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return Config.RETURN_CODE_CANCEL;
        }
    }

    /** ffmpeg ends each progress line with '\r' and log lines with '\n'; both end a line here. */
    private static void readStatistics(InputStream log) throws IOException {
        StringBuilder line = new StringBuilder();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = log.read(buffer)) > 0) {
            for (char c : new String(buffer, 0, n, StandardCharsets.UTF_8).toCharArray()) {
                if (c == '\r' || c == '\n') {
                    onLogLine(line.toString());
                    line.setLength(0);
                } else {
                    line.append(c);
                }
            }
        }
        onLogLine(line.toString());
    }

    private static void onLogLine(String line) {
        if (line.isEmpty()) {
            return;
        }
        android.util.Log.d("mobile-ffmpeg", line);
        int at = line.indexOf("time=");
        StatisticsCallback callback = Config.statisticsCallback;
        if (at < 0 || callback == null) {
            return;
        }
        int end = line.indexOf(' ', at);
        String[] hms = line.substring(at + 5, end < 0 ? line.length() : end).split(":");
        if (hms.length != 3) {
            return;
        }
        try {
            double seconds = Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60
                    + Double.parseDouble(hms[2]);
            callback.apply(new Statistics((int) Math.round(seconds * 1000)));
        } catch (NumberFormatException e) {
            // "time=N/A" before the first frame
        }
    }
}
