package app.favorites.sync

import app.charging2.FavoriteSource
import app.charging2.LocalChargingPointsRepository
import app.mapping.toFavoriteParams
import app.mapping.toFavoriteParamsFromGroup
import app.mapping.toNetworkFavoriteParams
import app.network.api.ChargingPointApi
import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.groupppingspec.ChargingGroupSpecification
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import state.ChargingPointList

/**
 * Object responsible for managing favorite synchronization between remote and local repositories,
 * and observing local changes to favorite charging points.
 *
 * @property network Remote API handler for managing favorites.
 * @property localChargingPointsRepository Repository handling local charging point storage.
 * @property localFavoriteParamsRepository Local favorites storage.
 * @property coroutineDispatcher Coroutine dispatcher used for flow execution context.
 */
class FavoriteSyncRepository(
    private val network: ChargingPointApi,
    private val localChargingPointsRepository: LocalChargingPointsRepository,
    private val localFavoriteParamsRepository: FavoriteSource,
    private val coroutineDispatcher: CoroutineDispatcher
) : FavoriteSync {

    /**
     * Synchronize the local favorites with the remote list and provide a flow of charging point data.
     *
     * The sync process includes:
     * 1. Fetch remote favorites from network.
     * 2. Replace local favorites with the remote list.
     * 3. Observe local charging points and emit them grouped by their specification.
     * 4. Fallback: If anything in the flow fails, emit the locally stored points grouped and flagged with `true`.
     *
     * @return A flow emitting [ChargingPointList] with either synced or fallback data.
     */
    override fun observeFavoriteSync(): Flow<ChargingPointList<ChargingGroup>> =
        localChargingPointsRepository.observeChargingPoints()
            .onStart {
                // Step 1: Fetch remote favorites
                val remoteFavorites = network.getFavoriteChargingPointParamsList().map { it.toFavoriteParams() }
                // Step 2: Clear local and insert remote
                localFavoriteParamsRepository.clearFavorites()
                // This runs in onStart, before the first local emission, so subscribers see points
                // only after local favorites have been replaced. The fetch happens before the
                // clear, so a failed fetch leaves local favorites untouched. Any exception from
                // the fetch, the clear or a save goes to the catch below.
                remoteFavorites.forEach { home -> localFavoriteParamsRepository.saveFavorite(home) }
            }.map { points ->
                // Step 3: Emit grouped charging points
                ChargingPointList(
                    points.groupBy { ChargingGroupSpecification.fromChargingPoint(it) }
                        .map { ChargingGroup(it.value) },
                    false
                )
            }.catch { error ->
                // Step 4: Fallback path
                error.printStackTrace()
                // The fallback subscribes to the same local source again without the remote step
                // and flags every emission with true. Errors thrown by this fallback flow are not
                // caught again and reach the collector.
                emitAll(
                    localChargingPointsRepository.observeChargingPoints()
                        .map { points ->
                            ChargingPointList(
                                points.groupBy { ChargingGroupSpecification.fromChargingPoint(it) }
                                    .map { ChargingGroup(it.value) },
                                true
                            )
                        }
                )
            }.flowOn(coroutineDispatcher)

    /**
     * Checks whether the given [ChargingGroup] is saved as a favorite.
     *
     * @param chargingPoint The group of charging points to check for favorite status.
     * @return `true` if it exists in the favorites; `false` if not.
     */
    override suspend fun isFavoriteGroup(chargingPoint: ChargingGroup): Boolean =
        localFavoriteParamsRepository.getFavorites()
            .any { favorite ->
                chargingPoint.operator == favorite.operator &&
                chargingPoint.coordinates.calculateDistance(favorite.coordinates) <= 4.0 &&
                chargingPoint.powerLevel == favorite.watts &&
                chargingPoint.plugTypes == favorite.plugTypes
            }

    /**
     * Adds a [ChargingGroup] as a favorite to both the remote and local repositories.
     * Also stores the associated charging points locally.
     *
     * @param chargingPoint The charging point group to be favorited.
     * @return `true` if the remote addition succeeded, `false` if it failed.
     */
    override suspend fun addFavoriteGroup(chargingPoint: ChargingGroup): Boolean {
        val favoriteParams = chargingPoint.toFavoriteParamsFromGroup()
        // The stored remoteId is taken from this request object, not from the response, which is
        // only a Boolean.
        val networkObject = favoriteParams.toNetworkFavoriteParams()
        val response = network.addFavoriteChargingPoint(networkObject)

        // When the remote call returns false nothing is written locally, so this method never adds
        // a local favorite the server rejected.
        if (!response) return false

        // Store the group's charging points locally
        localChargingPointsRepository.saveChargingPoints(chargingPoint.chargingPoints.toSet())

        // Update local favorite
        localFavoriteParamsRepository.saveFavorite(favoriteParams.copy(remoteId = networkObject.id))
        return true
    }

    /**
     * Removes a favorite group from both the remote and local repositories.
     *
     * @param group The favorite [ChargingGroup] to remove.
     * @return `true` if successfully removed remotely; `false` if the removal failed.
     */
    override suspend fun removeFavoriteForGroup(group: ChargingGroup): Boolean {
        val groupParams = group.toFavoriteParamsFromGroup()
        // This matches on equality of the whole params object, unlike isFavoriteGroup, which
        // allows a coordinate distance of up to 4.0.
        val favorite = localFavoriteParamsRepository.getFavorites().find { fav -> fav == groupParams}
        val remoteId = favorite?.remoteId
        // A matching favorite without a remoteId is never removed, and the method returns false.
        if (favorite != null && remoteId != null) {
            val response = network.removeFavoriteChargingPoint(remoteId)
            // The local entry is removed only when the remote call returns true.
            if (response) {
                localFavoriteParamsRepository.removeFavorite(favorite)
                return true
            }
        }

        return false
    }
}
