/*
 * Activity that repeatedly sends HTTP requests through RvModel observables on a background loop
 * and appends each timestamped result or error to an EditText. The loop sends one request, sleeps
 * 500 ms, and repeats until stopped is set. startNetwork and startNetworkWangyi share the executor
 * and the stopped flag, and each does nothing while the executor is set. endNetWork, reached from
 * a button or from onDestroy, clears both so a later start can run. ButterKnife.bind in onCreate
 * must run before any click, because the loops write to editText.
 */
package com.quatenix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatenix.common.util.DLog;
import com.quatenix.dormelix.R;
import com.welrinix.http.ClientTypeEnum;
import com.quatenix.modulebase.network.HttpResult;
import com.welrinix.rvmodule.RvModel;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.functions.Action1;

public class TestNetWorkActivity extends Activity {

    /**
     * Non-null while a loop has been started; both start methods use this as their guard, and
     * endNetWork resets it to null.
     */
    ExecutorService executor;
    @BindView(R.id.editText)
    EditText editText;
    /**
     * Volatile, so the worker thread sees the value that endNetWork writes from the UI thread.
     */
    volatile boolean stopped = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_net_work);
        ButterKnife.bind(this);
    }

    public void startNetwork() {
        // The Thread object is never started itself; it is only handed to the executor as a
        // Runnable.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Built once per loop and reused as the request parameters on every pass.
                Map<String, String> data = new HashMap<String, String>();
                data.put("good_id", "296");
                while (!stopped) {
                    RvModel.create(getApplicationContext(), "html/goods/show").clientType(ClientTypeEnum.MALL).params(data).toObservable().subscribe(new Action1<HttpResult>() {
                        @Override
                        public void call(HttpResult httpResult) {
                            handleResult(httpResult);

                        }

                        public void handleResult(HttpResult result) {
                            Object reseult = result.data;
                            // A null payload is replaced with a plain Object so that toString
                            // below cannot throw; the line then shows that object's default text.
                            if(reseult == null){
                                reseult = new Object();
                            }
                            // Appends one line shaped as date-->message ---> data to everything
                            // already in the field.
                            editText.setText(editText.getText() +"\n"+ new Date().toString() +"-->"+ result.message +" ---> "+ reseult.toString());
                            trimEditText();
                            DLog.log(TestNetWorkActivity.class.getName(), result.message);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable o) {
                            handleError(o);
                        }

                        public void handleError(Throwable e) {
                            editText.setText(editText.getText() +"\n"+ new Date().toString() +"-->"+ e.getMessage());
                            trimEditText();
                        }

                    });

                    try {
                        // shutdownNow interrupts this sleep; the exception is only printed and the
                        // loop then re-checks stopped, which endNetWork sets first, so the loop
                        // exits.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A second start while a loop is registered is ignored, so repeated clicks do not add more
        // loops.
        if(executor == null){
            // Reset because a previous endNetWork left the flag true, which would make the new
            // loop exit at once.
            stopped = false;
            executor = Executors.newCachedThreadPool();
            executor.execute(thread);
        }
    }

    private void trimEditText(){
        // Once the text passes 10000 characters it is cleared entirely rather than trimmed. For
        // example, 10001 characters become an empty field.
        if(editText.getText().length() > 10000){
            editText.setText("");
        }
        // Moves the caret to the end so the newest line stays in view.
        editText.setSelection(editText.getText().length());
    }

    public void startNetworkWangyi() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!stopped) {
                    // Unlike startNetwork, this passes the whole URL with fullUrl(true) and sends
                    // no params or client type.
                    RvModel.create(getApplicationContext(), "http://c.m.163.com/recommend/getSubDocPic?" +
                            "tid=T1348647909107&from=toutiao&offset=0&size=10&fn=2&prog=&passport=&devId=nbVa%2BF" +
                            "%2BWLhW2cSaPVktYIoRCOfhO1DKTFaoaU9F%2BL6RuVdeHEWpJvFFXCyPjF5HCIIGNeE0nI41SFrBIaL1THA%3D%3D&lat=&lon=&version=18.2&" +
                            "net=wifi&ts=1480908220&sign=lzCz%2BkM0y4kbXdX7mPyBQmbo%2BZzhKRgHYjXJS4Gl%2Bgx48ErR02zJ6%2FK" +
                            "XOnxX046I&encryption=1&canal=QQ_news_CPD1&mac=racUMC0A9havm%2BHe6jH3YAvVdjgSXYDtwEDZ03eH1l8%3D&open=&openpath=")
                            .fullUrl(true).toObservable().subscribe(new Action1<HttpResult>() {
                        @Override
                        public void call(HttpResult httpResult) {
                            handleResult(httpResult);

                        }

                        public void handleResult(HttpResult result) {
                            Object reseult = result.data;
                            if(reseult == null){
                                reseult = new Object();
                            }
                            editText.setText(editText.getText() +"\n"+ new Date().toString() + "-->" + result.message +" ---> "+ reseult.toString());
                            trimEditText();
                            DLog.log(TestNetWorkActivity.class.getName(), result.message);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable o) {
                            handleError(o);
                        }

                        public void handleError(Throwable e) {
                            editText.setText(editText.getText() +"\n"+ new Date().toString() +"-->"+ e.getMessage());
                            trimEditText();
                        }

                    });
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        if(executor == null){
            stopped = false;
            executor = Executors.newCachedThreadPool();
            executor.execute(thread);
        }
    }


    public void endNetWork() {
        // Set before shutdownNow so the interrupted loop sees it on its next check and ends.
        stopped = true;
        if(executor !=null && !executor.isShutdown()){
            executor.shutdownNow();
            // Clearing the field lets a later start create a fresh pool, since a shut-down
            // executor cannot run new work.
            executor = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the request loop so it does not keep writing to this activity's views after
        // destruction.
        endNetWork();
        super.onDestroy();
    }

    @OnClick({R.id.button, R.id.button2,R.id.button3})
    public void onClick(View view) {
        // button starts the first loop, button3 starts the full-URL loop, and button2 stops
        // whichever is running.
        switch (view.getId()) {
            case R.id.button:
                startNetwork();
                break;
            case R.id.button3:
                startNetworkWangyi();
                break;
            case R.id.button2:
                endNetWork();
                break;
        }
    }
}
