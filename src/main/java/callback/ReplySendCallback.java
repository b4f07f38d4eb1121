/*
 * Holds the host screen, the reply link's parameters and a kind code. Each sendComment call builds
 * a new request from a copy of those parameters. It then hands the server's answer to an observer
 * that belongs to the host.
 */
package callback;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import app.comment.CommentSender;
import app.download.NavigationUtil;
import app.net.api.ApiRequest;

import com.quatenix.dormelix.Classes.video.VideoActivity;
import com.quatenix.dormelix.Classes.video.VideoCallback;
import com.quatenix.dormelix.Classes.video.VideoTopicActivity;
import com.quatenix.dormelix.Classes.video.VideoTopicCallback;
import com.quatenix.dormelix.ui.video.fragment.FragmentHttpObserver;
import com.quatenix.dormelix.ui.video.fragment.VideoDetailFragment;

import mainthread.MainScheduler;
import schedulers.IoScheduler;

/**
 * Sends the text typed in a video page's comment box as a reply: the link's parameters without
 * username, plus content, go to /app/reply/add; the host's own "comment added" callback then adds
 * it to the page. kind names the host: 18 VideoActivity, 19 VideoTopicActivity, 24
 * VideoDetailFragment.
 */
public final class ReplySendCallback implements CommentSender {
    public final Object host;
    public final Map params;
    public final int kind;

    public ReplySendCallback(Object host, Map params, int kind) {
        this.host = host;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void sendComment(String content, Bundle bundle) {
        // The stored parameters are copied, so dropping username and adding content leaves params
        // unchanged for the next reply from the same box.
        HashMap body = new HashMap(this.params);
        body.remove("username");
        body.put("content", content);
        ApiRequest request = ApiRequest.forModule("/app/reply/add");
        request.method = 2;
        request.putParams(body);
        // Any kind other than 18 or 19 falls to the default case, which casts host to
        // VideoDetailFragment. A host of another class would throw ClassCastException there.
        switch (this.kind) {
            case 18: {
                VideoActivity activity = (VideoActivity) this.host;
                // The request runs on the IO scheduler and is observed on the main thread. It is
                // composed with bindLifecycle for the activity before VideoCallback, with code 2,
                // gets the answer.
                request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread())
                        .compose(NavigationUtil.bindLifecycle(activity)).subscribe(new VideoCallback(activity, 2));
                break;
            }
            case 19: {
                VideoTopicActivity activity = (VideoTopicActivity) this.host;
                request.createObservable().subscribeOn(IoScheduler.IO).observeOn(MainScheduler.mainThread())
                        .compose(NavigationUtil.bindLifecycle(activity)).subscribe(new VideoTopicCallback(activity, 2));
                break;
            }
            default: {
                VideoDetailFragment fragment = (VideoDetailFragment) this.host;
                // This path uses fetchData rather than createObservable and sets no schedulers
                // itself before FragmentHttpObserver, with code 1, subscribes.
                request.fetchData().compose(NavigationUtil.bindLifecycle(fragment)).subscribe(new FragmentHttpObserver(fragment, 1));
                break;
            }
        }
    }
}
