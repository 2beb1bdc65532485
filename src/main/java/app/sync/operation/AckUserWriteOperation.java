/*
 * Describes the acknowledgement or revert of a user write over a tree of affected paths, and
 * narrows it to one child as operations are pushed down the tree.
 */
package app.sync.operation;

import database.CacheKey;

import databaseutil.KeyStore2;

import databaseutil.MediaSourceHelper;

import snapshot.ChildName;

public final class AckUserWriteOperation extends Operation {
    public final KeyStore2 affectedTree;
    public final boolean revert;

    public AckUserWriteOperation(CacheKey cacheKey, KeyStore2 keyStore2, boolean revert) {
        super(OperationType.AckUserWrite, OperationSource.userSource, cacheKey);
        this.affectedTree = keyStore2;
        this.revert = revert;
    }

    @Override
    public final Operation forChild(ChildName childName) {
        boolean isEmpty = this.path.isEmpty();
        boolean revert = this.revert;
        KeyStore2 keyStore2 = this.affectedTree;
        // While the path is non-empty, only the path loses its first segment; the affected tree
        // and the revert flag carry over unchanged.
        if (!isEmpty) {
            CacheKey cacheKey = this.path;
            cacheKey.front().equals(childName);
            char[] chars = MediaSourceHelper.pathChars;
            return new AckUserWriteOperation(cacheKey.popFront(), keyStore2, revert);
        }
        // At the target, a value at the root of the affected tree covers every child, so the same
        // operation is returned.
        if (keyStore2.value != null) {
            boolean childrenEmpty = keyStore2.children.isEmpty();
            char[] chars = MediaSourceHelper.pathChars;
            return this;
        }
        // Otherwise the child's own branch of the affected tree becomes the new root, with an
        // empty path.
        return new AckUserWriteOperation(CacheKey.EMPTY, keyStore2.forKey(new CacheKey(childName)), revert);
    }

    @Override
    public final String toString() {
        return String.format("AckUserWrite { path=%s, revert=%s, affectedTree=%s }", this.path, Boolean.valueOf(this.revert), this.affectedTree);
    }
}
