/*
 * Declares writes of a bare boolean or string, each returning a writer.
 */
package app.encoding;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeBoolean(boolean z) throws IOException;

    ValueWriter writeString(String str) throws IOException;
}
