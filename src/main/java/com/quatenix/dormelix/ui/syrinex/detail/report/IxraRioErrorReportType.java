/*
 * Source-only int constants that mark a report type as close (1) or other (2).
 */
package com.quatenix.dormelix.ui.syrinex.detail.report;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IxraRioErrorReportType {
    int CLOSE = 1;
    int OTHER = 2;
}
