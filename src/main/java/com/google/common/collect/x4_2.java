package com.google.common.collect;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.adapter.MultiTypeAdapter;
import app.net.api.ApiRequest;
import biff.RecordType;
import cache.DiskCacheProvider;
import common.Assertions;
import common.ByteArrays;
import common.ParsableByteArray;
import common.TimestampAdjuster;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.SearchResult;
import extractor.StreamMetadata;
import frame.FrameHeaderReader;
import header.HeaderBuilder;
import app.log.BundleAdapter;
import menu.ActionListener;
import app.pond.model.PondModel;
import pool.Pools;
import rtsp.ConfigListener;
import rtsp.MessageUtil;
import rtsp.RtspHeaders;
import rtsp.RtspRequest;
import schedulers.IoScheduler;
import mainthread.MainScheduler;
import app.shop.model.ShopModel;
import source.PeriodId;
import task.ViewTask;
import utils.AppUtils;
import utils.ThreadUtils;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource$RtspPlaybackException;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.quatenix.dormelix.Classes.FishFarm.album.ActionSubscriber;
import com.quatenix.dormelix.Classes.plaza.module.PlazaModule;
import com.quatenix.dormelix.R;
import com.quatenix.dormelix.common.share.ShareInfoModel;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.DeletePublishClickListener;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.FishingPondListFragment;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PondDraftCallback;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PublishItemHolder;
import com.quatenix.dormelix.ui.mine.mypublish.fishingpond.PublishListAdapter;
import com.quatenix.dormelix.ui.mine.mypublish.syrinex.ImageUploadMapper;
import com.quatenix.dormelix.ui.mine.mypublish.syrinex.ShopListFragment;
import com.quatenix.dormelix.ui.mine.mypublish.share.PublishShareInfo;
import com.quatenix.dormelix.ui.weather.selectcity.FragmentCallbackImpl;
import com.quatenix.groupon.ui.state.SharePopup;
import com.quatenix.modulebase.pagev2.TsPacketUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import weather.CloudDirection;
import weather.CloudLayer;
import weather.Direction;
import weather.FadeLayout;
import weather.FlakeType;
import weather.LayoutListener;
import weather.WeatherBackgroundView;
import weather.WeatherView;

/**
 * Fields b, c and d change meaning with a_6. Each constructor sets a_6, and methods cast c and d
 * to the types that constructor stored, so a call that does not match the type fails with
 * ClassCastException.
 */
public final class x4_2 implements ActionListener, Extractor {
    // Selects which of the shared behaviours this instance implements.
    public int a_6;
    public int b;
    public Object c;
    public Object d;

    public x4_2(int index, TimestampAdjuster source) {
        this.a_6 = 5;
        this.b = index;
        this.c = source;
        this.d = new ParsableByteArray();
    }

    public x4_2(BundleAdapter bundleAdapter) {
        this.a_6 = 10;
        this.c = new SparseArray<>();
        this.d = bundleAdapter;
        this.b = -1;
    }

    public x4_2(i4_2 holder, int k) {
        this.a_6 = 0;
        // k must lie in 0..Integer.MAX_VALUE / 2 so that 2 * k fits in an int; k = 10 gives 20
        // slots.
        com.google.common.base.Preconditions.checkArgument(k >= 0, "k (%s) must be >= 0", k);
        com.google.common.base.Preconditions.checkArgument(k <= 1073741823, "k (%s) must be <= Integer.MAX_VALUE / 2", k);
        int tableSize = (int) ((long) k * 2L);
        if ((long) tableSize == (long) k * 2L) {
            this.c = new Object[tableSize];
            this.b = 0;
            this.d = null;
        } else {
            throw new ArithmeticException("overflow: checkedMultiply(" + k + ", 2)");
        }
    }

    public x4_2(int type) {
        this.a_6 = type;
        switch (type) {
            case 7:
                this.c = new HashMap<>(100);
                this.d = new ArrayList<>(100);
                this.b = 0;
                break;
            case 9:
                this.d = new CopyOnWriteArrayList();
                this.b = 0;
                this.c = null;
                break;
            // Other types leave b at 0 and c and d null.
            default:
                break;
        }
    }

