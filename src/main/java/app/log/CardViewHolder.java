package app.log;

import com.chad.library3.adapter.base.viewholder.BaseViewHolder;
import com.quatenix.dormelix.ui.homepage3.tab.community.feed.FeedMultiTypeAdapter;



import coding.galois.GaloisField;

import android.widget.TextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.quatenix.dormelix.Classes.mall.goods.detail.model.GoodsDetailInfoModel;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.umeng.analytics.MobclickAgent;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

/**
 * Behaviour depends on kind, and first and second hold different types per kind; every method
 * casts them, so calling a method meant for another kind throws ClassCastException.
 */
public final class CardViewHolder implements com.quatenix.common.TextCallback, OnClickableSpanListener {
    public final int kind;

    public Object first;
    public Object second;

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

    // register, getStringList and findConverters (kinds 19 and default of CardViewHolder(int)) were Glide's ResourceDecoderRegistry/ResourceTranscoderRegistry, which Glide runs itself.

    @Override
    public String toString() {
        switch (kind) {
            // Kind 12 was a library matrix's own toString (t.Matrix3), which that library runs itself.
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
                                throw new IllegalArgumentException();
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

    // Kind 1 (File, startWrite) was ExoPlayer's AtomicFile, which ExoPlayer runs itself.

    // encode and getDecodeStrategy were Glide's BitmapDrawableEncoder, which Glide runs itself.

    // Kind 7 (loadFromUri, duplicate, buildRequest) was a served image loader's filter-applying fetcher, which that loader runs itself.

    @Override
    public void onText(String text) {
        int adapterPosition = ((BaseViewHolder) first).getAdapterPosition();
        FeedMultiTypeAdapter adapter = (FeedMultiTypeAdapter) second;
        // The adapter position counts a header row, so one is subtracted when a header exists:
        // position 3 with a header is item 2.
        int index = adapterPosition - (adapter.hasHeaderLayout() ? 1 : 0);
        // The data index selects the feed item and the adapter position refreshes its row, so
        // both address the same feed item.
        com.quatenix.utils.FeedReporter.reportIgnore(adapter.getData().get(index), text);
        adapter.notifyItemChanged(adapterPosition);
    }

    // Kinds 5 and 6: the goods info row's promote link (first = the info) opens its in-app link target.
    @Override
    public void onClick(TextView textView, String clickText) {
        GoodsDetailInfoModel info = (GoodsDetailInfoModel) first;
        FishCommLinkUtil.getInstance(ActivityUtils.getActivityByContext(textView.getContext()))
                .bannerClick(new CommLinkModel(info.promote_link_target, info.promote_link_target_val, ""));
        MobclickAgent.onEvent(textView.getContext(), "mall_shopDetails_moreClick");
    }

    // decodeAnimatedDrawable was Glide's AnimatedImageDecoder, which Glide runs itself.

    // reset was a served library's own buffer holder (q4.BufferHolder), which that library runs itself.

    // release was Fresco's counting cache ResourceReleaser, which Fresco runs itself.

    // postBitmap was Glide's StreamBitmapDecoder callbacks, which Glide runs itself.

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
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    // loadConstraintSet was ConstraintLayout's ConstraintLayoutStates loader, which ConstraintLayout runs itself.

    // setContentPadding was CardView's own CardViewDelegate shadow padding, which CardView runs itself.

    // Kind 15 (createExtractor) was ExoPlayer's DefaultExtractorsFactory.ExtensionLoader, which ExoPlayer runs itself.

    // getOutputForTrack was ExoPlayer's BaseMediaChunkOutput, which ExoPlayer runs itself.

    public CardViewHolder(GaloisField field, int[] array) {
        kind = 20;
        // An empty array is rejected with IllegalArgumentException.
        if (array.length == 0) {
            throw new IllegalArgumentException();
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

    // Kind 26 (a config listener over a stream source) was a library's own, which no app file creates.

    // Kind 21 (EditText) was androidx emoji2's EmojiEditTextHelper, which emoji2 runs itself.

    // Kinds 0 and 9 were ExoPlayer's AnalyticsListener.Events and CryptoInfo.PatternHolderV24, which ExoPlayer runs itself.

}
