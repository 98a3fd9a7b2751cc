/*
 * Declares the one injection method a Dagger component implements to fill a
 * MyStationsAutostartActivity.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.MyStationsAutostartActivity;

public interface MyStationsAutostartInjector {
    void injectMyStationsAutostartActivity(MyStationsAutostartActivity activity);
}
