/*
 * Takes the year, month and day picked in a date picker, joins them as year-month-day, and asks
 * the user to confirm in a dialog because the birthday cannot be changed once set. Confirming
 * hands the string and the activity to DialogClickListener type 0, which sends it to the server.
 */
package com.quatenix.dormelix.Classes.Mine.MyInfo;

import cn.qqtheme.framework.picker.DatePicker;

import androidx.appcompat.app.AlertDialog;

public final class BirthdayPickListener implements DatePicker.OnYearMonthDayPickListener {

    public final MyInfoActivity activity;

    public BirthdayPickListener(MyInfoActivity myInfoActivity) {
        this.activity = myInfoActivity;
    }

    @Override
    public final void onDatePicked(String year, String month, String day) {
        String birthday = year + "-" + month + "-" + day;
        MyInfoActivity myInfoActivity = this.activity;
        AlertDialog.Builder listDialogBuilder = new AlertDialog.Builder(myInfoActivity);
        listDialogBuilder.setMessage("生日设置后不可修改");
        // Type 0 makes the confirm button submit the birthday string; the cancel button has no
        // listener, so it only closes the dialog and sends no request.
        listDialogBuilder.setPositiveButton("确定", new DialogClickListener(0, myInfoActivity, birthday));
        listDialogBuilder.setNegativeButton("取消", null);
        listDialogBuilder.create().show();
    }
}
