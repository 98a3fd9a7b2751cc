/*
 * Holds one process-wide EventBus, created by the static initializer when the class loads, that
 * owns the event registry and the flag state; getInstance reads it under the class lock.
 */
package app.events;

public final class EventBus {
  public static EventBus instance;

  public final EventRegistry registry = new EventRegistry();

  public final FlagState flagState = new FlagState();

  public static EventRegistry getRegistry() {
    return getInstance().registry;
  }

  public static EventBus getInstance() {
    synchronized (EventBus.class) {
      return instance;
    }
  }

  static {
    EventBus eventBus = new EventBus();
    synchronized (EventBus.class) {
      instance = eventBus;
    }
  }
}
