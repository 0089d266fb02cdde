package com.tool.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * App-wide state kept in BaseApplication's store: the unread message count that the hall data
 * (msgNum), the H5 message page and the bottom bar's badge share.
 */
public class GlobalViewModel extends ViewModel {

    private final MutableLiveData<Integer> unreadCount = new MutableLiveData<>();

    public MutableLiveData<Integer> getUnreadCount() {
        return unreadCount;
    }

    public MutableLiveData<Integer> getMsgNumLiveData() {
        return unreadCount;
    }
}
