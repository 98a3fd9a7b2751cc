/*
 * Handles neighbour lookup failures by printing the stack trace to standard error, without
 * rethrowing.
 */
package com.drarorio.network

val ChargingPointNeighboursErrorHandler: (Throwable) -> Unit = {
    it.printStackTrace()
}
