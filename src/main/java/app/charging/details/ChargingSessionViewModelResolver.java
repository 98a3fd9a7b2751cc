/*
 * Dagger factory method that returns the view model class name from ChargingSessionViewModelName,
 * passed through Preconditions.checkNotNullFromProvides, which throws if that value is null.
 */
package app.charging.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ChargingSessionViewModelResolver implements Factory {
    public static String resolveViewModelClass() {
        return (String) Preconditions.checkNotNullFromProvides(ChargingSessionViewModelName.viewModelClassName());
    }
}
