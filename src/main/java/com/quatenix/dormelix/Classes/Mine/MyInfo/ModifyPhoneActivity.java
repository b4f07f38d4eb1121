/*
 * Hosts the phone-number change flow in a single fragment container and picks the first screen
 * from the launching intent. A "type" extra opens the new-number step directly, with no old number
 * or code; otherwise a "phone" extra opens the step that verifies the current number.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.quatenix.dormelix.R;
import com.welrinix.ui.activity.ProjectNoTitleBarFragmentActivity;

public class ModifyPhoneActivity extends ProjectNoTitleBarFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_mobile);
        Intent intent = getIntent();
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding it again would stack a duplicate. "type" wins when both
        // extras are present, and with neither the container stays empty.
        if(savedInstanceState == null && intent != null && intent.getStringExtra("type") != null) {
            ModifyPhoneNextFragment nextFragment = ModifyPhoneNextFragment.newInstance(intent.getStringExtra("type"), null, null);
            getSupportFragmentManager().beginTransaction().add(R.id.common_fragment_content, nextFragment).commitAllowingStateLoss();
        }
        else if(savedInstanceState == null && intent != null && intent.getStringExtra("phone")!= null){
            ModifyPhoneFragment fragment = ModifyPhoneFragment.newInstance(intent.getStringExtra("phone"));
            getSupportFragmentManager().beginTransaction().add(R.id.common_fragment_content,fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
