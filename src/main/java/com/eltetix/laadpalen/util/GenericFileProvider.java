package com.eltetix.laadpalen.util;

import androidx.core.content.FileProvider;

/**
 * Adds nothing to FileProvider; exists only as a separately named subclass.
 */
public final class GenericFileProvider extends FileProvider {
}
