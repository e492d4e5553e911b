/*
 * A success or failure answer that carries one string.
 */
package com.hn.union.ad.sdk.platform;

public interface IHNCustomListener {

    void onSuccess(String s);

    void onFail(String s);
}
