package com.eltetix.laadpalen.util;

import u4.b_2;

/**
 * Adds nothing to b_2; exists only as a separately named subclass.
 */
public final class GenericFileProvider extends b_2 {
}
