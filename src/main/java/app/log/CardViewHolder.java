package app.log;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.Xml;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.dormelix.ui.homepage3.bean.Feed;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter;

import j4.ResourceRef;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import n7.FrameBitmap;
import n7.ReleasableHolder;

import nb.UriFetcher;

import org.xmlpull.v1.XmlPullParserException;

import pb.SparseFlagArray;
import pb.StreamSource;

import q4.AnimatedImageResource;
import q4.BufferHolder;

import ta.SampleStream;

import coding.galois.GaloisField;

import y0.EditableFactory;
import y0.EditableWatcher;

import app.ui.attr.ConstraintEntry;
import app.ui.attr.ConstraintSet;
import app.ui.attr.CustomAttribute;

/**
 * Behaviour depends on kind, and first and second hold different types per kind; every method
 * casts them, so calling a method meant for another kind throws ClassCastException.
 */
public final class CardViewHolder implements h4.Encoder, q4.ResourceLoader, UriFetcher, ReleasableHolder, ya.MediaSource, com.quatenix.common.TextCallback {
    public final int kind;

    public Object first;
    public Object second;

    /**
     * Kind 19 gets the ordered key list and key-to-list map used by getStringList and
     * findConverters; every other kind gets the reference and CacheMap used by register.
     */
    public CardViewHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19: {
                first = new ArrayList();
                second = new HashMap();
                break;
            }
            default: {
                first = new AtomicReference();
                second = new r.CacheMap();
                break;
            }
        }
    }

    /**
     * Leaves first and second null.
     */
    public CardViewHolder(int kind, boolean isCheck) {
        this.kind = kind;
    }

    public CardViewHolder(int kind, Object o1, Object o2) {
        this.kind = kind;
        this.first = o1;
        this.second = o2;
    }

    public CardViewHolder(Object o, int kind) {
        this.kind = kind;
        this.second = o;
    }

    /**
     * Argument order is swapped on purpose: o2 becomes first and o1 becomes second.
     */
    public CardViewHolder(Object o1, int kind, Object o2, boolean isCheck) {
        this.kind = kind;
        this.first = o2;
        this.second = o1;
    }

    public void register(Class dataClass, Class resourceClass, Class transcodeClass, List converters) {
        // The lock is the map object itself, so other code that locks the same CacheMap excludes
        // register.
        synchronized ((r.CacheMap) second) {
            ((r.CacheMap) second).put(new c5.ClassTriple(dataClass, resourceClass, transcodeClass), converters);
        }
    }

    /**
     * 返回所有数据类型可由 dataClass 赋值、且资源类型可赋值给 resourceClass 的资源类型(去重)
     */
    public synchronized ArrayList findConverters(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList<>();
        // Keys are visited in the order getStringList first saw them, so the result follows that
        // order; keys without a list are skipped.
        for (String key : (ArrayList<String>) first) {
            List value = (List) ((HashMap) second).get(key);
            if (value == null) {
                continue;
            }
            for (lookup.cache.ClassTripleKey entry : (List<lookup.cache.ClassTripleKey>) value) {
                // The contains check keeps each resource class once, at the cost of a linear scan
                // per match.
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 12: {
                // Kind 12 prints the nine values row by row; with a null first only the brackets
                // are produced.
                String ss = "[ ";
                if (first != null) {
                    for (int i = 0; i < 9; i++) {
                        ss = s.NameUtils.newBuilder(ss).append(((t.Matrix3) first).values[i]).append(" ").toString();
                    }
                }
                return android.support.v4.media.a_2.v(ss, "] ").append((t.Matrix3) first).toString();
            }
            case 20: {
                // Kind 20 prints the highest degree first and shows coefficients as powers of a
                // through logTable; a coefficient of 1 on a non-constant term prints just the x
                // part, so degree 2 gives "x^2".
                StringBuilder result = new StringBuilder(getDegree() * 8);
                for (int degree = getDegree(); degree >= 0; degree--) {
                    int coefficient = getCoefficient(degree);
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            result.append(" - ");
                            coefficient = -coefficient;
                        } else if (result.length() > 0) {
                            result.append(" + ");
                        }
                        if (degree == 0 || coefficient != 1) {
                            GaloisField gaField = ((GaloisField) first);
                            if (coefficient == 0) {
                                gaField.getClass();
                                oq.ErrorLogger.raiseIllegalArgument();
                                return null;
                            }
                            if (gaField.logTable[coefficient] == 0) {
                                result.append('1');
                            } else if (gaField.logTable[coefficient] == 1) {
                                result.append('a');
                            } else {
                                result.append("a^");
                                result.append(gaField.logTable[coefficient]);
                            }
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x');
                            } else {
                                result.append("x^");
                                result.append(degree);
                            }
                        }
                    }
                }
                return result.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Kind 1 pairs a file with a backup beside it, e.g. "data" with "data.bak".
     */
    public CardViewHolder(File file) {
        this.kind = 1;
        this.first = file;
        this.second = new File(file.getPath() + ".bak");
    }

    @Override
    public boolean encode(Object data, File file, h4.EncodeOptions options) {
        // The drawable must be a BitmapDrawable; its bitmap is wrapped with the pool from first
        // and handed to the encoder in second.
        ResourceRef ref = (ResourceRef) data;
        return ((q4.BitmapEncoder) second).encode(new q4.BitmapResource(((BitmapDrawable) ref.get()).getBitmap(), (k4.BitmapPool) first), file, options);
    }

    @Override
    public h4.EncodeStrategy getDecodeStrategy(h4.EncodeOptions options) {
        return h4.EncodeStrategy.TRANSFORMED;
    }

    @Override
    public Object loadFromUri(Uri uri, nb.FetchOptions options) throws IOException {
        // Filters are applied only when the list is non-null and non-empty; otherwise the drawable
        // is returned unchanged.
        ra.DrawableResource drawable = (ra.DrawableResource) ((UriFetcher) first).loadFromUri(uri, options);
        List filters = (List) second;
        return filters != null && !filters.isEmpty() ? (ra.DrawableResource) drawable.withFilters(filters) : drawable;
    }

    @Override
    public void onText(String text) {
        int adapterPosition = ((BaseViewHolder) first).getAdapterPosition();
        n5.RecyclerAdapter adapter = (FeedMultiTypeAdapter) second;
        // The adapter position counts a header row, so one is subtracted when a header exists:
        // position 3 with a header is item 2.
        int index = adapterPosition - (adapter.hasHeader() ? 1 : 0);
        // The same index is used for the update and the notification, so both address the same
        // feed item.
        com.bumptech.glide.d_2.p((Feed) adapter.items.get(index), text);
        adapter.notifyItemUpdated(index);
    }

    public static AnimatedImageResource decodeAnimatedDrawable(ImageDecoder.Source source, int w, int h, h4.EncodeOptions options) throws IOException {
        // Anything other than an AnimatedImageDrawable is reported through fail and gives null.
        Drawable drawable = ImageDecoder.decodeDrawable(source, new p4.HeaderListener(w, h, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedImageResource((AnimatedImageDrawable) drawable, 2);
        }
        app.dispatch.ErrorUtils.fail(drawable, "Received unexpected drawable type for animated image, failing: ");
        return null;
    }

    @Override
    public UriFetcher duplicate() {
        // duplicate and buildRequest wrap the inner result in a new kind 7 holder with the same
        // filter list, so filters carry over.
        return new CardViewHolder(7, ((ya.MediaSource) first).duplicate(), (List) second);
    }

    @Override
    public void reset() {
        BufferHolder datasetEventSource = (BufferHolder) first;
        synchronized (datasetEventSource) {
            // Restores limit to the full buffer length under the holder's own lock.
            datasetEventSource.limit = datasetEventSource.buffer.length;
        }
    }

    @Override
    public UriFetcher buildRequest(ya.RequestKey key, ya.RequestOptions options) {
        return new CardViewHolder(7, ((ya.MediaSource) first).buildRequest(key, options), (List) second);
    }

    @Override
    public void release(Object object) {
        app.image.cache.SessionPool streamResolverSession = (app.image.cache.SessionPool) second;
        app.image.cache.Session session = (app.image.cache.Session) first;
        boolean idle;
        FrameBitmap toClose;
        // Only the bookkeeping runs under the pool lock; closing the frame and notifying the
        // observer happen after it is released.
        synchronized (streamResolverSession) {
            streamResolverSession.decrementClients(session);
            idle = streamResolverSession.moveToIdle(session);
            toClose = streamResolverSession.referenceToClose(session);
        }
        FrameBitmap.closeSafely(toClose);
        // The observer is told only when the session actually moved to idle.
        if (!idle) {
            session = null;
        }
        if (session != null) {
            app.goods.detail.EntryObserver observer = session.observer;
            if (observer != null) {
                observer.setRegistered(session.key, true);
            }
        }
        // Refresh and trim run last, after this session's state has been settled.
        streamResolverSession.refreshParams();
        streamResolverSession.trim();
    }

    @Override
    public void postBitmap(Bitmap bitmap, k4.BitmapPool bitmapPool) {
        IOException exception = ((c5.LoadErrorHolder) second).exception;
        if (exception != null) {
            // The bitmap goes back to the pool before the stored error is thrown, so it is not
            // lost.
            if (bitmap != null) {
                bitmapPool.put(bitmap);
            }
            throw rethrow(exception);
        }
    }

    /**
     * Coefficients are stored highest degree first. Input 0 gives the constant term; input 1 gives
     * all coefficients XORed together, since addition in this field is XOR: [1,0,1] at 1 gives 0.
     */
    public int evaluateAt(int input) {
        int[] coefficients = (int[]) second;
        if (input == 0) {
            return getCoefficient(0);
        }
        if (input == 1) {
            int result = 0;
            int length = coefficients.length;
            for (int index = 0; index < length; index++) {
                result ^= coefficients[index];
                GaloisField galoisField = GaloisField.FIELD_4096;
            }
            return result;
        }
        int result2 = coefficients[0];
        int size = coefficients.length;
        for (int i2 = 1; i2 < size; i2++) {
            // Horner's rule: multiply the running value by the input, then add the next
            // coefficient by XOR.
            result2 = ((GaloisField) first).multiply(input, result2) ^ coefficients[i2];
        }
        return result2;
    }

    public CardViewHolder scale(int i) {
        int[] coefficients = (int[]) second;
        GaloisField galoisField = (GaloisField) first;
        // Scaling by 0 gives the field's shared zero polynomial and by 1 returns this same object,
        // not a copy.
        if (i == 0) {
            return galoisField.zeroPoly;
        }
        if (i == 1) {
            return this;
        }
        int length = coefficients.length;
        int[] product = new int[length];
        for (int index = 0; index < length; index++) {
            product[index] = galoisField.multiply(coefficients[index], i);
        }
        // The constructor strips any leading zeros the product may have.
        return new CardViewHolder(galoisField, product);
    }

    public boolean isZero() {
        // Valid only because the constructor strips leading zeros, so only the zero polynomial
        // starts with 0.
        return ((int[]) second)[0] == 0;
    }

    public boolean isSet(int i) {
        return ((SparseFlagArray) first).flags.get(i);
    }

    public int getCoefficient(int degree) {
        int[] coefficients = (int[]) second;
        // Degree 0 is the last element: for [5,0,2], degree 0 is 2 and degree 2 is 5. A degree
        // above getDegree() throws ArrayIndexOutOfBoundsException.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int getDegree() {
        return ((int[]) second).length - 1;
    }

    /**
     * Both polynomials must share a field. The shorter array is aligned to the low-degree end and
     * summed by XOR: [1,2,3] plus [4,5] gives [1,6,6].
     */
    public CardViewHolder add2(CardViewHolder addend) {
        GaloisField field = (GaloisField) first;
        if (field.equals((GaloisField) addend.first)) {
            if (isZero()) {
                return addend;
            }
            if (addend.isZero()) {
                return this;
            }
            int[] smallerCoefficients = (int[]) second;
            int[] largerCoefficients = (int[]) addend.second;
            if (smallerCoefficients.length > largerCoefficients.length) {
                int[] temp = smallerCoefficients;
                smallerCoefficients = largerCoefficients;
                largerCoefficients = temp;
            }
            int[] sumDiff = new int[largerCoefficients.length];
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < largerCoefficients.length; i++) {
                sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
            }
            // If the top terms cancel, the constructor strips the resulting leading zeros.
            return new CardViewHolder(field, sumDiff);
        }
        oq.ErrorLogger.raise("GenericGFPolys do not have same GenericGF field");
        return null;
    }

    public void loadConstraintSet(Context context, XmlResourceParser xmlResourceParser) {
        ConstraintSet constraintSet = new ConstraintSet();
        int attributeCount = xmlResourceParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = xmlResourceParser.getAttributeName(i);
            String attributeValue = xmlResourceParser.getAttributeValue(i);
            // Only the first "id" attribute is used; the method stores one set and returns.
            // Without an id attribute nothing is stored.
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int id;
                // A value with a slash is looked up by the resource name after it; otherwise the
                // text after the first character is parsed as a number.
                if (attributeValue.contains("/")) {
                    id = context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName());
                } else {
                    id = -1;
                }
                if (id == -1) {
                    if (attributeValue.length() > 1) {
                        id = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    ConstraintEntry entry = null;
                    parsing:
                    for (int eventType = xmlResourceParser.getEventType(); eventType != 1; eventType = xmlResourceParser.next()) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    // End tags are matched ignoring case, start tags exactly.
                                    // Closing a constraint element files the open entry under its
                                    // view id.
                                    switch (xmlResourceParser.getName().toLowerCase(Locale.ROOT)) {
                                        case "guideline":
                                        case "constraint":
                                        case "constraintoverride":
                                            constraintSet.constraints.put(entry.viewId, entry);
                                            entry = null;
                                            break;
                                        case "constraintset":
                                            break parsing;
                                        default:
                                            break;
                                    }
                                }
                            } else {
                                switch (xmlResourceParser.getName()) {
                                    case "Layout":
                                        // Layout, Motion, PropertySet, Transform and custom
                                        // elements must sit inside an open Constraint, Guideline,
                                        // Barrier or ConstraintOverride; otherwise parsing fails
                                        // with the line number.
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        entry.layout.load(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case "Motion":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        entry.motion.load(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case "ConstraintOverride":
                                        // Only ConstraintOverride entries are created with the
                                        // override flag set.
                                        entry = ConstraintSet.createEntry(context, Xml.asAttributeSet(xmlResourceParser), true);
                                        break;
                                    case "PropertySet":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        entry.propertySet.load(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case "Transform":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        entry.transform.load(context, Xml.asAttributeSet(xmlResourceParser));
                                        break;
                                    case "Guideline":
                                        entry = ConstraintSet.createEntry(context, Xml.asAttributeSet(xmlResourceParser), false);
                                        entry.layout.isGuideline = true;
                                        break;
                                    case "Barrier":
                                        entry = ConstraintSet.createEntry(context, Xml.asAttributeSet(xmlResourceParser), false);
                                        entry.layout.helperType = 1;
                                        break;
                                    case "CustomMethod":
                                    case "CustomAttribute":
                                        if (entry == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        CustomAttribute.parseAttributes(context, xmlResourceParser, entry.customAttributes);
                                        break;
                                    case "Constraint":
                                        entry = ConstraintSet.createEntry(context, Xml.asAttributeSet(xmlResourceParser), false);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            xmlResourceParser.getName();
                        }
                    }
                } catch (XmlPullParserException e) {
                    // Parse errors are printed, and whatever was read so far is still stored
                    // below.
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                ((SparseArray) first).put(id, constraintSet);
                return;
            }
        }
    }

    public void setContentPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) second;
        // The requested padding is kept, and the value passed on adds the matching edge of c: left
        // 8 with c.left 4 passes 12.
        cardView.d.set(left, top, right, bottom);
        Rect shadowBounds = cardView.c;
        CardView.a(cardView,
                left + shadowBounds.left,
                top + shadowBounds.top,
                right + shadowBounds.right,
                bottom + shadowBounds.bottom);
    }

    public v9.Extractor2 createExtractor(Object... args) {
        Constructor constructor;
        // Only the lookup runs under the flag's lock. ClassNotFoundException sets the flag, so
        // every later call returns null without trying again; other failures are wrapped and
        // thrown.
        synchronized (second) {
            if (!((AtomicBoolean) second).get()) {
                try {
                    constructor = ((BundleAdapter) first).createExtractorConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) second).set(true);
                    constructor = null;
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            } else {
                constructor = null;
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // The instance is created outside the lock with the caller's arguments.
            return (v9.Extractor2) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    public synchronized List getStringList(String str) {
        // The key is recorded once, keeping first-seen order for findConverters.
        if (!((ArrayList) first).contains(str)) {
            ((ArrayList) first).add(str);
        }
        List lst = (List) ((HashMap) second).get(str);
        if (lst == null) {
            // The live list is returned and stored, so callers add to it directly.
            lst = new ArrayList<>();
            ((HashMap) second).put(str, lst);
        }
        return lst;
    }

    public pb.SafeFileOutputStream startWrite() throws IOException {
        File backupFile = (File) second;
        File baseFile = (File) first;
        // An existing base file becomes the backup; if a backup already exists it is kept and the
        // base is deleted instead. A failed rename is only logged.
        if (baseFile.exists()) {
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    pb.LogUtil.logWarning("AtomicFile", "Couldn't rename file " + baseFile + " to backup file " + backupFile);
                }
            } else {
                baseFile.delete();
            }
        }
        try {
            return new pb.SafeFileOutputStream(baseFile);
        } catch (FileNotFoundException e) {
            // On FileNotFoundException the parent directories are created and the open is tried
            // exactly once more.
            File parentFile = baseFile.getParentFile();
            if (parentFile == null || !parentFile.mkdirs()) {
                throw new IOException("Couldn't create " + baseFile, e);
            }
            try {
                return new pb.SafeFileOutputStream(baseFile);
            } catch (FileNotFoundException e1) {
                throw new IOException("Couldn't create " + baseFile, e1);
            }
        }
    }

    public v9.TrackOutput getOutputForTrack(int i) {
        // Linear search over track types; the first matching index picks the output.
        for (int index = 0; index < ((int[]) first).length; index++) {
            if (i == ((int[]) first)[index]) {
                return ((SampleStream[]) second)[index];
            }
        }
        pb.LogUtil.logMessage("BaseMediaChunkOutput", "Unmatched track of type: " + i);
        // An unmatched type is logged and gets a new EmptyTrackOutput instead of null.
        return new v9.EmptyTrackOutput();
    }

    public CardViewHolder(BundleAdapter config) {
        this.kind = 15;
        this.first = config;
        // The flag starts false, so the first createExtractor call always tries the lookup.
        this.second = new AtomicBoolean(false);
    }

    public CardViewHolder(GaloisField field, int[] array) {
        kind = 20;
        // An empty array is rejected; throw null raises NullPointerException, so construction
        // never continues.
        if (array.length == 0) {
            oq.ErrorLogger.raiseIllegalArgument();
            throw null;
        }
        this.first = field;
        int len = array.length;
        int start;
        // Leading zeros are stripped: [0,0,3,1] becomes [3,1] and [0,0] becomes [0]. A single
        // element, or an array without a leading zero, is kept as the same array object, so
        // callers must not change it afterwards.
        if (len <= 1 || array[0] != 0) {
            second = array;
        } else {
            start = 1;
            while (start < len && array[start] == 0) {
                start++;
            }
            if (start == len) {
                second = new int[]{0};
            } else {
                int[] coefficients = new int[len - start];
                System.arraycopy(array, start, coefficients, 0, coefficients.length);
                second = coefficients;
            }
        }
    }

    public CardViewHolder(za.ConfigListener listener) {
        this.kind = 26;
        this.second = listener;
        this.first = StreamSource.create(null);
    }

    public CardViewHolder(EditText editText) {
        this.kind = 21;
        this.first = editText;
        EditableWatcher editableWatcher = new EditableWatcher(editText);
        this.second = editableWatcher;
        // The watcher is attached to the text before the shared factory is installed.
        editText.addTextChangedListener(editableWatcher);
        // The factory is created once for all instances, with a second check under LOCK so racing
        // constructors do not both create it.
        if (EditableFactory.instance == null) {
            synchronized (EditableFactory.LOCK) {
                if (EditableFactory.instance == null) {
                    EditableFactory factory = new EditableFactory();
                    try {
                        // If the class cannot be loaded the error is ignored, and the factory is
                        // still installed.
                        EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EditableFactory.class.getClassLoader());
                    } catch (Throwable e) {
                        // 该类不可用时忽略
                    }
                    EditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(EditableFactory.instance);
    }

    public CardViewHolder(SparseFlagArray regionIdFlags, SparseArray<Player> allPlayers) {
        this.kind = 0;
        this.first = regionIdFlags;
        SparseBooleanArray flags = regionIdFlags.flags;
        SparseArray<Player> specificPlayers = new SparseArray<>(flags.size());
        // Every set key must have a player in allPlayers; getClass() makes a missing one throw
        // NullPointerException here.
        for (int i = 0; i < flags.size(); i++) {
            int id = regionIdFlags.keyAt(i);
            Player player = allPlayers.get(id);
            player.getClass();
            specificPlayers.append(id, player);
        }
        this.second = specificPlayers;
    }

    public CardViewHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 9;
        this.first = cryptoInfo;
        this.second = m4.PatternFactory.create();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Erasure makes this cast unchecked, so a checked exception passes out undeclared; the
        // RuntimeException return type lets callers write throw rethrow(e), and the method never
        // returns normally.
        throw (T) t;
    }
}
