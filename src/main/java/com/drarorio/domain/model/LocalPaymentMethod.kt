/*
 * Represents a stored payment method and converts it to the remote form, from the remote form, and
 * to the payment info posted with a charging session. The default flag is set only locally:
 * fromRemotePaymentMethod takes it as a separate argument instead of reading it from the remote
 * object.
 */
package com.drarorio.domain.model

import com.drarorio.domain.enums.SupportedCreditCardType
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPostInfo
import com.norratia.core.model.chargingpoint.PaymentType

data class LocalPaymentMethod(
  val hashToken: String,
  val type: PaymentType,
  val creditCardType: SupportedCreditCardType? = null,
  val name: String? = null,
  val displayName: String? = null,
  val email: String? = null,
  val rfid: String? = null,
  var default: Boolean,
    val attributes: LocalPaymentMethodAttributes? = null
) {
  /**
   * ADYEN and CREDITCARD both count as card payments here.
   */
  val isCreditCard: Boolean
    get() = (type == PaymentType.ADYEN || type == PaymentType.CREDITCARD)

  fun toChargingSessionPaymentMethodPostInfo(): ChargingSessionPaymentMethodPostInfo {
    return ChargingSessionPaymentMethodPostInfo(this.type, this.name, this.creditCardType)
  }


  fun toRemotePaymentMethod(): RemotePaymentMethod {

    // The outgoing attributes get an empty string as their first field and only the local active
    // flag, which is null when local attributes are absent; emsps does not carry over.
    val attributes = RemotePaymentAttributes("", this.attributes?.active)

    return RemotePaymentMethod(
        hashToken,
        type,
        creditCardType,
        name,
        displayName,
        email,
        rfid,
        null,
        attributes = attributes)
  }

  companion object {
    fun fromRemotePaymentMethod(remotePaymentMethod: RemotePaymentMethod, default: Boolean): LocalPaymentMethod {


        // Remote emsp maps to emsps and active is kept; when the remote object has no attributes,
        // the local ones stay null.
        val attributes = if (remotePaymentMethod.attributes != null) LocalPaymentMethodAttributes(remotePaymentMethod.attributes.emsp, remotePaymentMethod.attributes.active) else null

      return LocalPaymentMethod(
          remotePaymentMethod.hashToken,
          remotePaymentMethod.type,
          remotePaymentMethod.creditCardType,
          remotePaymentMethod.name,
          remotePaymentMethod.displayName,
          remotePaymentMethod.email,
          remotePaymentMethod.rfid,
          default,
          attributes)
    }
  }
}
