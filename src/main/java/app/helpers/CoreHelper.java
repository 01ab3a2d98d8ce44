/*
 * Multi-purpose helper whose behaviour depends on the constructor used. Each constructor sets kind
 * and fills the two untyped slots primary and secondary. Methods cast those slots to the types
 * they expect, so a method only works on an instance built for it. The roles include a singleton
 * holding a synchronized list of counted keys with SharedPreferences access, log upload and
 * cleanup, hex decoding through a lookup table, Gson-style object constructor selection, chained
 * media data source factories, extractor sniffing, cipher session seeding and swipe list callbacks
 * that strip header offsets. Only createDataSourceFactory and toString branch on kind.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.introspect.TypeResolutionContext;
import com.fasterxml.jackson.databind.type.TypeBindings;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.gson.InstanceCreator;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.xiaomi.mipush.sdk.aq;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringUtils;
import app.util.AppUtils;
import app.gesture.SizeAware;
import app.reflect.ReflectionAccessor;
import app.bus.CallbackDispatcher;
import app.login2.LoginDispatcher;
import app.holder.ObjectHolder;
import app.format.PinyinOutputFormat;
import app.keys.KeyProvider;
import app.crypto.CryptoProvider;
import app.crypto.CryptoParams;
import app.cipher.CipherSession;
import app.engine.CipherEngine;
import app.result.ResultCallback;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import app.location.LocationPermissionCallback;
import app.bytes.CipherUtil;
import com.luck.picture.lib.entity.MediaExtraInfo;
import app.callback.SizeListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import app.common.CollectionConstructor;
import app.datasource.CacheDataSourceFactory;
import app.datasource.DataSourceFactory;
import app.datasource.HttpDataSourceConfig;
import app.datasource.HttpDataSourceFactory;
import app.datasource.LruEvictor;
import app.swipe.ItemBindListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

public final class CoreHelper implements TypeResolutionContext, SizeAware, SizeListener, CryptoProvider, OnItemClickListener, ItemBindListener {
    /**
     * Singleton built by getInstance; volatile so the double-checked lock publishes a fully set
     * instance to other threads.
     */
    public static volatile CoreHelper instance;
    /**
     * Untyped slots whose contents depend on the constructor; each method casts them to what its
     * constructor stored.
     */
    public Object primary;
    public Object secondary;
    /**
     * Variant tag fixed per constructor; createDataSourceFactory and toString branch on it.
     */
    public final int kind;

    /**
     * Builds the tables decodeHexTo uses. primary holds the 16 symbol bytes, and secondary is a
     * 128-entry reverse table indexed by character code, giving each symbol's position and -1
     * elsewhere. Entries 65 to 70 then copy the values at 97 to 102, so both ranges decode alike.
     */
    public CoreHelper() {
        this.kind = 12;
        this.primary = new byte[]{48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};
        this.secondary = new byte[128];
        // Filling with -1 first makes every character outside primary fail the sign check in
        // decodeHexTo.
        for (int i = 0; i < ((byte[]) this.secondary).length; i++) {
            ((byte[]) this.secondary)[i] = -1;
        }
        // Maps each symbol byte to its index; for example, the byte at position 10 of primary gets
        // table value 10.
        for (int i = 0; i < ((byte[]) this.primary).length; i++) {
            ((byte[]) this.secondary)[((byte[]) this.primary)[i]] = (byte) i;
        }
        ((byte[]) this.secondary)[65] = ((byte[]) this.secondary)[97];
        ((byte[]) this.secondary)[66] = ((byte[]) this.secondary)[98];
        ((byte[]) this.secondary)[67] = ((byte[]) this.secondary)[99];
        ((byte[]) this.secondary)[68] = ((byte[]) this.secondary)[100];
        ((byte[]) this.secondary)[69] = ((byte[]) this.secondary)[101];
        ((byte[]) this.secondary)[70] = ((byte[]) this.secondary)[102];
    }

    /**
     * Lazily creates the shared instance with double-checked locking. The context is only used on
     * the first call; later calls return the existing object whatever context is passed.
     */
    public static  CoreHelper getInstance(Context context) {
        if (CoreHelper.instance == null) {
            synchronized (CoreHelper.class) {
                if (CoreHelper.instance == null) {
                    // secondary becomes the list of counted keys used by getCount, resetKey,
                    // containsKey, incrementCount and removeKey, each of which synchronizes on
                    // that list.
                    CoreHelper created = new CoreHelper(0);
                    created.secondary = new ArrayList();
                    // Prefers the application context, falling back to the passed context if that
                    // is null.
                    if ((created.primary = context.getApplicationContext()) == null) {
                        created.primary = context;
                    }
                    CoreHelper.instance = created;
                }
            }
        }
        return CoreHelper.instance;
    }

    /**
     * Expects primary to be the log directory and secondary a LoginDispatcher. It sorts the file
     * names, uploads the newest log that is not today's, then deletes older files. With names A <
     * B < T where T is today's log, B is read and size drops from 3 to 2, so A and B are deleted
     * on success and only A on failure.
     */
    public static void uploadAndDeleteLogs(CoreHelper helper) {
        synchronized (helper) {
            File logDir = (File) helper.primary;
            // Nothing to do without a directory, or when it is missing, not a directory or empty.
            if (logDir == null) {
                return;
            }
            if (!logDir.exists() || !((File) helper.primary).isDirectory() || ((File) helper.primary).list().length == 0) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            String[] names = ((File) helper.primary).list();
            for (String name : names) {
                arrayList.add(name);
            }
            // Names built from the yyyyMMdd pattern sort chronologically as strings, so the last
            // entry is the newest log.
            Collections.sort(arrayList);
            String strRead = (String) arrayList.get(arrayList.size() - 1);
            int size = arrayList.size();
            // Today's log is skipped: the one before it is read instead and today's drops out of
            // the deletion range. If today's is the only file, the method stops.
            if (strRead.equals(new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()) + ".log")) {
                if (arrayList.size() < 2) {
                    return;
                }
                strRead = (String) arrayList.get(arrayList.size() - 2);
                size--;
            }
            String strFormat = AppUtils.readFileToString(((File) helper.primary).getAbsolutePath(), strRead);
            // The file content goes into the error field of a small JSON report; if building it
            // fails, the report stays empty and nothing is sent.
            JSONObject jSONObject = new JSONObject();
            String strReport = "";
            try {
                jSONObject.put("type", "id");
                jSONObject.put("error", strFormat);
                strReport = jSONObject.toString();
            } catch (Exception ignored) {
            }
            ((LoginDispatcher) helper.secondary).getClass();
            // The upload client comes from the static report holder, whose first slot must hold
            // the BugTrackMessageService.
            ObjectHolder objectHolder = LoginDispatcher.reportClient;
            objectHolder.getClass();
            boolean success = false;
            if (!StringUtils.isEmpty(strReport)) {
                BugTrackMessageService service = (BugTrackMessageService) objectHolder.first;
                if (service != null) {
                    String response;
                    // Any throwable from the call counts as no response, which leaves success
                    // false.
                    try {
                        response = service.logCollect(StringUtils.encode(strReport));
                    } catch (Throwable e) {
                        response = null;
                    }
                    if (!StringUtils.isEmpty(response)) {
                        try {
                            // A missing success field raises JSONException, which is rethrown
                            // unchecked below.
                            success = (Boolean) new JSONObject(response).get("success");
                        } catch (JSONException e) {
                            // passes the checked exception on without declaring it
                            throw sneakyThrow(e);
                        }
                    }
                }
            }
            // On failure the uploaded file is kept, because it is the last of the first size
            // names; only older files are then deleted.
            if (!success) {
                size--;
            }
            // Deletes names 0 to size-1 in sorted order; today's log and, after a failed upload,
            // the chosen log lie beyond that range.
            for (int i = 0; i < size; i++) {
                new File((File) helper.primary, (String) arrayList.get(i)).delete();
            }
        }
    }

    /**
     * Whitespace characters that decodeHexTo skips around and between the two digits of a pair.
     */
    public static boolean isHexSeparator(char c) {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }

    /**
     * Converts the adapter position to a data position by subtracting the header count of the
     * SwipeRecyclerView in primary, then forwards to the ItemBindListener in secondary. Header
     * rows give a negative result and are not forwarded; for example, position 1 with 2 headers
     * gives -1.
     */
    @Override // app.swipe.ItemBindListener
    public void onItemBind(SwipeMenuBridge itemHolder, int position) {
        int headerCount = ((SwipeRecyclerView) this.primary).getHeaderCount();
        if (position - headerCount >= 0) {
            ((ItemBindListener) this.secondary).onItemBind(itemHolder, position - headerCount);
        }
    }

    /**
     * Resolves member types with the TypeFactory in primary against the TypeBindings in secondary.
     */
    @Override
    public JavaType resolveType(Type type) {
        return ((TypeFactory) this.primary).resolveMemberType(type, (TypeBindings) this.secondary);
    }

    /**
     * Returns the count stored for a key, or 0 when absent. A probe holding only the key is
     * matched with equals, so lookup depends on how CountedKey defines equality.
     */
    public int getCount(String str) {
        synchronized (((ArrayList) this.secondary)) {
            CountedKey probe = new CountedKey();
            probe.key = str;
            if (((ArrayList) this.secondary).contains(probe)) {
                for (CountedKey next : (ArrayList<CountedKey>) this.secondary) {
                    if (next.equals(probe)) {
                        return next.count;
                    }
                }
            }
            return 0;
        }
    }

    /**
     * Reads from the mipush_extra preferences in private mode, using key.name() as the preference
     * name and an empty string as the default.
     */
    public synchronized String getPreference(aq key) {
        return ((Context) this.primary).getSharedPreferences("mipush_extra", 0).getString(key.name(), "");
    }


    /**
     * Copies a resolved image size into the LocalMedia in primary. An existing width or height is
     * kept when the new one is zero or negative. The final width and height then go as an int
     * array to the listener in secondary, if there is one.
     */
    @Override // app.callback.SizeListener
    public void onSizeResolved(Object obj) {
        MediaExtraInfo imageSize = (MediaExtraInfo) obj;
        LocalMedia localMedia = (LocalMedia) this.primary;
        int width = imageSize.getWidth();
        if (width > 0) {
            localMedia.setWidth(width);
        }
        int height = imageSize.getHeight();
        if (height > 0) {
            localMedia.setHeight(height);
        }
        if (this.secondary != null) {
            ((SizeListener) this.secondary).onSizeResolved(new int[]{localMedia.getWidth(), localMedia.getHeight()});
        }
    }

    /**
     * Writes with apply, so saving is asynchronous; reads and writes are synchronized on this
     * instance.
     */
    public synchronized void setPreference(aq key, String str) {
        SharedPreferences sharedPreferences = ((Context) this.primary).getSharedPreferences("mipush_extra", 0);
        sharedPreferences.edit().putString(key.name(), str).apply();
    }

    /**
     * Sets a key's count to 0 by replacing any equal entry with a new one appended at the end, so
     * a reset key also moves to the end of the list.
     */
    public void resetKey(String str) {
        synchronized ((ArrayList) this.secondary) {
            CountedKey entry = new CountedKey();
            entry.count = 0;
            entry.key = str;
            if (((ArrayList) this.secondary).contains(entry)) {
                ((ArrayList) this.secondary).remove(entry);
            }
            ((ArrayList) this.secondary).add(entry);
        }
    }

    /**
     * Sends a JSON result to the ResultCallback in primary, with the string in secondary as the
     * random field; if building the JSON throws, the callback is not called.
     */
    public void sendResult(boolean success, JSONObject jSONObject, String str) {
        try {
            ((ResultCallback) this.primary).onResult(new JSONObject().put("success", success).put("random", (String) this.secondary).put("code", jSONObject).put("status", str));
        } catch (JSONException ignored) {
        }
    }

    /**
     * True when an entry equal to the key-only probe is in the list.
     */
    public boolean containsKey(String str) {
        synchronized (((ArrayList) this.secondary)) {
            CountedKey probe = new CountedKey();
            probe.key = str;
            if (((ArrayList) this.secondary).contains(probe)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Adds one to a key's count, creating the entry when missing. The loop swaps the probe for the
     * stored entry if one is equal; otherwise the probe itself is counted. Removing and re-adding
     * moves the entry to the end, so list order follows the latest update.
     */
    public void incrementCount(String str) {
        synchronized (((ArrayList) this.secondary)) {
            CountedKey entry = new CountedKey();
            entry.key = str;
            Iterator<CountedKey> it = ((ArrayList<CountedKey>) this.secondary).iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CountedKey next = it.next();
                if (entry.equals(next)) {
                    entry = next;
                    break;
                }
            }
            entry.count++;
            ((ArrayList) this.secondary).remove(entry);
            ((ArrayList) this.secondary).add(entry);
        }
    }

    /**
     * ArrayList.remove drops only the first equal entry.
     */
    public void removeKey(String str) {
        synchronized ((ArrayList) this.secondary) {
            CountedKey probe = new CountedKey();
            probe.key = str;
            if (((ArrayList) this.secondary).contains(probe)) {
                ((ArrayList) this.secondary).remove(probe);
            }
        }
    }

    /**
     * Kind 6 wraps the factory of the nested helper in secondary in a cache factory with an
     * LruEvictor listener capped at 1000000 bytes. Any other kind builds an HTTP factory from the
     * HttpDataSourceConfig in secondary. The Context constructor sets kind 6 and nests a kind 16
     * helper, so one call yields a cache over HTTP.
     */
    public DataSourceFactory createDataSourceFactory() {
        switch (this.kind) {
            case 6:
                Context context = (Context) this.primary;
                long maxBytes = 1000000;
                LruEvictor lruEvictor = new LruEvictor(maxBytes, 2000, Clock.DEFAULT);
                // Recursive call on the nested helper; unless its kind is 6 too, its secondary
                // must be an HttpDataSourceConfig.
                DataSourceFactory upstream = ((CoreHelper) this.secondary).createDataSourceFactory();
                CacheDataSourceFactory factory = new CacheDataSourceFactory(context, upstream);
                factory.listeners.add(lruEvictor);
                return factory;
            default:
                Context context2 = (Context) this.primary;
                HttpDataSourceConfig config = (HttpDataSourceConfig) this.secondary;
                ObjectHolder holder = (ObjectHolder) config.holder;
                // User agent and both timeouts come from the config built by the
                // Context-and-String constructor.
                return new CacheDataSourceFactory(context2, new HttpDataSourceFactory((String) config.userAgent, config.connectTimeout, config.readTimeout, holder));
        }
    }

    /**
     * Decodes pairs of digits into bytes written to the stream, using the reverse table in
     * secondary built by the default constructor. Separators may appear before, between and after
     * the two digits of a pair. An empty or all-separator string writes nothing.
     */
    public void decodeHexTo(String str, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        byte[] decodingTable = (byte[]) this.secondary;
        int index = 0;
        int length = str.length();
        // Trimming trailing separators first means only a real lone final digit, not trailing
        // whitespace, triggers the odd-count error.
        while (length > 0 && isHexSeparator(str.charAt(length - 1))) {
            length--;
        }
        while (index < length) {
            while (index < length && isHexSeparator(str.charAt(index))) {
                index++;
            }
            int next = index + 1;
            // Characters at or above the table length map to -1 instead of indexing past the
            // array.
            byte high = str.charAt(index) < decodingTable.length ? decodingTable[str.charAt(index)] : -1;
            while (next < length && isHexSeparator(str.charAt(next))) {
                next++;
            }
            // No second digit remains after the first, so the digit count is odd.
            if (next >= length) {
                throw new IOException("odd number of characters in Hex string");
            }
            index = next + 1;
            byte low = str.charAt(next) < decodingTable.length ? decodingTable[str.charAt(next)] : -1;
            // Table misses are -1, so OR-ing both values goes negative if either digit is invalid.
            if ((high | low) < 0) {
                throw new IOException("invalid characters encountered in Hex string");
            }
            // The first digit is the high nibble: values 10 and 1 give 10 * 16 + 1 = 161.
            byteArrayOutputStream.write((high << 4) | low);
        }
    }

    /**
     * Chooses an ObjectConstructor in a fixed order. It tries a registered InstanceCreator from
     * the map in primary, then the type's no-argument constructor, then a default for Collection
     * and Map types. The PinyinOutputFormat fallback, built from the type and raw type, comes
     * last.
     */
    public ObjectConstructor create(TypeToken typeToken) {
        ObjectConstructor constructor;
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        Map map = (Map) this.primary;
        Object obj = map.get(type);
        if (obj == null) {
            obj = map.get(rawType);
        }
        // A creator registered for the type, or else for its raw type, builds the instance.
        if (obj != null) {
            InstanceCreator creator = (InstanceCreator) obj;
            return () -> creator.createInstance(type);
        }
        LocationPermissionCallback location1 = null;
        try {
            // A null parameter array asks for the no-argument constructor. A non-accessible one is
            // opened through the ReflectionAccessor in secondary; if none exists, the search moves
            // on to the defaults.
            AccessibleObject declaredConstructor = rawType.getDeclaredConstructor((Class[]) null);
            if (!declaredConstructor.isAccessible()) {
                ((ReflectionAccessor) this.secondary).makeAccessible(declaredConstructor);
            }
            location1 = new LocationPermissionCallback(declaredConstructor, 2);
        } catch (NoSuchMethodException ignored) {
        }
        if (location1 != null) {
            return location1;
        }
        // More specific interfaces are tested first, since a SortedSet or EnumSet also passes the
        // Set check and a ConcurrentNavigableMap also passes the ConcurrentMap and SortedMap
        // checks.
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                constructor = new CollectionConstructor(4);

            } else if (EnumSet.class.isAssignableFrom(rawType)) {
                constructor = new CallbackDispatcher(type, 3);
            } else if (Set.class.isAssignableFrom(rawType)) {
                constructor = new LoginDispatcher(5);
            } else if (Queue.class.isAssignableFrom(rawType)) {
                constructor = new CollectionConstructor(5);
            } else {
                constructor = new LoginDispatcher(6);
            }
        } else if (Map.class.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                constructor = new CollectionConstructor(6);
            } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                constructor = new CollectionConstructor(2);
            } else if (SortedMap.class.isAssignableFrom(rawType)) {
                constructor = new LoginDispatcher(3);
            } else if (!(type instanceof ParameterizedType) || String.class.isAssignableFrom(TypeToken.get(((ParameterizedType) type).getActualTypeArguments()[0]).getRawType())) {
                constructor = new LoginDispatcher(4);
            } else {
                constructor = new CollectionConstructor(3);
            }
        } else {
            constructor = null;
        }
        if (constructor != null) {
            return constructor;
        }
        // Reached for types that are neither Collection nor Map and have no creator or no-argument
        // constructor.
        return new PinyinOutputFormat(type, rawType);
    }

    /**
     * Seeds a new CipherSession. The seed from collectSeed is joined with the extra bytes in
     * secondary, derived to 384 bits and passed to update together with fresh 32-byte key and
     * 16-byte value arrays. params must be a CipherEngine or the cast throws.
     */
    public CipherSession createCipherSession(CryptoParams params) {
        Object defaults = CipherSession.DEFAULTS;
        KeyProvider keyProvider = (KeyProvider) this.primary;
        byte[] extraSeed = (byte[]) this.secondary;
        CipherSession session = new CipherSession();
        session.counter = 0L;
        session.params = params;
        session.keyProvider = keyProvider;
        session.seedBits = 384;
        ((CipherEngine) params).getClass();
        // Java evaluates arguments left to right, so derive runs before key and value receive
        // their fresh arrays.
        session.update(session.derive(CipherUtil.concat(session.collectSeed(), extraSeed), 384), session.key = new byte[32], session.value = new byte[16]);
        // The counter stays 0 during seeding and starts at 1 for the returned session.
        session.counter = 1L;
        return session;
    }

    /**
     * Returns the extractor that recognizes the input, caching it in secondary so sniffing and
     * init happen only on the first successful call.
     */
    public Extractor selectExtractor(ExtractorInput input, ExtractorOutput output, Uri uri) throws ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, InterruptedException, IOException {
        Extractor[] extractorArr = (Extractor[]) this.primary;
        Extractor selected = (Extractor) this.secondary;
        int index = 0;
        if (selected != null) {
            return selected;
        }
        // Candidates are tried in array order and the first match wins; an EOFException while
        // sniffing counts as no match.
        for (Extractor candidate : extractorArr) {
            try {
                if (candidate.sniff(input)) {
                    this.secondary = candidate;
                    break;
                }
            } catch (EOFException ignored) {
            } finally {
                // Resetting the peek position after every attempt lets the next candidate sniff
                // from the same start.
                input.resetPeekPosition();
            }
        }
        if (this.secondary != null) {
            ((Extractor) this.secondary).init(output);
            return (Extractor) this.secondary;
        }
        // Lists the candidates' simple names; two extractors A and B give "None of the available
        // extractors (A, B) could read the stream."
        StringBuilder sb2 = new StringBuilder("None of the available extractors (");
        int sdkInt = Util.SDK_INT;
        StringBuilder sb3 = new StringBuilder();
        while (index < extractorArr.length) {
            sb3.append(extractorArr[index].getClass().getSimpleName());
            if (index < extractorArr.length - 1) {
                sb3.append(", ");
            }
            index++;
        }
        sb2.append(sb3.toString());
        sb2.append(") could read the stream.");
        throw new UnrecognizedInputFormatException(sb2.toString(), uri);
    }

    /**
     * Only kind 3, the creator registry, prints its map contents.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                return ((Map) this.primary).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Applies the same header offset as onItemBind, forwarding to the nested helper in secondary.
     */
    public void onItemClick(View view, int position) {
        int headerCount = ((SwipeRecyclerView) this.primary).getHeaderCount();
        if (position - headerCount >= 0) {
            ((CoreHelper) this.secondary).onItemClick(view, position - headerCount);
        }
    }

    public CoreHelper(int kind) {
        this.kind = kind;
    }

    public CoreHelper(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 6 media setup. It builds a user agent from the package name, the version name (or ?
     * when the package lookup fails) and the Android release. A kind 16 helper carrying that agent
     * is nested for the HTTP stage of createDataSourceFactory.
     */
    public CoreHelper(Context context) {
        kind = 6;
        String str = context.getPackageName();
        int i = Util.SDK_INT;
        String versionName;
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        String str2 = str + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.9.6";
        this.primary = context.getApplicationContext();
        this.secondary = new CoreHelper(context, str2);
    }

    /**
     * Holds the activity softly so this helper does not keep it from being collected; secondary
     * starts as an empty soft reference.
     */
    public CoreHelper(Activity activity) {
        this.kind = 13;
        this.primary = new SoftReference<>(activity);
        this.secondary = new SoftReference<>(null);
    }

    /**
     * Kind 16 stores an HttpDataSourceConfig with the user agent and both timeouts set to 8000,
     * read by the default branch of createDataSourceFactory.
     */
    public CoreHelper(Context context, String str) {
        this.kind = 16;
        HttpDataSourceConfig config = new HttpDataSourceConfig();
        config.holder = new ObjectHolder(19);
        config.userAgent = str;
        config.connectTimeout = 8000;
        config.readTimeout = 8000;
        this.primary = context.getApplicationContext();
        this.secondary = config;
    }

    /**
     * Kind 3 registry for create: keys are types or raw classes and values are InstanceCreators.
     */
    public CoreHelper(Map map) {
        this.kind = 3;
        this.secondary = ReflectionAccessor.ACCESSOR;
        this.primary = map;
    }

    /**
     * secondary stays null until selectExtractor picks a match.
     */
    public CoreHelper(Extractor[] extractorArr) {
        this.kind = 11;
        this.primary = extractorArr;
    }

    /**
     * Kind 7 for onSizeResolved: primary is the media to update, secondary the fragment notified
     * afterwards.
     */
    public CoreHelper(PictureSelectorPreviewFragment pictureSelectorPreviewFragment, LocalMedia localMedia) {
        this.kind = 7;
        this.secondary = pictureSelectorPreviewFragment;
        this.primary = localMedia;
    }

    /**
     * Throws any throwable without a throws clause, because the cast to T is erased at run time.
     * The RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