    public x4_2(CopyOnWriteArrayList listeners, int widthSpec, PeriodId callback) {
        this.a_6 = 9;
        this.d = listeners;
        this.b = widthSpec;
        this.c = callback;
    }

    public x4_2(StreamMetadata tracks, int type) {
        this.a_6 = 11;
        this.c = tracks;
        this.b = type;
        this.d = new androidx.recyclerview.widget.k2_2();
    }

    public x4_2(int numTerfas, RtspHeaders rtspMediaPeriod, String s) {
        this.a_6 = 13;
        this.b = numTerfas;
        this.c = rtspMediaPeriod;
        this.d = s;
    }

    /**
     * Here a_6 comes from id, so this constructor can build any type.
     */
    public x4_2(View.OnClickListener listener, Serializable serializable, int type, int id) {
        this.a_6 = id;
        this.c = serializable;
        this.b = type;
        this.d = listener;
    }

    public x4_2(ConfigListener configListener) {
        this.a_6 = 12;
        this.d = configListener;
    }

    public x4_2(DiskCacheProvider fragment) {
        this.a_6 = 6;
        this.d = Pools.threadSafe(150, new FragmentCallbackImpl(this, 16));
        this.c = fragment;
    }

    public x4_2(com.google.android.exoplayer2.m0_2 previousItemIndex, int star, String params) {
        this.a_6 = 8;
        this.c = previousItemIndex;
        this.b = star;
        this.d = params;
    }

    /**
     * Writes the last i characters of s into as many full records as needed, writing each one as
     * soon as u reports characters left over. When i is the whole length, or s is empty, the
     * string is started afresh. Returns the last record, not yet written, for the caller to keep
     * filling. Returns null when i is 0.
     */
    public static jxl.write.biff.b2_2 b(String s, int i, jxl.write.biff.e0_2 file) throws IOException {
        jxl.write.biff.b2_2 record = null;
        while (i != 0) {
            record = new jxl.write.biff.b2_2();
            if (i != s.length() && s.length() != 0) {
                i = record.u(s.substring(s.length() - i), false);
            } else {
                i = record.u(s, true);
            }
            if (i != 0) {
                byte[] bs = record.a();
                file.a.write(bs);
                record = new jxl.write.biff.b2_2();
            }
        }
        return record;
    }

