// Stand-in for SimplifySpan (com.github.iwgang:simplifyspan), which the registry does not serve:
// builds one styled text from plain text and special units, in the order they are appended.
// Callers name its methods b (append a unit), c (append plain text) and h (build), or by the library's own
// names: a constructor with the first plain text, append (a unit or plain text) and build.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;

import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;

public class SimplifySpanBuild {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild() {
    }

    public SimplifySpanBuild(String normalText) {
        c(normalText);
    }

    public SimplifySpanBuild append(BaseSpecialUnit unit) {
        return b(unit);
    }

    public SimplifySpanBuild append(String text) {
        return c(text);
    }

    public SpannableStringBuilder build() {
        return h();
    }

    public SimplifySpanBuild b(BaseSpecialUnit unit) {
        unit.appendTo(builder);
        return this;
    }

    public SimplifySpanBuild c(String text) {
        if (text != null) {
            builder.append(text);
        }
        return this;
    }

    public SpannableStringBuilder h() {
        return new SpannableStringBuilder(builder);
    }
}
