/*
 * Concrete activity that adds no members and takes all of its injection from
 * Hilt_HiltTestActivity.
 */
package com.eltetix.laadpalen.ui.activity;

public final class HiltTestActivity extends Hilt_HiltTestActivity {}
