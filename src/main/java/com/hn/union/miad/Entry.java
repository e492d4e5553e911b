package com.hn.union.miad;

import java.util.ArrayList;
import java.util.List;

/** The feed adapter's static state. */
public class Entry {

    /** Turns the ad event reports on. */
    public static boolean reportEvents = false;

    /** The feeds that registered themselves on load. */
    public static List<Feed> feeds = new ArrayList<Feed>();
}
