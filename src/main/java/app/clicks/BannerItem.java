/*
 * Holds one banner entry as a serializable, mutable bean: an int active status, description,
 * image, title, a target with its value, and a publish time kept both as an int and as ready-made
 * text. Each getter and setter reads or writes its field directly with no checks or conversion, so
 * any string may be null and the ints stay zero until set.
 */
package app.clicks;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class BannerItem implements Serializable {

    private int active_status;
    @Nullable
    private String desc;
    @Nullable
    private String img;
    /**
     * publish_time and publish_time_text are separate fields; setting one never changes the other,
     * so callers must keep them in step.
     */
    private int publish_time;
    @Nullable
    private String publish_time_text;
    @Nullable
    private String target;
    /**
     * target_val is stored apart from target, and nothing here checks that the two are set
     * together.
     */
    @Nullable
    private String target_val;
    @Nullable
    private String title;

    public final int getActive_status() {
        return this.active_status;
    }

    @Nullable
    public final String getDesc() {
        return this.desc;
    }

    @Nullable
    public final String getImg() {
        return this.img;
    }

    public final int getPublish_time() {
        return this.publish_time;
    }

    @Nullable
    public final String getPublish_time_text() {
        return this.publish_time_text;
    }

    @Nullable
    public final String getTarget() {
        return this.target;
    }

    @Nullable
    public final String getTarget_val() {
        return this.target_val;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setActive_status(int active_status) {
        this.active_status = active_status;
    }

    public final void setDesc(@Nullable String desc) {
        this.desc = desc;
    }

    public final void setImg(@Nullable String img) {
        this.img = img;
    }

    public final void setPublish_time(int publish_time) {
        this.publish_time = publish_time;
    }

    public final void setPublish_time_text(@Nullable String publish_time_text) {
        this.publish_time_text = publish_time_text;
    }

    public final void setTarget(@Nullable String target) {
        this.target = target;
    }

    public final void setTarget_val(@Nullable String target_val) {
        this.target_val = target_val;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
