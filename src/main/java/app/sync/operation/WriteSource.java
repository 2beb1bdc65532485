/*
 * Distinguishes writes made by the local user from those from the server.
 */
package app.sync.operation;

public enum WriteSource {
  User,
  Server;
}
