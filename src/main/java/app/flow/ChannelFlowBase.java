/*
 * Declares an abstract class that adds no members to ChargingSessionDao's inherited ones.
 */
package app.flow;

public abstract class ChannelFlowBase extends ChargingSessionDao {
}
