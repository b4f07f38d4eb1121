/*
 * Static pass-throughs to platform Drawable and TypedArray calls, each marked @DoNotInline so the
 * platform call stays inside its own small method rather than being folded into callers. The
 * methods share no state and need no call order; the arguments go straight to the framework, and
 * so do its exceptions.
 */
package app.compat;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class DrawableInflaterCompat {
  @DoNotInline
  @NonNull
  public static Drawable createFromXmlInner(
      @NonNull Resources r,
      @NonNull XmlPullParser parser,
      @NonNull AttributeSet attrs,
      @Nullable Resources.Theme theme)
      throws XmlPullParserException, IOException {
    // The theme may be null, as the annotation allows, and is passed to the framework unchanged.
    return Drawable.createFromXmlInner(r, parser, attrs, theme);
  }

  @DoNotInline
  public static int getChangingConfigurations(@NonNull TypedArray typedArray) {
    // Returns the configuration-change mask gathered from the attributes in this TypedArray.
    return typedArray.getChangingConfigurations();
  }

  @DoNotInline
  public static void inflate(
      @NonNull Drawable drawable,
      @NonNull Resources res,
      @NonNull XmlPullParser parser,
      @NonNull AttributeSet attrs,
      @Nullable Resources.Theme theme)
      throws IOException, XmlPullParserException {
    drawable.inflate(res, parser, attrs, theme);
  }
}
