package com.hn.union.miad;

import com.hn.union.ad.sdk.Ut;

import java.util.EnumMap;
import java.util.Map;

/** Records, for each ad type, the shows and clicks that its click-through rate is computed from. */
public class GlobalControlMgr {

    public enum AdTypeCTR {
        Feed, FeedIcon
    }

    /** For each type: the number of shows, then the number of clicks. */
    private static final Map<AdTypeCTR, int[]> CTR_DATA = new EnumMap<AdTypeCTR, int[]>(AdTypeCTR.class);

    /**
     * Synchronized because the map and its count arrays are shared across callers.
     */
    public static synchronized void setDataForCTR(AdTypeCTR type, boolean click) {
        int[] data = CTR_DATA.get(type);
        // The first event for a type creates its pair of counts at zero.
        if (null == data) {
            data = new int[2];
            CTR_DATA.put(type, data);
        }
        // For example, after 4 shows and 1 click the log reads "1 clicks / 4 shows", a rate of
        // 25%.
        data[click ? 1 : 0]++;
        Ut.logI("CTR " + type + ": " + data[1] + " clicks / " + data[0] + " shows");
    }
}
