/*
 * Exposes the AppBuildType from appModule.provideBuildType, which takes no inputs; a null result
 * is rejected with NullPointerException.
 */
package app.di2;

import com.drarorio.domain.AppBuildType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BuildTypeProvider implements Factory {

    public static AppBuildType provideBuildType(final AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideBuildType());
    }
}
