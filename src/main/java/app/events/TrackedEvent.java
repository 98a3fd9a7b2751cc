/*
 * Base for events that carry an id, a name and a flag value. Every constructor path registers the
 * new instance in the global EventBus registry, so just creating an event adds it there. create
 * builds the Boolean-valued subclass.
 */
package app.events;

public abstract class TrackedEvent {
  public final int id;

  public final String name;

  public final Object flag;

  public TrackedEvent(int id, String name, Object flag) {
    this.id = id;
    this.name = name;
    this.flag = flag;
    EventBus.getRegistry().register(this);
  }

  public TrackedEvent(int id, String name, Object flag, ChargingLocationLoader unused) {
    this(id, name, flag);
  }

  public static TrackedEvent.BooleanEvent create(int id, String name, Boolean flag) {
    return new TrackedEvent.BooleanEvent(id, name, flag);
  }

  public static class BooleanEvent extends TrackedEvent {
    public BooleanEvent(int id, String name, Boolean flag) {
      super(id, name, flag, null);
    }
  }
}
