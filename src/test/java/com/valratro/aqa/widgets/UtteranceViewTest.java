package com.valratro.aqa.widgets;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View;

import com.valratro.aqa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtteranceViewTest {

	@Test
	public void styledAttributesChooseTheSideImages() {
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.showLeftImage, "false")
				.build();
		UtteranceView view = new UtteranceView(RuntimeEnvironment.getApplication(), attrs);

		assertEquals(View.GONE, view.findViewById(R.id.leftImage).getVisibility());
		assertEquals(View.VISIBLE, view.findViewById(R.id.rightImage).getVisibility());
	}
}
