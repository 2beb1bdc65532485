/*
 * Describes replacing the data at a path with a snapshot, and narrows that to a single child.
 */
package app.sync.operation;

import database.CacheKey;

import snapshot.ChildName;

import snapshot.RemoteFetcher;

/** Represents a overwrite operation. */
public final class OverwriteOperation extends Operation {
  public final RemoteFetcher snapshot;

  public OverwriteOperation(OperationSource operationSource, CacheKey cacheKey, RemoteFetcher remoteFetcher) {
    super(OperationType.Overwrite, operationSource, cacheKey);
    this.snapshot = remoteFetcher;
  }

  @Override
  public final Operation forChild(ChildName childName) {
    // At the target, the child's part of the snapshot comes from resolve; above it, one path
    // segment is dropped and the full snapshot is kept.
    if (this.path.isEmpty()) {
      return new OverwriteOperation(this.source, CacheKey.EMPTY, this.snapshot.resolve(childName));
    }
    return new OverwriteOperation(this.source, this.path.popFront(), this.snapshot);
  }

  @Override
  public final String toString() {
    return String.format("Overwrite { path=%s, source=%s, snapshot=%s }", this.path, this.source, this.snapshot);
  }
}
