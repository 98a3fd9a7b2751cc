/*
 * Declares an abstract subclass of FlowBase that adds no members of its own.
 */
package app.flow;

public abstract class IteratorFlowBase extends FlowBase {
}
