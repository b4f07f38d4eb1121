/*
 * Supplies one string extra from HourIndexActivity's launch intent, as a Kotlin Function0 whose
 * key is fixed by the type given at construction. Type 0 reads "lonLat", type 1 reads
 * "IndexCityCode", and any other value reads "IndexTitle". A missing extra yields an empty string
 * rather than null, so callers always get a non-null String. The intent is read again on every
 * invoke rather than cached.
 */
package com.quatenix.dormelix.ui.weather.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function0;

public final class HourIndexExtraProvider implements Function0 {
    public final int type;
    public final HourIndexActivity activity;

    public HourIndexExtraProvider(HourIndexActivity hourIndexActivity, int i10) {
        this.type = i10;
        this.activity = hourIndexActivity;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i10 = this.type;
        // Starts empty so that an absent extra falls back to "" in every branch.
        String str = "";
        HourIndexActivity hourIndexActivity = this.activity;
        switch (i10) {
            case 0:
                int i11 = HourIndexActivity.DEFAULT_CODE;
                Intent intent = hourIndexActivity.getIntent();
                String stringExtra = intent.getStringExtra("lonLat");
                if (stringExtra != null) {
                    str = stringExtra;
                }
                return str;
            case 1:
                int i12 = HourIndexActivity.DEFAULT_CODE;
                Intent intent2 = hourIndexActivity.getIntent();
                String stringExtra2 = intent2.getStringExtra("IndexCityCode");
                if (stringExtra2 != null) {
                    str = stringExtra2;
                }
                return str;
            default:
                int i13 = HourIndexActivity.DEFAULT_CODE;
                Intent intent3 = hourIndexActivity.getIntent();
                String stringExtra3 = intent3.getStringExtra("IndexTitle");
                if (stringExtra3 != null) {
                    str = stringExtra3;
                }
                return str;
        }
    }
}
