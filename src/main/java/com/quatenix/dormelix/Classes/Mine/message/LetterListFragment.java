/*
 * Shows the user's private-message threads in a RecyclerView, loaded by a GET to
 * app/privatemessage/index and switched between error, empty and content states. The first
 * response that has threads creates the adapter around the parsed list. Later loads refill that
 * same list object, so the fragment and the adapter always read the same rows. Tapping a row opens
 * PrivateLetterActivity for that thread's user_id. A confirmed long press sends a delete request
 * and removes the row locally once the server accepts it. The list is fetched when data is first
 * ready, on page reload, and on each lazy resume after the first successful fill.
 */
package com.quatenix.dormelix.Classes.Mine.message;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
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
import com.quatenix.common.customview.progressdialog.CustomProgressDialog;
import com.quatenix.dormelix.Classes.UserInfo.PrivateLetterActivity;
import com.quatenix.dormelix.Const.ProjectConst;
import com.quatenix.dormelix.R;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.http.RequestExecutor;
import com.welrinix.http.RequestListener;
import com.welrinix.http.RequestMethod;
import com.welrinix.ui.fragment.ProjectBaseFragment;
import com.welrinix.widget.rv.OnItemClickLitener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * *私信列表
 */
public class LetterListFragment extends ProjectBaseFragment implements OnItemClickLitener {

    /**
     * Filled and cleared by LetterListFragment_ViewBinding, so it is null after unbind;
     * showLetters checks for that before touching the list.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created once, on the first load that returns threads, and reused for every later refresh.
     */
    private LetterApdater    adapter;
    /**
     * The one list shared with the adapter; refreshes and deletions change it in place rather than
     * replacing it, so notifyDataSetChanged sees the change.
     */
    private List<LetterModel> letters;
    /**
     * Set only when the adapter is first created, so resumes refresh the list only after a load
     * that returned threads; a first load that was empty or failed leaves resumes doing nothing.
     */
    private boolean           loaded;

    @Override protected int getContentLayout() {
        return R.layout.mine_message_list;
    }

    @Override protected void initView() {
        super.initView();

        setCustomTitle("我的私信");
        // The empty-state view may be absent, so its icon and message are customised only when it
        // exists.
        View emptyView = multiStateView.getView(MultiStateView.ViewState.EMPTY);
        if (emptyView != null) {
            ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.page_empty_img_id);
            emptyImg.setImageResource(R.drawable.icon_empty_message);
            TextView emptyTxt = (TextView) emptyView.findViewById(R.id.no_more_date);
            emptyTxt.setText("暂时没有私信哦！");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
    }

    @Override protected void threadDataInited() {
        super.threadDataInited();
        // First fetch of the list, once the base fragment reports its data ready.
        loadLetters();
    }

    @Override protected void pageReload() {
        super.pageReload();
        // The retry path, for example from the error state, sends the same request again.
        loadLetters();
    }

    @Override protected void onResumeLazy() {
        super.onResumeLazy();
        if (loaded) {
            loadLetters();
        }
    }

    //-------------------------- 以下是网络请求调用
    // -----------------------------------------

    //加载私信列表
    private void loadLetters() {
        // onStart and onFinish do nothing; every outcome is handled in onSuccess or onError.
        RequestListener<HttpResult> httpResultRequestListener = new RequestListener<HttpResult>() {
            @Override public void onStart() {
            }

            @Override public void onSuccess(HttpResult result) {
                // A negative code counts as a server-side failure even though the transport
                // succeeded.
                if (result.code < 0) {
                    setPageStatus(MultiStateView.ViewState.ERROR);
                } else {
                    // A missing or empty array counts as empty; otherwise the array is parsed and
                    // passed to showLetters.
                    if (result.dataJsonArray == null || result.dataJsonArray.size() == 0) {
                        setPageStatus(MultiStateView.ViewState.EMPTY);
                    } else {
                        // Gson maps each array element onto LetterModel by field name; the
                        // TypeToken keeps the generic element type that a plain class literal
                        // would lose.
                        List<LetterModel> letters = ProjectConst.getGson()
                                                                .fromJson(result.dataJsonArray, new TypeToken<ArrayList<LetterModel>>() {
                                                                }.getType());
                        showLetters(letters);
                    }
                }
            }

            @Override public void onFinish() {
            }

            @Override public void onError(Exception e) {
                setPageStatus(MultiStateView.ViewState.ERROR);
            }
        };
        // A plain GET with no parameters; the listener above receives the parsed HttpResult.
        RequestExecutor.with(getBaseActivity())
                       .url("app/privatemessage/index")
                       .method(RequestMethod.GET)
                       .listener(httpResultRequestListener)
                       .build()
                       .execute();
    }

