/*
 * Shows the message-center entry types from a GET to app/user/messages as a list. Each row has an
 * icon, a name, an unread badge, and either a description or an arrow. Every successful response,
 * even an empty one, goes through showTypes, which creates the adapter once and afterwards refills
 * the same shared list in place. A tap routes on the row's target string: two targets open
 * fragments inside a title-bar activity, h5 opens a web page with a title picked from its path,
 * and myfans opens the current user's fan list. Reloads follow the same first-data, page-reload
 * and lazy-resume pattern as the letter list.
 */
package com.quatenix.dormelix.Classes.Mine.message;

import com.quatenix.dormelix.common.userinfo.UserInfoHelper;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.quatenix.dormelix.Classes.Html5.Html5ContentAct;
import com.quatenix.dormelix.Classes.follow.UserFollowAct;
import com.quatenix.dormelix.Classes.samecity.nearanglers.NearAnglersFragment;
import com.quatenix.dormelix.Const.Const;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.activity.ProjectTitleBarFragmentActivity;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.ui.support.ActBundle;
import com.welrinix.widget.rv.OnItemClickLitener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * *消息中心，展示消息类型
 */
public class MsgListFragment extends ProjectBaseFragment implements OnItemClickLitener {

    /**
     * Set and cleared by MsgListFragment_ViewBinding; the success callback checks it for null
     * before showing data.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ItemRAdapter  adapter;
    /**
     * Shared by reference with the adapter; onItemClick reads rows from it by bound position.
     */
    private List<MsgTypeModel> types;
    /**
     * Becomes true on the first successful load, even an empty one, so every later resume
     * refreshes; a first load that fails leaves it false.
     */
    private boolean              loaded;


    @Override protected int getContentLayout() {
        return R.layout.mine_message_list;
    }

    @Override protected void initView() {
        super.initView();
        setCustomTitle("我的消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    @Override protected void threadDataInited() {
        super.threadDataInited();
        loadMessages();
    }

    @Override protected void pageReload() {
        super.pageReload();
        loadMessages();
    }

    @Override protected void onResumeLazy() {
        super.onResumeLazy();
        if (loaded) {
            loadMessages();
        }
    }

    //---------------------------- 以下是进行中的网络请求相关 -----------------------------

    //加载消息列表
    private void loadMessages() {
        RequestListener<HttpResult> httpResultRequestListener =
                new RequestListener<HttpResult>() {
                    @Override public void onStart() {

                    }

                    @Override public void onSuccess(HttpResult result) {
                        // A negative code counts as a failure and shows the error state.
                        if (result.code < 0) {
                            setPageStatus(MultiStateView.ViewState.ERROR);
                        } else {
                            // Gson maps each element to MsgTypeModel by field name.
                            List<MsgTypeModel> types =
                                    ProjectConst.getGson().fromJson(result.dataJsonArray,
                                            new TypeToken<ArrayList<MsgTypeModel>>() { }
                                                    .getType());
                            // The view may be unbound by the time the response arrives; the result
                            // is then discarded before showTypes touches recyclerView.
                            if (recyclerView == null)return;
                            // A response with no data array shows an empty list.
                            showTypes(types == null ? new ArrayList<MsgTypeModel>() : types);
                        }
                    }

                    @Override public void onFinish() {

                    }

                    @Override public void onError(Exception e) {
                        setPageStatus(MultiStateView.ViewState.ERROR);
                    }
                };
        RequestExecutor.with(getBaseActivity())
                       .url("app/user/messages")
                       .method(RequestMethod.GET)
                       .listener(httpResultRequestListener)
                       .build()
                       .execute();
    }

    //---------------------------- 以下是消息类型列表的相关回调 -----------------------------

    @Override public void onItemClick(View view, int position) {
        // Switching on a null target throws, and a target that matches none of the cases does
        // nothing on tap.
        MsgTypeModel msgType = types.get(position);
        switch (msgType.target){
            case "myprivatemessage":{
                openFragment(LetterListFragment.class.getName());
                break;
            }
            case "nearbyusers":{//附近的钓友
                openFragment(NearAnglersFragment.class.getName());
                break;
            }
            case "h5":{//跳转h5页面
                openH5Page(msgType.target_val);
                break;
            }
            case "myfans":{//跳转粉丝列表页
                Intent toFan = new Intent();
                toFan.setClass(getActivity(), UserFollowAct.class);
                // Passes user_follow_is_fan as true together with the current user's id from
                // UserInfoHelper.
                toFan.putExtra("user_follow_is_fan", true);
                toFan.putExtra("user_id", UserInfoHelper.getUser().getUser_id());
                startActivity(toFan);
                getBaseActivity().overrideLeftPendingTransition();
                break;
            }
        }

    }

    /**
     * Builds the full URL from the relative target and opens it in Html5ContentAct. Only the four
     * exact paths below log an analytics event and get a title. For example,
     * h5/message/lists?type=thread_like logs message_praise and titles the page 被赞. Any other
     * path, including one with extra query parameters, opens with an empty title and logs no
     * event.
     */
    public void openH5Page(String target){
        String url = Const.buildAppUrl(target);
        String title = "";
        switch (target) {
            case "h5/message/lists?type=thread_comment":
                MobclickAgent.onEvent(getActivity(), "message_comment");
                title = "评论";
                break;
            case "h5/message/lists?type=thread_reply":
                MobclickAgent.onEvent(getActivity(), "message_reply");
                title = "回复";
                break;
            case "h5/message/lists?type=thread_like":
                MobclickAgent.onEvent(getActivity(), "message_praise");
                title = "被赞";
                break;
            case "h5/message/lists?type=system":
                MobclickAgent.onEvent(getActivity(), "message_system");
                title = "系统消息";
                break;
        }
        Html5ContentAct.newInstance(getActivity(), url, title);
        getBaseActivity().overrideLeftPendingTransition();
    }

    private void openFragment(String fragClsName){
        // Wraps the fragment class name, with no arguments, so ProjectTitleBarFragmentActivity can
        // host it.
        ActBundle bundle = ActBundle.create(fragClsName, null);
        ProjectTitleBarFragmentActivity.startActivity(getBaseActivity(), bundle);
    }

    /**
     * Left empty; this list's adapter never registers a long-click handler, so nothing in it
     * reaches this method.
     */
    @Override public void onItemLongClick(View view, final int position) {

    }

    // -------------------------------- 网络请求处理结果 -------------------------------------------

    /**
     * 显示消息列表
     *
     * @param msgTypes 消息列表
     */
    private void showTypes(List<MsgTypeModel> msgTypes) {

        // Runs only after the caller's recyclerView null check. The first call keeps msgTypes
        // itself as the shared list; later calls refill it in place so the adapter's reference
        // stays valid.
        if (adapter == null) {
            loaded = true;
            this.types = msgTypes;
            adapter = new ItemRAdapter(getBaseActivity(), this.types);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            // An empty list still ends in the content state with no rows; this fragment never sets
            // the empty state.
            setPageStatus(MultiStateView.ViewState.CONTENT);
        } else {
            this.types.clear();
            this.types.addAll(msgTypes);
            adapter.notifyDataSetChanged();
            setPageStatus(MultiStateView.ViewState.CONTENT);
        }
    }

     /**
      * Binds MsgTypeModel rows to mine_message_item views, reading the fragment's shared list and
      * forwarding taps to the fragment.
      */
     public class ItemRAdapter extends RecyclerView.Adapter {
        private OnItemClickLitener listener;
        private Context context;
        private List<MsgTypeModel>    types;

        public ItemRAdapter(Context context, List<MsgTypeModel> types) {
            this.context = context;
            this.types = types;
        }

        public void setOnItemClickListener(OnItemClickLitener listener) {
            this.listener = listener;
        }

        public ItemHolder createHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context)
                                          .inflate(R.layout.mine_message_item, parent,
                                                  false);
            return new ItemHolder(itemView);
        }

