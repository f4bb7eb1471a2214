/*
 * Walks the user through a voice-message tutorial. Each step shows the image, title and
 * description at the current step index of three parallel arrays. Continue moves forward one step
 * and closes the screen on the last step; Skip closes it at any step.
 */
package com.valratro.aqa.ui.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.bumptech.glide.Glide;

public class VoiceMessageTutorialActivity extends AppCompatActivity {

    private static final int NUMBER_OF_STEPS = 4;

    /**
     * IMAGES, TITLES and DESCRIPTIONS are all indexed by currentStep, so they must keep the same
     * length and order.
     */
    private static final int[] IMAGES = new int[]{
            R.drawable.voice_msg,
            R.drawable.record,
            R.drawable.recording,
            R.drawable.review
    };

    private static final int[] TITLES = new int[]{
            R.string.voice_msg_tutorial1_title,
            R.string.voice_msg_tutorial2_title,
            R.string.voice_msg_tutorial3_title,
            R.string.voice_msg_tutorial4_title
    };

    private static final int[] DESCRIPTIONS = new int[]{
            R.string.voice_msg_tutorial1_desc,
            R.string.voice_msg_tutorial2_desc,
            R.string.voice_msg_tutorial3_desc,
            R.string.voice_msg_tutorial4_desc
    };

    private ImageView imageView;
    private Button btnContinue;
    private TextView title;
    private TextView description;
    private Button btnSkip;

    /**
     * The step is held only in this instance, so recreating the activity, for example on rotation,
     * restarts the tutorial at step 0.
     */
    private int currentStep = 0;

    public static void show(@NonNull Context context) {
        Intent starter = new Intent(context, VoiceMessageTutorialActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_message_tutorial);

        imageView = findViewById(R.id.coverPic);
        btnSkip = findViewById(R.id.btnSkip);
        btnContinue = findViewById(R.id.btnContunue);
        btnContinue.setOnClickListener(view -> {
            // Step 3 is the last index of the four-entry arrays; moving past it would index out of
            // bounds in updateViews.
            if (currentStep == 3) {
                finish();
            } else {
                currentStep++;
                updateViews();
            }
        });
        title = findViewById(R.id.title);
        description = findViewById(R.id.description);
        btnSkip.setOnClickListener(view -> finish());

        // Renders step 0 first; after that, only the Continue handler renders.
        updateViews();
    }

    private void updateViews() {
        Glide.with(this)
                .load(IMAGES[currentStep])
                .into(imageView);
        title.setText(TITLES[currentStep]);
        description.setText(DESCRIPTIONS[currentStep]);

        // These view changes happen only on the last step and are never undone. That works because
        // steps only move forward.
        if (currentStep == 3) {
            btnSkip.setVisibility(View.GONE);
            btnContinue.setText(R.string.btn_understood);
        }
    }
}
