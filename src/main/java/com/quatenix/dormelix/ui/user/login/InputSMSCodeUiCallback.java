/*
 * Function1 callback for InputSMSCodeFragment. Branch 0 shows the seconds left before a resend in
 * grey, and any other branch leaves the screen through a back press.
 */
package com.quatenix.dormelix.ui.user.login;

import android.graphics.Color;


import util.SpanTextBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class InputSMSCodeUiCallback implements Function1 {

    /** The kinds LoginUiCallbackFactory makes for InputSMSCodeFragment. */
    public static final int NEW_CODE_DESC = 0;
    public static final int CLOSE_ICON = 1;
    public static final int NEW_CODE_DISABLE = 2;
    public static final int NEW_CODE_ENABLE = 3;

    public final int branch;
    public final InputSMSCodeFragment fragment;

    public InputSMSCodeUiCallback(InputSMSCodeFragment inputSMSCodeFragment, int branch) {
        this.branch = branch;
        this.fragment = inputSMSCodeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0: {
                // obj must be a non-null Integer count of seconds; for example, 42 is shown as 42
                // followed by the suffix "s 后可重新发送".
                int it = (Integer) obj;
                SpanTextBuilder spanBuilder = SpanTextBuilder.with(this.fragment.binding.countdownText);
                spanBuilder.append(it + "s 后可重新发送");
                spanBuilder.foregroundColor = Color.parseColor("#999999");
                spanBuilder.create();
                break;
            }
            default: {
                // A back press lets the activity pop or finish, as the system back key would.
                this.fragment.requireActivity().onBackPressed();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
