/*
 * Drives the publish editor list, kept in one ArrayList ordered as an optional header row, body
 * rows of text or image, and an optional footer row of add buttons. Row kinds map to view types 0,
 * 1 and 2 and to TitleViewHolder, ArticleViewHolder and FooterViewHolder, each given the same
 * PublishMsgFragment for callbacks. Body rows are inserted in front of the footer, and binding
 * enables each row's move arrows from its neighbours. Selected topics live in a separate list
 * shared with the header's TopicTagAdapter, converted to and from a comma-separated id string
 * through the subjects in the app's init config.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.quatenix.dormelix.Classes.publishmsg.model.TopicBean;
import com.quatenix.dormelix.R;
import config.AppConstants;
import com.quatenix.dormelix.common.conf.AppInitConfig;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.common.conf.model.thread.ThreadModel;
import com.umeng.analytics.pro.a0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PublishMsgFragment publishListener;
    public FragmentActivity activity;
    public boolean isDirty;
    public boolean isLocked;
    public View headerView;
    public int headerLayoutRes;
    public int footerLayoutRes;
    public View footerView;
    public ArrayList items;
    /**
     * 1 once setHeaderView has run, else 0; binding subtracts it to get a row's position among the
     * body rows.
     */
    public int headerCount;
    public int imageWidth;
    public int imageHeight;
    public boolean isSimpleMode;
    public String source;
    public String hintType;

    /**
     * Created by setHeaderView; holds type 1 entries for selected topics plus, outside simple
     * mode, one trailing chip, and the header's TopicTagAdapter shows this same list.
     */
    public ArrayList topics;
    public TopicTagAdapter topicAdapter;

    public PublishMsgFragment headerListener;

    public PublishAdapter(FragmentActivity activity, ArrayList items, PublishMsgFragment listener) {
        this.activity = activity;
        this.items = items;
        this.publishListener = listener;
        this.headerListener = listener;
        // Images take the screen width less 16dp on each side, at a 686:366 aspect ratio.
        this.imageWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F);
        // Example: on a 1080 px wide screen at density 3, 32dp is 96 px, so the width is 984 and
        // the height 984 * 366 / 686 = 524 after integer division.
        this.imageHeight = this.imageWidth * 366 / 686;
    }

    /**
     * Puts the header row (title and topic chips) at index 0 and picks the preselected topics from
     * the comma-separated subject ids. In simple (one-key) mode no trailing topic chip is added,
     * and hintType picks the header's hint text.
     */
    public final void setHeaderView(int layoutRes, String source, String defaultSubject, boolean simpleMode, String hintType) {
        this.headerLayoutRes = layoutRes;
        this.source = source;
        this.isSimpleMode = simpleMode;
        this.hintType = hintType;
        // The topic list must exist and isSimpleMode must be set before setTopicIds runs, since it
        // locks on this list and reads the mode to decide on the trailing chip; before this method
        // runs, topics is null for setSubject and getTopicIds.
        this.topics = new ArrayList();
        PublishItem header = new PublishItem();
        header.type = ItemType.HEADER;
        this.items.add(0, header);
        this.headerCount = 1;
        setTopicIds(defaultSubject);
        notifyDataSetChanged();
    }

    /** Appends the footer row; body rows added later go in front of it. */
    public final void setFooterView(int layoutRes) {
        this.footerLayoutRes = layoutRes;
        PublishItem footer = new PublishItem();
        footer.type = ItemType.FOOTER;
        // The footer goes last, which bodyEnd and the next-item check in onBindViewHolder both
        // rely on.
        this.items.add(footer);
        notifyDataSetChanged();
    }

    public final void addItem(PublishItem item) {
        // Example: for [header, A, footer] the new item lands at index 2 and the footer moves to
        // 3.
        this.items.add(bodyEnd(), item);
        notifyDataSetChanged();
    }

    public final void addItems(List newItems) {
        this.items.addAll(bodyEnd(), newItems);
        notifyDataSetChanged();
    }

    /** Replaces the selected topics with those of the comma-separated subject ids. */
    public final void setSubject(String subjectIds) {
        setTopicIds(subjectIds);
    }

    // Body rows end before the footer, when there is one.
    private int bodyEnd() {
        int size = this.items.size();
        if (size > 0 && ((PublishItem) this.items.get(size - 1)).type == ItemType.FOOTER) {
            return size - 1;
        }
        return size;
    }

    @Override
    public final int getItemViewType(int i) {
        switch (((PublishItem) this.items.get(i)).type) {
            case HEADER:
                return 0;
            case FOOTER:
                return 2;
            case ITEM:
            // Any other item type is shown as a body row.
            default:
                return 1;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(this.activity);
        if (i == 1) {
            return new ArticleViewHolder(this, from.inflate(R.layout.publishmsg_item, viewGroup, false), this.publishListener);
        }
        if (i == 0) {
            // Only the most recently inflated header and footer views are kept in these fields.
            this.headerView = from.inflate(this.headerLayoutRes, viewGroup, false);
            return new TitleViewHolder(this, this.headerView, this.publishListener, this.headerListener);
        } else if (i == 2) {
            this.footerView = from.inflate(this.footerLayoutRes, viewGroup, false);
            return new FooterViewHolder(this.footerView, this.publishListener);
        } else {
            // An unknown view type is reported and null is returned.
            a0_2.reportMisuse("there is no type that matches the type " + i
                    + " + make sure your using types correctly");
            return null;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PublishItem publishItem = (PublishItem) this.items.get(i);
        if (viewHolder instanceof ArticleViewHolder) {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) viewHolder;
            EditText editText = articleViewHolder.articleEdit;
            SimpleDraweeView simpleDraweeView = articleViewHolder.articleImage;
            // A row shows either its text or its image; an empty image path makes it a text row.
            if (TextUtils.isEmpty(publishItem.image)) {
                simpleDraweeView.setVisibility(View.GONE);
                editText.setVisibility(View.VISIBLE);
                editText.setText(publishItem.text);
            } else {
                editText.setVisibility(View.GONE);
                simpleDraweeView.setVisibility(View.VISIBLE);
                //获取本地文件必须要加file://前缀
                Uri uri = new Uri.Builder().scheme("file").path(publishItem.image).build();
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
                // Decoding is resized to the row's image size, so large photos are not decoded at
                // full resolution.
                builder.setResizeOptions(new ResizeOptions(this.imageWidth, this.imageHeight));
                ImageRequest imageRequest = builder.build();
                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                // Passing the old controller lets Fresco reuse it when a recycled holder is bound
                // again.
                controllerBuilder.setOldController(simpleDraweeView.getController());
                controllerBuilder.setImageRequest(imageRequest);
                simpleDraweeView.setController(controllerBuilder.build());
            }

            // Position among body rows; 0 is the first body row, whose up arrow is shown disabled
            // and has no listener.
            int position = articleViewHolder.getAdapterPosition() - this.headerCount;
            if (position == 0) {
                articleViewHolder.positionUpLayout.setOnClickListener(null);
                articleViewHolder.positionUpIcon.setImageResource(R.drawable.ic_post_item_up_disabled);
            } else {
                articleViewHolder.positionUpLayout.setOnClickListener(articleViewHolder);
                articleViewHolder.positionUpIcon.setImageResource(R.drawable.ic_post_item_up_normal);
            }
            PublishItem nextItem = null;
            // Example: in [header, A, B, footer] of size 4, A at i=1 checks 2 < 3 and finds B, so
            // its down arrow works; B at i=2 fails 3 < 3 and gets the disabled arrow.
            if (i + 1 < this.items.size() - 1) {
                //items的最后一个是footer，不作为下一项
                nextItem = (PublishItem) this.items.get(i + 1);
            }
            if (nextItem != null && nextItem.type == ItemType.ITEM) {
                articleViewHolder.positionDownLayout.setOnClickListener(articleViewHolder);
                articleViewHolder.positionDownIcon.setImageResource(R.drawable.ic_post_item_down_normal);
                return;
            }
            articleViewHolder.positionDownLayout.setOnClickListener(null);
            articleViewHolder.positionDownIcon.setImageResource(R.drawable.ic_post_item_down_disabled);
        } else if (viewHolder instanceof TitleViewHolder) {
            // Header binding restores the saved title and moves the cursor to its end.
            EditText editText2 = ((TitleViewHolder) viewHolder).titleEdit;
            editText2.setText(publishItem.text);
            if (!TextUtils.isEmpty(publishItem.text)) {
                editText2.setSelection(publishItem.text.length());
            }
            if (!TextUtils.isEmpty(this.source) && this.source.equals("98")) {
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Joins the ids of type 1 topics with commas and skips chips; e.g. selected ids 12 and 7 plus
     * a trailing chip give "12,7", and with none selected the result is empty.
     */
    public final String getTopicIds() {
        String result;
        synchronized (this.topics) {
            StringBuilder sb = new StringBuilder();
            Iterator it = this.topics.iterator();
            while (it.hasNext()) {
                TopicBean topicBean = (TopicBean) it.next();
                if (topicBean.getType() == 1) {
                    sb.append(topicBean.getId());
                    sb.append(",");
                }
            }
            if (sb.length() > 0) {
                // Drops the comma left after the last id.
                sb.deleteCharAt(sb.length() - 1);
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Rebuilds topics from the id string in the string's order, matching each id against the
     * config's subject list and dropping unknown ids; e.g. "5,99" with only subject 5 configured
     * yields one topic. Outside simple mode a chip follows, of type 0 when nothing matched and
     * type 2 otherwise.
     */
    public final void setTopicIds(String str) {
        synchronized (this.topics) {
            int i = 0;
            this.topics.clear();
            String internalChannel = AppConstants.CONFIG_NAME;
            ThreadModel threadModel = AppInitConfig.getInitInfoModel().thread;
            if (!TextUtils.isEmpty(str) && threadModel != null) {
                String[] split = str.split(",");
                List<SingleConfigModel> list = threadModel.subjects;
                if (list != null && split.length > 0) {
                    for (String str2 : split) {
                        int i2 = 0;
                        // Only the first subject with a matching id is used; an id repeated in the
                        // input adds a repeated topic.
                        while (i2 < list.size()) {
                            SingleConfigModel singleConfigModel = list.get(i2);
                            if (str2.equals(singleConfigModel.id)) {
                                TopicBean topicBean = new TopicBean();
                                topicBean.setType(1);
                                topicBean.setId(str2);
                                topicBean.setName(singleConfigModel.name);
                                topicBean.setCheck_limit(singleConfigModel.check_limit);

                                // The topic records its index in the config's subject list.
                                int sourcePos = i2;
                                topicBean.setSourcePosition(sourcePos);
                                this.topics.add(topicBean);
                                break;
                            }
                            i2++;
                        }
                    }
                }
            }
            if (!this.isSimpleMode) {
                TopicBean topicBean2 = new TopicBean();
                if (this.topics.size() > 0) {
                    i = 2;
                }
                topicBean2.setType(i);
                this.topics.add(topicBean2);
            }
            // The header's chips refresh only after TitleViewHolder has created topicAdapter.
            if (this.topicAdapter != null) {
                this.topicAdapter.notifyDataChanged();
            }
        }
    }
}
