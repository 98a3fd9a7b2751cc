/*
 * Returns the ChargingSessionFilterStore that appModule.provideWalletController builds from the
 * UserRepository, the type UserRepositoryProvider returns; a null result throws
 * NullPointerException.
 */
package app.di2;

import app.charging.ChargingSessionFilterStore;
import com.eltetix.laadpalen.storage.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VehicleProvider implements Factory {

    public static ChargingSessionFilterStore provideVehicle(
        final AppModule appModule,
        final UserRepository userRepository
    ) {
        return Preconditions.checkNotNullFromProvides(
            appModule.provideWalletController(
                userRepository
            )
        );
    }
}
