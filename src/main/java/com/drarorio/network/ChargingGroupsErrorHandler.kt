/*
 * Handles charging-groups failures by printing the stack trace to standard error, without
 * rethrowing.
 */
package com.drarorio.network

val ChargingGroupsErrorHandler: (Throwable) -> Unit = {
    it.printStackTrace()
}