    //-------------------------- 以下是处理请求结果
    //-----------------------------------------

    //显示我的私信列表
    private void showLetters(List<LetterModel> letters) {
        // The response can arrive after the view has been unbound, leaving recyclerView null; the
        // result is then dropped.
        if (recyclerView == null) {
            return;
        }
        if (adapter == null) {
            loaded = true;
            // The parsed list itself becomes the shared list; no copy is made here.
            this.letters = letters;
            adapter = new LetterApdater(getBaseActivity(), this.letters);
            // The listener is set before the adapter is attached, so every bound row gets its
            // click handlers.
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
            // Each load that brings threads switches the page back to the content state.
            setPageStatus(MultiStateView.ViewState.CONTENT);
        } else {
            // Refilling in place keeps the adapter's reference valid; assigning a new list here
            // would leave the adapter showing the old rows.
            this.letters.clear();
            this.letters.addAll(letters);
            adapter.notifyDataSetChanged();
            setPageStatus(MultiStateView.ViewState.CONTENT);
        }
    }

    @Override public void onItemClick(View view, int position) {
        // position is the one captured when the row was bound; the thread's user_id goes to
        // PrivateLetterActivity as to_uid.
        LetterModel letterModel = letters.get(position);
        Intent intent = new Intent(getActivity(), PrivateLetterActivity.class);

        intent.putExtra("to_uid", letterModel.user_id);
        startActivity(intent);
        getBaseActivity().overrideLeftPendingTransition();
    }

