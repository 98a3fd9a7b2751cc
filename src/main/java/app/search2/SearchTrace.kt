/*
 * Holds just a ChargingPointSearchTrace's uuid; the private constructor makes from() the only
 * factory.
 */
package app.search2

import com.drarorio.domain.model.ChargingPointSearchTrace

class SearchTrace private constructor(val uuid: String) {

    companion object {
        fun from(chargingPointSearchTrace: ChargingPointSearchTrace): SearchTrace {
            return SearchTrace(chargingPointSearchTrace.uuid)
        }
    }

}
