/*
 * Loads a ritual's input fields, groups them into rows for the input form and exposes the rows and
 * a loading flag as LiveData; it also prepares the purchase request. fetch sets progress to true,
 * runs the API call and the grouping on the io scheduler, then on the main thread clears progress
 * and publishes the groups; an error only clears progress. getRitualId returns a Single that does
 * nothing until subscribed; subscribing sets progress to true and a failure sets it back to false.
 */
package com.valratro.aqa.ui.ritual.input;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.ContentResolver;
import android.support.annotation.Nullable;

import com.valratro.aqa.domain.InputField;
import com.valratro.aqa.domain.Ritual;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.IApiService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RitualInputViewModel extends ViewModel {

    private final IApiService IApiService;
    /**
     * Stays null until the first successful fetch; the adapter receives these groups through
     * addAll.
     */
    private MutableLiveData<List<List<InputField>>> inputFields = new MutableLiveData<>();
    private MutableLiveData<Boolean> progress = new MutableLiveData<>();

    public RitualInputViewModel(IApiService IApiService) {
        this.IApiService = IApiService;
    }

    void fetch(String ritualId) {
        progress.setValue(true);
        // Each group holds one input, or two neighbouring image inputs
        IApiService.inputFields(ritualId)
                .map(ritual -> ritual.getInputFields())
                .map(ritualInputFields -> {
                    List<List<InputField>> result = new ArrayList<>();
                    // Worked example: field types TEXT, IMAGE, IMAGE, IMAGE, DATE give the groups
                    // [TEXT], [IMAGE, IMAGE], [IMAGE], [DATE].
                    for (int i = 0; i < ritualInputFields.size(); i++) {
                        if (ritualInputFields.get(i).getType() != InputField.InputType.IMAGE) {
                            List<InputField> oneLook = new ArrayList<>();
                            oneLook.add(ritualInputFields.get(i));
                            result.add(oneLook);
                            continue;
                        }
                        // Pairs this image with the next field only when that field is also an
                        // image.
                        if (i + 1 < ritualInputFields.size()
                                && ritualInputFields.get(i + 1).getType()
                                == InputField.InputType.IMAGE) {
                            List<InputField> oneLook = new ArrayList<>();
                            oneLook.add(ritualInputFields.get(i));
                            oneLook.add(ritualInputFields.get(i + 1));
                            result.add(oneLook);
                            // Advances past the partner image so the loop's increment does not add
                            // it to a second group.
                            i = i + 1;
                            continue;
                        }
                        // An image with no image after it, for example the last field, forms a
                        // group of its own.
                        List<InputField> oneLook = new ArrayList<>();
                        oneLook.add(ritualInputFields.get(i));
                        result.add(oneLook);
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ritualInputFields -> {
                    progress.setValue(false);
                    inputFields.setValue(ritualInputFields);
                }, throwable -> progress.setValue(false));
    }

    /**
     * Sends the collected params to the purchase call; progress turns on at subscription and only
     * a failure turns it off, so a success leaves it on.
     */
    Single<Ritual> getRitualId(String advisorTag,
                               String slotTime,
                               @Nullable Advisor advisor,
                               @Nullable ArrayList<InputField> params,
                               ContentResolver contentResolver) {
        return IApiService
                .purchase(advisorTag,
                        slotTime,
                        params,
                        advisor.getId(),
                        contentResolver)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(ritual -> {
                })
                .doOnError(throwable -> progress.setValue(false))
                .doOnSubscribe(disposable -> progress.setValue(true));
    }

    /**
     * Read-only view of the grouped fields for observers.
     */
    public LiveData<List<List<InputField>>> getInputFields() {
        return inputFields;
    }

    /**
     * True while a fetch or purchase is running, as set in this class.
     */
    public LiveData<Boolean> getProgress() {
        return progress;
    }

}
