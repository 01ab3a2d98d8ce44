/*
 * Holds a type code and two untyped slots, first and second, whose meaning depends on which
 * constructor filled them; each callback method casts the slots to the types that its own
 * constructor stored. The roles range widely: a transport stream table parser and a program stream
 * timestamp searcher for media extraction, a surface re-binder for a texture view, a linked queue
 * of pending posts, an HTTP callback with retry and cache handling, layout size setters and a
 * media preview launcher. Callers must invoke only the methods that match the constructor used, or
 * the casts throw ClassCastException.
 */
package app.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import extractor.ActivityCallback;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator;
import extractor.DismissRunnable;
import extractor.PacketUtil;
import extractor.PopCallback;
import extractor.SectionReader;
import extractor.SectionWrapper;

import com.alipay.android.phone.mrpc.core.aa_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.google.android.exoplayer2.render.RenderTextureView;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.PictureSelectorSystemFragment;
import com.luck.picture.lib.R;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.exception.OkGoException;
import com.lzy.okgo.model.HttpHeaders;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import permission.PopClickListener;

import java.io.EOFException;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import bus.PendingPost;

import okhttp3.Call;
import okhttp3.Response;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import player.ActivityResponseCallback;
import com.google.android.exoplayer2.C;

import com.google.android.exoplayer2.util.ParsableByteArray;

import dispatch.DispatchRunnable;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult;
import seek.TimestampSearcher;

import surface.SurfaceBinder;

import app.helpers.CoreHelper;

import app.api.ApiClient;
import app.api.PictureSelectionConfig;
import app.network.cache.CacheStrategy;
import http.CacheRequest;
import com.luck.picture.lib.entity.MediaExtraInfo;
import callback.SizeListener;
import message.EventMessage;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.luck.picture.lib.utils.DoubleUtils;

import listener.CheckOutClickListener;

import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

/**
 * Implements several unrelated callback interfaces so one small object can serve as any of them;
 * which one is meaningful is fixed at construction.
 */
public final class ObjectHolder implements TimestampSearcher, SectionReader, SurfaceBinder, SizeListener, PopClickListener, CheckOutClickListener, okhttp3.Callback {

    /**
     * Type code chosen by the constructor; notifyReady and requestPermissions branch on it, with 7
     * selecting the PictureSelectorFragment path.
     */
    public final int type;
    public Object first;
    public Object second;


    public ObjectHolder(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }


    public static ObjectHolder sharedInstance;

    /**
     * Type 13: second keeps the helper that holds the activity and fragment references, and first
     * is a fresh selection config that startPreview later reads.
     */
    public ObjectHolder(CoreHelper selectionCreator) {
        type = 13;
        second = selectionCreator;
        first = new PictureSelectionConfig();

        ((LinkedList) ApiClient.getInstance().target).add(first);
        ((PictureSelectionConfig) first).useFadeAnimation = false;
    }

    /**
     * Type 0: builds one RPC invoke context from the token and uses it for both service proxies,
     * so first and second share that context.
     */
    public ObjectHolder(Context context, String securityToken) {
        type = 0;
        aa_2 rpcInvokeContext = new aa_2();
        rpcInvokeContext.a(securityToken);
        com.alipay.android.phone.mrpc.core.h_2 rpcService = new com.alipay.android.phone.mrpc.core.h_2(context);
        BugTrackMessageService rpcFacade = (BugTrackMessageService) rpcService.a(BugTrackMessageService.class, rpcInvokeContext);
        DataReportService dataReportFacade = (DataReportService) rpcService.a(DataReportService.class, rpcInvokeContext);

        this.first = rpcFacade;
        this.second = dataReportFacade;
    }

    public ObjectHolder(int type, boolean unused) {
        this.type = type;
    }

    public ObjectHolder(Object second, Object first, int type, boolean unused) {
        this.type = type;
        this.second = second;
        this.first = first;
    }

