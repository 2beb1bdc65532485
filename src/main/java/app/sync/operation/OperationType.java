package app.sync.operation;

/** The type of operation */
public enum OperationType {
  /**
   * Each value matches the Operation subclass that passes it to super.
   */
  Overwrite,
  Merge,
  AckUserWrite,
  ListenComplete;
}