    @Override
    public void a(String text) {
        // Type 1 handles ponds, type 2 shops, and every other type PlazaModule items. The labels
        // are 分享 share, 删除 delete and 修改 edit. Delete always asks for confirmation first, and the
        // last argument to DeletePublishClickListener tells the three kinds apart.
        switch (this.a_6) {
            case 1: {
                PublishListAdapter adapter = (PublishListAdapter) ((PublishItemHolder) this.d).owner;
                PondModel pond = (PondModel) this.c;

                if (TextUtils.equals(text, "分享")) {
                    ShareInfoModel shareInfo = pond.shareInfo;

                    // Without share info the pond menu does nothing.
                    if (shareInfo != null) {
                        Activity activity = AppUtils.getTopActivity();

                        SharePopup sharePopup = new SharePopup(activity, shareInfo);
                        sharePopup.addShareItems(12, 11, 47);
                        sharePopup.build().showPopupWindow();
                    }
                } else if (TextUtils.equals(text, "删除")) {
                    String user_pond_id = pond.user_pond_id;

                    MessageDialog.show("提示", "确定要删除吗？", "确认", "取消")
                            .setOkButtonClickListener(new DeletePublishClickListener(adapter, user_pond_id, this.b, 0));
                } else if (TextUtils.equals(text, "修改")) {
                    FishingPondListFragment fragment = (FishingPondListFragment) adapter.selectedItem;

                    // Edit runs only while a list fragment is selected.
                    if (fragment != null) {
                        String user_pond_id = pond.user_pond_id;

                        ApiRequest request = ApiRequest.forModule("/appv3/pond/editpond");
                        request.method = 1;
                        request.putParam("pond_id", user_pond_id);

                        request.fetchData().subscribe(new PondDraftCallback(fragment,
                                fragment.getActivity()));
                    }
                }

                return;
            }
            case 2: {
                PublishListAdapter adapter = (PublishListAdapter) ((PublishItemHolder) this.d).owner;
                ShopModel shopModel = (ShopModel) this.c;

                if (TextUtils.equals(text, "分享")) {
                    ShareInfoModel shareInfo = shopModel.shareInfo;
                    if (shareInfo != null) {
                        Activity activity = AppUtils.getTopActivity();
                        SharePopup sharePopup = new SharePopup(activity, shareInfo);
                        sharePopup.addShareItems(12, 11, 47);
                        sharePopup.build().showPopupWindow();
                    }
                } else if (TextUtils.equals(text, "删除")) {
                    String user_shop_id = shopModel.user_shop_id;

                    MessageDialog.show("提示", "确定要删除吗？", "确认", "取消")
                            .setOkButtonClickListener(new DeletePublishClickListener(adapter, user_shop_id, this.b, 1));
                } else if (TextUtils.equals(text, "修改")) {
                    Fragment fragment = (ShopListFragment) adapter.selectedItem;

                    if (fragment != null) {
                        String user_shop_id = shopModel.user_shop_id;

                        ApiRequest request = ApiRequest.forModule("/appv3/syrinex/edit");
                        request.putParam("user_shop_id", user_shop_id);
                        request.method = 1;

                        request.fetchData().scheduleOn(IoScheduler.io).map(new ImageUploadMapper())
                                .scheduleOn(MainScheduler.mainThread())
                                .subscribe(new ActionSubscriber(fragment, fragment.getActivity(), 15));
                    }
                }

                return;
            }
            default: {
                PlazaModule module = (PlazaModule) this.c;

                if (TextUtils.equals(text, "分享")) {
                    PublishShareInfo shareInfo = module.shareInfo;
                    Activity activity = AppUtils.getTopActivity();
                    ShareInfoModel shareInfoModel = new ShareInfoModel();
                    // Unlike ponds and shops, the popup is shown even without share info, using an
                    // empty model.
                    if (shareInfo != null) {
                        shareInfoModel.title = shareInfo.getTitle();
                        shareInfoModel.share_img = shareInfo.getShare_img();
                        shareInfoModel.url = shareInfo.getShare_url();
                        shareInfoModel.desc = shareInfo.getShareText();
                        shareInfoModel.copy_link = shareInfo.getCopy_link();
                    }
                    SharePopup sharePopup = new SharePopup(activity, shareInfoModel);
                    sharePopup.addShareItems(12, 11, 47);
                    sharePopup.build().showPopupWindow();
                } else if (TextUtils.equals(text, "删除")) {
                    MultiTypeAdapter adapter = (MultiTypeAdapter) ((PublishItemHolder) this.d).owner;
                    String tid = module.threadInfo.getTid();

                    MessageDialog.show("提示", "确定要删除吗？", "确认", "取消")
                            .setOkButtonClickListener(new DeletePublishClickListener(adapter, tid, this.b, 2));
                }

                return;
            }
        }
    }

    private final void f() {
    }

