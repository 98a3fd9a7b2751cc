/*
 * Returns the fully qualified class name of the charging session view model as a constant string.
 */
package app.charging.details;

public abstract class ChargingSessionViewModelName {
    public static String viewModelClassName() {
        return "com.eltetix.laadpalen.chargingsession.ChargingSessionViewModel";
    }
}
