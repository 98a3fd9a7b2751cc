package ui;

import com.eltetix.laadpalen.report.ReportActivity;

/**
 * The activity component's injector of the report screen; fills its dependencies in place.
 */
public interface ReportActivityComponent {
    void injectReportActivity(ReportActivity activity);
}
