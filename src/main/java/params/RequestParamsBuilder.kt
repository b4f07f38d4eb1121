package params

import com.quatenix.dormelix.Const.ProjectConst

/**
 * The parameters of a shop search by name (appv3/fishingshop/searchByName), as the search result
 * pages send them: range type 1 when the located city is the selected one, otherwise range type 3
 * with the selected city; order type 1; and the keyword.
 */
class RequestParamsBuilder {
    private var keyword: String? = null

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun buildRequestParams(): Map<String, String> {
        val params = HashMap<String, String>()
        if (ProjectConst.cityCode != null && ProjectConst.cityCode == ProjectConst.selectedCityCode) {
            params["range_type"] = "1"
        } else {
            params["range_type"] = "3"
            ProjectConst.selectedCityCode?.let { params["range_value"] = it }
        }
        params["order_type"] = "1"
        keyword?.let { params["keyword"] = it }
        return params
    }
}
