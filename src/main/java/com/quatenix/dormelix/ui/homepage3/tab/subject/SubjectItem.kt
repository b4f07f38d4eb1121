/*
 * Holds a titled list of Subject entries, and @Keep retains the class under code shrinking.
 */
package com.quatenix.dormelix.ui.homepage3.tab.subject

import androidx.annotation.Keep

import com.quatenix.dormelix.ui.homepage3.tab.subject.bean.Subject

@Keep
data class SubjectItem(
    val subjects: List<Subject>,
    val title: String
)
