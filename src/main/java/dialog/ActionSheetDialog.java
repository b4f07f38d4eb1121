package dialog;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.recyclerview.widget.RequestObserver;
import com.hjq.permissions.OnPermissionCallback;
import com.quatenix.dormelix.ui.mall.seckill.model.CalendarReminderModel;
import com.quatenix.modulebase.network.NetRequests;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;
import java.util.HashMap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import com.quatenix.dormelix.Classes.plaza.module.PlazaImgs;
import com.quatenix.dormelix.ui.local.bean.LocalPageData;

import kotlin.jvm.internal.Ref;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.umeng.analytics.MobclickAgent;

import app.download.NavigationUtil;
import utils.AppUtils;
import utils.GsonUtils;
import utils.ToastUtils;

/**
 * The list parser of a page request (kind 26 of this merged class, the one PageRequest and
 * PagingDataParser build): the array under the key of the response data, each element read as the
 * item class; kind 17, the unregister dialog's host; and kind 22, a local page tab's title (activity is the holder of
 * its TextView, dialog the LocalPageData): the selected title is bold and larger and its stats event is reported.
 * As a request step, kind 20 saves the maintenance application (activity is the progress dialog's observer, dialog the
 * form, its images already uploaded). Kind 23 hears the calendar permission of a seckill reminder (DialogButtonAction
 * action 0; activity is the seckill page, dialog the CalendarReminderModel): once granted, the reminder goes into the
 * first calendar of the device as an event, with an alert remind_time minutes before it begins.
 * Kind 25 is a tap on the group-buy price page's goods banner (activity is the
 * GroupOnPriceFragment, dialog its PlazaImgs): the pictures open large from the tapped one (PricesLoadCallback hands
 * onItemClick to the banner as its custom callback).
 * Its other kinds are not written here.
 */
public class ActionSheetDialog implements CommonPagerTitleView.OnPagerTitleChangeListener,
        Function<Object, ObservableSource<Object>>, OnPermissionCallback {
    public final int kind;
    public final String key;
    public final Class<?> itemClass;

    public ActionSheetDialog(int kind) {
        this(kind, null, null);
    }

    public ActionSheetDialog(int kind, String key, Class<?> itemClass) {
        this.kind = kind;
        this.key = key;
        this.itemClass = itemClass;
    }

    /**
     * Kind 17, the unregister dialog's host: the account screen that asks, and the dialog that
     * UnregisterDialog dismisses on confirm or cancel.
     */
    public Object activity;
    public Object dialog;

    public ActionSheetDialog(int kind, Object activity, Object dialog) {
        this(kind, null, null);
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * A page without the key, or with no array under it, has no items.
     */
    public List<?> parseList(JsonObject json) {
        JsonElement element = key == null ? null : json.get(key);
        if (!(element instanceof JsonArray) || itemClass == null) {
            return new ArrayList<>();
        }
        return GsonUtils.getGson().fromJson(element, GsonUtils.getListType(itemClass));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        String statsParam = ((LocalPageData) dialog).getTabs().get(index).getUmeng_stats_param();
        if (!TextUtils.isEmpty(statsParam)) {
            MobclickAgent.onEvent(AppUtils.getApp(), statsParam);
        }
        TextView title = (TextView) ((Ref.ObjectRef) activity).element;
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextSize(24f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        TextView title = (TextView) ((Ref.ObjectRef) activity).element;
        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        title.setTextSize(16f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public void onItemClick(int position) {
        NavigationUtil.previewImages(position, (List<PlazaImgs>) dialog);
    }

    @Override
    public ObservableSource<Object> apply(Object form) {
        ((RequestObserver) activity).setProgressText("保存信息");
        return (ObservableSource) NetRequests.createPostRequest("/appv2/order/savemaintain", (HashMap<String, Object>) dialog).build();
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (!allGranted) {
            return;
        }
        CalendarReminderModel reminder = (CalendarReminderModel) dialog;
        ContentResolver resolver = ((Activity) activity).getContentResolver();
        long calendarId = -1;
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                calendarId = cursor.getLong(0);
            }
        }
        if (calendarId < 0) {
            ToastUtils.show("没有可用的日历，无法添加提醒");
            return;
        }
        // The reminder's times are the server's seconds.
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, reminder.title);
        event.put(CalendarContract.Events.DESCRIPTION, reminder.link);
        event.put(CalendarContract.Events.DTSTART, reminder.begin_time * 1000L);
        event.put(CalendarContract.Events.DTEND, reminder.end_time * 1000L);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        Uri added = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        if (added == null) {
            ToastUtils.show("添加日历提醒失败");
            return;
        }
        ContentValues alarm = new ContentValues();
        alarm.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(added));
        alarm.put(CalendarContract.Reminders.MINUTES, reminder.remind_time);
        alarm.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, alarm);
        ToastUtils.show("已加入日历提醒");
    }
}
