package app.bundle;

import android.net.Uri;
import android.os.Bundle;

import app.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import k8.c0_2;

import app.playback.d1_2;
import app.playback.e1;
import app.playback.m0_2;
import app.playback.q1_2;
import app.playback.r0_2;
import app.playback.r1_2;

import v9.a0_2;
import v9.d0_2;

import vb.l0_2;

import y8.n0_2;

/**
 * The type code picks what each interface method does. Most methods serve only a few codes, and
 * the rest fall through to a default branch.
 */
public final class BundleCreator implements l.a_2, v7.h_2.a_2, v9.m_2.b_2, a8.l_2,
        m8.r_2.g_2, s8.g_2.a_2, a9.f_2.a_2,
        AlertDialog.CancelListener, ei.f_2 {
    /**
     * Shared instances for the codes callers use. Codes 7, 13 and 21 have branches below but no
     * constant, so callers build those with the constructor.
     */
    public static final BundleCreator typeOne = new BundleCreator(1);
    public static final BundleCreator typeZero = new BundleCreator(0);
    public static final BundleCreator typeTwo = new BundleCreator(2);
    public static final BundleCreator typeThree = new BundleCreator(3);
    public static final BundleCreator typeFour = new BundleCreator(4);
    public static final BundleCreator typeFive = new BundleCreator(5);
    public static final BundleCreator typeSix = new BundleCreator(6);
    public static final BundleCreator typeEight = new BundleCreator(8);
    public static final BundleCreator typeNine = new BundleCreator(9);
    public static final BundleCreator typeTen = new BundleCreator(10);
    public static final BundleCreator typeEleven = new BundleCreator(11);
    public static final BundleCreator typeTwelve = new BundleCreator(12);
    public static final BundleCreator typeFourteen = new BundleCreator(14);
    public static final BundleCreator typeFifteen = new BundleCreator(15);
    public static final BundleCreator typeSixteen = new BundleCreator(16);
    public static final BundleCreator typeSeventeen = new BundleCreator(17);
    public static final BundleCreator typeEighteen = new BundleCreator(18);
    public static final BundleCreator typeNineteen = new BundleCreator(19);
    public static final BundleCreator typeTwenty = new BundleCreator(20);
    public static final BundleCreator typeTwentyThree = new BundleCreator(23);
    public static final BundleCreator typeTwentyFour = new BundleCreator(24);

    public final int type;
    public BundleCreator(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object o) {
        switch (type) {
            case 0:
                return null;
            case 1:
                return ((i1.b_2) o).i();
            case 2:
                return ((i1.b_2) o).getPath();
            default:
                return ((i1.f_2) o).t();
        }
    }

    @Override
    public void b() {

    }

    @Override
    public v7.h_2 g(Bundle bundle) {
        switch (type) {
            case 4:
                {
                    // Missing version keys read as 0, so an empty bundle gives 0.0.0.
                    int majorVersion = bundle.getInt(v7.n_2.b(0), 0);
                    int minorVersion = bundle.getInt(v7.n_2.b(1), 0);
                    int patchVersion = bundle.getInt(v7.n_2.b(2), 0);
                    return new v7.n_2(majorVersion, minorVersion, patchVersion);
                }
            case 5:
                {
                    m0_2.b_2 bld = new m0_2.b_2();
                    if (bundle != null) {
                        // Parcelables in the bundle are read with this class loader.
                        bundle.setClassLoader(v9.a_2.class.getClassLoader());
                    }
                    // Keys come from f(index), and each missing field takes its value from m0_2.L.
                    // Index 12 is never read through f(), because the byte arrays below use their
                    // own g(i) keys.
                    bld.a = m0_2.d(bundle.getString(m0_2.f(0)), m0_2.L.a);
                    bld.b = m0_2.d(bundle.getString(m0_2.f(1)), m0_2.L.b);
                    bld.c = m0_2.d(bundle.getString(m0_2.f(2)), m0_2.L.c_3);
                    bld.d = bundle.getInt(m0_2.f(3), m0_2.L.d);
                    bld.e = bundle.getInt(m0_2.f(4), m0_2.L.e);
                    bld.f = bundle.getInt(m0_2.f(5), m0_2.L.f);
                    bld.g = bundle.getInt(m0_2.f(6), m0_2.L.g);
                    bld.h = m0_2.d(bundle.getString(m0_2.f(7)), m0_2.L.i);
                    bld.i = m0_2.d((n8.a_2) bundle.getParcelable(m0_2.f(8)), m0_2.L.j);
                    bld.j = m0_2.d(bundle.getString(m0_2.f(9)), m0_2.L.k);
                    bld.k = m0_2.d(bundle.getString(m0_2.f(10)), m0_2.L.l);
                    bld.l = bundle.getInt(m0_2.f(11), m0_2.L.m);

                    // The byte arrays sit under g(0), g(1) and so on. Reading stops at the first
                    // missing index. If g(0), g(1) and g(3) exist, only two arrays are read.
                    // Without g(0) the list is empty.
                    ArrayList<byte[]> initializationData = new ArrayList<>();
                    for (int i = 0; ; i++) {
                        byte[] data = bundle.getByteArray(m0_2.g(i));
                        if (data == null) {
                            break;
                        }
                        initializationData.add(data);
                    }
                    bld.m = initializationData;
                    // This has no default, so it is null when the key is absent.
                    bld.n =
                            (z7.d_2) bundle.getParcelable(
                                    m0_2.f(13));
                    bld.o =
                            bundle.getLong(
                                    m0_2.f(14), m0_2.L.p);
                    bld.p =
                            bundle.getInt(
                                    m0_2.f(15), m0_2.L.q);
                    bld.q =
                            bundle.getInt(
                                    m0_2.f(16), m0_2.L.r);
                    bld.r =
                            bundle.getFloat(
                                    m0_2.f(17), m0_2.L.s);
                    bld.s =
                            bundle.getInt(
                                    m0_2.f(18), m0_2.L.t);
                    bld.t =
                            bundle.getFloat(
                                    m0_2.f(19), m0_2.L.u);
                    // This is null when the key is absent.
                    bld.u =
                            bundle.getByteArray(
                                    m0_2.f(20));
                    bld.v =
                            bundle.getInt(
                                    m0_2.f(21), m0_2.L.w);
                    bld.w = v9.a_2.c(w9.b_2.f, bundle.getBundle(m0_2.f(22)));
                    bld.x =
                            bundle.getInt(
                                    m0_2.f(23), m0_2.L.y);
                    bld.y =
                            bundle.getInt(
                                    m0_2.f(24), m0_2.L.z);
                    bld.z =
                            bundle.getInt(
                                    m0_2.f(25), m0_2.L.A);
                    bld.A =
                            bundle.getInt(
                                    m0_2.f(26), m0_2.L.B);
                    bld.B =
                            bundle.getInt(
                                    m0_2.f(27), m0_2.L.C);
                    bld.C =
                            bundle.getInt(
                                    m0_2.f(28), m0_2.L.I);
                    bld.D =
                            bundle.getInt(
                                    m0_2.f(29), m0_2.L.J);
                    return bld.a();
                }
            case 6:
                // Missing times read as Long.MIN_VALUE + 1, and missing floats read as
                // -Float.MAX_VALUE.
                return new r0_2.g_2(
                        bundle.getLong(
                                r0_2.g_2.c(0), /* defaultValue= */ -9223372036854775807L),
                        bundle.getLong(
                                r0_2.g_2.c(1), /* defaultValue= */ -9223372036854775807L),
                        bundle.getLong(
                                r0_2.g_2.c(2), /* defaultValue= */ -9223372036854775807L),
                        bundle.getFloat(
                                r0_2.g_2.c(3),
                                /* defaultValue= */ -3.4028235E38F),
                        bundle.getFloat(
                                r0_2.g_2.c(4),
                                /* defaultValue= */ -3.4028235E38F));
            case 7:
                {
                    // Speed and pitch default to 1.0 when absent.
                    float speed = bundle.getFloat(d1_2.b(0), 1.0F);
                    float pitch = bundle.getFloat(d1_2.b(1), 1.0F);
                    return new d1_2(speed, pitch);
                }
            case 8:
                {
                    // Missing indices read as -1 and missing times as Long.MIN_VALUE + 1. The uid
                    // and periodUid are not stored in the bundle, so they are always null here.
                    int mediaItemIndex =
                            bundle.getInt(e1.e_2.b(0), -1);
                    r0_2 mediaItem = v9.a_2.c(r0_2.g, bundle.getBundle(e1.e_2.b(1)));
                    int periodIndex = bundle.getInt(e1.e_2.b(2), -1);
                    long periodDurationMs = bundle.getLong(e1.e_2.b(3), -9223372036854775807L);
                    long mediaItemPositionMs = bundle.getLong(e1.e_2.b(4), -9223372036854775807L);
                    int adGroupIndex = bundle.getInt(e1.e_2.b(5), -1);
                    int adIndexInAdGroup = bundle.getInt(e1.e_2.b(6), -1);
                    return new e1.e_2(
                            /* uid= */ null,
                            mediaItemIndex,
                            mediaItem,
                            /* periodUid= */ null,
                            periodIndex,
                            periodDurationMs,
                            mediaItemPositionMs,
                            adGroupIndex,
                            adIndexInAdGroup);
                }
            case 9:
                {
                    // The stored tag must be 3. An absent tag reads as -1 and never matches.
                    t.d_2.e(bundle.getInt(q1_2.b(0), -1) == 3);
                    q1_2 rating;
                    // The first flag records whether a value was set. When it is false, the stored
                    // value is ignored and the no-argument constructor is used.
                    if (bundle.getBoolean(q1_2.b(1), false)) {
                        boolean value = bundle.getBoolean(q1_2.b(2), false);
                        rating = new q1_2(value);
                    } else {
                        rating = new q1_2();
                    }
                    return rating;
                }
            case 10:
                {
                    // A missing nested bundle gives a null media item instead of a failure. The
                    // live configuration below works the same way.
                    Bundle mediaItemBundle = bundle.getBundle(r1_2.d_2.e(1));
                    r0_2 mediaItem =
                            mediaItemBundle != null ? (r0_2) r0_2.g.g(mediaItemBundle) : null;
                    long presentationStartTimeMs = bundle.getLong(r1_2.d_2.e(2), -9223372036854775807L);
                    long windowStartTimeMs = bundle.getLong(r1_2.d_2.e(3), -9223372036854775807L);
                    long elapsedRealtimeEpochOffsetMs = bundle.getLong(r1_2.d_2.e(4), -9223372036854775807L);
                    boolean isSeekable = bundle.getBoolean(r1_2.d_2.e(5), /* defaultValue= */ false);
                    boolean isDynamic = bundle.getBoolean(r1_2.d_2.e(6), /* defaultValue= */ false);
                    Bundle liveConfigurationBundle = bundle.getBundle(r1_2.d_2.e(7));
                    r0_2.g_2 liveConfiguration =
                            liveConfigurationBundle != null
                                    ? (r0_2.g_2) r0_2.g_2.g.g(liveConfigurationBundle)
                                    : null;
                    boolean isPlaceholder = bundle.getBoolean(r1_2.d_2.e(8), /* defaultValue= */ false);
                    // Unlike the time fields, the default position and the period indices default
                    // to 0.
                    long defaultPositionUs = bundle.getLong(r1_2.d_2.e(9), /* defaultValue= */ 0L);
                    long durationUs = bundle.getLong(r1_2.d_2.e(10), /* defaultValue= */ -9223372036854775807L);
                    int firstPeriodIndex = bundle.getInt(r1_2.d_2.e(11), /* defaultValue= */ 0);
                    int lastPeriodIndex = bundle.getInt(r1_2.d_2.e(12), /* defaultValue= */ 0);
                    long positionInFirstPeriodUs = bundle.getLong(r1_2.d_2.e(13), /* defaultValue= */ 0L);
                    r1_2.d_2 window = new r1_2.d_2();
                    window.f(r1_2.d_2.s,
                            mediaItem,
                            /* manifest= */ null, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs,
                            isSeekable,
                            isDynamic,
                            liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs);
                    // Set after f(...) because f(...) takes no placeholder argument.
                    window.l = isPlaceholder;
                    return window;
                }
            case 18:
                {
                    // This list is null when the key is absent. The id defaults to an empty
                    // string.
                    ArrayList formatBundles = bundle.getParcelableArrayList(n0_2.c(0));
                    List formats = v9.a_2.b(m0_2.M, formatBundles, l0_2.e);
                    String id = bundle.getString(n0_2.c(1), "");
                    m0_2[] formatArray = (m0_2[]) formats.toArray(new m0_2[0]);
                    return new n0_2(id, formatArray);
                }
            case 19:
                {
                    // A missing segment list gives a zero-length array, never null.
                    ArrayList<Bundle> segmentBundles =
                            bundle.getParcelableArrayList(
                                    z8.a_2.c(1));
                    z8.a_2.a_3[] segments;
                    if (segmentBundles == null) {
                        segments = new z8.a_2.a_3[0];
                    } else {
                        segments =
                                new z8.a_2.a_3[segmentBundles.size()];
                        for (int i = 0; i < segmentBundles.size(); i++) {
                            Bundle segmentBundle = segmentBundles.get(i);
                            segments[i] = (z8.a_2.a_3) z8.a_2.a_3.h.g(segmentBundle);
                        }
                    }
                    // Duration defaults to 0, and start time defaults to Long.MIN_VALUE + 1.
                    long durationUs = bundle.getLong(z8.a_2.c(2), 0L);
                    long startTimeUs = bundle.getLong(z8.a_2.c(3), -9223372036854775807L);
                    // getInt with no default returns 0 when the key is absent.
                    int nextChunkIndex = bundle.getInt(z8.a_2.c(4));
                    return new z8.a_2(
                            /* periodId= */ null, segments, durationUs, startTimeUs, nextChunkIndex);
                }
            case 21:
                return new s9.c.e_2(bundle, null).a();
            default:
                return new s9.j_2(new s9.j_2.a_2(bundle));
        }
    }

    @Override
    public a8.h_2[] h(Uri uri, Map responseHeaders) {
        switch (type) {
            case 12:
                return c();
            case 13:
                return c();
            case 14:
                return c();
            default:
                return c();
        }
    }

    /**
     * Each call returns a new array. Code 12 returns an empty one.
     */
    public a8.h_2[] c() {
        switch (type){
            case 12:
                return new a8.h_2[0];
            case 13:
                return new a8.h_2[] {
                        new h8.e_2(0, null, null, Collections.emptyList())
                };
            case 14:
                return new a8.h_2[] {
                        new k8.c()
                };
            default:
                return new a8.h_2[] {
                        new c0_2(1, new a0_2(0L), new k8.g_2(0), 112800)
                };
        }
    }

    @Override
    public int f(Object input) {
        m8.n_2 decoderInfo = (m8.n_2) input;
        String name = decoderInfo.a;
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        // This raw audio decoder gets a lower score on API levels below 26.
        if (d0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }
        return 0;
    }


    @Override
    public boolean d(int dB, int systemUsagePercent, int suppressionRatePerSecond, int cpuAbsoluteExpensePerSecond, int memoryPressurePerSecond) {
        return false;
    }

    @Override
    public void e(Object view, v9.i_2 configuration) {

    }

    @Override
    public void a(Object which) {
        // Nothing to do with the result.
    }
}
