/*
 * Renders a mixed list by item class. String entries go to SubjectTextBinder and Subject entries
 * go to SubjectBinder, both registered once at construction.
 */
package com.quatenix.dormelix.ui.homepage3.tab.subject

import com.chad.library3.adapter.base.BaseBinderAdapter
import com.quatenix.dormelix.ui.homepage3.tab.subject.bean.Subject
import itembinder.SubjectBinder
import itembinder.SubjectTextBinder

class SubjectAdapter : BaseBinderAdapter() {
    init {
        addItemBinder(
            String::class.java, SubjectTextBinder()
        )
        addItemBinder(
            Subject::class.java, SubjectBinder()
        )
    }
}
