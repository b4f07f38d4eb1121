package com.quatenix.groupon.ui.main

import com.google.gson.reflect.TypeToken
import com.quatenix.groupon.model.GroupOnItemModel
import java.util.ArrayList

/**
 * The group-buy list's items (goods and ad cards), as the list's data source parses them
 */
class GroupOnItemListType : TypeToken<ArrayList<GroupOnItemModel>>()
