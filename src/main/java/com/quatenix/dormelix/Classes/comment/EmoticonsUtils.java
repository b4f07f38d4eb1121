/*
 * Seeds and reads the emoticon database behind the comment keyboard. initDefaultEmoticons runs
 * only while the initialised flag is unset, on a background thread. It turns the built-in
 * emoticons list into beans with parseEmoticons and stores them as a single set.
 * buildKeyboardBuilder later loads every stored set, optionally overrides its image size, and
 * wraps the sets in a keyboard builder. A builder made before the seeding thread finishes does not
 * include the default set.
 */
package com.quatenix.dormelix.Classes.comment;

import android.content.Context;
import android.text.TextUtils;

import com.lantavel.bean.EmoticonBean;
import com.lantavel.bean.EmoticonSetBean;
import com.lantavel.db.DBHelper;
import com.lantavel.utils.EmoticonsKeyboardBuilder;
import com.lantavel.utils.Utils;
import com.lantavel.utils.imageloader.ImageBase;

import java.util.ArrayList;

public class EmoticonsUtils {

    /**
     * Each entry is "file name,label"; parseEmoticons splits on the comma, so a label that itself
     * contained a comma would be skipped.
     */
    public static String[] emoticons = { "weixiao.png,[微笑]", "nanguo.png,[难过]",
            "hanxiao.png,[憨笑]", "liulei.png,[流泪]", "fanu.png,[发怒]", "jingya.png,[惊讶] ",
            "tiaopi.png,[调皮]", "haixiu.png,[害羞]", "touxiao.png,[偷笑]", "liuhan.png,[流汗]",
            "zhuakuang.png,[抓狂]", "ciya.png,[呲牙]", "keai.png,[可爱]", "jingkong.png,[惊恐]",
            "zhouma.png,[咒骂]", "yun.png,[晕]", "bizui.png,[闭嘴]", "kun.png,[困]",
            "yongbao.png,[拥抱]", "shengli.png,[胜利]", "shijian.png,[时间]", "qinwen.png,[亲吻]",
            "woshou.png,[握手]", "se.png,[色]", "baituo.png,[拜托]", "cai.png,[踩]", "ding.png,[顶]",
            "fendou.png,[奋斗]", "guzhang.png,[鼓掌]", "huaixiao.png,[坏笑]", "koubi.png,[抠鼻]",
            "yiwen.png,[疑问]" };

    public static void initDefaultEmoticons(final Context context) {
        if (!Utils.isInitDb(context)) {
            new Thread(new Runnable() {

                public void run() {
                    DBHelper dbHelper = new DBHelper(context);
                    // Clearing first means a rerun after an interrupted seeding does not leave a
                    // second copy of the set.
                    dbHelper.clear();

                    ArrayList<EmoticonBean> emoticonBeans = parseEmoticons(emoticons, 0,
                            ImageBase.Scheme.ASSETS);
                    EmoticonSetBean emoticonSetBean = new EmoticonSetBean("qq", 3, 8);
                    emoticonSetBean.setIconUri("assets://face/static/weixiao.png");
                    emoticonSetBean.setItemPadding(4);
                    emoticonSetBean.setImageSize(10);
                    emoticonSetBean.setVerticalSpacing(10);
                    emoticonSetBean.setShowDelBtn(false);
                    emoticonSetBean.setEmoticonList(emoticonBeans);
                    dbHelper.insertEmoticonSet(emoticonSetBean);

                    dbHelper.close();

                    // The flag is set only after the insert and close, so if the thread fails
                    // earlier, the next call seeds again.
                    Utils.setIsInitDb(context, true);
                }
            }).start();
        }
    }

    public static EmoticonsKeyboardBuilder getKeyboardBuilder(final Context context) {
        return buildKeyboardBuilder(context, 0);
    }

    public static EmoticonsKeyboardBuilder buildKeyboardBuilder(final Context context, int imageSize) {
        DBHelper dbHelper = new DBHelper(context);
        ArrayList<EmoticonSetBean> emoticonSetBeans = dbHelper.queryAllEmoticonSets();
        dbHelper.close();

        // An imageSize of 0, which getKeyboardBuilder passes, keeps each set's stored size. Any
        // other value overrides it for every set, in memory only.
        if (imageSize != 0) {
            for (EmoticonSetBean emoticonSetBean : emoticonSetBeans) {
                emoticonSetBean.setImageSize(imageSize);
            }
        }
        return new EmoticonsKeyboardBuilder.Builder().setEmoticonSets(emoticonSetBeans).build();
    }

    public static ArrayList<EmoticonBean> parseEmoticons(String[] emoticons, long eventType,
            ImageBase.Scheme scheme) {
        ArrayList<EmoticonBean> emoticonBeans = null;
        try {
            emoticonBeans = new ArrayList<EmoticonBean>();
            String emoticon = null;
            for (int i = 0; i < emoticons.length; i++) {
                emoticon = emoticons[i];
                if (TextUtils.isEmpty(emoticon)) {
                    continue;
                }

                // Trimming removes the trailing space in "jingya.png,[惊讶] ", so that entry's label
                // becomes "[惊讶]".
                emoticon = emoticon.trim().toString();
                String[] array = emoticon.split(",");
                // Entries that do not split into exactly two parts are skipped rather than failing
                // the whole parse.
                if (array != null && array.length == 2) {
                    EmoticonBean emoticonBean = null;
                    String faceName = null;
                    String statement = null;

                    if (scheme == ImageBase.Scheme.DRAWABLE) {
                        if (array[0].contains(".")) {
                            // For drawables the extension is dropped: "weixiao.png" becomes
                            // "weixiao" before toUri.
                            faceName = scheme.toUri(array[0].substring(0, array[0].lastIndexOf(".")));
                        } else {
                            faceName = scheme.toUri(array[0]);
                        }
                    } else if (scheme == ImageBase.Scheme.ASSETS) {
                        // Asset images are resolved under face/static/, the same folder as the set
                        // icon path in initDefaultEmoticons.
                        faceName = scheme.toUri("face/static/" + array[0]);
                    } else {
                        faceName = scheme.toUri(array[0]);
                    }

                    statement = array[1];
                    emoticonBean = new EmoticonBean(eventType, faceName, statement);
                    emoticonBeans.add(emoticonBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception discards the partial list and returns null, so callers get either
            // every valid entry or none.
            emoticonBeans = null;
        }
        return emoticonBeans;
    }

}
