/*
 * Shows a read-only notice: the title bar uses the "title" extra, or a default text when it is
 * empty, and the body comes from the "notic" extra.
 */
package com.quatenix.dormelix.Classes.FishFarm.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ProjectTitleBarActivity;

public class NoticePreviewActivity extends ProjectTitleBarActivity {
    @BindView(R.id.tv_notice)
    TextView tv_notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fishfarms_notice_preview);
        // GONE removes the right-side button from the layout on this read-only screen.
        displayRightBtn1(View.GONE);

        String title = getIntent().getStringExtra("title");
        setCustomTitle(TextUtils.isEmpty(title)?"公告":title);

        tv_notice.setText(getIntent().getStringExtra(("notic")));

    }


}
