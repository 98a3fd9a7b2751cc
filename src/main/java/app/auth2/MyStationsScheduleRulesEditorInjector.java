/*
 * Declares the one injection method a Dagger component implements to fill a
 * MyStationsScheduleRulesEditorActivity instance.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.MyStationsScheduleRulesEditorActivity;

public interface MyStationsScheduleRulesEditorInjector {
    void injectMyStationsScheduleRulesEditorActivity(MyStationsScheduleRulesEditorActivity activity);
}
