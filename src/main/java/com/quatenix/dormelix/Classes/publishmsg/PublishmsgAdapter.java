/*
 * Backs a post-editor list made of an optional header row with a title field and a strip of topic
 * tags, then text or image article rows, then an optional footer row of add-content buttons. All
 * rows live in one ArticleItem list whose item type picks the view holder. initHeader puts the
 * header at index 0 and addFooter appends the footer, after which addItem and addItems insert just
 * before the footer. Holders report edits, image taps, reorders and deletes through the
 * PublishActionListener, and topic-tag taps through AdapterActionListener. The selectedTopics list
 * is shared by the tag strip and the topic getters, so initHeader must run before the header
 * holder is built or any topic method is called.
 */
package com.quatenix.dormelix.Classes.publishmsg;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.quatenix.common.customview.flowlayout.FlowLayout;
import com.quatenix.common.customview.flowlayout.TagAdapter;
import com.quatenix.common.customview.flowlayout.TagFlowLayout;
import com.quatenix.dormelix.Classes.Html5.WebAgentActivity;
import com.quatenix.dormelix.Classes.publishmsg.model.TopicBean;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.conf.model.pub.SingleConfigModel;
import com.quatenix.dormelix.common.conf.model.thread.ThreadModel;
import com.quatenix.dormelix.common.conf.model.thread.ThreadRuleConfigModel;
import com.quatenix.modulebase.http.HttpRequestBuilder;
import com.quatenix.dormelix.common.conf.AppInitConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishmsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate every row and topic tag; inner holders read it through the adapter instance.
     */
    private Context context;
    /**
     * Backing rows: the header, when present, is at index 0, the footer, when present, is last,
     * and articles lie between. Positions passed to listeners are raw indexes into this list.
     */
    private List<ArticleItem> items;

    /**
     * Handed to each holder when it is created, so setEventListener must be called before the
     * RecyclerView first builds its rows; a holder built earlier keeps null and reports nothing.
     */
    private PublishActionListener eventListener;

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder; any other value
     * makes onCreateViewHolder throw.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ARTICLE = 1;
    private static final int TYPE_FOOTER = 2;  //说明是带有Footer的

    private AdapterActionListener topicListener;

    /**
     * Resize target for image rows, computed once in the constructor.
     */
    private int imageHeight;
    private int imageWidth;
    private String publishType;
    /**
     * Entries shown in the header tag strip. Type 1 is a chosen topic, type 2 is an edit tag
     * placed after chosen topics, and type 0 is the add prompt used when nothing is chosen.
     * Created by initHeader and also used as the lock for the topic methods.
     */
    private List<TopicBean> selectedTopics;

    /**
     * Footer view most recently inflated by onCreateViewHolder; null until the footer row has been
     * created.
     */
    private View footerView;  //item的底部

    private int headerLayoutRes;
    private int footerLayoutRes;
    /**
     * Holds the result of the last hasCheckLimitTopic call.
     */
    boolean checkLimitFound = false;

    /**
     * Set by addFooter. It makes addItem and addItems insert before the last item so the footer
     * stays at the end.
     */
    private boolean hasFooter = false;
    /**
     * 文章部分的起始位置，有header时为1，否则为0
     */
    private int articleStartPosition = 0;

    /**
     * Read by the holder constructors and by setDefaultTopics, so a change only affects rows
     * created and topics set after it.
     */
    private boolean oneKeyMode;
    private String oneKeyType;
    private TagAdapter<TopicBean> topicTagAdapter;

    private View headerView;

    /**
     * Removes by raw list index, which counts the header, then redraws the whole list.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Header row holding the title and the topic tags. As an inner class it reads the adapter's
     * context, oneKeyMode, oneKeyType and selectedTopics, and its constructor replaces the
     * adapter's topicTagAdapter with one bound to this row's tag strip.
     */
    public class VHHeader extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final EditText titleEdit;
        public String publishType;

        private PublishActionListener listener;
        private AdapterActionListener topicListener;

        public VHHeader(final View itemView, final PublishActionListener listener, String publishType, AdapterActionListener topicListener) {
            super(itemView);
            this.listener = listener;
            this.topicListener = topicListener;
            titleEdit = (EditText) itemView.findViewById(R.id.etArticleTitle);
            // Two watchers run on each change: this one forwards the text and the row position to
            // the listener, and the next one only switches the font weight.
            titleEdit.addTextChangedListener(new TitleTextWatcher(this.listener));
            titleEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty title shows its hint in normal weight; any text is shown bold.
                    if (s.length() == 0) {
                        titleEdit.setTypeface(null, Typeface.NORMAL);
                    } else {
                        titleEdit.setTypeface(null, Typeface.BOLD);
                    }
                }
            });

            // config
            ThreadModel m = AppInitConfig.getInitInfoModel().thread;
            // Any config level may be null. The title has no length limit unless max_length is
            // positive; for example, max_length 30 caps input at 30 characters.
            if (m != null) {
                ThreadRuleConfigModel rule = m.add_rule;
                if (rule != null) {
                    ThreadRuleConfigModel.Length length = rule.title;
                    if (length != null) {
                        if (length.max_length > 0) {
                            titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length.max_length)});
                        }
                    }
                }
            }

            //标签流
            TagFlowLayout tagLayout = (TagFlowLayout) itemView.findViewById(R.id.tfl_publish_sel);
            tagLayout.setClickable(false);
            // Builds one view per TopicBean, chosen by its type: 0 gives the add prompt, 1 gives a
            // chip with the topic name, and any other value gives the edit chip. The type is
            // stored as the view's tag so onClick can tell the views apart.
            topicTagAdapter = new TagAdapter<TopicBean>(selectedTopics) {
                @Override
                public View getView(FlowLayout parent, int position, TopicBean topic) {
                    View tagLayoutView;
                    if (topic.getType() == 0) {
                        tagLayoutView = LayoutInflater.from(context).inflate(R.layout.layout_tv_topic_add, tagLayout, false);
                        ((TextView) tagLayoutView).setText("点击选择");
                    } else if (topic.getType() == 1) {
                        tagLayoutView = LayoutInflater.from(context).inflate(R.layout.layout_sel_tag_post_topic, tagLayout, false);
                        ((TextView) tagLayoutView.findViewById(R.id.tv_content_tag_post_topic)).setText(topic.getName());
                    } else {
                        tagLayoutView = LayoutInflater.from(context).inflate(R.layout.layout_sel_tag_post_edit, tagLayout, false);
                    }
                    tagLayoutView.setTag(topic.getType());
                    tagLayoutView.setOnClickListener(VHHeader.this);
                    return tagLayoutView;
                }
            };
            tagLayout.setAdapter(topicTagAdapter);

            this.publishType = publishType;

            // A tap on empty header space asks the listener to hide the keyboard.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onCloseKeyBoard(v);
                }
            });

            //一键标签发帖
            if (oneKeyMode) {
                //选择版块隐藏
                itemView.findViewById(R.id.ll_select_topic).setVisibility(View.GONE);
                //更改提示语
                TextView tvOnekeyHint = (TextView) itemView.findViewById(R.id.tv_onekey_publish_hint);
                // In one-key mode the topic chooser row is hidden, and this hint appears only for
                // a non-empty type. "answer" gets the quiz wording; any other value gets the
                // check-in wording.
                if (TextUtils.isEmpty(oneKeyType)) {
                    tvOnekeyHint.setVisibility(View.GONE);
                } else {
                    tvOnekeyHint.setVisibility(View.VISIBLE);
                    if ("answer".equals(oneKeyType)) {
                        tvOnekeyHint.setText("答完题快来发帖晒一下你的成绩吧~");
                    } else {
                        tvOnekeyHint.setText("签完到快来发帖晒一下你的收获吧~");
                    }
                }
            }
        }

        /**
         * Tag 0, the add prompt, calls onAdd. Tags 1 and 2 call onEidt with the live selected
         * list, except in one-key mode, where chosen topics cannot be edited. Nothing happens when
         * there is no topic listener.
         */
        @Override
        public void onClick(View v) {
            if (topicListener != null) {
                Integer i = (Integer) v.getTag();
                if (i == 0) {
                    topicListener.onAdd();
                } else if (!oneKeyMode && (i == 2 || i == 1)) {
                    topicListener.onEidt(selectedTopics);
                }
            }
        }

        /**
         * Reports every title change with this holder's adapter position, which is 0 for a header
         * at the top of the list.
         */
        private class TitleTextWatcher implements TextWatcher {
            PublishActionListener listener;

            public TitleTextWatcher(PublishActionListener listener) {
                this.listener = listener;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTextWatcher(s.toString(), getAdapterPosition());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }
    }

    /**
     * Add-content row. Its buttons are the TextView children of the add-content layout, and all of
     * them forward to onFooterActionClick, which tells them apart by the view passed in.
     */
    public static class VHFooter extends RecyclerView.ViewHolder implements View.OnClickListener {
        private PublishActionListener listener;

        private final LinearLayout addContentLayout;

        public VHFooter(Context contxt, View itemView, PublishActionListener listener) {
            super(itemView);
            this.listener = listener;

            ThreadModel m = AppInitConfig.getInitInfoModel().thread;
            // Album buttons stay visible when the config is missing at any level. Once a button
            // config exists, they show only if photo is "2".
            boolean showAlbum = true;
            if (m != null) {
                ThreadRuleConfigModel rule = m.add_rule;
                if (rule != null) {
                    ThreadRuleConfigModel.Button btn = rule.button;
                    if (btn != null) {
                        showAlbum = "2".equals(btn.photo);
                    }
                }
            }

            addContentLayout = (LinearLayout) itemView.findViewById(R.id.post_item_footer_rl_add_content);

            // With albums off, children 3 and 4 of the layout are hidden. Every TextView child,
            // hidden or not, still gets this holder as its click handler.
            for (int i = 0; i < addContentLayout.getChildCount(); i++) {
                if (!showAlbum) {
                    if (i == 3 || i == 4)
                        addContentLayout.getChildAt(i).setVisibility(View.GONE);
                }

                if (addContentLayout.getChildAt(i) instanceof TextView)
                    addContentLayout.getChildAt(i).setOnClickListener(this);
            }

            // The add button hides itself and reveals the content buttons; nothing in this holder
            // undoes this.
            itemView.findViewById(R.id.post_item_footer_rl_add_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                    addContentLayout.setVisibility(View.VISIBLE);
                }
            });

            // Opens the publishing guide page in the web activity, started from the top activity,
            // with the URL built by HttpRequestBuilder.
            itemView.findViewById(R.id.tv_audit_fine_tips).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebAgentActivity.start(ActivityUtils.getTopActivity(), HttpRequestBuilder.create("/html/about/howtopublish")
                            .addParam("key", "digest_subject")
                            .setFlag(1)
                            .build()
                            .getUrl()
                    );
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onFooterActionClick(v);
        }
    }

    /**
     * Row for one article piece, either a text field or an image, plus up, down and delete
     * controls. The holder is both the click handler and the text watcher for its own views.
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, TextWatcher {
        private Context context;

        public final EditText articleEdit;
        public final SimpleDraweeView articleImage;
        private PublishActionListener listener;

        public ViewGroup moveDownLayout;
        public ImageView moveDownIcon;

        public ViewGroup moveUpLayout;
        public ImageView moveUpIcon;

        public ArticleViewHolder(Context context, View itemView, final PublishActionListener listener) {
            super(itemView);
            this.context = context;
            articleEdit = (EditText) itemView.findViewById(R.id.article_edit);
            articleImage = (SimpleDraweeView) itemView.findViewById(R.id.article_img);
            // One-key mode swaps in a mood prompt as the text hint.
            if (oneKeyMode)
                articleEdit.setHint("今天心情如何？说点什么吧...");
            this.listener = listener;

            // Delete and image clicks are wired once here, while the up and down handlers are set
            // or cleared on each bind.
            itemView.findViewById(R.id.tvDeleteItem).setOnClickListener(this);

            articleEdit.addTextChangedListener(this);
            articleImage.setOnClickListener(this);

            moveDownLayout = (ViewGroup) itemView.findViewById(R.id.post_rl_position_down);
            moveDownIcon = (ImageView) itemView.findViewById(R.id.post_iv_position_down);

            moveUpLayout = (ViewGroup) itemView.findViewById(R.id.post_rl_position_up);
            moveUpIcon = (ImageView) itemView.findViewById(R.id.post_iv_position_up);
        }

        /**
         * A move asks the listener to go from the current position to the next or previous one;
         * binding enables moves only where they stay among articles. Positions are raw list
         * indexes with the header included.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                switch (v.getId()) {
                    case R.id.article_img:
                        listener.onPreviewImage(getAdapterPosition());
                        break;
                    case R.id.post_rl_position_down:
                        listener.onItemMovied(getAdapterPosition(), getAdapterPosition() + 1);
                        break;
                    case R.id.post_rl_position_up:
                        listener.onItemMovied(getAdapterPosition(), getAdapterPosition() - 1);
                        break;
                    case R.id.tvDeleteItem:
                        listener.onClickDeleteItem(getAdapterPosition());
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Every keystroke sends the full text and the row position so the caller can store the
         * text into the matching item.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (listener != null) {
                listener.onTextWatcher(s.toString(), getAdapterPosition());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    }


    /**
     * Empty hooks, chosen by onBindViewHolder according to publishType.
     */
    private void bindPlainHeader(VHHeader vh) {
    }

    /**
     * publishType 为 "98" 时使用的 header
     */
    private void bindSpecialHeader(VHHeader vh) {
    }

    /**
     * Fills a row from the item at the same index, then sets the move arrows for article rows or
     * restores the title for the header.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int posistion) {
        ArticleItem item = items.get(posistion);
        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder vh = (ArticleViewHolder) holder;
            // An item with no imagePath is a text piece; otherwise the image takes the place of
            // the text box, loaded from the local file at imagePath.
            if (TextUtils.isEmpty(item.imagePath)) {
                vh.articleImage.setVisibility(View.GONE);
                vh.articleEdit.setVisibility(View.VISIBLE);
                vh.articleEdit.setText(item.text);
            } else {
                vh.articleEdit.setVisibility(View.GONE);
                vh.articleImage.setVisibility(View.VISIBLE);
                Uri uri = new Uri.Builder().scheme("file").path(item.imagePath).build();
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(imageWidth, imageHeight))
                        .build();
                // Passing the old controller lets Fresco reuse it when the row is recycled.
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(vh.articleImage.getController())
                        .setImageRequest(imageRequest)
                        .build();
                vh.articleImage.setController(controller);
            }

            //可排序
            if (vh.getAdapterPosition() - articleStartPosition == 0) {
                vh.moveUpLayout.setOnClickListener(null);
                vh.moveUpIcon.setImageResource(R.drawable.ic_post_item_up_disabled);
            } else {
                vh.moveUpLayout.setOnClickListener(vh);
                vh.moveUpIcon.setImageResource(R.drawable.ic_post_item_up_normal);
            }

            int nextPosition = posistion + 1;
            ArticleItem nextItem = null;
            // The next item counts only if its index is below size - 1, which excludes the last
            // list entry. For example, a list of header, three articles and footer has size 5. The
            // article at index 3 has next index 4, 4 < 4 fails, and down is disabled. The article
            // at index 2 has next index 3, which is an article, so down is enabled.
            if (nextPosition < items.size() - 1) {
                nextItem = items.get(nextPosition);
            }
            if (nextItem == null || nextItem.type != ItemType.ITEM) {
                vh.moveDownLayout.setOnClickListener(null);
                vh.moveDownIcon.setImageResource(R.drawable.ic_post_item_down_disabled);
            } else {
                vh.moveDownLayout.setOnClickListener(vh);
                vh.moveDownIcon.setImageResource(R.drawable.ic_post_item_down_normal);
            }

        } else if (holder instanceof VHHeader) {
            VHHeader vh = (VHHeader) holder;
            // Restores the stored title and puts the cursor at its end.
            vh.titleEdit.setText(item.text);
            if (!TextUtils.isEmpty(item.text)) {
                vh.titleEdit.setSelection(item.text.length());
            }
            // Only publishType "98" takes the special header path; null, empty or any other value
            // takes the plain one.
            if (!TextUtils.isEmpty(publishType) && publishType.equals("98")) {
                bindSpecialHeader(vh);
            } else {
                bindPlainHeader(vh);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Image rows keep a 686:366 ratio across the screen width less 32dp. For example, a screen
     * 1080px wide at density 3 gives 1080 - 96 = 984 wide, and 984 * 366 / 686 = 524 high after
     * integer division.
     */
    public PublishmsgAdapter(Context context, List<ArticleItem> items, AdapterActionListener topicListener) {
        this.context = context;
        this.items = items;
        imageWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32.0F);
        imageHeight = imageWidth * 366 / 686;
        this.topicListener = topicListener;
    }

    /**
     * Inflates the layout for the view type. The header and footer layouts come from initHeader
     * and addFooter, and the inflated views are kept for getHeaderView and getFooterView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ARTICLE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.publishmsg_item, parent, false);
            holder = new ArticleViewHolder(context, itemView, eventListener);
        } else if (viewType == TYPE_HEADER) {
            headerView = LayoutInflater.from(context).inflate(headerLayoutRes, parent, false);
            holder = new VHHeader(headerView, eventListener, publishType, topicListener);
        } else if (viewType == TYPE_FOOTER) {
            footerView = LayoutInflater.from(context).inflate(footerLayoutRes, parent, false);
            holder = new VHFooter(context, footerView, eventListener);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");

        }

        return holder;
    }


    public void unregister2() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Does nothing until a list exists. With a footer, the item goes just before it, so header, a,
     * footer becomes header, a, new, footer.
     */
    public void addItem(ArticleItem itemToAdd) {
        if (items == null) {
            return;
        }
        if (hasFooter) {
            items.add(items.size() - 1, itemToAdd);
        } else {
            items.add(itemToAdd);
        }
        notifyDataSetChanged();
    }


    /**
     * Same placement as addItem, with the batch kept in its own order.
     */
    public void addItems(List<ArticleItem> dataToAdd) {
        if (items == null) {
            return;
        }
        if (hasFooter) {
            items.addAll(items.size() - 1, dataToAdd);
        } else {
            items.addAll(dataToAdd);
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tag list from a comma-separated id string. Each id is matched against the
     * configured subjects in order. The first match adds a type-1 bean that carries its name,
     * check flag and index in the config list, and ids with no match are skipped. For example,
     * "5,9" with both ids configured gives two chips.
     */
    public void setDefaultTopics(String defaultSubj) {
        synchronized (selectedTopics) {
            selectedTopics.clear();
            ThreadModel m = AppInitConfig.getInitInfoModel().thread;
            if (!TextUtils.isEmpty(defaultSubj) && m != null) {
                String[] ids = defaultSubj.split(",");
                List<SingleConfigModel> topics = m.subjects;
                if (topics != null && ids.length > 0) {
                    for (String id : ids) {
                        for (int i = 0; i < topics.size(); i++) {
                            SingleConfigModel model = topics.get(i);
                            if (id.equals(model.id)) {
                                TopicBean bean = new TopicBean();
                                bean.setType(1);
                                bean.setId(id);
                                bean.setName(model.name);
                                bean.setCheck_limit(model.check_limit);
                                bean.setSourcePosition(i);
                                selectedTopics.add(bean);
                                break;
                            }
                        }
                    }
                }
            }

            // Outside one-key mode a trailing tag is added: type 2 (edit) when something matched,
            // type 0 (add) otherwise, so an empty id string yields only the add prompt.
            if (!oneKeyMode) {
                TopicBean bean = new TopicBean();
                bean.setType(selectedTopics.size() > 0 ? 2 : 0);
                selectedTopics.add(bean);
            }
            // The tag adapter exists only after the header holder has been built.
            if (topicTagAdapter != null)
                topicTagAdapter.notifyDataChanged();
        }
    }

    /**
     * Replaces the chips with the given list plus a type-2 edit tag. A null or empty list gives a
     * single new TopicBean with no type set. The header holder must already exist, since
     * topicTagAdapter is notified directly.
     */
    public void setTopics(List<TopicBean> selectedTopics) {
        this.selectedTopics.clear();
        if (selectedTopics == null || selectedTopics.size() == 0) {
            this.selectedTopics.add(new TopicBean());
        } else {
            this.selectedTopics.addAll(selectedTopics);
            TopicBean topicBean = new TopicBean();
            topicBean.setType(2);
            this.selectedTopics.add(topicBean);
        }
        topicTagAdapter.notifyDataChanged();
    }

    /**
     * Records the footer layout, creates the list if needed, appends a FOOTER item at the current
     * end and turns on footer-aware insertion.
     */
    public void addFooter(int footerLayoutRes) {
        this.footerLayoutRes = footerLayoutRes;

        if (items == null) {
            items = new ArrayList<ArticleItem>();
        }
        hasFooter = true;
        ArticleItem headerItem = new ArticleItem();
        headerItem.type = ItemType.FOOTER;
        items.add(headerItem);
        notifyDataSetChanged();
    }

    /**
     * Must be called before rows are created, since holder constructors read these values.
     */
    public void setOneKeyMode(boolean isOneKeyMode, String oneKeyType) {
        this.oneKeyMode = isOneKeyMode;
        this.oneKeyType = oneKeyType;
    }

    /**
     * Creates the list if needed, puts the header item at index 0 and moves the first article to
     * position 1. selectedTopics is created here before setDefaultTopics, which locks on it and
     * fills it.
     */
    public void initHeader(int headerLayoutRes,
                           String publishType,
                           String defaultSubj,
                           boolean oneKey,
                           String type) {
        this.headerLayoutRes = headerLayoutRes;

        if (items == null) {
            items = new ArrayList<ArticleItem>();
        }
        this.publishType = publishType;

        this.oneKeyMode = oneKey;
        this.oneKeyType = type;

        ArticleItem headerItem = new ArticleItem();
        headerItem.type = ItemType.HEADER;
        items.add(0, headerItem);
        selectedTopics = new ArrayList<>();
        LogUtils.d("publishAdapter", "defaultSubj:" + defaultSubj);
        this.articleStartPosition = 1;
        setDefaultTopics(defaultSubj);
        notifyDataSetChanged();
    }


    /**
     * HEADER and FOOTER items get their own types; every other item type binds as an article.
     */
    @Override
    public int getItemViewType(int position) {
        ArticleItem item = items.get(position);
        if (item.type == ItemType.HEADER) {
            return TYPE_HEADER;
        }
        if (item.type == ItemType.FOOTER) {
            return TYPE_FOOTER;
        }
        return TYPE_ARTICLE;
    }

    /**
     * Receives taps from the header tag strip.
     */
    public interface AdapterActionListener {
        void onAdd();

        void onEidt(List<TopicBean> selectedTopics);
    }

    public View getFooterView() {
        return footerView;
    }

    /**
     * Joins the ids of type-1 chips with commas, skipping add and edit tags. For example, chips 3
     * and 7 plus the edit tag build "3,7,", and the last comma is dropped to give "3,7". With no
     * chips it returns an empty string.
     */
    public String getSelectedTopicIds() {
        synchronized (selectedTopics) {
            StringBuilder result = new StringBuilder();
            for (TopicBean bean : selectedTopics) {
                if (bean.getType() == 1) {
                    result.append(bean.getId());
                    result.append(",");
                }
            }

            if (result.length() > 0)
                result.deleteCharAt(result.length() - 1);

            return result.toString();
        }
    }

    /**
     * Returns the adapter's own list object, the same one the tag strip and onEidt use.
     */
    public List<TopicBean> getSelectedTopics() {
        synchronized (selectedTopics) {
            return selectedTopics;
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setEventListener(PublishActionListener eventListener) {
        this.eventListener = eventListener;
    }


    /**
     * True as soon as one entry has check_limit set; the answer is also stored in checkLimitFound.
     */
    public boolean hasCheckLimitTopic() {
        synchronized (selectedTopics) {
            checkLimitFound = false;
            for (TopicBean bean : selectedTopics) {
                if (bean.isCheck_limit()) {
                    checkLimitFound = true;
                    break;
                }
            }

            return checkLimitFound;
        }
    }
}
