/*
 * Turns a NinjaTurtlesWebService into the NinjaTurtlesApi through
 * networkModule.provideNinjaTurtlesApi; a null result from the module raises NullPointerException
 * rather than being passed on.
 */
package app.di2;

import com.drarorio.network.NinjaTurtlesApi;
import com.drarorio.network.NinjaTurtlesWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApiServiceProvider implements Factory {

    public static NinjaTurtlesApi provideApi(final NetworkModule networkModule,
        final NinjaTurtlesWebService webService) {
        return Preconditions.checkNotNullFromProvides(
           networkModule.provideNinjaTurtlesApi(
               webService
           )
        );
    }
}
