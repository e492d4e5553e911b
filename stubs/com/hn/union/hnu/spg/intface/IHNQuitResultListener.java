package com.hn.union.hnu.spg.intface;

/** Stand-in for the channel SDK (not the real one): the quit answer. */
public interface IHNQuitResultListener {

    void onQuit();

    void onCancel();
}
