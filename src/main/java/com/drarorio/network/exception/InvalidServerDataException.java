/*
 * Checked exception type with no fields or message; callers must catch or declare it.
 */
package com.drarorio.network.exception;

public final class InvalidServerDataException extends Exception {
}