        public void bindHolder(final ItemHolder holder, final int position) {
            MsgTypeModel msgType = types.get(position);
            // Only the @2x icon URL is used; icon_3x is not read here.
            holder.avatar.setImageURI(Uri.parse(msgType.icon_2x));
            holder.title.setText(msgType.name);
            // num is a string. An empty or null value counts as 0 and hides the badge, while a
            // value that is not an integer makes Integer.parseInt throw.
            int unreadNum = TextUtils.isEmpty(msgType.num) ? 0 : Integer.parseInt(msgType.num);
            holder.tipNum.setVisibility((unreadNum > 0) ? View.VISIBLE : View.GONE);
            holder.tipNum.setText(String.valueOf(unreadNum));
            holder.date.setText(msgType.right_desc);
            // desc and the arrow exclude each other: a non-empty desc shows the text and hides the
            // arrow, while an empty or null desc hides the text and shows the arrow.
            holder.desc.setVisibility(TextUtils.isEmpty(msgType.desc)?View.GONE:View.VISIBLE);
            holder.desc.setText(msgType.desc);
            holder.arrow.setVisibility(!TextUtils.isEmpty(msgType.desc)?View.GONE:View.VISIBLE);
            if (listener != null) {
                // Only a click handler is set, and it captures the position from this bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        listener.onItemClick(v,position);
                    }
                });
            }
        }

        @Override public int getItemCount() {
            return types.size();
        }

        /**
         * Looks up each child view once, so binding only assigns values.
         */
        public class ItemHolder extends RecyclerView.ViewHolder {
            TextView         title;
            TextView         date;
            TextView         desc;
            SimpleDraweeView avatar;
            TextView         tipNum;
            View             dividerLine;
            ImageView        arrow;

            public ItemHolder(View itemView) {
                super(itemView);
                avatar = (SimpleDraweeView) itemView.findViewById(R.id.msg_icon);
                tipNum = (TextView) itemView.findViewById(R.id.tip_num);
                title = (TextView) itemView.findViewById(R.id.msg_title);
                date = (TextView) itemView.findViewById(R.id.msg_date);
                desc = (TextView) itemView.findViewById(R.id.msg_desc);
                dividerLine = itemView.findViewById(R.id.divider_line);
                arrow = (ImageView) itemView.findViewById(R.id.item_arrow);
            }
        }

        /**
         * The cast holds because onCreateViewHolder only creates ItemHolder instances.
         */
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ItemHolder) holder,position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent,viewType);
        }
    }


}
