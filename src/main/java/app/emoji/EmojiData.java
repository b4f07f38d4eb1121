package app.emoji;

import android.text.TextUtils;

import app.assets.AppAssets;
import app.panel.EmojiPanelConfig;

import holder.EmojiPanelModel;

import java.util.ArrayList;

import model.data.EmojiEvent;
import model.data.EmojiEventGroup;

/**
 * Static table of the built-in face emojis, parsed once and cached for the life of the process.
 */
public abstract class EmojiData {

    /**
     * Stays null until getFaceList first runs. It is never cleared afterwards.
     */
    public static ArrayList faceCache;

    /**
     * Each entry is "file,label": an asset file under face/static/ and the bracketed text it
     * stands for. An entry without exactly one comma is skipped when parsed.
     */
    public static final String[] faceEntries = new String[] {
            "weixiao.png,[微笑]",
            "nanguo.png,[难过]",
            "hanxiao.png,[憨笑]",
            "liulei.png,[流泪]",
            "fanu.png,[发怒]",
            "jingya.png,[惊讶] " ,
            "tiaopi.png,[调皮]",
            "haixiu.png,[害羞]",
            "touxiao.png,[偷笑]",
            "liuhan.png,[流汗]",
            "zhuakuang.png,[抓狂]",

            "ciya.png,[呲牙]",
            "keai.png,[可爱]",
            "jingkong.png,[惊恐]",
            "zhouma.png,[咒骂]",
            "yun.png,[晕]",
            "bizui.png,[闭嘴]",
            "kun.png,[困]",
            "yongbao.png,[拥抱]",
            "shengli.png,[胜利]",

            "shijian.png,[时间]",
            "qinwen.png,[亲吻]",
            "woshou.png,[握手]",
            "se.png,[色]",
            "baituo.png,[拜托]",
            "cai.png,[踩]",
            "ding.png,[顶]",
            "fendou.png,[奋斗]",
            "guzhang.png,[鼓掌]",
            "huaixiao.png,[坏笑]",

            "koubi.png,[抠鼻]",
            "yiwen.png,[疑问]",
    };

    /**
     * Builds the list lazily and caches it. It is not synchronized, so two threads that call it at
     * once may each build a list, and the last one stored wins.
     */
    public static ArrayList getFaceList() {
        if (faceCache == null) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < faceEntries.length; i++) {
                String entry = faceEntries[i];
                if (!TextUtils.isEmpty(entry)) {
                    // The trim only removes spaces at the ends of the whole entry. The trailing
                    // space in "[惊讶] " is removed here, but a space next to the comma would stay
                    // inside the label.
                    entry = entry.trim();
                    String[] split = entry.split(",");
                    if (split != null && split.length == 2) {
                        String file = AppAssets.ASSETS.toUri("face/static/" + split[0]);
                        String face = split[1];
                        // Type 0 marks a plain insertable face, unlike the delete (1) and ignored
                        // (2) types handled by the comment callback.
                        list.add(new EmojiEvent(0, file, face));
                    }
                }
            }
            faceCache = list;
        }
        return faceCache;
    }

    /**
     * Wraps every face in a single group, so the panel shows one page set with no category tabs.
     */
    public static EmojiPanelModel createFacePanel() {
        ArrayList list = getFaceList();
        EmojiEventGroup group = new EmojiEventGroup();
        group.items = list;
        ArrayList groups = new ArrayList();
        groups.add(group);
        EmojiPanelConfig config = new EmojiPanelConfig();
        new ArrayList();
        config.groups = groups;
        EmojiPanelModel model = new EmojiPanelModel();
        model.config = config;
        return model;
    }

}
