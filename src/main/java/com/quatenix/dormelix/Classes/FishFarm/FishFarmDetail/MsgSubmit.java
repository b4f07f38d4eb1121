/*
 * Sends requests through the shared HttpRequest dispatcher and turns each task's progress into
 * feedback: an optional refresh indicator, toasts, and a listener callback run 500 ms after the
 * outcome. Each call creates a task, registers an observer block under the task's id and only then
 * submits it. The block switches on task.state. One state shows the indicator, one reads the
 * response and picks onSuccess or onFailure by the result code, one reports failure, and one hides
 * the indicator. The get and post methods differ only in the fourth creation argument and in one
 * toast.
 */
package com.quatenix.dormelix.Classes.FishFarm.FishFarmDetail;

import android.content.Context;
import android.os.Handler;

import com.quatenix.common.util.ToastUtil;
import com.quatenix.dormelix.ProjectApplication;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTask;
import com.pelviren.HoneyAnt.HAHttpRequest.HAHttpTaskObserver;
import com.pelviren.HoneyAntExt.HAExtension.BaseClass.HttpRequest;
import com.pelviren.HoneyAntExt.HAExtension.HttpTaskPlugins.HttpTaskResult;
import com.pelviren.HoneyAntExt.HAPullHttpListView.HARefreshIndicator;

import java.util.Map;

public class MsgSubmit {
    /**
     * May be null. Every use is null-checked, and when it is null no toast appears except the
     * failure message in postWithListener.
     */
    HARefreshIndicator refreshIndicator;

    /**
     * Read from ProjectApplication.mContext when the object is built. Toasts use this context, not
     * a screen's.
     */
    Context context = ProjectApplication.mContext;

    public static MsgSubmit create(HARefreshIndicator refreshIndicator) {
        return new MsgSubmit(refreshIndicator);
    }

    /**
     * The indicator passed here serves every request this object sends.
     */
    public MsgSubmit(HARefreshIndicator refreshIndicator) {
        this.refreshIndicator = refreshIndicator;
    }

    /**
     * With no listener, the outcome shows only through the indicator and the toasts.
     */
    public void post(String url, String taskKey, Map<String, String> params) {
        postWithListener(url, taskKey, params, null);
    }

