/*
 * Collects TrackedEvent objects in plain ArrayLists; register appends to events without a
 * duplicate check and with no locking of its own.
 */
package app.events;

import java.util.ArrayList;
import java.util.Collection;

public class EventRegistry {
  public final Collection<TrackedEvent> events = new ArrayList<>();

  public final Collection<TrackedEvent> observers = new ArrayList<>();

  public final Collection<TrackedEvent> listeners = new ArrayList<>();

  public final void register(TrackedEvent event) {
    events.add(event);
  }
}
