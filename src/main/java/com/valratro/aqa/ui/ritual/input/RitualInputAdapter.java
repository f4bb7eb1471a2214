/*
 * Shows a ritual's input form as a RecyclerView list in which each row is a group of one or two
 * InputField objects, and keeps the user's answers as proposed values on those same objects.
 * getItemViewType picks a row layout from the first field's type, subtype and the group size;
 * onCreateViewHolder inflates that layout and onBindViewHolder fills it. Text rows write edits
 * straight back into the data, while gender, birth-date and image rows only report clicks through
 * OnInputClicked, and the host returns the chosen value through setGender, setBirthDate or
 * setImage. addAll, text edits and those three setters rerun checkInputValidation, which reports
 * through OnInputValidation whether every field holds a non-empty value.
 */
package com.valratro.aqa.ui.ritual.input;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.RitualInput2ImagesBinding;
import com.valratro.aqa.databinding.RitualInputBirthDateBinding;
import com.valratro.aqa.databinding.RitualInputGenderBinding;
import com.valratro.aqa.databinding.RitualInputOneImageBinding;
import com.valratro.aqa.databinding.RitualInputTextBinding;
import com.valratro.aqa.domain.Gender;
import com.valratro.aqa.domain.InputField;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RitualInputAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each inner list is one row: a single field, or two image fields shown side by side;
     * getParams flattens it back into one list in the same order.
     */
    private List<List<InputField>> data = new ArrayList<>();

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; TEXT is
     * also the fallback layout for any field that matches no other case.
     */
    private static final int TEXT = 0;
    private static final int GENDER = 1;
    private static final int BIRTHDATE = 2;
    private static final int TWO_IMAGES = 3;
    private static final int ONE_IMAGE = 4;
    /**
     * Null until setOnInputClicked is called; every click listener checks for null, so clicks
     * before that are ignored.
     */
    private OnInputClicked onInputClicked;
    /**
     * Birth dates are kept in proposed values in this pattern, for example
     * 1990-05-17T00:00:00.000Z; the T and Z are quoted literals, so formatting and parsing both
     * use the default time zone with no conversion.
     */
    private static final SimpleDateFormat BACKEND_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /**
     * Display format for the birth-date row, for example May 17, 1990, using the default locale's
     * month names.
     */
    private static final SimpleDateFormat CLIENT_FORMAT = new SimpleDateFormat("MMM dd, yyyy");
    /**
     * Null until setOnInputValidation is called; checkInputValidation skips reporting while it is
     * null.
     */
    private OneImagesInputHolder.OnInputValidation onInputValidation;

    /**
     * Empties the rows without notifying the RecyclerView and without rechecking validity.
     */
    void clear() {
        data.clear();
    }

    /**
     * Appends rows and reports validity at once, but does not call a notify method itself.
     */
    void addAll(List<List<InputField>> input) {
        data.addAll(input);
        checkInputValidation();
    }

    /**
     * Flattens the groups into one list, for example [[a], [b, c]] becomes [a, b, c]; the list
     * holds references to the same InputField objects the adapter edits.
     */
    public ArrayList<InputField> getParams() {
        ArrayList<InputField> result = new ArrayList<>();
        for (List<InputField> oneLook : data) {
            result.addAll(oneLook);
        }
        return result;
    }

    /**
     * Holder for a row of two image fields; its binding has left and right images and labels.
     */
    static class TwoImagesInputHolder extends RecyclerView.ViewHolder {

        RitualInput2ImagesBinding binding;

        TwoImagesInputHolder(RitualInput2ImagesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for a row with one image field, shown through the left image and label of its
     * binding.
     */
    static class OneImagesInputHolder extends RecyclerView.ViewHolder {

        RitualInputOneImageBinding binding;

        OneImagesInputHolder(RitualInputOneImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Receives true only when every field in the adapter has a non-empty proposed value,
         * otherwise false.
         */
        interface OnInputValidation {
            void onInputValid(boolean isValid);
        }
    }

    /**
     * Holder for a birth-date row; the date is picked elsewhere after a click and returned through
     * setBirthDate.
     */
    static class BirthDateInputHolder extends RecyclerView.ViewHolder {

        RitualInputBirthDateBinding binding;

        BirthDateInputHolder(RitualInputBirthDateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holder for a gender row; the choice is made elsewhere after a click and returned through
     * setGender.
     */
    static class GenderInputHolder extends RecyclerView.ViewHolder {

        RitualInputGenderBinding binding;

        GenderInputHolder(RitualInputGenderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The only holder that writes user input back itself, so it keeps the adapter to reach its
     * data and validation.
     */
    static class TextInputHolder extends RecyclerView.ViewHolder {

        RitualInputTextBinding binding;

        TextInputHolder(RitualInputTextBinding binding, final RitualInputAdapter adapter) {
            super(binding.getRoot());
            this.binding = binding;
            binding.inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Finds the row by its current adapter position and stores the whole text in
                    // that row's single field, so the value survives view recycling and is shown
                    // again by onBindViewHolder.
                    adapter.data.get(getAdapterPosition()).get(0).setProposedValue(editable.toString());
                    // Rechecks at once, so clearing the text reports the form as invalid.
                    adapter.checkInputValidation();
                }
            });
        }
    }

    /**
     * Inflates the layout for the view type with attachToRoot false, leaving attachment to the
     * RecyclerView; TEXT and any unlisted code fall through to the text layout after the switch.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case GENDER:
                RitualInputGenderBinding genderInput = DataBindingUtil
                        .inflate(layoutInflater, R.layout.ritual_input_gender, parent, false);
                return new GenderInputHolder(genderInput);
            case BIRTHDATE:
                RitualInputBirthDateBinding birthdate = DataBindingUtil.inflate(layoutInflater,
                        R.layout.ritual_input_birth_date, parent, false);
                return new BirthDateInputHolder(birthdate);
            case TWO_IMAGES:
                RitualInput2ImagesBinding twoImages = DataBindingUtil.inflate(layoutInflater,
                        R.layout.ritual_input_2_images, parent, false);
                return new TwoImagesInputHolder(twoImages);
            case ONE_IMAGE:
                RitualInputOneImageBinding oneImage = DataBindingUtil.inflate(layoutInflater,
                        R.layout.ritual_input_one_image, parent, false);
                return new OneImagesInputHolder(oneImage);
        }
        RitualInputTextBinding inputTextBinding = DataBindingUtil
                .inflate(layoutInflater, R.layout.ritual_input_text, parent, false);
        return new TextInputHolder(inputTextBinding, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The first field of the group; two-image rows read their second field further down.
        final InputField field = data.get(position).get(0);
        if (holder instanceof TextInputHolder) {
            TextInputHolder textInputHolder = (TextInputHolder) holder;

            textInputHolder.binding.inputFieldLayout.setHint(field.getPlaceholderText());
            // Glide is given the application context, so the load is tied to the application
            // rather than to the activity's lifecycle.
            Glide.with(textInputHolder.binding.placeholderImage.getContext().getApplicationContext())
                    .load(field.getPlaceholderImage()).into(textInputHolder.binding.placeholderImage);
            // Restores the stored text when the row is bound or rebound after recycling.
            textInputHolder.binding.inputField.setText(field.getProposedValue());
        }
        if (holder instanceof GenderInputHolder) {
            GenderInputHolder genderInputHolder = (GenderInputHolder) holder;
            genderInputHolder.binding.inputFieldLayout.setHint(field.getPlaceholderText());
            genderInputHolder.binding.placeholderImage.setImageResource(R.drawable.ic_genders);
            // An unset gender is written as female into the field, so getParams sends it and it
            // counts as filled the next time validity is checked.
            if (field.getProposedValue() == null) {
                field.setProposedValue("female");
            }
            // A value that is neither male nor female is shown as female but keeps the generic
            // ic_genders icon set above, for example "other" gives the female text with that icon.
            Gender proposedGender = Gender.female;
            if (Gender.male.name().equals(field.getProposedValue())) {
                proposedGender = Gender.male;
                genderInputHolder.binding.placeholderImage.setImageResource(R.drawable.ic_male);
            }
            if (Gender.female.name().equals(field.getProposedValue())) {
                proposedGender = Gender.female;
                genderInputHolder.binding.placeholderImage.setImageResource(R.drawable.ic_female);
            }
            // Effectively final copy so the click lambda can capture the gender being shown.
            final Gender finalProposedGender = proposedGender;
            View.OnClickListener onClickListener = view -> {
                if (onInputClicked != null) {
                    onInputClicked.onGenderInputClicked(field, finalProposedGender);
                }
            };
            genderInputHolder.binding.inputField.setText(proposedGender == Gender.male
                    ? R.string.male
                    : R.string.female);
            genderInputHolder.binding.inputField.setOnClickListener(onClickListener);
            genderInputHolder.binding.inputFieldLayout.setOnClickListener(onClickListener);
        }
        if (holder instanceof BirthDateInputHolder) {
            BirthDateInputHolder birthDateInputHolder = (BirthDateInputHolder) holder;
            birthDateInputHolder.binding.inputFieldLayout.setHint(field.getPlaceholderText());
            Glide.with(birthDateInputHolder.binding.placeholderImage.getContext().getApplicationContext())
                    .load(field.getPlaceholderImage()).into(birthDateInputHolder.binding.placeholderImage);
            // A null or unparseable stored value leaves the date null, so the field shows empty
            // text and the click passes null as the proposed date.
            Date proposedBirthDate = null;
            if (field.getProposedValue() != null) {
                try {
                    proposedBirthDate = BACKEND_FORMAT.parse(field.getProposedValue());
                } catch (ParseException ignored) {
                    // we can pass - no proposed date
                }
            }

            final Date finalProposedBirthDate = proposedBirthDate;
            View.OnClickListener onClickListener = view -> {
                if (onInputClicked != null) {
                    onInputClicked.onBirthDateClicked(field, finalProposedBirthDate);
                }
            };
            birthDateInputHolder.binding.inputField.setOnClickListener(onClickListener);
            birthDateInputHolder.binding.inputFieldLayout.setOnClickListener(onClickListener);
            if (proposedBirthDate == null) {
                birthDateInputHolder.binding.inputField.setText("");
            } else {
                birthDateInputHolder.binding.inputField.setText(CLIENT_FORMAT.format(proposedBirthDate));
            }
        }
        if (holder instanceof OneImagesInputHolder) {
            OneImagesInputHolder oneImagesInputHolder = (OneImagesInputHolder) holder;
            oneImagesInputHolder.binding.leftLabel.setText(field.getPlaceholderText());
            // After setImage the proposed value is a URI string, so it is parsed back to a Uri;
            // until then the placeholder image is shown.
            Glide.with(oneImagesInputHolder.binding.leftImage.getContext().getApplicationContext())
                    .load(field.getProposedValue() == null
                            ? field.getPlaceholderImage()
                            : Uri.parse(field.getProposedValue()))
                    .into(oneImagesInputHolder.binding.leftImage);
            View.OnClickListener onClickListener = view -> {
                if (onInputClicked != null) {
                    onInputClicked.onImageCLicked(field);
                }
            };
            oneImagesInputHolder.binding.leftImage.setOnClickListener(onClickListener);
        }
        if (holder instanceof TwoImagesInputHolder) {
            // getItemViewType gives TWO_IMAGES only when the group has exactly two fields, so
            // index 1 exists here.
            final InputField fieldRight = data.get(position).get(1);
            TwoImagesInputHolder twoImagesInputHolder = (TwoImagesInputHolder) holder;
            twoImagesInputHolder.binding.leftLabel.setText(field.getPlaceholderText());
            twoImagesInputHolder.binding.rightLabel.setText(fieldRight.getPlaceholderText());
            Glide.with(twoImagesInputHolder.binding.leftImage.getContext().getApplicationContext())
                    .load(field.getProposedValue() == null
                            ? field.getPlaceholderImage()
                            : Uri.parse(field.getProposedValue()))
                    .into(twoImagesInputHolder.binding.leftImage);
            Glide.with(twoImagesInputHolder.binding.rightImage.getContext().getApplicationContext())
                    .load(fieldRight.getProposedValue() == null
                            ? fieldRight.getPlaceholderImage()
                            : Uri.parse(fieldRight.getProposedValue()))
                    .into(twoImagesInputHolder.binding.rightImage);
            // Left and right images get separate listeners, each reporting its own field, so the
            // chosen image returns to the correct side.
            View.OnClickListener onClickListener = view -> {
                if (onInputClicked != null) {
                    onInputClicked.onImageCLicked(field);
                }
            };
            twoImagesInputHolder.binding.leftImage.setOnClickListener(onClickListener);
            onClickListener = view -> {
                if (onInputClicked != null) {
                    onInputClicked.onImageCLicked(fieldRight);
                }
            };
            twoImagesInputHolder.binding.rightImage.setOnClickListener(onClickListener);
        }
    }

    /**
     * Decided by the first field of the group: TEXT matches whatever its subtype, DROPDOWN only
     * with the GENDER subtype, DATE only with BIRTH_DATE, and IMAGE by group size; a DROPDOWN with
     * another subtype, for example, falls back to the text layout.
     */
    @Override
    public int getItemViewType(int position) {
        final int viewType;
        InputField ritualInput = data.get(position).get(0);
        if (ritualInput.getType() == InputField.InputType.TEXT) {
            viewType = TEXT;
        } else if (ritualInput.getType() == InputField.InputType.DROPDOWN
                && ritualInput.getSubType() == InputField.InputSubType.GENDER) {
            viewType = GENDER;
        } else if (ritualInput.getType() == InputField.InputType.DATE
                && ritualInput.getSubType() == InputField.InputSubType.BIRTH_DATE) {
            viewType = BIRTHDATE;
        } else if (ritualInput.getType() == InputField.InputType.IMAGE
                && data.get(position).size() == 1) {
            viewType = ONE_IMAGE;
        } else if (ritualInput.getType() == InputField.InputType.IMAGE
                && data.get(position).size() == 2) {
            viewType = TWO_IMAGES;
        } else {
            viewType = TEXT;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // One list row per group, not per field.
        return data.size();
    }

    public void setOnInputClicked(OnInputClicked onInputClicked) {
        this.onInputClicked = onInputClicked;
    }

    /**
     * Click events for rows the user cannot type into; the host answers with setGender,
     * setBirthDate or setImage on the same InputField.
     */
    interface OnInputClicked {

        void onGenderInputClicked(InputField ritualInputGender, Gender gender);

        void onBirthDateClicked(InputField ritualInputBirthDate, @Nullable Date proposedDate);

        void onImageCLicked(InputField field);
    }

    /**
     * Matches fields by equals and stores the enum name, which onBindViewHolder compares with male
     * and female; no notify is made here, so the row shows the new gender on its next bind.
     */
    public void setGender(InputField field, Gender gender) {
        for (List<InputField> oneLook : data) {
            for (InputField input : oneLook) {
                if (input.equals(field)) {
                    input.setProposedValue(gender.name());
                }
            }
        }
        checkInputValidation();
    }

    /**
     * Stores the date in BACKEND_FORMAT so onBindViewHolder can parse it back; the row is not
     * refreshed here either.
     */
    public void setBirthDate(InputField field, Date date) {
        for (List<InputField> oneLook : data) {
            for (InputField input : oneLook) {
                if (input.equals(field)) {
                    input.setProposedValue(BACKEND_FORMAT.format(date));
                }
            }
        }
        checkInputValidation();
    }

    /**
     * Reports false and stops at the first field whose proposed value is null or empty; true is
     * reported only when none is, which includes the case where the adapter holds no rows.
     */
    private void checkInputValidation() {
        for (List<InputField> oneLook : data) {
            for (InputField input : oneLook) {
                if (TextUtils.isEmpty(input.getProposedValue())) {
                    if (onInputValidation != null) {
                        onInputValidation.onInputValid(false);
                    }
                    return;
                }
            }
        }
        if (onInputValidation != null) {
            onInputValidation.onInputValid(true);
        }
    }

    public void setOnInputValidation(OneImagesInputHolder.OnInputValidation onInputValidation) {
        this.onInputValidation = onInputValidation;
    }

    /**
     * Rebinds every row so the new image loads, and rechecks validity.
     */
    public void setImage(InputField field, Uri image) {
        for (List<InputField> oneLook : data) {
            for (InputField input : oneLook) {
                if (input.equals(field)) {
                    // The URI string is parsed back to a Uri in onBindViewHolder.
                    input.setProposedValue(image.toString());
                }
            }
        }
        notifyDataSetChanged();
        checkInputValidation();
    }
}
