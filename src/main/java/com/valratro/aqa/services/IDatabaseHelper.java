package com.valratro.aqa.services;

import android.support.annotation.Nullable;

import com.valratro.aqa.db.daos.BaseDao;
import com.valratro.aqa.domain.BaseEntity;
import com.valratro.aqa.domain.MessageDraft;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.advisor.Advisor;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Local persistence for the user, drafts and DAOs.
 */
public interface IDatabaseHelper {

    <D extends BaseDao<T>,T extends BaseEntity> D getDao(Class<T> tClass);

    void delete();

    User loadUser();

    void persist(User user);

    Single<MessageDraft> saveDraft(MessageDraft draft);

    /**
     * Both arguments may be null. A Maybe can complete without a value.
     */
    Maybe<MessageDraft> draft(@Nullable Advisor advisor, @Nullable String profileUId);

    Completable deleteDraft(@Nullable MessageDraft draft);
}