    /**
     * Replaces everything in parent with the scene for icon. Clearing first keeps repeated calls
     * from stacking layers. A null icon throws NullPointerException from the string switch, and
     * unknown icons get the sunny background without clouds.
     */
    public static void i(ViewGroup parent, String icon) {
        parent.removeAllViews();
        parent.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        switch (icon) {
            case "CLEAR_DAY":
                CloudLayer cloudLayer = new CloudLayer(parent.getContext());
                cloudLayer.setBackgroundResource(R.drawable.weahter_bg_sunny_day);
                cloudLayer.travelOffset = cloudLayer.getResources().getDisplayMetrics().widthPixels;
                // The height is 4/3 of the screen width: 1080 px gives 1440.
                cloudLayer.baseHeight = (int) (cloudLayer.travelOffset * 1.3333334F);
                ImageView sunshine = new ImageView(cloudLayer.getContext());
                sunshine.setId(R.id.weather_sunny_day_sunshine_id);
                sunshine.setImageResource(R.drawable.weather_sunshine);
                android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(-2, -2);
                // Rules 11 and 10 pin the sunshine to the parent's right and top.
                params.addRule(11, -1);
                params.addRule(10, -1);
                // The margin is 6% of the layer height: 86 px for 1440.
                params.topMargin = (int) (cloudLayer.baseHeight * 0.06F);
                cloudLayer.addView(sunshine, params);
                ImageView sun = new ImageView(cloudLayer.getContext());
                sun.setImageResource(R.drawable.weahter_sun);
                // 4 is View.INVISIBLE, so the sun starts hidden.
                sun.setVisibility(4);
                params = new android.widget.RelativeLayout.LayoutParams(-2, -2);
                params.addRule(RelativeLayout.ALIGN_RIGHT, sunshine.getId());
                params.addRule(RelativeLayout.ALIGN_BOTTOM, sunshine.getId());
                cloudLayer.addView(sun, params);
                ObjectAnimator flashAnimator = ObjectAnimator.ofFloat(sun, View.ROTATION, 0.0F, 360.0F);
                flashAnimator.setInterpolator(new LinearInterpolator());
                // -1 repeats forever, one full turn every 24 seconds.
                flashAnimator.setRepeatCount(-1);
                flashAnimator.setDuration(24000L);
                flashAnimator.start();
                ThreadUtils.runDelayed(new ViewTask(13, sun, sunshine), 1000L);
                cloudLayer.addCloud(Direction.LEFT);
                cloudLayer.addCloud(Direction.RIGHT);
                parent.addView(cloudLayer);
                break;
            case "CLEAR_NIGHT":
                parent.addView(new WeatherBackgroundView(parent.getContext(), 1));
                parent.addView(new WeatherView(parent.getContext(), FlakeType.METEOR));
                break;
            case "PARTLY_CLOUDY_DAY":
                CloudLayer cloudLayer2 = new CloudLayer(parent.getContext());
                cloudLayer2.setBackgroundResource(R.drawable.weahter_bg_cloud_day);
                cloudLayer2.travelOffset = cloudLayer2.getResources().getDisplayMetrics().widthPixels;
                cloudLayer2.baseHeight = (int) (cloudLayer2.travelOffset * 1.3333334F);
                cloudLayer2.addCloud(CloudDirection.LEFT);
                cloudLayer2.addCloud(CloudDirection.RIGHT);
                parent.addView(cloudLayer2);
                break;
            case "PARTLY_CLOUDY_NIGHT":
                parent.addView(new WeatherBackgroundView(parent.getContext(), 0));
                break;
            case "CLOUDY":
                FadeLayout fadeLayout = new FadeLayout(parent.getContext(), null);
                fadeLayout.setBackgroundResource(R.drawable.weather_bg_overcast_day);
                fadeLayout.alphaValue = (int) (fadeLayout.getResources().getDisplayMetrics().widthPixels * 1.3333334F);
                ImageView darkCloud = new ImageView(fadeLayout.getContext());
                darkCloud.setImageResource(R.drawable.weahter_dark_cloud);
                darkCloud.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(0, fadeLayout, darkCloud));
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(-2, -2);
                params2.addRule(14, -1);
                fadeLayout.addView(darkCloud);
                parent.addView(fadeLayout);
                break;
            case "LIGHT_HAZE":
            case "MODERATE_HAZE":
            case "HEAVY_HAZE":
                parent.setBackgroundResource(R.drawable.weather_bg_haze);
                break;
            case "LIGHT_RAIN":
            case "MODERATE_RAIN":
                parent.addView(new WeatherView(parent.getContext(), FlakeType.RAIN_SMALL));
                parent.setBackgroundResource(R.drawable.weather_ic_rain_bg);
                break;
            case "STORM_RAIN":
            case "HEAVY_RAIN":
                parent.addView(new WeatherView(parent.getContext(), FlakeType.RAIN_BIG));
                parent.setBackgroundResource(R.drawable.weather_ic_rain_bg);
                break;
            case "LIGHT_SNOW":
            case "MODERATE_SNOW":
            case "STORM_SNOW":
            case "HEAVY_SNOW":
                parent.addView(new WeatherView(parent.getContext(), FlakeType.SNOW_BIG));
                parent.setBackgroundResource(R.drawable.weather_ic_snow_bg);
                break;
            case "DUST":
            case "SAND":
                parent.setBackgroundResource(R.drawable.weather_bg_sand);
                break;
            case "FOG":
                parent.setBackgroundResource(R.drawable.weather_bg_fog);
                break;
            default:
                parent.setBackgroundResource(R.drawable.weahter_bg_sunny_day);
                break;
        }
    }

    public long c(ExtractorInput extractorInput) {
        androidx.recyclerview.widget.k2_2 timestampSearchResult = (androidx.recyclerview.widget.k2_2) this.d;
        StreamMetadata tracks = (StreamMetadata) this.c;

        // Scan forward for a frame that starts with the expected sync code.
        boolean foundFrame;
        // The scan stops 6 bytes before the end so a header peek always has room. Reaching that
        // point counts as reaching the end of the stream.
        while (extractorInput.getPeekPosition() < extractorInput.getLength() - 6L) {
            int frameStartMarker = this.b;
            long inputPosition = extractorInput.getPeekPosition();
            byte[] buffer = new byte[2];
            extractorInput.peekFully(0, 2, buffer);
            // The two bytes are read big-endian: 0xFF, 0xF8 give 0xFFF8.
            int nextStartCode = ((buffer[0] & 0xFF) << 8) | (buffer[1] & 0xFF);
            if (nextStartCode == frameStartMarker) {
                ParsableByteArray packetBuffer = new ParsableByteArray(16);
                System.arraycopy(buffer, 0, packetBuffer.data, 0, 2);

                byte[] packetBufferData = packetBuffer.data;
                // Fill the rest of the header buffer.
                // peek() may read fewer bytes than requested.
                int totalBytesRead = 0;
                int bytesRead;
                while (totalBytesRead < 14) {
                    bytesRead = extractorInput.peek(2 + totalBytesRead, 14 - totalBytesRead, packetBufferData);
                    if (bytesRead == -1) {
                        break;
                    }
                    totalBytesRead += bytesRead;
                }

                packetBuffer.setLimit(totalBytesRead);

                // Resetting and advancing brings the peek position back to the candidate frame
                // start, so the next step sees that offset.
                extractorInput.resetPeekPosition();

                long returnPosition = inputPosition - extractorInput.getPosition();
                extractorInput.advancePeekPosition((int) returnPosition);
                foundFrame = FrameHeaderReader.readHeader(packetBuffer, tracks, frameStartMarker, timestampSearchResult);
            } else {
                extractorInput.resetPeekPosition();

                long returnPosition = inputPosition - extractorInput.getPosition();
                extractorInput.advancePeekPosition((int) returnPosition);
                foundFrame = false;
            }

            if (foundFrame) {
                break;
            }

            // No frame starts here; try the next byte.
            extractorInput.advancePeekPosition(1);
        }

        // Nothing was found before the end, so peek moves to the end and the total sample count is
        // returned.
        if (extractorInput.getPeekPosition() >= extractorInput.getLength() - 6L) {
            extractorInput.advancePeekPosition((int) (extractorInput.getLength() - extractorInput.getPeekPosition()));
            return tracks.totalSamples;
        } else {
            return timestampSearchResult.a;
        }
    }

    /**
     * Returns the value under the greatest key not above framePosition, or the first value when
     * framePosition is below every key. The index in b is kept between calls, so nearby lookups
     * step over only a few entries. Keys 0, 100 and 250 with 120 give index 1.
     */
    public Object d(int framePosition) {
        SparseArray cacheBuffers = (SparseArray) this.c;

        // -1 means no lookup has been made yet.
        if (this.b == -1) {
            this.b = 0;
        }

        while (this.b > 0 && framePosition < cacheBuffers.keyAt(this.b)) {
            this.b--;
        }
        while (this.b < cacheBuffers.size() - 1 && framePosition >= cacheBuffers.keyAt(this.b + 1)) {
            this.b++;
        }
        return cacheBuffers.valueAt(this.b);
    }

    public RtspRequest e(int i, String s, Map map, Uri uri) {
        ConfigListener client = (ConfigListener) this.d;
        // Every request takes the next sequence number from b, so the numbers only grow within
        // this instance.
        HeaderBuilder builder = new HeaderBuilder(client.userAgent, s, this.b++);
        if (client.authInfo != null) {
            // When auth info is set, user info must be set too.
            Assertions.checkNotNull(client.authUserInfo);
            try {
                builder.add("Authorization", client.authInfo.getAuthorizationHeader(client.authUserInfo, uri, i));
            } catch (ParserException e) {
                // If the header can't be built, the error goes to the client, but the request is
                // still returned without Authorization.
                ConfigListener.dispatchError(client, new RtspMediaSource$RtspPlaybackException(e));
            }
        }
        // Caller headers are added after the generated ones.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            builder.add((String) entry.getKey(), (String) entry.getValue());
        }
        return new RtspRequest(uri, i, new RtspHeaders(builder), "");
    }

    // Resends the last request, keeping all headers except the per-request ones.
    public void g() {
        // A request must already have been sent through h. e adds the four skipped headers again,
        // so copying them would send them twice. A new CSeq also keeps the check in h from
        // failing.
        Assertions.checkNotNull((RtspRequest) this.c);
        q3_2 headerValues = ((RtspRequest) this.c).headers.values;
        HashMap map = new HashMap<>();
        for (String s : (Set<String>) headerValues.keySet()) {
            if (!s.equals("CSeq") && !s.equals("User-Agent") && !s.equals("Session") && !s.equals("Authorization")) {
                map.put(s, (String) d0_2.n(headerValues.get(s)));
            }
        }
        RtspRequest request = (RtspRequest) this.c;
        h(e(request.method, ((ConfigListener) this.d).sessionId, map, request.uri));
    }

    public void h(RtspRequest request) {
        // CSeq must be present and numeric, or parseInt throws.
        String s = request.headers.get("CSeq");
        Objects.requireNonNull(s);
        int parseInt = Integer.parseInt(s);
        ConfigListener client = (ConfigListener) this.d;
        SparseArray pendingRequests = client.pendingRequests;
        // Each sequence number may be pending only once. It is registered before sending so the
        // reply can be matched.
        Assertions.checkState(pendingRequests.get(parseInt) == null);
        pendingRequests.append(parseInt, request);
        b1_2 lines = MessageUtil.serializeRequest(request);
        client.messageChannel.send(lines);
        // This is set last so that g resends the most recently sent request.
        this.c = request;
    }

    public void j(jxl.write.biff.e0_2 file) throws IOException {
        int b = this.b;
        ArrayList strings = (ArrayList) this.d;
        int size = strings.size();
        RecordType sstType = RecordType.SHARED_STRINGS;
        jxl.write.biff.c2_2 sstRecord = new jxl.write.biff.c2_2(sstType);
        sstRecord.c = b;
        sstRecord.d = size;
        sstRecord.h = 0;
        sstRecord.e = new ArrayList<>(50);
        sstRecord.f = new ArrayList<>(50);
        int size1 = strings.size();
        RecordType extSstType = RecordType.EXTENDED_SHARED_STRINGS;
        jxl.write.biff.a0_2 extSstRecord = new jxl.write.biff.a0_2(extSstType);
        extSstRecord.f = 0;
        extSstRecord.c = size1;
        // EXTSST holds at most 128 entries. The stride is ceil(n / 128) strings, and the array has
        // ceil(n / stride) slots. For 300 strings the stride is 3 and there are 100 slots.
        int i = (size1 + 127) / 128;
        int i1;
        if (i != 0) {
            i1 = (size1 + i - 1) / i;
        } else {
            i1 = 0;
        }
        extSstRecord.d = new int[i1];
        extSstRecord.e = new int[i1];
        extSstRecord.f = 0;
        size1 += 127;
        int i2 = size1 / 128;
        Iterator iterator = strings.iterator();
        String s1 = null;
        int i3 = 0;
        int i4 = 0;
        while (iterator.hasNext() && i3 == 0) {
            s1 = (String) iterator.next();
            // This is taken before the string is added, so the bucket entry points at the start of
            // this string. The SST record is written only after the loop, so the stream position
            // is still the record's start.
            int i5 = sstRecord.h + 12;
            ArrayList added = sstRecord.e;
            // Each string costs two bytes per character plus 3, so "ab" costs 7.
            int i6 = s1.length() * 2 + 3;
            if (sstRecord.h >= 8211) {
                // The record is full, so the whole string moves to the continuation. An empty
                // string gives -1 so that the loop still stops and b writes it whole.
                i3 = s1.length() > 0 ? s1.length() : -1;
            } else {
                ArrayList lengths = sstRecord.f;
                int length = s1.length();
                lengths.add(new Integer(length));
                int used = sstRecord.h;
                if (i6 + used < 8216) {
                    added.add(s1);
                    sstRecord.h += i6;
                    i3 = 0;
                } else {
                    // Only whole characters are split off. With 8200 bytes used, 6 characters stay
                    // here, the record grows to 8215, and the rest of the string goes to the next
                    // record.
                    int i7 = 8213 - used;
                    if (i7 % 2 != 0) {
                        i7 = 8212 - used;
                    }
                    int i8 = i7 / 2;
                    added.add(s1.substring(0, i8));
                    sstRecord.h = i8 * 2 + 3 + sstRecord.h;
                    i3 = s1.length() - i8;
                }
            }
            // i2 is zero only for an empty list, and then this loop never runs, so the modulo
            // never divides by zero.
            if (i4 % i2 == 0) {
                int position = file.a.getPosition();
                int[] offsets = extSstRecord.d;
                int next = extSstRecord.f;
                offsets[next] = position + i5;
                extSstRecord.e[next] = i5;
                extSstRecord.f = next + 1;
            }
            i4++;
        }
        byte[] bs = sstRecord.a();
        file.a.write(bs);
        // The first loop only leaves early with i3 non-zero, so b never gets a zero count here and
        // its result is never null.
        if (i3 != 0 || iterator.hasNext()) {
            jxl.write.biff.b2_2 continueRecord = b(s1, i3, file);
            while (iterator.hasNext()) {
                String s2 = (String) iterator.next();
                int i5 = continueRecord.i + 4;
                ArrayList added = continueRecord.f;
                int i6 = s2.length() * 2 + 3;
                int length;
                if (continueRecord.i >= 8219) {
                    length = s2.length();
                } else {
                    ArrayList lengths = continueRecord.g;
                    int length1 = s2.length();
                    lengths.add(new Integer(length1));
                    int i7 = continueRecord.i;
                    if (i6 + i7 < 8224) {
                        added.add(s2);
                        continueRecord.i += i6;
                        length = 0;
                    } else {
                        int i8 = 8221 - i7;
                        if (i8 % 2 != 0) {
                            i8 = 8220 - i7;
                        }
                        int i9 = i8 / 2;
                        added.add(s2.substring(0, i9));
                        continueRecord.i = i9 * 2 + 3 + continueRecord.i;
                        length = s2.length() - i9;
                    }
                }
                // The continuation record is also written later, so position plus i5 is this
                // string's offset in it.
                if (i4 % i2 == 0) {
                    int position = file.a.getPosition();
                    int[] offsets = extSstRecord.d;
                    int next = extSstRecord.f;
                    offsets[next] = position + i5;
                    extSstRecord.e[next] = i5;
                    extSstRecord.f = next + 1;
                }
                i4++;
                // A non-zero remainder means this record is full. It is written, and b carries the
                // tail of s2 into fresh records.
                if (length != 0) {
                    byte[] bs1 = continueRecord.a();
                    file.a.write(bs1);
                    continueRecord = b(s2, length, file);
                }
            }
            // The last continuation record is only partly filled and has not been written yet.
            file.a(continueRecord);
        }
        byte[] bs1 = extSstRecord.a();
        file.a.write(bs1);
    }

    @Override
    public void s() {
        switch (this.a_6) {
            case 5: {
                // Drops the buffered search data.
                ParsableByteArray packetBuffer = (ParsableByteArray) this.d;
                byte[] data = ByteArrays.EMPTY;
                packetBuffer.reset(data.length, data);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public SearchResult k(ExtractorInput input, long targetTimestamp) {
        switch (this.a_6) {
            case 5: {
                long initialInputPosition = input.getPosition();
                // At most 112800 bytes, which is 600 packets of 188, are peeked from the current
                // position.
                int bytesToSearch = (int) Math.min(112800, input.getLength() - initialInputPosition);
                ParsableByteArray packetBuffer = (ParsableByteArray) this.d;
                packetBuffer.reset(bytesToSearch);
                input.peekFully(0, bytesToSearch, packetBuffer.data);
                int searchEndIndex = packetBuffer.limit;
                long endOfLastPacketPosition = -1L;
                long pcrPosition = -1L;
                // Long.MIN_VALUE + 1 marks that no PCR has been seen, here and in the results.
                long pcrValue = -9223372036854775807L;
                while (packetBuffer.bytesLeft() >= 188) {
                    byte[] data = packetBuffer.data;
                    int i;
                    // This skips to the next sync byte 71 (0x47). If there is none, i reaches the
                    // end and the next check stops the scan.
                    for (i = packetBuffer.position; i < searchEndIndex && data[i] != 71; i++) {
                    }
                    int endOfPacketIndex = i + 188;
                    if (endOfPacketIndex > searchEndIndex) {
                        break;
                    }
                    long pcrValueCandidate = TsPacketUtil.readPcr(packetBuffer, i, this.b);
                    if (pcrValueCandidate != -9223372036854775807L) {
                        long scrValue = ((TimestampAdjuster) this.c).adjustTimestamp(pcrValueCandidate);

                        // If the first PCR is already past the target, the result is type -1 at
                        // the start position. Otherwise the target lies between the previous PCR
                        // and this one, so the result is type 0 at the previous PCR's packet.
                        if (scrValue > targetTimestamp) {
                            return pcrValue == -9223372036854775807L
                                    ? new SearchResult(scrValue, -1, initialInputPosition)
                                    : new SearchResult(-9223372036854775807L, 0, initialInputPosition + pcrPosition);
                        }

                        pcrValue = scrValue;
                        // A PCR within 100000 below the target is close enough, so this packet's
                        // position is returned.
                        if (100000L + pcrValue > targetTimestamp) {
                            return new SearchResult(-9223372036854775807L, 0, initialInputPosition + i);
                        }
                        pcrPosition = i;
                    }

                    packetBuffer.setPosition(endOfPacketIndex);
                    endOfLastPacketPosition = endOfPacketIndex;
                }
                // Every PCR found was at or before the target: type -2 with the last one,
                // positioned after the last whole packet.
                if (pcrValue != -9223372036854775807L) {
                    return new SearchResult(pcrValue, -2, initialInputPosition + endOfLastPacketPosition);
                } else {
                    return SearchResult.NO_TIMESTAMP_IN_RANGE;
                }
            }
            default: {
                long position = input.getPosition();
                long leftTimestamp = c(input);
                long leftPeekPosition = input.getPeekPosition();
                // Skipping at least 6 bytes, or one minimal frame, makes the second scan find a
                // later frame than the first.
                input.advancePeekPosition(Math.max(6, ((StreamMetadata) this.c).minFrameSize));
                long rightTimestamp = c(input);
                long rightPeekPosition = input.getPeekPosition();
                // If the target lies between the two frames, the result is type 0 at the left
                // frame. If both are at or before it, the result is type -2 with the right frame.
                // Otherwise it is type -1 with the left timestamp at the start position.
                return leftTimestamp <= targetTimestamp && rightTimestamp > targetTimestamp
                        ? new SearchResult(-9223372036854775807L, 0, leftPeekPosition)
                        : rightTimestamp <= targetTimestamp
                                ? new SearchResult(rightTimestamp, -2, rightPeekPosition)
                                : new SearchResult(leftTimestamp, -1, position);
            }
        }
    }
}
