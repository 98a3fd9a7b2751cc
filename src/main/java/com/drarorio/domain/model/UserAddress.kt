/*
 * Holds a location with its setting type, notification flag and nullable reference text.
 */
package com.drarorio.domain.model

import com.drarorio.domain.enums.SettingLocationType
import com.norratia.core.model.location.Location

data class UserAddress(val type: SettingLocationType, val location: Location, val notifications: Boolean, val reference: String?)
