/*
 * Groups a titled list of Subject entries, kept intact by @Keep.
 */
package com.quatenix.dormelix.ui.homepage3.tab.subject.bean

import androidx.annotation.Keep

@Keep
data class SubjectItem(val subjects: List<Subject>, val title: String)
