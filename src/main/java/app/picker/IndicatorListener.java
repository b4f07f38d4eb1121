package app.picker;

import android.content.ClipDescription;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import actions.DeferredAction;

import analytics.EventReporter;

import app.tortemex.CoinExchangeRefreshTask;
import app.common.ResultBox;
import app.common.SynchronizedLazy;
import app.coupons.CouponsFragment;
import app.image.cache.Callback2;
import app.image.cache.Session;
import errors.Failures;
import app.log.CardViewHolder;
import app.video2.PeriodListener;

import buffers.BufferHolder;

import cachekey.ResultListener;

import changes.ChangeListener;

import coding.galois.GaloisField;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.drake.brv.BindingAdapter;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.common.collect.ImmutableList;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.quatenix.common.util.CommonUtils;
import com.quatenix.dormelix.Classes.Mine.coupons.CouponsActivity;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.util.common_link.CommLinkModel;
import com.quatenix.dormelix.common.util.common_link.FishCommLinkUtil;
import com.quatenix.dormelix.ui.mall.home.header.HeaderItemModel;
import com.quatenix.dormelix.ui.mine.coin_mall.exchange.CoinExchangeV2Activity;
import com.quatenix.dormelix.ui.skill.cate.TargetModel;
import com.quatenix.groupon.ui.groupbuylist.CallbackDispatcher;
import com.quatenix.modulebase.pagev2.StateLayoutManager;
import com.welrinix.widget.PlusMinusView;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import compat.ContentInfoFallback;

import display.DispatcherHandler;

import disposables.Disposable;

import emptycollections.EmptyList;

import errors.ErrorLogger;

import events.EventSender;

import extractor.ExtractorOutput;
import extractor.SeekMap;
import extractor.TrackOutput;

import feed.ListPresenter;
import feed.ListRequest;
import feed.ListResponse;
import feed.PresenterTask;

import bundles.RequestBundle;

import inputmethod.ContentInfoApi25;

import java.io.IOException;
import java.net.BindException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import loadaction.LoadErrorAction;

import lm.OnPlusMinusClickListener;
import loader.Loadable;
import loader.Loader;
import loader.SourceCallback;

import loadmore.LoadMoreModule;

import loadstatus.LoadMoreStatus;

import media.ParsableByteArray;
import media.StreamSource;

import pageevents.ErrorEvent;
import pageevents.SuccessEvent;

import paging.LoadType;
import paging.LoadTypeListener;
import paging.PageAdapter;
import paging.PageCallback;
import paging.PagingHelper;

import reactive.Observer;

import rtsp.DataSourceFactory;
import rtsp.RtspChunkInfo;
import rtsp.RtspClient;
import rtsp.RtspLoadable;
import rtsp.RtspMessageChannel;
import rtsp.RtspPeriod;
import rtsp.RtspPlaybackState;
import rtsp.RtspRetryTask;
import rtsp.RtspSessionDescription;
import rtsp.RtspTrackBinding;
import rtsp.RtspTrackDescriptor;
import rtsp.RtspTrackHolder;
import rtsp.RtspTrackState;

import searchlist.SearchListPage;
import searchpanel.SearchPanelPage;
import searchresult.SearchResultPage;

import source.LoaderCallback;
import source.SequenceableLoader;

import stats.StatTracker;

import tasks.Task;

import textutil.CharTable;

import utils.AppUtils;
import utils.LogUtils;
import util.SpanTextBuilder;
import utils.ThreadUtils;

import viewstate.StateChangeListener;
import viewstate.StateView;
import com.ixvatec.scaffold.stateview.ViewState;

/**
 * One adapter for many callback interfaces. Each method casts target to the type it expects, so an
 * instance only works for the methods matching how it was built; any other call throws
 * ClassCastException. kind only matters in the no-target constructor and in onStateChanged.
 */
public final class IndicatorListener implements OnResultCallbackListener, BaseQuickAdapter.OnItemClickListener, ResultListener, PeriodListener, StateChangeListener, SequenceableLoader, LoadTypeListener, DispatcherHandler, ChangeListener, Observer, Callback2, PageCallback, ExtractorOutput, SourceCallback, LoaderCallback, OnPlusMinusClickListener {
    public final Object target;
    public final int kind;