    public void getWithListener(final String url, final String taskKey, Map<String, String> params, final OnRequestListener listener) {
        // The fourth argument is 0 here and 1 in postWithListener.
        HAHttpTask task = HttpRequest.dispatchPending().createTaskWithParams(this, url, taskKey, 0, params);
        // Registered before submit, so the block exists before the task changes state. It is keyed
        // by this object and the task id.
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 29, new HAHttpTaskObserver.HAHttpTaskBlock() {
            @Override
            public void onTaskReady(HAHttpTask task) {
                switch (task.state) {
                    case 1: {
                        if(refreshIndicator != null) {
                            refreshIndicator.showText("");
                        }
                    }
                    break;
                    case 4: {
                        // Any extra that is not an HttpTaskResult, null included, takes the
                        // failure path at the end of this case.
                        if (task.responseData.extra != null && (task.responseData.extra instanceof HttpTaskResult)) {
                            final HttpTaskResult result = (HttpTaskResult) task.responseData.extra;
                            if(refreshIndicator != null) {
                                refreshIndicator.hideIndicator();
                            }
                            // A positive code counts as success. Zero or a negative code goes to
                            // onFailure. In both cases the server's message is toasted only when
                            // an indicator exists.
                            if (result.code > 0) {
                                if(refreshIndicator != null) {
                                    ToastUtil.show(context, result.message);
                                }
                                // new Handler() binds to the looper of the thread running
                                // onTaskReady and throws on a thread without one. The listener
                                // runs 500 ms later, after the indicator is already hidden.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if(listener != null) {
                                            listener.onSuccess(result);
                                        }
                                    }
                                }, 500);
                            } else {
                                if(refreshIndicator != null) {
                                    ToastUtil.show(context, result.message);
                                }
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if(listener != null) {
                                            listener.onFailure();
                                        }
                                    }
                                }, 500);
                            }
                        } else {
                            // With no HttpTaskResult there is no server message, so a fixed toast
                            // is shown and the indicator hidden before the delayed onFailure.
                            if(refreshIndicator != null) {
                                ToastUtil.show(context, "");
                                refreshIndicator.hideIndicator();
                            }
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if(listener != null) {
                                        listener.onFailure();
                                    }
                                }
                            }, 500);
                        }
                    }
                    break;
                    // Reports failure through the same delayed path without reading any response.
                    case 8:
                    {
                        if(refreshIndicator != null) {
                            ToastUtil.show(context, "");
                            refreshIndicator.hideIndicator();
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if(listener != null) {
                                    listener.onFailure();
                                }
                            }
                        }, 500);
                    }
                    break;
                    // Calls hide() rather than hideIndicator(), and calls no listener method.
                    case 16:
                    {
                        if (refreshIndicator!=null){
                            refreshIndicator.hide();
                        }
                    }
                    break;
                    default:
                        break;
                }

            }
        });

        // Submitted last, once the observer block is registered.
        HttpRequest.dispatchPending().submit(task);

    }

    /**
     * Follows the same flow as getWithListener, but passes 1 as the fourth creation argument and
     * toasts failure messages differently.
     */
    public void postWithListener(final String url, final String taskKey, Map<String, String> params, final OnRequestListener listener) {
        HAHttpTask task = HttpRequest.dispatchPending().createTaskWithParams(this, url, taskKey, 1, params);
        HAHttpTaskObserver.getInstance().addBlockByIndex(this, task.taskId, 29, new HAHttpTaskObserver.HAHttpTaskBlock() {
            @Override
            public void onTaskReady(HAHttpTask task) {
                switch (task.state) {
                    case 1: {
                        if(refreshIndicator != null) {
                            refreshIndicator.showText("");
                        }
                    }
                    break;
                    case 4: {
                        if (task.responseData.extra != null && (task.responseData.extra instanceof HttpTaskResult)) {
                            final HttpTaskResult result = (HttpTaskResult) task.responseData.extra;
                            if(refreshIndicator != null) {
                                refreshIndicator.hideIndicator();
                            }
                            if (result.code > 0) {
                                if(refreshIndicator != null) {
                                    ToastUtil.show(context, result.message);
                                }
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if(listener != null) {
                                            listener.onSuccess(result);
                                        }
                                    }
                                }, 500);
                            } else {
                                // Unlike getWithListener, this shows the server's failure message
                                // even when there is no indicator.
                                ToastUtil.show(context, result.message);
                                if(refreshIndicator != null) {
                                    refreshIndicator.hideIndicator();
                                }
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        if(listener != null) {
                                            listener.onFailure();
                                        }
                                    }
                                }, 500);
                            }
                        } else {
                            if(refreshIndicator != null) {
                                ToastUtil.show(context, "");
                                refreshIndicator.hideIndicator();
                            }
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                public void run() {
                                    if(listener != null) {
                                        listener.onFailure();
                                    }
                                }
                            }, 500);
                        }
                    }
                    break;
                    case 8:
                    {
                        if(refreshIndicator != null) {
                            ToastUtil.show(context, "");
                            refreshIndicator.hideIndicator();
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if(listener != null) {
                                    listener.onFailure();
                                }
                            }
                        }, 500);
                    }
                    break;
                    case 16:
                    {
                        if (refreshIndicator!=null){
                            refreshIndicator.hide();
                        }
                    }
                    break;
                    default:
                        break;
                }

            }
        });

        HttpRequest.dispatchPending().submit(task);
    }

    /**
     * 事件回调
     */
    public interface OnRequestListener {
        void onSuccess(HttpTaskResult result);

        void onFailure();
    }
}
