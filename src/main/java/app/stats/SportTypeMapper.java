/*
 * Resolves a SportType from an integer code through a chain of comparisons against each constant's
 * getCode, testing WEIGHT_LIFTING first and HOCKEY last.
 */
package app.stats;

public final class SportTypeMapper {
    // Unknown codes fall back to GENERIC.
    public static SportType fromCode(int code) {
        SportType result;
        // GENERIC has no test of its own: code 1 fails every comparison and lands in the same
        // default branch as unmatched codes, so both give GENERIC.
        if (code != SportType.WEIGHT_LIFTING.getCode()) {
            if (code != SportType.BASKETBALL.getCode()) {
                if (code != SportType.BASEBALL.getCode()) {
                    if (code != SportType.VOLLEYBALL.getCode()) {
                        if (code != SportType.TENNIS.getCode()) {
                            if (code != SportType.FOOTBALL.getCode()) {
                                // Tracing code 9: it fails the six earlier tests and matches
                                // HOCKEY here, while code 8, which no constant uses, fails this
                                // test as well.
                                if (code != SportType.HOCKEY.getCode()) {
                                    result = SportType.GENERIC;
                                } else {
                                    result = SportType.HOCKEY;
                                }
                            } else {
                                result = SportType.FOOTBALL;
                            }
                        } else {
                            result = SportType.TENNIS;
                        }
                    } else {
                        result = SportType.VOLLEYBALL;
                    }
                } else {
                    result = SportType.BASEBALL;
                }
            } else {
                result = SportType.BASKETBALL;
            }
        } else {
            result = SportType.WEIGHT_LIFTING;
        }
        return result;
    }
}
