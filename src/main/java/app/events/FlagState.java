/*
 * Mutable holder for the initialized flag and the provider, both unset at start.
 */
package app.events;

public final class FlagState {
  public boolean initialized = false;

  public FlagProvider flagProvider = null;
}
