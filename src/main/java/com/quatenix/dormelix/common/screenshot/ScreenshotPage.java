/*
 * Source-retained @StringDef, so lint limits any string annotated with ScreenshotPage to the two
 * page values "checkin" and "answer".
 */
package com.quatenix.dormelix.common.screenshot;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef(value = {
        ScreenshotPage.CHECKIN,
        ScreenshotPage.ANSWER,
})

@Retention(value = RetentionPolicy.SOURCE)
public @interface ScreenshotPage {
    String CHECKIN = "checkin";
    String ANSWER = "answer";
}
