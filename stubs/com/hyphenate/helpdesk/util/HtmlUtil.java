// Stand-in for the Easemob kefu SDK's HTML text helper (com.hyphenate.helpdesk.util.HtmlUtil, kefu-sdk), which is
// not served: turns the &lt; &gt; &amp; entities back into their characters and leaves quote entities as they are.
package com.hyphenate.helpdesk.util;

public class HtmlUtil {

    public static String htmlspecialchars_decode_END_NOQUOTES(String text) {
        return text == null ? null : text.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
