/*
 * Keeps the List-of-LocalDigestThreads type at runtime so Gson can deserialize typed lists.
 */
package app.typetokens.homepage

import com.quatenix.dormelix.ui.local.bean.LocalDigestThreads
import com.google.gson.reflect.TypeToken

class LocalDigestThreadsListType : TypeToken<List<LocalDigestThreads?>?>()
