/*
 * Converts the server version response to a domain version; when the middleware translation yields
 * null, the mapping throws InvalidServerDataException instead of returning a value.
 */
package com.drarorio.network

import com.drarorio.domain.model.Version
import com.drarorio.network.exception.InvalidServerDataException
import com.drarorio.network.middleware.MiddlewareVersionTranslations
import com.drarorio.network.response.ServerVersionResponse

internal object VersionMapper : (ServerVersionResponse) -> Version {

    override fun invoke(serverVersionResponse: ServerVersionResponse): Version =
        MiddlewareVersionTranslations
            .toBackendVersion(serverVersionResponse)
            ?: throw InvalidServerDataException()
}
