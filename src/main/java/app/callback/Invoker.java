/*
 * Callback contract: an Invoker runs an Operation and returns its result as an Object.
 */
package app.callback;

public interface Invoker {
  Object invoke(Invoker.Operation operation);

  public interface Operation {
    Object execute();
  }
}
