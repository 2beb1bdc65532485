/*
 * Describes a merge of several child values under a path, and splits it into the operation, if
 * any, that applies to one child.
 */
package app.sync.operation;

import database.CacheKey;

import database.ImmutableTree;

import snapshot.ChildName;

import snapshot.RemoteFetcher;

public final class MergeOperation extends Operation {
    public final ImmutableTree children;

    public MergeOperation(OperationSource operationSource, CacheKey cacheKey, ImmutableTree immutableTree) {
        super(OperationType.Merge, operationSource, cacheKey);
        this.children = immutableTree;
    }

    @Override
    public final Operation forChild(ChildName childName) {
        // At the merge point the child's subtree decides the result: no entry gives null, a value
        // at its root becomes an overwrite of that value, and anything else stays a merge of the
        // smaller subtree.
        if (this.path.isEmpty()) {
            ImmutableTree subtree = this.children.subtree(new CacheKey(childName));
            if (subtree.node.isEmpty()) {
                return null;
            }
            RemoteFetcher remoteFetcher = (RemoteFetcher) subtree.node.value;
            if (remoteFetcher != null) {
                return new OverwriteOperation(this.source, CacheKey.EMPTY, remoteFetcher);
            }
            return new MergeOperation(this.source, CacheKey.EMPTY, subtree);
        }
        ChildName front = this.path.front();
        // Above the merge point only the matching child keeps the operation, e.g. path a/b for
        // child a becomes b, and any other child gets null.
        if (front.equals(childName)) {
            return new MergeOperation(this.source, this.path.popFront(), this.children);
        }
        return null;
    }

    @Override
    public final String toString() {
        return String.format("Merge { path=%s, source=%s, children=%s }", this.path, this.source, this.children);
    }
}
