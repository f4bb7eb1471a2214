/*
 * Shows the splash layout and, after a fixed delay while in the foreground, opens the main
 * activity and closes itself.
 */
package com.valratro.aqa.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.valratro.aqa.R;
import com.valratro.aqa.ui.main.FortunicaActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * Created with the activity on the main thread, so posted callbacks run there.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the main thread after 2000 ms. It is cancelled in onPause and posted again on
        // the next resume.
        handler.postDelayed(() -> {
                showNewWindow(FortunicaActivity.class);
                finish();
        }, 2000);
    }

    @Override
    protected void onPause() {
        // A null token removes every pending callback and message, so leaving early never opens
        // the next screen behind the user.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }


    public void showNewWindow(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        // Clears activities above the target if it is already in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
