/*
 * Maps lan snip status values to text and back to LanSnipStatus constants. statusMessage covers
 * values 1 to 7, matching the constants' values, and findByValue scans the constants in order.
 */
package app.stats;

public final class FileStatusHelper {
    public static String statusMessage(int value) {
        switch (value) {
            case 1:
                return "File recording in-progress";
            case 2:
                return "File transferred, not received by master";
            case 3:
                return "Files received by master";
            case 4:
                return "File uploaded to cloud by master";
            case 5:
                return "File failed to transfer to master";
            case 6:
                return "File uploaded to cloud by recorder";
            case 7:
                return "File not found";
            // Any value outside 1 to 7, including 0 and negatives, lands here; for example,
            // statusMessage(0) gives the all-files label.
            default:
                return "All Files";
        }
    }

    // Returns null when no status has the given value.
    public static LanSnipStatus findByValue(int value) {
        for (LanSnipStatus status : LanSnipStatus.values()) {
            if (status.getValue() == value) {
                return status;
            }
        }
        return null;
    }
}
