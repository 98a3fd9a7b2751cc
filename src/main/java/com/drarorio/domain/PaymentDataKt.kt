/*
 * Maps an Adyen Action's type string to PaymentAction by exact name; a null type yields null.
 */
@file:JvmName("PaymentDataKt")

package com.drarorio.domain

import com.adyen.checkout.components.core.action.Action

fun Action.extendedType(): PaymentAction? =
    type?.let { PaymentAction.valueOf(it) }
