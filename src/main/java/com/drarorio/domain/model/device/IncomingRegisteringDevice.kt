/*
 * Registration result as New, which carries an xToken, or Update; both hold a nullable remote
 * time.
 */
package com.drarorio.domain.model.device

import java.util.Date

open class IncomingRegisteringDevice(val remoteTime: Date?) {
    class New(val xToken: String, remoteTime: Date?): IncomingRegisteringDevice(remoteTime)
    class Update(remoteTime: Date?): IncomingRegisteringDevice(remoteTime)
}
