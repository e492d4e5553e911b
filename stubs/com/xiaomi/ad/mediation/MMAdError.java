package com.xiaomi.ad.mediation;

/** Stand-in for the feed ad network's SDK (not the real one): an error answer. */
public class MMAdError {

    private final String message;

    public MMAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MMAdError: " + message;
    }
}
