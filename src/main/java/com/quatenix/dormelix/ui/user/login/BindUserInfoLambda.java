/*
 * One Function0 class serves several callbacks of BindUserInfoActivity, picked by branch. Branch 0
 * makes the verification-code text clickable again and rewrites it as a blue span. Branches 1 and
 * 2 read the int extras loginType and errorCode, defaulting to 0, and any other branch returns the
 * extraParams map.
 */
package com.quatenix.dormelix.ui.user.login;

import android.graphics.Color;


import util.SpanTextBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.HashMap;

public final class BindUserInfoLambda implements Function0 {

    /**
     * Picks the case in invoke; any value other than 0, 1 or 2 falls through to the extraParams
     * map.
     */
    public final int branch;
    public final BindUserInfoActivity activity;

    public BindUserInfoLambda(BindUserInfoActivity activity, int branch) {
        this.branch = branch;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                int defaultFlag = BindUserInfoActivity.defaultFlag;
                this.activity.getBinding().getSmsCodeText.setClickable(true);
                SpanTextBuilder spanBuilder = SpanTextBuilder.with(this.activity.getBinding().getSmsCodeText);
                spanBuilder.append("获取验证码");
                spanBuilder.foregroundColor = Color.parseColor("#05A2F9");
                // create applies the appended text and the colour set just above to
                // getSmsCodeText.
                spanBuilder.create();
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultFlag2 = BindUserInfoActivity.defaultFlag;
                return this.activity.getIntent().getIntExtra("loginType", 0);
            }
            case 2: {
                int defaultFlag3 = BindUserInfoActivity.defaultFlag;
                return this.activity.getIntent().getIntExtra("errorCode", 0);
            }
            default:
                break;
        }
        int defaultFlag4 = BindUserInfoActivity.defaultFlag;
        Serializable extraParamsSerializable = this.activity.getIntent().getSerializableExtra("extraParams");
        // A missing extraParams gives a new empty HashMap rather than null.
        return extraParamsSerializable != null ? (HashMap) extraParamsSerializable : new HashMap();
    }

}