    /**
     * A long press only asks for confirmation; nothing is deleted unless the positive button is
     * pressed.
     */
    @Override public void onItemLongClick(View view, final int position) {
        new AlertDialog.Builder(getBaseActivity())
                .setMessage("确认要删除吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                deleteLetter(position);
                            }
                        })
                .create()
                .show();
    }

    //删除某一私信
    private void deleteLetter(final int position) {
        // The dialog is shown from onStart and closed with a success or failure message by
        // whichever callback ends the request.
        final CustomProgressDialog progressDialog =
                CustomProgressDialog.with(getBaseActivity());

        Map<String, String> param = new HashMap<>();
        // The uid is read now, while position still matches the list, and is used later to find
        // the row again.
        final String otherUid = letters.get(position).user_id;
        param.put("other_uid", otherUid);
        RequestListener<HttpResult> httpResultRequestListener =
                new RequestListener<HttpResult>() {
                    @Override public void onStart() {
                        progressDialog.setMessage("正在删除");
                        progressDialog.show();
                    }

                    @Override public void onSuccess(HttpResult result) {
                        if (result.code < 0) {
                            progressDialog.dismissWithFailure(result.message);
                        } else {
                            progressDialog.dismissWithSuccess(result.message);
                            for (int j = 0; j < letters.size(); j++) {
                                // The row is found again by uid because the list may have been
                                // reloaded while the request was in flight; only the first match
                                // is removed. For example, if a reload moved that thread from
                                // index 2 to index 0, removing at the old position would drop a
                                // different thread.
                                if (TextUtils.equals(letters.get(j).user_id, otherUid)) {
                                    letters.remove(j);
                                    break;
                                }
                            }
                            // Removing the last thread switches the page to the empty state;
                            // otherwise the adapter redraws from the shortened list.
                            if (letters.isEmpty()) {
                                setPageStatus(MultiStateView.ViewState.EMPTY);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override public void onFinish() { }

                    // On an exception nothing is removed from the list, so the row stays visible.
                    @Override public void onError(Exception e) {
                        if (progressDialog != null) {
                            progressDialog.dismissWithFailure("服务器或网络异常");
                        }
                    }
                };
        // The thread's uid is sent as other_uid.
        RequestExecutor.with(getBaseActivity())
                .method(RequestMethod.GET)
                .url("app/privatemessage/delete")
                .params(param)
                .listener(httpResultRequestListener)
                .build()
                .execute();
    }

    /**
     * Binds LetterModel rows to mine_message_item_letter views, reading from the fragment's shared
     * list and reporting taps to the listener the fragment sets.
     */
    private class LetterApdater extends RecyclerView.Adapter {
        private OnItemClickLitener listener;
        private Context context;
        private List<LetterModel>  letters;

        public LetterApdater(Context context, List<LetterModel> letters) {
            this.context = context;
            this.letters = letters;
        }

        public LetterHolder createHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.mine_message_item_letter,
                    parent, false);
            return new LetterHolder(itemView);
        }

        public void setOnItemClickListener(OnItemClickLitener listener) {
            this.listener = listener;
        }

        /**
         * Every view on the holder is set on each bind, because recycled holders still carry the
         * previous row's content.
         */
        public void bindHolder(final LetterHolder holder, final int position) {
            LetterModel letterModel = letters.get(position);
            // An empty or null avatar clears whatever image the recycled holder had.
            if (!TextUtils.isEmpty(letterModel.avatar)) {
                holder.avatar.setImageURI(Uri.parse(letterModel.avatar));
            } else {
                holder.avatar.setImageURI((Uri) null);
            }
            holder.date.setText(letterModel.right_text);
            holder.desc.setText(letterModel.content);
            holder.title.setText(letterModel.username);
            // num arrives as a string. An empty or null value counts as 0, and a value that is not
            // an integer makes Integer.parseInt throw. For num "3" the badge shows 3; for "0" it
            // is hidden.
            int unreadNum = TextUtils.isEmpty(letterModel.num) ? 0 : Integer.parseInt(letterModel.num);
            holder.tipNum.setVisibility((unreadNum > 0) ? View.VISIBLE : View.GONE);
            holder.tipNum.setText(String.valueOf(unreadNum));
            holder.arrow.setVisibility(View.GONE);//私信箭头都不显示
            // The reason line is shown only when hide_reason_text has text, and its text is set
            // only in that case.
            int reasonVisibility = TextUtils.isEmpty(letterModel.hide_reason_text) ? View.GONE : View.VISIBLE;
            holder.reasonText.setVisibility(reasonVisibility);
            if (reasonVisibility == View.VISIBLE) holder.reasonText.setText(letterModel.hide_reason_text);
            if (listener != null) {
                // The handlers capture the position from this bind; notifyDataSetChanged rebinds
                // the visible rows, so positions are refreshed after a refill or a removal.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        listener.onItemClick(v, position);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override public boolean onLongClick(View v) {
                        listener.onItemLongClick(v, position);
                        // Returning true consumes the long press, so it is not also treated as a
                        // click.
                        return true;
                    }
                });
            }
        }

        @Override public int getItemCount() {
            return letters.size();
        }

        /**
         * Looks up each child view once, when the holder is created, so binding only assigns
         * values.
         */
        public class LetterHolder extends RecyclerView.ViewHolder {
            SimpleDraweeView avatar;
            TextView         tipNum;
            TextView         title;
            TextView         date;
            TextView         desc;
            View             dividerLine;
            ImageView        arrow;
            TextView         reasonText;

            public LetterHolder(View itemView) {
                super(itemView);
                avatar = (SimpleDraweeView) itemView.findViewById(R.id.msg_icon);
                tipNum = (TextView) itemView.findViewById(R.id.tip_num);
                title = (TextView) itemView.findViewById(R.id.msg_title);
                date = (TextView) itemView.findViewById(R.id.msg_date);
                desc = (TextView) itemView.findViewById(R.id.msg_desc);
                dividerLine = itemView.findViewById(R.id.divider_line);
                arrow = (ImageView) itemView.findViewById(R.id.item_arrow);
                reasonText = (TextView) itemView.findViewById(R.id.tv_reason_text);
            }
        }

        /**
         * The raw adapter type forces a cast, which holds because onCreateViewHolder only returns
         * LetterHolder.
         */
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((LetterHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }
    }
}
