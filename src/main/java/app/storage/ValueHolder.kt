/*
 * Declares a sealed base whose subclasses each carry one Int value.
 */
package app.storage

sealed class ValueHolder(val value: Int)
