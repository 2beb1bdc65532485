/*
 * Marks a listen as complete at a path and, when pushed down to a child, keeps the same source
 * while trimming the path.
 */
package app.sync.operation;

import database.CacheKey;

import databaseutil.MediaSourceHelper;

import snapshot.ChildName;

public final class ListenCompleteOperation extends Operation {
    public ListenCompleteOperation(OperationSource operationSource, CacheKey cacheKey) {
        super(OperationType.ListenComplete, operationSource, cacheKey);
        WriteSource source = operationSource.source;
        WriteSource user = WriteSource.User;
        char[] chars = MediaSourceHelper.pathChars;
    }

    @Override
    public final Operation forChild(ChildName childName) {
        // An empty path already means this node, so each child also gets the empty path; otherwise
        // one leading segment is dropped, e.g. a/b becomes b.
        if (this.path.isEmpty()) {
            return new ListenCompleteOperation(this.source, CacheKey.EMPTY);
        }
        return new ListenCompleteOperation(this.source, this.path.popFront());
    }

    @Override
    public final String toString() {
        return String.format("ListenComplete { path=%s, source=%s }", this.path, this.source);
    }
}