    /**
     * Builds a default target per kind. Kind 10 gets an empty deque used by recycle, 12 a
     * ParsableByteArray of 10, and 18 a Task used by setError. Any other kind gets an 8-byte
     * buffer, which holds exactly one long for update.
     */
    public IndicatorListener(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                // reading the shared table keeps its class initialized
                char[] chars = CharTable.chars;
                this.target = new ArrayDeque(0);
                return;
            case 12:
                this.target = new ParsableByteArray(10);
                return;
            case 18:
                this.target = new Task();
                return;
            default:
                this.target = ByteBuffer.allocate(8);
                return;
        }
    }

    public IndicatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * extra is not stored.
     */
    public IndicatorListener(int kind, Object extra, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always kind 6. From API 25 the ContentInfoApi25 wrapper is used; below that the fallback is
     * used.
     */
    public IndicatorListener(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 6;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoApi25(contentUri, description, linkUri);
        } else {
            this.target = new ContentInfoFallback(21, contentUri, description, linkUri);
        }
    }

    @Override
    public void onFormatChanged() {
        RtspPeriod rtspPeriod = (RtspPeriod) this.target;
        rtspPeriod.handler.post(new RtspRetryTask(rtspPeriod, 1));
    }

    /**
     * Kind 7 expects a SearchResultPage, 8 a SearchPanelPage, and any other kind a SearchListPage.
     * Only the EMPTY state is handled.
     */
    @Override
    public void onStateChanged(ViewState state, View view) {
        int kind = this.kind;
        switch (kind) {
            case 7:
                if (state == ViewState.EMPTY) {
                    StateView stateView = ((SearchResultPage) this.target).stateView;
                    if (stateView != null) {
                        View emptyView = ((StateLayoutManager) stateView).emptyView;
                        if (emptyView != null) {
                            ((ImageView) emptyView.findViewById(R.id.iv_msv_empty_icon))
                                    .setImageResource(R.drawable.ic_search_empty);
                            TextView descView = (TextView) emptyView.findViewById(R.id.tv_msv_empty_desc);
                            if (descView != null) {
                                ViewGroup.LayoutParams layoutParams = descView.getLayoutParams();
                                ((LinearLayout.LayoutParams) layoutParams).topMargin = AppUtils.dpToPx(6.0F);
                                SpanTextBuilder builder = SpanTextBuilder.with(descView);
                                builder.append("\u5f88\u62b1\u6b49\uff0c\u6ca1\u6709\u5e2e\u4f60\u627e\u5230\u76f8\u5173\u4fe1\u606f");
                                builder.bold = true;
                                builder.setFontSize(16);
                                builder.foregroundColor = Color.parseColor("#999999");
                                builder.append("\u4f60\u53ef\u4ee5\u6362\u4e2a\u5173\u952e\u8bcd\u8bd5\u8bd5");
                                builder.foregroundColor = Color.parseColor("#999999");
                                builder.setFontSize(14);
                                builder.create();
                            }
                        }
                    }
                }
                return;
            case 8:
                if (state == ViewState.EMPTY) {
                    SearchPanelPage page = (SearchPanelPage) this.target;
                    page.emptyView = view;
                    SearchPanelPage.showEmptyView(page, view);
                }
                return;
            default:
                // Same steps as kind 7; only the page type that owns the state view differs.
                if (state == ViewState.EMPTY) {
                    StateView stateView = ((SearchListPage) this.target).stateView;
                    if (stateView != null) {
                        View emptyView = ((StateLayoutManager) stateView).emptyView;
                        if (emptyView != null) {
                            ((ImageView) emptyView.findViewById(R.id.iv_msv_empty_icon))
                                    .setImageResource(R.drawable.ic_search_empty);
                            TextView descView = (TextView) emptyView.findViewById(R.id.tv_msv_empty_desc);
                            if (descView != null) {
                                ViewGroup.LayoutParams layoutParams = descView.getLayoutParams();
                                ((LinearLayout.LayoutParams) layoutParams).topMargin = AppUtils.dpToPx(6.0F);
                                SpanTextBuilder builder = SpanTextBuilder.with(descView);
                                builder.append("\u5f88\u62b1\u6b49\uff0c\u6ca1\u6709\u5e2e\u4f60\u627e\u5230\u76f8\u5173\u4fe1\u606f");
                                builder.bold = true;
                                builder.setFontSize(16);
                                builder.foregroundColor = Color.parseColor("#999999");
                                builder.append("\u4f60\u53ef\u4ee5\u6362\u4e2a\u5173\u952e\u8bcd\u8bd5\u8bd5");
                                builder.foregroundColor = Color.parseColor("#999999");
                                builder.setFontSize(14);
                                builder.create();
                            }
                        }
                    }
                }
                return;
        }
    }

    @Override
    public void seekMap(SeekMap seekMap) {
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        // Forwarded to every loader in array order.
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.target;
        for (SequenceableLoader sequenceableLoader : loaders) {
            sequenceableLoader.reevaluateBuffer(positionUs);
        }
    }

    /**
     * Corrects received in place as a Reed-Solomon word, highest-degree coefficient first, with
     * twoS check symbols. It returns unchanged when every syndrome is zero and throws
     * ReedSolomonException when the errors cannot be located.
     */
    public void decode(int[] received, int twoS) throws ReedSolomonException {
        int[] coefficients = received;
        GaloisField galoisField = (GaloisField) this.target;
        if (received.length == 0) {
            ErrorLogger.fail();
            return;
        }
        int length = received.length;
        // Leading zero coefficients are dropped so that index 0 holds the true leading term, and
        // an all-zero word becomes the single polynomial 0. Only this copy is trimmed; received
        // keeps its length for the position math at the end.
        if (length > 1 && received[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                int remaining = length - firstNonZero;
                coefficients = new int[remaining];
                System.arraycopy(received, firstNonZero, coefficients, 0, remaining);
            }
        }
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            // Syndrome i is the word evaluated at the field element expTable[generatorBase + i].
            int point = galoisField.expTable[galoisField.generatorBase + i];
            int evaluation;
            // At point 0 only the constant term survives, and that is the last coefficient.
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                evaluation = 0;
                for (int coefficient : coefficients) {
                    // reading the shared field keeps its class initialized
                    GaloisField defaultField = GaloisField.DEFAULT_FIELD;
                    evaluation ^= coefficient;
                }
            } else {
                // Horner's rule over the field. For coefficients [a, b, c] at point x this gives
                // (a*x ^ b)*x ^ c.
                evaluation = coefficients[0];
                for (int j = 1; j < coefficients.length; j++) {
                    evaluation = galoisField.multiply(point, evaluation) ^ coefficients[j];
                }
            }
            // Stored in reverse so that syndrome i becomes the coefficient of x^i in a
            // highest-degree-first array.
            syndromeCoefficients[(twoS - 1) - i] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }
        CardViewHolder syndrome = new CardViewHolder(galoisField, syndromeCoefficients);
        CardViewHolder zeroPoly = galoisField.zeroPoly;
        if (twoS < 0) {
            ErrorLogger.fail();
            return;
        }
        // Builds x^twoS as a leading 1 followed by twoS zeros. For example, twoS = 4 gives [1, 0,
        // 0, 0, 0].
        int[] monomialCoefficients = new int[twoS + 1];
        monomialCoefficients[0] = 1;
        CardViewHolder rLast = syndrome;
        CardViewHolder r = new CardViewHolder(galoisField, monomialCoefficients);
        // The loop divides rLast by r, so rLast must hold the higher degree before the first pass.
        if (r.degree() >= rLast.degree()) {
            CardViewHolder swap = r;
            r = rLast;
            rLast = swap;
        }
        CardViewHolder t = galoisField.onePoly;
        CardViewHolder tLast = zeroPoly;
        // extended Euclidean algorithm until the remainder degree drops below twoS / 2
        while (r.degree() >= twoS / 2) {
            // A zero remainder while the degree is still at or above twoS / 2 means no valid
            // locator exists. With twoS = 10, the loop normally ends once r has degree 4 or less.
            if (r.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            int leadingTermInverse = galoisField.inverse(r.getCoefficient(r.degree()));
            CardViewHolder quotient = zeroPoly;
            // Long division: each pass cancels rLast's leading term with scale * x^degreeDiff * r
            // and adds that monomial to the quotient.
            while (rLast.degree() >= r.degree() && !rLast.isZero()) {
                int degreeDiff = rLast.degree() - r.degree();
                int scale = galoisField.multiply(rLast.getCoefficient(rLast.degree()), leadingTermInverse);
                if (degreeDiff < 0) {
                    ErrorLogger.fail();
                    return;
                }
                CardViewHolder monomial;
                if (scale == 0) {
                    monomial = zeroPoly;
                } else {
                    int[] termCoefficients = new int[degreeDiff + 1];
                    termCoefficients[0] = scale;
                    monomial = new CardViewHolder(galoisField, termCoefficients);
                }
                quotient = quotient.add(monomial);
                int[] rCoefficients = (int[]) r.second;
                GaloisField rField = (GaloisField) r.first;
                if (degreeDiff < 0) {
                    ErrorLogger.fail();
                    return;
                }
                CardViewHolder product;
                if (scale == 0) {
                    product = rField.zeroPoly;
                } else {
                    int rLength = rCoefficients.length;
                    // Multiplying by x^degreeDiff is done by leaving degreeDiff zero coefficients
                    // after the scaled ones.
                    int[] productCoefficients = new int[degreeDiff + rLength];
                    for (int i = 0; i < rLength; i++) {
                        productCoefficients[i] = rField.multiply(rCoefficients[i], scale);
                    }
                    product = new CardViewHolder(rField, productCoefficients);
                }
                rLast = rLast.add(product);
            }
            GaloisField quotientField = (GaloisField) quotient.first;
            // quotient and t must share a field before they can be multiplied.
            if (!quotientField.equals((GaloisField) t.first)) {
                ErrorLogger.failWithMessage("GenericGFPolys do not have same GenericGF field");
                return;
            }
            CardViewHolder product;
            if (!quotient.isZero() && !t.isZero()) {
                int[] quotientCoefficients = (int[]) quotient.second;
                int quotientLength = quotientCoefficients.length;
                int[] tCoefficients = (int[]) t.second;
                int tLength = tCoefficients.length;
                // Polynomial product. Lengths 3 and 2 give 4 coefficients, and each pair of terms
                // is accumulated with XOR at index i + j.
                int[] productCoefficients = new int[(quotientLength + tLength) - 1];
                for (int i = 0; i < quotientLength; i++) {
                    int quotientCoefficient = quotientCoefficients[i];
                    for (int j = 0; j < tLength; j++) {
                        productCoefficients[i + j] ^= quotientField.multiply(quotientCoefficient, tCoefficients[j]);
                    }
                }
                product = new CardViewHolder(quotientField, productCoefficients);
            } else {
                product = quotientField.zeroPoly;
            }
            // t follows t_i = q * t_{i-1} + t_{i-2}; in this field subtraction and addition are
            // both XOR.
            CardViewHolder nextT = product.add(tLast);
            // Each division must leave a remainder of lower degree than r, or the loop would not
            // advance.
            if (rLast.degree() >= r.degree()) {
                Failures.throwIllegalState("Division algorithm failed to reduce polynomial?");
                return;
            }
            CardViewHolder remainder = rLast;
            rLast = r;
            r = remainder;
            tLast = t;
            t = nextT;
        }
        // sigma and omega are scaled so that the locator's constant term becomes 1. A zero
        // constant term cannot be scaled that way.
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = galoisField.inverse(sigmaTildeAtZero);
        CardViewHolder[] sigmaOmega = {t.multiply(inverse), r.multiply(inverse)};
        CardViewHolder sigma = sigmaOmega[0];
        CardViewHolder omega = sigmaOmega[1];
        // The locator's degree is taken as the number of errors.
        int numErrors = sigma.degree();
        int[] errorLocations;
        // With one error, sigma is s*x + 1, and the inverse of its root is s itself, so no search
        // is needed.
        if (numErrors == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
        } else {
            errorLocations = new int[numErrors];
            int found = 0;
            // Root search over every nonzero field element; the inverse of each root is an error
            // location. The search stops once numErrors roots are found.
            for (int i = 1; i < galoisField.size && found < numErrors; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[found] = galoisField.inverse(i);
                    found++;
                }
            }
            // Fewer roots than the locator's degree means more errors than twoS / 2 can correct.
            if (found != numErrors) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int errorCount = errorLocations.length;
        int[] errorMagnitudes = new int[errorCount];
        // Forney's formula: the magnitude is omega(X^-1) divided by the product, over the other
        // errors, of (1 + Xj * X^-1).
        for (int i = 0; i < errorCount; i++) {
            int locationInverse = galoisField.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < errorCount; j++) {
                if (i != j) {
                    int term = galoisField.multiply(errorLocations[j], locationInverse);
                    // Flipping the low bit is XOR with 1, which here is 1 + term.
                    denominator = galoisField.multiply(denominator, (term & 1) == 0 ? term | 1 : term & (-2));
                }
            }
            int magnitude = errorMagnitudes[i] = galoisField.multiply(omega.evaluateAt(locationInverse), galoisField.inverse(denominator));
            // With a nonzero generator base, the magnitude takes one more factor of X^-1.
            if (galoisField.generatorBase != 0) {
                errorMagnitudes[i] = galoisField.multiply(magnitude, locationInverse);
            }
        }
        for (int i = 0; i < errorLocations.length; i++) {
            int lastIndex = received.length - 1;
            int location = errorLocations[i];
            // Location 0 has no logarithm, so it is reported and correction stops.
            if (location != 0) {
                // A location is alpha^k, and logTable yields k counted back from the last
                // coefficient. With 26 received symbols and k = 3, index 22 is corrected.
                int position = lastIndex - galoisField.logTable[location];
                if (position < 0) {
                    throw new ReedSolomonException("Bad error location");
                }
                received[position] ^= errorMagnitudes[i];
            } else {
                ErrorLogger.fail();
                return;
            }
        }
    }

    /**
     * Applies timing from a play response, then completes or reissues any pending seek.
     */
    public void applyTrackTimings(long startPositionUs, ImmutableList trackTimings) {
        // Collects the paths of the tracks the response covers. requireNonNull fails fast on a URI
        // without a path.
        ArrayList arrayList = new ArrayList<>(trackTimings.size());
        for (int i = 0; i < trackTimings.size(); i++) {
            String path = ((RtspChunkInfo) trackTimings.get(i)).uri.getPath();
            Objects.requireNonNull(path);
            arrayList.add(path);
        }
        // A selected track missing from the response cannot be positioned. Seeking is turned off,
        // and if a seek is waiting, the period is marked for restart and all three seek positions
        // are cleared.
        for (int i2 = 0; i2 < ((RtspPeriod) this.target).selectedTracks.size(); i2++) {
            if (!arrayList.contains(((RtspTrackHolder) ((RtspPeriod) this.target).selectedTracks.get(i2)).loadable.track.uri.getPath())) {
                RtspPlaybackState rtspPlaybackState = (RtspPlaybackState) ((RtspPeriod) this.target).sourceListener.source;
                rtspPlaybackState.seekable = false;
                rtspPlaybackState.refresh();
                if (((RtspPeriod) this.target).isSeekPending()) {
                    RtspPeriod rtspPeriod = (RtspPeriod) this.target;
                    rtspPeriod.restartPending = true;
                    // -9223372036854775807L is the value these position fields hold when unset;
                    // the checks below compare against it.
                    rtspPeriod.requestedSeekPositionUs = -9223372036854775807L;
                    rtspPeriod.pendingSeekPositionUs = -9223372036854775807L;
                    rtspPeriod.tcpRetrySeekPositionUs = -9223372036854775807L;
                }
            }
        }
        for (int i3 = 0; i3 < trackTimings.size(); i3++) {
            RtspChunkInfo rtspChunkInfo = (RtspChunkInfo) trackTimings.get(i3);
            RtspPeriod rtspPeriod2 = (RtspPeriod) this.target;
            RtspLoadable loadable = null;
            // Only the first non-canceled loader whose track URI matches takes the timing.
            for (int i4 = 0; i4 < rtspPeriod2.trackLoaders.size(); i4++) {
                RtspTrackBinding binding = (RtspTrackBinding) rtspPeriod2.trackLoaders.get(i4);
                if (!binding.canceled && binding.loadInfo.loadable.track.uri.equals(rtspChunkInfo.uri)) {
                    loadable = binding.loadInfo.loadable;
                    break;
                }
            }
            if (loadable != null) {
                long timestamp = rtspChunkInfo.timestamp;
                if (timestamp != -9223372036854775807L) {
                    RtspTrackState rtspTrackState = loadable.state;
                    // Timestamp and sequence number are only taken before the first packet is
                    // read.
                    if (!rtspTrackState.packetRead) {
                        loadable.state.timestamp = timestamp;
                    }
                }
                int sequenceNumber = rtspChunkInfo.sequenceNumber;
                RtspTrackState rtspTrackState2 = loadable.state;
                if (!rtspTrackState2.packetRead) {
                    loadable.state.sequenceNumber = sequenceNumber;
                }
                if (((RtspPeriod) this.target).isSeekPending()) {
                    RtspPeriod rtspPeriod3 = (RtspPeriod) this.target;
                    // Equal requested and pending positions mean no newer seek arrived meanwhile;
                    // only then does this response define the seek start.
                    if (rtspPeriod3.requestedSeekPositionUs == rtspPeriod3.pendingSeekPositionUs) {
                        long seekTimestamp = rtspChunkInfo.timestamp;
                        loadable.seekPositionUs = startPositionUs;
                        loadable.seekTimestamp = seekTimestamp;
                    }
                }
            }
        }
        if (((RtspPeriod) this.target).isSeekPending()) {
            RtspPeriod rtspPeriod4 = (RtspPeriod) this.target;
            // If the positions are equal, the seek is finished and both are cleared. Otherwise a
            // newer seek was requested during the wait and is issued now.
            if (rtspPeriod4.requestedSeekPositionUs == rtspPeriod4.pendingSeekPositionUs) {
                rtspPeriod4.requestedSeekPositionUs = -9223372036854775807L;
                rtspPeriod4.pendingSeekPositionUs = -9223372036854775807L;
                return;
            } else {
                rtspPeriod4.requestedSeekPositionUs = -9223372036854775807L;
                rtspPeriod4.seekToUs(rtspPeriod4.pendingSeekPositionUs);
                return;
            }
        }
        RtspPeriod rtspPeriod5 = (RtspPeriod) this.target;
        // With no seek pending, a position saved for the TCP retry is sought once and then
        // cleared.
        long retryPositionUs = rtspPeriod5.tcpRetrySeekPositionUs;
        if (retryPositionUs != -9223372036854775807L) {
            rtspPeriod5.seekToUs(retryPositionUs);
            ((RtspPeriod) this.target).tcpRetrySeekPositionUs = -9223372036854775807L;
        }
    }

    /**
     * Completes one page request. loading is cleared on every path, failures included.
     */
    public void handlePageResult(boolean finished, Object data, Object result) {
        PagingHelper pagingHelper = (PagingHelper) this.target;
        RequestBundle requestBundle = pagingHelper.requestBundle;
        StateView stateView = pagingHelper.stateView;
        PageCallback pageCallback = pagingHelper.callback;
        if (pageCallback != null) {
            pageCallback.onPageData(data, pagingHelper.loadType);
        }
        SmartRefreshLayout smartRefreshLayout = pagingHelper.refreshLayout;
        // The refresh indicator is only finished for first-page loads.
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing() && pagingHelper.loadType == LoadType.ON_LOAD_FIRST_PAGE_DATA) {
            smartRefreshLayout.finishRefresh();
        }
        if (ResultBox.isFailure_impl(result)) {
            Throwable error = ResultBox.exceptionOrNull_impl(result);
            Collection items;
            // A failure on a later page while items are shown goes out as an ErrorEvent, so the
            // list stays visible. Otherwise the whole view switches to ERROR.
            if (pagingHelper.loadType != LoadType.ON_LOAD_FIRST_PAGE_DATA && (items = ((PageAdapter) requestBundle.adapter).p) != null && !items.isEmpty()) {
                ErrorEvent event = new ErrorEvent(error);
                EventSender eventSender = (EventSender) requestBundle.eventSender;
                if (eventSender != null) {
                    eventSender.send(event);
                }
            } else {
                ViewState viewState = ViewState.ERROR;
                if (stateView != null) {
                    ((StateLayoutManager) stateView).setState(viewState);
                }
            }
            if (pageCallback != null) {
                pageCallback.onLoadStateChanged(pagingHelper.loadType);
            }
        } else {
            List list = (List) (ResultBox.exceptionOrNull_impl(result) != null ? EmptyList.INSTANCE : result);
            // The first page goes through showFirstPage; later pages are appended.
            if (pagingHelper.loadType == LoadType.ON_LOAD_FIRST_PAGE_DATA) {
                pagingHelper.showFirstPage(list);
            } else {
                BindingAdapter adapter = (PageAdapter) requestBundle.adapter;
                // reading the static field keeps the adapter class initialized
                SynchronizedLazy lazy = BindingAdapter.r;
                adapter.a(list);
            }
            SuccessEvent event = new SuccessEvent(finished);
            EventSender eventSender2 = (EventSender) requestBundle.eventSender;
            if (eventSender2 != null) {
                eventSender2.send(event);
            }
            Collection collection = ((PageAdapter) requestBundle.adapter).p;
            // Decided from the adapter's items after the update, so an empty later page keeps
            // CONTENT when earlier items exist.
            ViewState viewState2 = (collection != null && !collection.isEmpty()) ? ViewState.CONTENT : ViewState.EMPTY;
            if ((stateView != null ? ((StateLayoutManager) stateView).getState() : null) != viewState2 && stateView != null) {
                ((StateLayoutManager) stateView).setState(viewState2);
            }
            // finished moves to ON_PAGING_FINISHED. A failure leaves loadType unchanged, so the
            // same page is requested next.
            LoadType nextLoadType = finished ? LoadType.ON_PAGING_FINISHED : LoadType.ON_LOAD_NEXT_PAGE_DATA;
            pagingHelper.loadType = nextLoadType;
            if (pageCallback != null) {
                pageCallback.onLoadStateChanged(nextLoadType);
            }
        }
        pagingHelper.loading = false;
    }

    public void onTimelineRequestFailed(String message, IOException cause) {
        ((RtspPeriod) this.target).preparationError = cause == null ? new IOException(message) : new IOException(message, cause);
    }

    /**
     * Creates one loader per described track and starts each at once. The list index becomes the
     * id that track(id, type) later resolves.
     */
    public void applySessionTiming(RtspSessionDescription rtspSessionDescription, ImmutableList immutableList) {
        long stop = rtspSessionDescription.stop;
        RtspPeriod rtspPeriod = (RtspPeriod) this.target;
        for (int i = 0; i < immutableList.size(); i++) {
            RtspTrackDescriptor track = (RtspTrackDescriptor) immutableList.get(i);
            RtspTrackBinding rtspTrackBinding = new RtspTrackBinding(rtspPeriod, track, i, rtspPeriod.dataChannelFactory);
            rtspPeriod.trackLoaders.add(rtspTrackBinding);
            RtspLoadable loadable = rtspTrackBinding.loadInfo.loadable;
            IndicatorListener listener = rtspPeriod.listener;
            rtspTrackBinding.loader.startLoading(loadable, listener, 0);
        }
        RtspPlaybackState rtspPlaybackState = (RtspPlaybackState) rtspPeriod.sourceListener.source;
        // Duration is stop minus start, converted to ms; start 0 and stop 12,500,000 us give
        // 12,500 ms. An unset stop makes the source live and not seekable.
        rtspPlaybackState.duration = StreamSource.usToMs(stop - rtspSessionDescription.start);
        rtspPlaybackState.seekable = stop != -9223372036854775807L;
        rtspPlaybackState.live = stop == -9223372036854775807L;
        rtspPlaybackState.placeholder = false;
        rtspPlaybackState.refresh();
    }

    /**
     * Clears both references before pooling, so a pooled holder keeps neither the old source nor
     * the payload reachable. Calls through recycle are serialized on this listener.
     */
    public synchronized void recycle(BufferHolder bufferHolder) {
        bufferHolder.source = null;
        bufferHolder.payload = null;
        ((ArrayDeque) this.target).offer(bufferHolder);
    }

    /**
     * A Task completes once; the first error wins, wakes all waiters, and then dispatches. A later
     * call throws after the lock is released.
     */
    public void setError(Exception error) {
        Task task = (Task) this.target;
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.error = error;
                task.lock.notifyAll();
                task.dispatch();
                return;
            }
        }
        Failures.throwIllegalState("Cannot set the error on a completed task.");
    }

    @Override
    public void onChanged() {
    }

    @Override
    public int compute(Object value) {
        Session session = (Session) value;
        return ((Callback2) this.target).compute(session.source.value());
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest digest) {
        Long number = (Long) value;
        digest.update(keyBytes);
        // The 8-byte buffer is shared, so writes are serialized. position(0) is required because
        // putLong advances the position, and a second call would overflow.
        synchronized ((ByteBuffer) this.target) {
            ((Buffer) (ByteBuffer) this.target).position(0);
            // Digest input is the key bytes followed by the long's 8 big-endian bytes; for
            // example, 1 adds 00 00 00 00 00 00 00 01.
            digest.update(((ByteBuffer) this.target).putLong(number.longValue()).array());
        }
    }

    @Override
    public long getNextLoadPositionUs() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.target;
        // Long.MIN_VALUE from a loader means it has nothing left to load, so it is left out of the
        // minimum. {5000, MIN, 3000} gives 3000; all MIN gives MIN.
        long minPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader sequenceableLoader : loaders) {
            long positionUs = sequenceableLoader.getNextLoadPositionUs();
            if (positionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, positionUs);
            }
        }
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPositionUs;
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // A completed load with nothing buffered triggers a one-time TCP retry: the client
        // reconnects and every loader is rebuilt on the fallback factory. With something buffered,
        // the completed loader is canceled instead.
        RtspLoadable rtspLoadable = (RtspLoadable) loadable;
        RtspPeriod rtspPeriod = (RtspPeriod) this.target;
        long bufferedPositionUs = rtspPeriod.getBufferedPositionUs();
        ArrayList trackLoaders = rtspPeriod.trackLoaders;
        if (bufferedPositionUs == 0L) {
            // nothing buffered: retry the session over TCP once
            if (!rtspPeriod.usingTcp) {
                ArrayList selectedTracks = rtspPeriod.selectedTracks;
                ArrayList loaders = rtspPeriod.trackLoaders;
                RtspClient rtspClient = rtspPeriod.rtspClient;
                int i = 0;
                try {
                    // sessionId, paused and authInfo are only cleared if the socket opens. An
                    // IOException is stored as playbackException, and the rebuild continues.
                    rtspClient.close();
                    (rtspClient.messageChannel = new RtspMessageChannel(new CardViewHolder(rtspClient))).open(rtspClient.openSocket(rtspClient.uri));
                    rtspClient.sessionId = null;
                    rtspClient.paused = false;
                    rtspClient.authInfo = null;
                } catch (IOException e) {
                    IndicatorListener clientListener = rtspClient.listener;
                    RtspMediaSource.RtspPlaybackException playbackException = new RtspMediaSource.RtspPlaybackException(e);
                    ((RtspPeriod) clientListener.target).playbackException = playbackException;
                }
                DataSourceFactory fallbackFactory = rtspPeriod.dataChannelFactory.createFallback();
                if (fallbackFactory == null) {
                    rtspPeriod.playbackException = new RtspMediaSource.RtspPlaybackException("No fallback data channel factory for TCP retry");
                } else {
                    ArrayList newLoaders = new ArrayList<>(loaders.size());
                    ArrayList newSelectedTracks = new ArrayList<>(selectedTracks.size());
                    // New bindings reuse index i1, so track ids stay valid. Canceled bindings
                    // carry over unchanged, and only selected tracks get their new holders into
                    // selectedTracks.
                    for (int i1 = 0; i1 < loaders.size(); i1++) {
                        RtspTrackBinding binding = (RtspTrackBinding) loaders.get(i1);
                        boolean canceled = binding.canceled;
                        RtspTrackHolder loadInfo = binding.loadInfo;
                        if (!canceled) {
                            RtspTrackBinding newBinding = new RtspTrackBinding(rtspPeriod, loadInfo.track, i1, fallbackFactory);
                            newLoaders.add(newBinding);
                            RtspTrackHolder newLoadInfo = newBinding.loadInfo;
                            RtspLoadable newLoadable = newLoadInfo.loadable;
                            IndicatorListener listener = rtspPeriod.listener;
                            newBinding.loader.startLoading(newLoadable, listener, 0);
                            if (selectedTracks.contains(loadInfo)) {
                                newSelectedTracks.add(newLoadInfo);
                            }
                        } else {
                            newLoaders.add(binding);
                        }
                    }
                    // Old loaders are canceled from a copy, after both lists are swapped, because
                    // loaders is cleared. Carried-over canceled bindings get cancelLoad again.
                    ImmutableList oldLoaders = ImmutableList.copyOf(loaders);
                    loaders.clear();
                    loaders.addAll(newLoaders);
                    selectedTracks.clear();
                    selectedTracks.addAll(newSelectedTracks);
                    for (; i < oldLoaders.size(); i++) {
                        ((RtspTrackBinding) oldLoaders.get(i)).cancelLoad();
                    }
                }
                // Set even when no fallback exists, so the retry runs at most once.
                rtspPeriod.usingTcp = true;
                return;
            }
        } else {
            // A loadable not found in trackLoaders is ignored.
            for (int i = 0; i < trackLoaders.size(); i++) {
                RtspTrackBinding binding = (RtspTrackBinding) trackLoaders.get(i);
                if (binding.loadInfo.loadable == rtspLoadable) {
                    binding.cancelLoad();
                    return;
                }
            }
        }
    }

    @Override
    public void onLoadTypeChanged(LoadType loadType) {
    }

    @Override
    public void handle(CallbackDispatcher callbackDispatcher) {
        callbackDispatcher.setDisplay(((WindowManager) this.target).getDefaultDisplay());
    }

    @Override
    public void onLoadStateChanged(LoadType loadType) {
    }

    @Override
    public LoadErrorAction onLoadError(Loadable loadable, IOException error, int errorCount) {
        // Before preparation, the error is stored and not retried. A BindException cause is
        // retried three times per period in total, since the counter is post-incremented. Any
        // other error becomes a playbackException naming the track URI.
        RtspLoadable rtspLoadable = (RtspLoadable) loadable;
        RtspPeriod rtspPeriod = (RtspPeriod) this.target;
        if (!rtspPeriod.prepared) {
            rtspPeriod.preparationError = error;
        } else if (error.getCause() instanceof BindException) {
            if (rtspPeriod.bindRetryCount++ < 3) {
                return Loader.RETRY;
            }
        } else {
            rtspPeriod.playbackException = new RtspMediaSource.RtspPlaybackException(rtspLoadable.track.uri.toString(), error);
        }
        return Loader.DONT_RETRY;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // Repeats until a pass makes no progress or every loader is finished. In each pass, a
        // loader advances if it is furthest behind or already at or before positionUs.
        boolean madeProgress = false;
        while (true) {
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            boolean madeProgressThisIteration = false;
            for (SequenceableLoader sequenceableLoader : (SequenceableLoader[]) this.target) {
                long loaderNextLoadPositionUs = sequenceableLoader.getNextLoadPositionUs();
                if (loaderNextLoadPositionUs == nextLoadPositionUs || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)) {
                    madeProgressThisIteration |= sequenceableLoader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
            if (!madeProgressThisIteration) {
                break;
            }
        }
        return madeProgress;
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    @Override
    public void onCancel() {
        ((OnResultCallbackListener) this.target).onCancel();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable error) {
        // nextPage 0 means the first page failed, which is shown as ERROR. For later pages only
        // the load-more footer shows Fail. Load more is re-enabled and loading cleared either way.
        LogUtils.error(error);
        ListPresenter presenter = ((ListRequest) this.target).presenter;
        if (presenter != null) {
            if (presenter.nextPage == 0) {
                StateView stateView = presenter.stateView;
                if (stateView != null) {
                    ViewState viewState = ViewState.ERROR;
                    ((StateLayoutManager) stateView).setState(viewState);
                }
            } else {
                LoadMoreModule loadMoreModule = presenter.adapter.f();
                if (loadMoreModule.hasLoadMoreView()) {
                    loadMoreModule.loadMoreStatus = LoadMoreStatus.Fail;
                    loadMoreModule.adapter.notifyItemChanged(loadMoreModule.getLoadMorePosition());
                }
            }
            SmartRefreshLayout refreshLayout = presenter.refreshLayout;
            if (refreshLayout != null && refreshLayout.isRefreshing()) {
                presenter.refreshLayout.finishRefresh();
            }
            presenter.adapter.f().setEnableLoadMore(true);
            presenter.loading = false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stats are reported only for non-empty params. The fold and unfold items swap in the
        // "expand" or "collapse" list from extDataMap and skip the click and login checks.
        Map<String, Object> extDataMap = ((HeaderItemModel) this.target).extDataMap;
        TargetModel item = (TargetModel) adapter.getItem(position);
        if (item != null) {
            if (!TextUtils.isEmpty(item.umeng_stats_param)) {
                EventReporter.report(item.umeng_stats_param);
            }
            if (!TextUtils.isEmpty(item.stats_param)) {
                StatTracker.track(item.stats_param);
            }
        }
        if ("menu_unfold".equals(item.target)) {
            List data = adapter.getData();
            data.clear();
            data.addAll((List) extDataMap.get("expand"));
            adapter.notifyDataSetChanged();
            return;
        }
        if ("menu_fold".equals(item.target)) {
            List data = adapter.getData();
            data.clear();
            data.addAll((List) extDataMap.get("collapse"));
            adapter.notifyDataSetChanged();
            return;
        }
        // The link opens only when this is not a fast repeat click and, if need_login is set, the
        // user is logged in.
        if (CommonUtils.isFastClick() || item.need_login && !CommonUtils.checkLogin(AppUtils.currentContext())) {
            return;
        }
        FishCommLinkUtil.getInstance(AppUtils.currentContext()).bannerClick(new CommLinkModel(item.target, item.target_val, null));
    }

    @Override
    public void onNext(Object value) {
        // nextPage is read from data only when it is numeric, otherwise 0. An empty page forces 0
        // either way.
        ListResponse listResponse = (ListResponse) value;
        ListPresenter presenter = ((ListRequest) this.target).presenter;
        if (presenter != null) {
            JsonObject data = listResponse.result.data;
            List items = listResponse.items;
            StateView stateView = presenter.stateView;
            presenter.loading = false;
            JsonPrimitive primitive;
            int nextPage;
            if (data != null && data.get("nextPage") instanceof JsonPrimitive
                    && (primitive = data.get("nextPage").getAsJsonPrimitive()).isNumber()) {
                nextPage = primitive.getAsInt();
            } else {
                nextPage = 0;
            }
            presenter.nextPage = nextPage;
            if (items.isEmpty()) {
                presenter.nextPage = 0;
            }
            // The first response replaces the adapter data; later ones are appended only when
            // non-empty.
            if (presenter.firstLoad) {
                presenter.adapter.b.size();
                presenter.adapter.o(items);
                SmartRefreshLayout refreshLayout = presenter.refreshLayout;
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    presenter.refreshLayout.finishRefresh();
                }
                int page = presenter.nextPage;
                View contentView = presenter.contentView;
                // PresenterTask 1 is posted when more pages remain, 2 when none do.
                if (page > 0) {
                    contentView.post(new PresenterTask(presenter, 1));
                } else {
                    contentView.post(new PresenterTask(presenter, 2));
                }
                presenter.firstLoad = false;
            } else if (!items.isEmpty()) {
                presenter.adapter.addData(items);
            }
            presenter.contentView.post(new DeferredAction(presenter, 19));
            if (stateView != null) {
                // EMPTY is set only when the adapter has no items and nextPage is at most 1.
                if (presenter.adapter.b.isEmpty() && presenter.nextPage <= 1) {
                    ViewState viewState = ViewState.EMPTY;
                    ((StateLayoutManager) stateView).setState(viewState);
                    return;
                }
                ViewState viewState = ViewState.CONTENT;
                ((StateLayoutManager) stateView).setState(viewState);
            }
        }
    }

    @Override
    public void onResult(ArrayList list) {
        OnResultCallbackListener onResultCallbackListener = (OnResultCallbackListener) this.target;
        // The list is prepared before it reaches target.
        PickerResultHelper.prepare(list);
        onResultCallbackListener.onResult(list);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public boolean isLoading() {
        // True as soon as any loader is loading; an empty array gives false.
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.target;
        for (SequenceableLoader sequenceableLoader : loaders) {
            if (sequenceableLoader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void endTracks() {
        RtspPeriod rtspPeriod = (RtspPeriod) this.target;
        rtspPeriod.handler.post(new RtspRetryTask(rtspPeriod, 0));
    }

    @Override
    public boolean onAddClick(PlusMinusView view) {
        CoinExchangeV2Activity activity = (CoinExchangeV2Activity) this.target;
        // Returns at once; the refresh runs 200 ms later.
        ThreadUtils.runDelayed(new CoinExchangeRefreshTask(activity, 1), 200L);
        return true;
    }

    @Override
    public void onPageData(Object data, LoadType loadType) {
        if (data instanceof JsonObject) {
            Fragment fragment = (CouponsFragment) this.target;
            JsonObject jsonObject = ((JsonObject) data).getAsJsonObject();
            // totalTips is forwarded only when the host is a CouponsActivity. requireActivity
            // throws if the fragment is detached.
            if (jsonObject.has("totalTips") && fragment.requireActivity() instanceof CouponsActivity) {
                FragmentActivity activity = fragment.requireActivity();
                ((CouponsActivity) activity).setTotalTips(jsonObject.get("totalTips"));
            }
        }
    }

    @Override
    public boolean onSubtractClick(PlusMinusView view) {
        CoinExchangeV2Activity activity = (CoinExchangeV2Activity) this.target;
        ThreadUtils.runDelayed(new CoinExchangeRefreshTask(activity, 0), 200L);
        return true;
    }

    @Override
    public TrackOutput track(int id, int type) {
        // id is the trackLoaders index assigned in applySessionTiming and kept on the TCP rebuild;
        // type is not used.
        RtspTrackBinding rtspTrackBinding = (RtspTrackBinding) ((RtspPeriod) this.target).trackLoaders.get(id);
        return rtspTrackBinding.sampleQueue;
    }

    @Override
    public long getBufferedPositionUs() {
        SequenceableLoader[] loaders = (SequenceableLoader[]) this.target;
        // Same rule as getNextLoadPositionUs: finished loaders are skipped, and MIN is returned
        // only when all are finished.
        long minPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader sequenceableLoader : loaders) {
            long positionUs = sequenceableLoader.getBufferedPositionUs();
            if (positionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, positionUs);
            }
        }
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPositionUs;
    }
}
