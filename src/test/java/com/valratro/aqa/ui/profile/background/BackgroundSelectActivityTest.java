package com.valratro.aqa.ui.profile.background;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.contracts.helpers.user.Background;
import com.valratro.aqa.ui.legal.LegalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSelectActivityTest {

	@Test
	public void chosenBackgroundIsWhatAnotherScreenShows() {
		BackgroundSelectActivity activity = Robolectric.buildActivity(BackgroundSelectActivity.class).setup().get();

		activity.findViewById(R.id.backgroundRadioGroup).findViewWithTag(Background.Indigo).performClick();

		LegalInfoActivity other = Robolectric.buildActivity(LegalInfoActivity.class).setup().get();
		GradientDrawable shown = (GradientDrawable) other.getLayout().getBackground();
		assertEquals(ContextCompat.getColor(other, Background.Indigo.getColorId()), shown.getColor().getDefaultColor());
	}
}
