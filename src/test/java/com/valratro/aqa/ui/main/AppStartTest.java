/*
 * Checks that the app starts on its main screen. The Robolectric application must be the app's own
 * App class, and launching must give FortunicaActivity with four bottom-navigation sections, a
 * HomeParentFragment in its container and non-null tabs. The backend server is started before the
 * test and stopped after it.
 */
package com.valratro.aqa.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.valratro.aqa.App;
import com.valratro.aqa.R;
import com.valratro.aqa.testing.AppBackend;
import com.valratro.aqa.ui.home.HomeParentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	private BackendServer backend;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void launcherLeadsToTheMainScreenWithItsSections() {
		// Robolectric creates the application class named in the manifest, so this fails if that
		// declaration changes.
		assertTrue(RuntimeEnvironment.getApplication() instanceof App);

		Activity main = AppBackend.launch();

		assertTrue(main instanceof FortunicaActivity);
		BottomNavigationView sections = main.findViewById(R.id.bottomNavigation);
		// Adding or removing a section changes this expected count.
		assertEquals(4, sections.getMenu().size());
		Fragment shown = ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
		assertTrue(shown instanceof HomeParentFragment);
		assertNotNull(((FortunicaActivity) main).getTabs());
	}
}
