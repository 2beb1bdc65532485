package app.sync.operation;

import database.CacheKey;

import snapshot.ChildName;

public abstract class Operation {
  public final OperationType type;
  public final OperationSource source;
  /**
   * Location relative to the receiver; subclasses treat an empty path as applying at this level.
   */
  public final CacheKey path;

  public Operation(OperationType operationType, OperationSource operationSource, CacheKey cacheKey) {
    this.type = operationType;
    this.source = operationSource;
    this.path = cacheKey;
  }

  /**
   * @return The operation for the specified child key or null if no operation exists.
   */
  public abstract Operation forChild(ChildName childName);
}
