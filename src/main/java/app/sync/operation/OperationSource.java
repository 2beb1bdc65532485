/*
 * Records where an operation came from, user or server, with optional query parameters and a
 * tagged flag; two shared untagged instances cover the common cases.
 */
package app.sync.operation;

import databaseutil.MediaSourceHelper;

import query.DefaultSettings;

public final class OperationSource {
    public static final OperationSource userSource;
    public static final OperationSource serverSource;
    public final WriteSource source;
    public final DefaultSettings queryParams;
    public final boolean tagged;

    static {
        // Both shared instances carry null queryParams, so toString prints null for them.
        userSource = new OperationSource(WriteSource.User, null, false);
        serverSource = new OperationSource(WriteSource.Server, null, false);
    }

    public OperationSource(WriteSource writeSource, DefaultSettings queryParams, boolean tagged) {
        this.source = writeSource;
        this.queryParams = queryParams;
        this.tagged = tagged;
        if (tagged) {
            WriteSource user = WriteSource.User;
        }
        char[] chars = MediaSourceHelper.pathChars;
    }

    @Override
    public final String toString() {
        return "OperationSource{source=" + this.source + ", queryParams=" + this.queryParams + ", tagged=" + this.tagged + "}";
    }
}
