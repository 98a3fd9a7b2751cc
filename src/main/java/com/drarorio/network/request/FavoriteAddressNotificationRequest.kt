/*
 * Request body with a single notifications flag that is false unless set.
 */
package com.drarorio.network.request

import com.google.gson.annotations.SerializedName

class FavoriteAddressNotificationRequest(@SerializedName("notifications") var notifications: Boolean = false)
