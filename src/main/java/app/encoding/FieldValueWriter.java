/*
 * Declares writes of one value per call, keyed by a FieldDescriptor and typed by kind; each
 * returns a FieldValueWriter for chaining and may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface FieldValueWriter {
    FieldValueWriter add(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    FieldValueWriter addBoolean(FieldDescriptor fieldDescriptor, boolean z) throws IOException;

    FieldValueWriter addDouble(FieldDescriptor fieldDescriptor, double d) throws IOException;

    FieldValueWriter addInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    FieldValueWriter addLong(FieldDescriptor fieldDescriptor, long j) throws IOException;
}
