/*
 * Serves three InputSMSCodeFragment callbacks in one Function0, chosen by branch. Branch 0 removes
 * the click listener from the countdown text. Branch 1 turns the text into a blue resend label and
 * makes the fragment its click listener again. Any other branch returns the phoneNumber argument.
 */
package com.quatenix.dormelix.ui.user.login;

import android.graphics.Color;


import utils.AppUtils;
import util.SpanTextBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class InputSMSCodeButtonCallback implements Function0 {

    public final int branch;
    public final InputSMSCodeFragment fragment;

    public InputSMSCodeButtonCallback(InputSMSCodeFragment inputSMSCodeFragment, int branch) {
        this.branch = branch;
        this.fragment = inputSMSCodeFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                // Clearing the listener keeps taps on the countdown text from sending another code
                // until branch 1 restores it.
                this.fragment.binding.countdownText.setOnClickListener(null);
                break;
            }
            case 1: {
                SpanTextBuilder spanBuilder = SpanTextBuilder.with(this.fragment.binding.countdownText);
                spanBuilder.append("重新发送");
                spanBuilder.foregroundColor = Color.parseColor("#05A2F9");
                spanBuilder.create();
                AppUtils.setClickListener(this.fragment.binding.countdownText, this.fragment);
                break;
            }
            default: {
                String it = this.fragment.requireArguments().getString("phoneNumber");
                // A missing phoneNumber gives an empty string; requireArguments throws if the
                // fragment has no arguments at all.
                return it == null ? "" : it;
            }
        }
        // Branches 0 and 1 return Unit, as a Kotlin Function0 with no result does.
        return Unit.INSTANCE;
    }

}
