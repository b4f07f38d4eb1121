// Stand-in for SimplifySpan (com.github.iwgang:simplifyspan), which the registry does not serve:
// told when the text of a clickable unit is tapped.
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

public interface OnClickableSpanListener {
    void onClick(TextView textView, String clickText);
}
