/*
 * A Kotlin click callback for PostDetailActivity in which type chooses between a thread moderation
 * menu and the share popup. For type 0 it builds a ThreadModerationContext from the activity's
 * threadJson, adding the subject id when subject_tag is an object that holds one. It then lists
 * the moderation action labels in a dialog whose choice goes to ThreadActionListener. Both
 * branches return Unit.
 */
package com.quatenix.dormelix.ui.post;

import android.view.View;

import kotlin.Unit;
import forum.moderation.ThreadActionListener;
import forum.moderation.ThreadModerationContext;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatenix.common.customview.dialog.AppDialogBuilder;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

public final class PostDetailClickHandler implements Function1 {
    public final int type;
    public final PostDetailActivity activity;

    public PostDetailClickHandler(PostDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object it) {
        View view = (View) it;
        switch (this.type) {
            case 0:
                {
                    // threadJson may be null; the context is still built, but the check below then
                    // shows no dialog.
                    JsonObject postData = this.activity.threadJson;
                    ThreadModerationContext moderationContext = new ThreadModerationContext();
                    moderationContext.activity = this.activity;
                    moderationContext.userInfo = postData;
                    // subject_tag may be missing or not an object, such as a string. Only an
                    // object containing subject_id sets subjectId; otherwise the field keeps its
                    // default.
                    if (postData != null && postData.get("subject_tag") != null) {
                        JsonElement subjectTag = postData.get("subject_tag");
                        if (subjectTag instanceof JsonObject) {
                            JsonObject subject = postData.get("subject_tag").getAsJsonObject();
                            if (subject.get("subject_id") != null) {
                                // getAsString also accepts a numeric id, so 12 becomes "12".
                                moderationContext.subjectId = subject.get("subject_id").getAsString();
                            }
                        }
                    }
                    if (postData != null) {
                        // The labels come from the static actionLabels array, and the listener
                        // receives the same context that was filled in above.
                        AppDialogBuilder.with(this.activity).listDialog().listString(Arrays.asList(ThreadModerationContext.actionLabels))
                                .listener(new ThreadActionListener(moderationContext, 0)).show();
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Any type other than 0 is the more button that loadThread sets: it opens the
                // share popup at the tapped view.
                this.activity.showSharePopup(view);
                return Unit.INSTANCE;
        }
    }
}
