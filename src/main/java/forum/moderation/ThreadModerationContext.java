/*
 * Holds the state shared by the moderation listeners for one thread: the host activity, the thread
 * JSON and its current subject id. It also sends each moderation request. The fields are public
 * and start null, so callers must fill them before any dialog is shown.
 */
package forum.moderation;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.quatenix.dormelix.Classes.Mine.MyInfo.HttpResultObserver;

import app.net.api.ApiRequest;
import mainthread.MainScheduler;
import schedulers.IoScheduler;

import java.util.HashMap;

public final class ThreadModerationContext {
    public static final String[] actionLabels = {"删帖", "删帖并拉入黑名单", "转帖", "删帖、封禁用户和设备", "转帖到其他(隐藏帖子)", "推首页", "推荐到首页队列", "从首页下架"};

    public Activity activity;
    public JsonObject userInfo;
    public String subjectId;

    public ThreadModerationContext() {
    }

    public static void postAction(ThreadModerationContext context, String url, HashMap<String, String> postOpenModel) {
        ApiRequest request = ApiRequest.forModule(url);
        request.putParams(postOpenModel);
        request.method = 1;
        // The request runs on the IO scheduler. Its result is reported on the main thread through
        // an HttpResultObserver bound to context.activity.
        request.createObservable().subscribeOn(IoScheduler.scheduler).observeOn(MainScheduler.get()).subscribe(new HttpResultObserver(context.activity, 22));
    }
}
