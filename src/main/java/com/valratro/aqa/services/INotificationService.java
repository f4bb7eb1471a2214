package com.valratro.aqa.services;

import io.reactivex.Single;

public interface INotificationService {

    /**
     * Emits one count. The implementation emits 0 when logged out.
     */
    Single<Integer> unreadMessages();
}
