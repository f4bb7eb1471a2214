package com.valratro.aqa.services;

import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.Story;

import io.reactivex.Single;

import javax.inject.Inject;

class NotificationService implements INotificationService {
    private IApiService apiService;
    private AppPreferences preferences;

    @Inject
    NotificationService(IApiService apiService, AppPreferences preferences) {
        this.apiService = apiService;
        this.preferences = preferences;
    }

    @Override
    public Single<Integer> unreadMessages() {
        // A logged-out user gets 0 without any network request.
        if (!preferences.isLoggedIn()) {
            return Single.just(0);
        }

        // zip waits for both requests. If either fails, the whole Single fails and no partial
        // count is returned. An empty list adds 0.
        return Single.zip(
                apiService.myStories().map(stories -> {
                    int count = 0;
                    for (Story story : stories) {
                        count += story.getUnreadMessages();
                    }
                    return count;
                }),
                apiService.myRituals().map(rituals -> {
                    int count = 0;
                    for (Ritual r : rituals) {
                        count += r.getUnReadMessages();
                    }
                    return count;
                }),
                (x, y) -> x + y);
    }
}