    /**
     * Type 18: the frame layout's own params object is kept in first, so setWidth and setHeight
     * edit it in place and reapply it.
     */
    public ObjectHolder(FrameLayout frameLayout) {
        type = 18;
        second = frameLayout;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
        first = layoutParams;
        // Gravity is set only when the layout sits in a LinearLayout; other parent param types are
        // left unchanged.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            // Gravity.START
            ((LinearLayout.LayoutParams) layoutParams).gravity = 8388611;
        }
    }

    public ObjectHolder(int type) {
        this.type = type;
        // Type 19 gets a plain HashMap for getUnmodifiableMap; any other type gets a concurrent
        // map plus a reference queue, and second stays null for 19.
        switch (type) {
            case 19:
                first = new HashMap<>();
                return;
            default:
                first = new ConcurrentHashMap<>();
                second = new ReferenceQueue<>();
                return;
        }
    }

    /**
     * Type 2: pairs the adjuster used to convert clock values with a reusable scratch buffer that
     * readTimestamp and flushBuffer refill.
     */
    public ObjectHolder(TimestampAdjuster timestampAdjuster) {
        type = 2;
        first = timestampAdjuster;
        second = new ParsableByteArray();
    }

    public ObjectHolder(MediaCodec.CryptoInfo cryptoInfo) {
        type = 16;
        first = cryptoInfo;
        second = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Type 10: both the view and the new surface are held weakly, so bindSurface must cope with
     * either having been collected.
     */
    public ObjectHolder(RenderTextureView view, SurfaceTexture texture) {
        type = 10;
        second = new WeakReference<>(view);
        first = new WeakReference<>(new Surface(texture));
    }

    /**
     * Type 3: a four-byte bit reader is reused for every program entry that parsePackets decodes.
     */
    public ObjectHolder(ActivityCallback extractor) {
        type = 3;
        second = extractor;
        first = new ParsableBitArray(new byte[4], 4);
    }

    /**
     * Runs the task at once when the caller is already on the handler's looper thread, otherwise
     * queues it, so the task always runs on that looper's thread.
     */
    public static void runOnMainThread(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static DataReportResult lastReportResult;

    @Override
    public void notifyReady() {
        // Only type 7 loads album data; every other type throws.
        switch (type) {
            default: {
                // The system album is opened by a private PictureSelector method (not public API).
                throw new UnsupportedOperationException("PictureSelectorSystemFragment.openSystemAlbum not available");
            }
            case 7: {
                ((PictureSelectorFragment) second).loadAllAlbumData();
                break;
            }
        }

    }

    @Override
    public void parsePackets(ParsableByteArray tsPacketBuffer) {
        // Reads a program association table: each four-byte entry carries a program number and a
        // PID, and new program map PIDs get their own section reader.
        ParsableBitArray pmtScratch = (ParsableBitArray) first;
        ActivityCallback extractor = (ActivityCallback) second;
        SparseArray tsPayloadReaders = extractor.payloadReaders;

        // Data is handled only when its first byte is 0; otherwise the whole call is ignored.
        if (tsPacketBuffer.readUnsignedByte() == 0) {
            tsPacketBuffer.skipBytes(7);
            // Entries are four bytes each, so a remainder of 13 bytes yields 3 entries and one
            // byte left unread.
            int sectionsCount = tsPacketBuffer.bytesLeft() / 4;

            for (int i = 0; i < sectionsCount; ++i) {
                tsPacketBuffer.readBytes(pmtScratch, 4);
                pmtScratch.setPosition(0);
                // Example: entry bytes 00 01 E1 00 give program number 1, then three reserved bits
                // are skipped and the next 13 bits give PID 256.
                int programNumber = pmtScratch.readBits(16);
                pmtScratch.skipBits(3);
                // Program number 0 carries no program map, so its 13-bit PID is skipped instead of
                // registered.
                if (programNumber == 0) {
                    pmtScratch.skipBits(13);
                } else {
                    int pid = pmtScratch.readBits(13);
                    // A PID that already has a reader is not registered again, so repeated tables
                    // do not inflate pmtCount.
                    if (tsPayloadReaders.get(pid) == null) {
                        tsPayloadReaders.put(pid, new SectionWrapper(new DismissRunnable(extractor, pid)));
                        extractor.pmtCount += 1;
                    }
                }
            }

            // Outside mode 2 the reader on PID 0 is dropped after one table, so later tables are
            // ignored; in mode 2 it stays registered.
            if (extractor.mode != 2) {
                tsPayloadReaders.remove(0);
            }
        }
    }

    @Override
    public void onTrackUpdate(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
    }

    @Override
    public TimestampSearchResult readTimestamp(ExtractorInput extractorInput, long targetTimestampUs) throws AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, EOFException, InterruptedException, IOException {
        long initialInputPosition = extractorInput.getPosition();
        // At most 20000 bytes are peeked from the current position, fewer near the end of input;
        // peeking leaves the input position unchanged.
        int bytesToSearch = (int) Math.min(20000L, extractorInput.getLength() - initialInputPosition);

        ParsableByteArray psPacketBuffer = (ParsableByteArray) second;
        psPacketBuffer.reset(bytesToSearch);
        extractorInput.peekFully(psPacketBuffer.getData(), 0, bytesToSearch, false);

        int endOfLastPacketPosition = -1;
        int lastScrPosition = -1;
        // -9223372036854775807L marks an unset time
        long lastScrTimestampUs = -9223372036854775807L;

        // Scans byte by byte for pack headers, reads each clock value and compares it with the
        // target to decide the search result.
        while (psPacketBuffer.bytesLeft() >= 4) {
            int found32 = PacketUtil.peekInt(psPacketBuffer.getData(), psPacketBuffer.getPosition());
            // 442 = 0x1BA, pack header start code
            if (found32 != 442) {
                psPacketBuffer.skipBytes(1);
                continue;
            }

            psPacketBuffer.skipBytes(4);
            long scrValue = PopCallback.readScrValue(psPacketBuffer);
            // Packs whose clock value reads as unset do not move the search, but their contents
            // are still skipped below.
            if (scrValue != -9223372036854775807L) {
                long scrTimeUs = ((TimestampAdjuster) first).adjustTsTimestamp(scrValue);
                // When a clock passes the target with no earlier clock seen, the whole window is
                // too late; otherwise the previous pack is the answer.
                if (scrTimeUs > targetTimestampUs) {
                    if (lastScrTimestampUs == -9223372036854775807L) {
                        return TimestampSearchResult.overestimatedResult(scrTimeUs, initialInputPosition);
                    } else {
                        return TimestampSearchResult.targetFoundResult(initialInputPosition + lastScrPosition);
                    }
                }

                // A clock within 100000 µs below the target counts as a hit: with target 5,000,000
                // a clock of 4,950,000 returns the current offset, while 4,800,000 is stored and
                // the scan goes on.
                if (scrTimeUs + 100000L > targetTimestampUs) {
                    long offset = initialInputPosition + psPacketBuffer.getPosition();
                    return TimestampSearchResult.targetFoundResult(offset);
                }

                // Remembered position is the buffer position after readScrValue returns, used if a
                // later pack overshoots.
                lastScrPosition = psPacketBuffer.getPosition();
                lastScrTimestampUs = scrTimeUs;
            }

            // Setting the position to the limit on truncated data leaves no bytes, which ends the
            // outer scan.
            int savePosition = psPacketBuffer.limit();
            skipPackHeader:
            if (psPacketBuffer.bytesLeft() < 10) {
                psPacketBuffer.setPosition(savePosition);
            } else {
                psPacketBuffer.skipBytes(9);
                // Only the low three bits of this byte give the stuffing length, so at most 7
                // stuffing bytes are skipped.
                int packStuffingLength = psPacketBuffer.readUnsignedByte() & 0x07;
                if (psPacketBuffer.bytesLeft() < packStuffingLength) {
                    psPacketBuffer.setPosition(savePosition);
                } else {
                    psPacketBuffer.skipBytes(packStuffingLength);
                    if (psPacketBuffer.bytesLeft() < 4) {
                        psPacketBuffer.setPosition(savePosition);
                    } else {
                        // 443 = 0x1BB, system header start code
                        if (PacketUtil.peekInt(psPacketBuffer.getData(), psPacketBuffer.getPosition()) == 443) {
                            psPacketBuffer.skipBytes(4);
                            int systemHeaderLength = psPacketBuffer.readUnsignedShort();
                            // A system header running past the window ends the scan through the
                            // labelled break, skipping the PES loop.
                            if (psPacketBuffer.bytesLeft() < systemHeaderLength) {
                                psPacketBuffer.setPosition(savePosition);
                                break skipPackHeader;
                            }
                            psPacketBuffer.skipBytes(systemHeaderLength);
                        }

                        // Skip PES packets until the next pack header or end code (441 = 0x1B9)
                        while (psPacketBuffer.bytesLeft() >= 4) {
                            int nextValue = PacketUtil.peekInt(psPacketBuffer.getData(), psPacketBuffer.getPosition());
                            // Stops at a pack header, an end code, or any value whose top 24 bits
                            // are not the 0x000001 prefix, leaving the outer loop to resume its
                            // byte scan there.
                            if (nextValue == 442 || nextValue == 441 || nextValue >>> 8 != 1) {
                                break;
                            }

                            psPacketBuffer.skipBytes(4);
                            if (psPacketBuffer.bytesLeft() < 2) {
                                psPacketBuffer.setPosition(savePosition);
                                break;
                            }

                            int pesPacketLength = psPacketBuffer.readUnsignedShort();
                            // A length reaching past the window is clamped to the limit, so the
                            // buffer never seeks beyond the peeked data.
                            int nextStartCode = Math.min(psPacketBuffer.limit(), psPacketBuffer.getPosition() + pesPacketLength);
                            psPacketBuffer.setPosition(nextStartCode);
                        }
                    }
                }
            }

            // Records where the last fully walked pack ended; an underestimated result points
            // there so the next search starts after it.
            endOfLastPacketPosition = psPacketBuffer.getPosition();
        }

        // All clocks seen were below the target window, so the target lies later than the scanned
        // range.
        if (lastScrTimestampUs != -9223372036854775807L) {
            return TimestampSearchResult.underestimatedResult(lastScrTimestampUs, initialInputPosition + endOfLastPacketPosition);
        }

        return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    @Override
    public void bindSurface(ActivityResponseCallback player) {
        // Reattaches a stored surface to the player after the texture view comes back, using
        // whichever of two paths fits the view's state.
        Reference<Surface> surfaceRef = (WeakReference) first;
        WeakReference<RenderTextureView> renderViewRef = (WeakReference) second;
        RenderTextureView renderTextureView = null;
        if (renderViewRef != null) {
            renderTextureView = renderViewRef.get();
        }
        // Nothing happens if the player is missing or either weak reference has been cleared.
        if (player == null || surfaceRef == null || renderTextureView == null) {
            return;
        }
        SurfaceTexture oldSurfaceTexture = renderTextureView.getOwnSurfaceTexture();
        SurfaceTexture currentSurfaceTexture = renderTextureView.getSurfaceTexture();
        boolean isReleased = false;
        boolean isSurfaceReleased = false;
        if (oldSurfaceTexture != null) {
            isReleased = oldSurfaceTexture.isReleased();
        }
        // Despite its name, isSurfaceReleased is true only when the view's own texture exists and
        // is not released.
        if (oldSurfaceTexture != null && !isReleased) {
            isSurfaceReleased = true;
        }
        // When flag c is set and the own texture is still live, the player is rebound to a fresh
        // surface over that texture if it is current, or the texture is put back on the view
        // first.
        if (renderTextureView.c && isSurfaceReleased) {
            if (oldSurfaceTexture.equals(currentSurfaceTexture)) {
                Surface currentSurface = renderTextureView.getSurface();
                if (currentSurface != null) {
                    // The view's previous surface is released before a new one is made over the
                    // same texture.
                    currentSurface.release();
                }
                Surface newSurface = new Surface(oldSurfaceTexture);
                // Callbacks are removed and the old surface released before the new one is set;
                // the size of -1 by -1 is passed right after each bind.
                player.removeSurfaceCallbacks();
                player.releaseVideoSurface();
                player.setVideoSurface(newSurface, false);
                player.notifySurfaceSizeChanged(-1, -1);
                renderTextureView.setSurface(newSurface);
                Log.d("RenderTextureView", "****bindSurface****");
            } else {
                renderTextureView.setSurfaceTexture(oldSurfaceTexture);
                Log.d("RenderTextureView", "****setSurfaceTexture****");
            }
        } else {
            // Fallback path reuses the surface built in the constructor, skipped if it has been
            // collected.
            Surface oldSurface = (Surface) surfaceRef.get();
            if (oldSurface != null) {
                player.removeSurfaceCallbacks();
                player.releaseVideoSurface();
                player.setVideoSurface(oldSurface, false);
                player.notifySurfaceSizeChanged(-1, -1);
                renderTextureView.setSurface(oldSurface);
                Log.d("RenderTextureView", "****bindSurface****");
            }
        }
    }

    @Override
    public void onSizeChanged(final Object object) {
        // Only positive dimensions overwrite the media entry, so a reading of width 0 keeps the
        // width already stored.
        MediaExtraInfo imageSize = (MediaExtraInfo) object;
        LocalMedia localMedia = (LocalMedia) first;
        if (imageSize.getWidth() > 0) {
            localMedia.setWidth(imageSize.getWidth());
        }
        if (imageSize.getHeight() > 0) {
            localMedia.setHeight(imageSize.getHeight());
        }
        SizeListener onImageCompleteCallback = (SizeListener) second;
        if (onImageCompleteCallback != null) {
            // Listener receives the merged size as a two-element array of width then height.
            onImageCompleteCallback.onSizeChanged(new int[]{localMedia.getWidth(), localMedia.getHeight()});
        }
    }

    @Override
    public void requestPermissions() {
        // Type 7 routes the stored permission list to the album fragment; every other type routes
        // it to the system album fragment.
        switch (type) {
            default: {
                ((PictureSelectorSystemFragment) second).handlePermissionSettingResult((String[]) first);
                break;
            }
            case 7: {
                ((PictureSelectorFragment) second).handlePermissionSettingResult((String[]) first);
                break;
            }
        }
    }

    @Override
    public void flushBuffer() {
        // Points the reader at an empty array, dropping any bytes buffered from the last search.
        ParsableByteArray pesTimestampReader = (ParsableByteArray) second;
        byte[] timestamp = Util.EMPTY_BYTE_ARRAY;
        pesTimestampReader.reset(timestamp, timestamp.length);
    }


    public long adjustTimeUs(long sourceUs) {
        // Converts microseconds to milliseconds, so 2,500,000 becomes 2500; the unset marker
        // passes through unchanged.
        long adjustedSourceUs = C.usToMs(sourceUs);
        if (adjustedSourceUs == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            return adjustedSourceUs;
        }
    }

    /**
     * first must be a Handler here; the event is dispatched on that handler's thread, wrapped with
     * this holder and mode 1.
     */
    public void postEvent(EventMessage message) {
        ((Handler) first).post(new DispatchRunnable(this, message, 1));
    }

    /**
     * Queue of pending posts with first as head and second as tail; both are null only when the
     * queue is empty.
     */
    public synchronized void addLast(PendingPost item) {
        // A tail with no head is not expected; a head with no tail throws because the links are
        // broken.
        if (((PendingPost) second) != null) {
            ((PendingPost) second).next = item;
            second = item;
        } else if (((PendingPost) first) == null) {
            second = item;
            first = item;
        } else {
            throw new IllegalStateException("Head present, but no tail");
        }
        // Wakes any thread waiting on this holder for a new item.
        this.notifyAll();
    }

    public synchronized Map getUnmodifiableMap() {
        // The snapshot is built once from a copy of the HashMap and cached; later changes to first
        // do not show in it.
        if ((Map) second == null) {
            second = Collections.unmodifiableMap(new HashMap<>((HashMap) first));
        }
        return (Map) second;
    }


    public void onFailure(Call appSession, IOException iOException) {
        // Timeouts are retried while pendingCount is below retryCount: with retryCount 2 the first
        // two timeouts re-enqueue this callback and the third goes to handleFailure.
        if (iOException instanceof SocketTimeoutException) {
            CacheStrategy strategy = (CacheStrategy) second;
            int pendingCount = strategy.pendingCount;
            CacheRequest request = strategy.request;
            if (pendingCount < request.retryCount) {
                pendingCount++;
                strategy.pendingCount = pendingCount;
                request.createCall().enqueue(this);
                return;
            }
        }
        ((CacheStrategy) second).callback.getClass();
        // A cancelled call returns without reporting failure.
        if (appSession.isCanceled()) {
            return;
        }
        ((CacheStrategy) second).handleFailure(false, appSession, null, iOException);
    }


    public void onResponse(Call appSession, Response response) {
        int i = response.code();
        // A 304 is served from cache only in the default cache mode; a missing entry, data or
        // headers is reported as failure with the first flag true.
        if (i == 304 && (CacheMode) this.first == CacheMode.DEFAULT) {
            CacheEntity cacheEntity = ((CacheStrategy) second).cacheEntity;
            if (cacheEntity == null) {
                ((CacheStrategy) second).handleFailure(true, appSession, response, OkGoException.INSTANCE("服务器响应码304，但是客户端没有缓存！"));
                return;
            }
            Object data = cacheEntity.getData();
            HttpHeaders responseHeaders = ((CacheStrategy) second).cacheEntity.getResponseHeaders();
            if (data == null || responseHeaders == null) {
                ((CacheStrategy) second).handleFailure(true, appSession, response, OkGoException.INSTANCE("没有获取到缓存,或者缓存已经过期!"));
                return;
            } else {
                ((CacheStrategy) second).returnCachedResponse(true, data, appSession, response);
                return;
            }
        } else if (!(i == 400 || i == 401 || i == 403 || i == 404 || i >= 500)) {
            try {
                Object body = ((CacheStrategy) second).request.converter.convert(response);
                // Only 2xx bodies are cached and returned; other codes such as 302 throw here and
                // reach handleFailure with the converted response.
                if (200 <= i && 299 >= i) {
                    CacheStrategy.saveResponseToCache(((CacheStrategy) second), response.headers(), body);
                    ((CacheStrategy) second).returnCachedResponse(false, body, appSession, response);
                    return;
                }
                throw new IllegalArgumentException("rawResponse must be successful response");
            } catch (Exception e) {
                ((CacheStrategy) second).handleFailure(false, appSession, response, e);
                return;
            }
        } else {
            ((CacheStrategy) second).handleFailure(false, appSession, response, OkGoException.INSTANCE("服务器数据异常!"));
        }
    }

    public void onItemClick(int position, View view) {
        // Positions count header rows, so with 2 headers a click at 3 maps to item 1, and header
        // clicks give negative values that are dropped.
        position -= ((SwipeRecyclerView) first).getHeaderCount();
        if (position >= 0) {
            ((CheckOutClickListener) second).onItemClick(position, view);
        }

    }

    /**
     * Takes the head; when that empties the queue the tail is cleared too, keeping both slots null
     * together.
     */
    public synchronized PendingPost pollFirst() {
        PendingPost firstEntry = (PendingPost) first;
        if (firstEntry != null) {
            first = firstEntry.next;
            if (first == null) {
                second = null;
            }
        }
        return firstEntry;
    }

    public void setHeight(float height) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) first;
        // Math.round turns a float size into whole pixels, so 10.5 becomes 11; reapplying the
        // params makes the layout take the change.
        layoutParams.height = Math.round(height);
        ((FrameLayout) second).setLayoutParams(layoutParams);
    }

    public void setWidth(float width) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) first;
        layoutParams.width = Math.round(width);
        ((FrameLayout) second).setLayoutParams(layoutParams);
    }

    public void startPreview(int currentPosition, ArrayList<LocalMedia> previewMediaList) {
        CoreHelper selectionCreator = (CoreHelper) second;
        PictureSelectionConfig selectionConfig = (PictureSelectionConfig) first;

        // Rapid repeat taps return before any checks or launch.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }

        // The activity is held through a soft reference and may have been collected, which throws
        // here.
        Activity activity = (Activity) ((SoftReference) selectionCreator.primary).get();
        if (activity == null) {
            throw new NullPointerException("Activity cannot be null");
        }

        // An image engine is required unless chooseMode is 3.
        if (selectionConfig.mediaPreview == null && selectionConfig.chooseMode != 3) {
            throw new NullPointerException("imageEngine is null,Please implement ImageEngine");
        }

        if (previewMediaList == null || previewMediaList.size() == 0) {
            throw new NullPointerException("preview data is null");
        }

        Intent intent = new Intent(activity, PictureSelectorTransparentActivity.class);
        ArrayList<LocalMedia> previewMediaArrayList = selectionConfig.previewMedia;
        // The shared preview list is cleared and refilled, so entries from a previous preview do
        // not persist.
        previewMediaArrayList.clear();
        previewMediaArrayList.addAll(previewMediaList);
        intent.putExtra("com.luck.picture.lib.external_preview", true);
        intent.putExtra("com.luck.picture.lib.mode_type_source", 2);
        intent.putExtra("com.luck.picture.lib.current_preview_position", currentPosition);
        intent.putExtra("com.luck.picture.lib.external_preview_display_delete", true);

        SoftReference<Fragment> fragmentRef = (SoftReference<Fragment>) selectionCreator.secondary;
        // The fragment, if still referenced, launches the preview so results route to it;
        // otherwise the activity does.
        Fragment fragment = fragmentRef != null ? fragmentRef.get() : null;

        if (fragment != null) {
            fragment.startActivity(intent);
        } else {
            activity.startActivity(intent);
        }

        // The enter animation comes from the selector style unless fade is on; fade in is always
        // the exit animation.
        if (selectionConfig.useFadeAnimation) {
            activity.overridePendingTransition(R.anim.ps_anim_fade_in, R.anim.ps_anim_fade_in);
        } else {
            int animationType = selectionConfig.selectorStyle.getWindowAnimationStyle().activityEnterAnimation;
            activity.overridePendingTransition(animationType, R.anim.ps_anim_fade_in);
        }
    }

    /**
     * Builds type 17 from one or more strings, quoting and escaping each into bytes and pairing a
     * copy of the inputs with Okio options over them.
     */
    public static ObjectHolder ofJsonStrings(String... jsonStrings) {
        try {
            ByteString[] byteStrings = new ByteString[jsonStrings.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < jsonStrings.length; i++) {
                String json = jsonStrings[i];

                // Lookup array indexed by character codes below 128; a null entry means the
                // character is written as is.
                String[] jsonStrArr = com.airbnb.lottie.parser.moshi.a_2.e;

                // 34 is the double quote
                buffer.writeByte(34);
                int length = json.length();

                int lastEscapeIndex = 0;
                for (int j = 0; j < length; j++) {
                    char c = json.charAt(j);
                    String escape;
                    if (c < 128) {
                        escape = jsonStrArr[c];
                        if (escape == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        escape = "\\u2028";
                    } else if (c == '\u2029') {
                        escape = "\\u2029";
                    } else {
                        continue;
                    }
                    // Unescaped runs are written in bulk between escapes rather than one character
                    // at a time.
                    if (lastEscapeIndex < j) {
                        buffer.writeUtf8(json, lastEscapeIndex, j);
                    }
                    buffer.writeUtf8(escape);
                    lastEscapeIndex = j + 1;
                }
                if (lastEscapeIndex < length) {
                    buffer.writeUtf8(json, lastEscapeIndex, length);
                }
                buffer.writeByte(34);
                // Drops the leading quote, so each option holds the escaped text followed by the
                // closing quote.
                buffer.readByte();

                byteStrings[i] = buffer.readByteString();
            }
            return new ObjectHolder(17, jsonStrings.clone(), Options.of(byteStrings));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
