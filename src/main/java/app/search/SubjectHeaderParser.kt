/*
 * Extends FavoritePostDataSource so each parsed response is post-processed by mode, with the base
 * parsing always run first. Mode 0 passes object results to the owning SearchPage. Any other mode
 * treats the owner as a CyvaTixFragment. When the response holds a subjectInfo object, it builds a
 * notice header and may update the page index. Inside a SubjectListActivity it can also set the
 * title, the default subject and the visibility of the floating button, then replaces the adapter
 * header. Without subjectInfo it only clears any existing header.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.binding.SubjectActivityMainBinding
import app.cyvatix.CyvaTixFragment
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.quatenix.dormelix.R
import com.quatenix.dormelix.ui.mine.mycollect.post.FavoritePostDataSource
import com.quatenix.dormelix.ui.subject.SubjectListActivity
import com.quatenix.modulebase.pagev2.BaseV3Fragment
import com.quatenix.modulebase.pagev2.TitleBarView

/**
 * Mode 0 requires the owner to be a SearchPage; any other mode casts the owner to
 * CyvaTixFragment, and a mismatched owner throws ClassCastException.
 */
class SubjectHeaderParser(private val owner: BaseV3Fragment<*>, private val mode: Int) : FavoritePostDataSource(1) {
    override fun parseResultData(data: JsonElement) {
        when (mode) {
            0 -> {
                super.parseResultData(data)
                if (data is JsonObject) (owner as SearchPage<*>).onParseResult(data)
            }
            else -> {
                super.parseResultData(data)
                // Non-object data gets the base parsing only; the header work needs named fields.
                if (data !is JsonObject) return
                // Inside this block, feedAdapter, pageIndex and activity refer to the fragment.
                with(owner as CyvaTixFragment) {
                        val root = data
                        val subjectInfo = root.get("subjectInfo")
                        if (subjectInfo is JsonObject) {
                            val info = subjectInfo.asJsonObject
                            val inflater = LayoutInflater.from(requireActivity())
                            val adapter = feedAdapter
                            val headerLayout = adapter.headerLayout
                            // headerLayout is passed as the parent only for layout params;
                            // attachToRoot is false because addHeaderView attaches the view later.
                            val view =
                                inflater.inflate(R.layout.subject_fragment_header_notice_layout, headerLayout, false)
                            val showTab = info.get("show_tab")
                            // A present show_tab replaces pageIndex when it reads as an int: 2 or
                            // "2" gives 2, while "x" keeps the current value. An absent key also
                            // keeps it.
                            pageIndex = if (showTab != null) runCatching { showTab.asInt }.getOrDefault(pageIndex) else pageIndex

                            val tvTitle = view.findViewById<TextView>(R.id.tv_notice_title)
                            val tvContent = view.findViewById<TextView>(R.id.tv_notice_content)
                            val subjectNotice = (info.get("subject_notice") as? JsonObject)?.asJsonObject
                            var title = ""
                            // JSON null is filtered out because asString on JsonNull would throw;
                            // a missing or null name leaves the title empty and the TextView gone.
                            subjectNotice?.get("name")?.takeUnless { it is JsonNull }?.let { title = it.asString ?: "" }
                            tvTitle.visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
                            tvTitle.text = title
                            var notice = ""
                            subjectNotice?.get("notice")?.takeUnless { it is JsonNull }?.let { notice = it.asString ?: "" }
                            tvContent.visibility = if (notice.isNotEmpty()) View.VISIBLE else View.GONE
                            tvContent.text = notice
                            val subjectName: String? = info.get("subject_name")?.takeUnless { it is JsonNull }?.asString
                            // The title changes only when subject_name is a non-null value and the
                            // host activity is a SubjectListActivity.
                            if (subjectName != null) {
                                val activity = activity
                                if (activity is SubjectListActivity) {
                                    (activity.appBarView as TitleBarView?)?.delegate?.setTitle(subjectName)
                                }
                            }
                            val allowValue = info.get("allow_post")?.takeUnless { it is JsonNull }?.asString
                            val subjectId = info.get("subject_id")?.takeUnless { it is JsonNull }?.asString
                            val activity = activity
                            if (activity is SubjectListActivity) {
                                // The button shows only when allow_post is exactly "2" and
                                // subject_id is non-empty. For example, "2" with an empty id hides
                                // it. A missing subject_id sets defaultSubject to "".
                                val allowPost = allowValue == "2"
                                activity.defaultSubject = subjectId ?: ""
                                val fabVisible = allowPost && !subjectId.isNullOrEmpty()
                                (activity.binding as SubjectActivityMainBinding).fab.apply {
                                    visibility = if (fabVisible) View.VISIBLE else View.GONE
                                }
                            }
                            // Old header views are removed and the removal notified before adding,
                            // so repeated loads do not stack notice headers.
                            if (adapter.hasHeaderLayout()) {
                                adapter.headerLayout?.removeAllViews()
                                adapter.notifyItemRemoved(0)
                            }
                            adapter.addHeaderView(view)
                        } else {
                            // Without subjectInfo, any header left from an earlier response is
                            // cleared, so a stale notice is not shown.
                            val adapter = feedAdapter
                            if (adapter.hasHeaderLayout()) {
                                adapter.headerLayout?.removeAllViews()
                                adapter.notifyItemRemoved(0)
                            }
                        }
                    }
            }
        }
    }
}
