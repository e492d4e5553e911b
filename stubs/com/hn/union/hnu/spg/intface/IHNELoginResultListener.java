package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.UserInfo;

/** Stand-in for the channel SDK (not the real one): the sign-in answer. */
public interface IHNELoginResultListener {

    void onSuccess(UserInfo userInfo);

    void onFailure(String s);
}
