/*
 * Configures a paged list source by a type number. For each type it chooses the request path, the
 * API platform, the JSON member that holds the list and the class each element is parsed into.
 * Types 0 to 3 have their own paths, and any other value, including 4, uses the tutorials path.
 * Parsing gives EvaluationModel items for type 0 and HomeFeeds for type 2, while type 1, type 3
 * and all other values give Feed items.
 */
package app.order.evaluation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.mall.myorder.model.EvaluationModel;
import com.quatenix.dormelix.common.pulltorefresh.BaseListRVDataSource;
import com.quatenix.dormelix.module.homepage.HomeFeeds;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public final class EvaluationListDataSource extends BaseListRVDataSource {

    /**
     * 列表类型
     */
    public final int type;

    public EvaluationListDataSource(int type) {
        super();
        this.type = type;
    }

    @Override
    public String module() {
        switch (type) {
            case 0:
                return "/app/user/waitEvaluates";
            case 1:
            // Types 1 and 2 share this path and the secondhands member, and they differ only in
            // how parseListData reads the array.
            case 2:
                return "/appv3/secondhand/list";
            case 3:
                return "/appv2/goods/goodsthreads";
            default:
                return "/html/goods/goodsuseutorials";
        }
    }

    @Override
    public int apiPlatform() {
        // Types 0, 3 and 4 request platform 2; types 1, 2 and any other value, such as 5, keep the
        // base class's platform.
        switch (type) {
            case 0:
            case 3:
            case 4:
                return 2;
            default:
                return super.apiPlatform();
        }
    }

    @Override
    public String parseMemberName() {
        switch (type) {
            case 0:
                return "goodslist";
            case 1:
                return "secondhands";
            case 2:
                return "secondhands";
            case 3:
                return "threads";
            default:
                return "threads";
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public List parseListData(JsonArray json_element) {
        List<?> items;
        switch (type) {
            case 0:
                // Gson maps the whole array in one call using a list type built for the element
                // class.
                items = (List<?>) GsonUtils.getGson().fromJson(json_element, GsonUtils.getListType(EvaluationModel.class));
                break;
            case 1:
                items = (List<?>) GsonUtils.getGson().fromJson(json_element, GsonUtils.getListType(Feed.class));
                break;
            case 2:
                // Type 2 builds its list by hand, dropping elements that lack tpl_type: an array
                // of three objects in which one has no tpl_type yields two HomeFeeds.
                // getAsJsonObject throws if an element is not a JSON object.
                ArrayList<HomeFeeds> hot_feeds_and_adv = new ArrayList<>();
                for (JsonElement element : json_element) {
                    JsonObject json_object = element.getAsJsonObject();
                    if (json_object.has("tpl_type"))
                        hot_feeds_and_adv.add(GsonUtils.getGson().fromJson(json_object, HomeFeeds.class));
                }
                items = hot_feeds_and_adv;
                break;
            case 3:
                items = (List<?>) GsonUtils.getGson().fromJson(json_element, GsonUtils.getListType(Feed.class));
                break;
            default:
                items = (List<?>) GsonUtils.getGson().fromJson(json_element, GsonUtils.getListType(Feed.class));
                break;
        }
        return items;
    }

}
