/*
 * Runs the app's API service over HTTP against a backend replacement started fresh for each test.
 * Setup takes the server, the API and the settings from AppBackend, so calls reach the local
 * server. Calls block through AppBackend.get, and failures are unwrapped by error(). The tests
 * cover sign-up, login, reading the user and the error mapping, and asking and deleting a
 * question.
 */
package com.valratro.aqa.services;

import static com.valratro.aqa.testing.AppBackend.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.Story;
import com.valratro.aqa.services.exceptions.DuplicateEmailException;
import com.valratro.aqa.services.exceptions.FortunicaError;
import com.valratro.aqa.testing.AppBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

/**
 * The app's service layer, built as ServiceModule builds it, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class FortunicaApiServiceTest {

	private BackendServer backend;
	private IApiService api;
	private ISettings prefs;

	@Before
	public void setUp() throws Exception {
		backend = AppBackend.start();
		api = AppBackend.api();
		prefs = AppBackend.prefs();
	}

	@After
	public void tearDown() {
		// The paid flag is static on BackendServer, so it is cleared here to keep it out of the
		// next test.
		BackendServer.setPaid(false);
		backend.stop();
	}

	/**
	 * Runs a blocking call that is expected to fail and returns the cause of the RuntimeException
	 * when there is one, else the exception itself; the test fails if nothing is thrown.
	 */
	private static Throwable error(Runnable call) {
		try {
			call.run();
		} catch (RuntimeException e) {
			return e.getCause() != null ? e.getCause() : e;
		}
		throw new AssertionError("the call did not fail");
	}

	@Test
	public void signsUpOnceLogsInAndReadsTheUserBack() {
		get(api.signUp("ann@example.com", "secret"));
		assertTrue(error(() -> get(api.signUp("ann@example.com", "other"))) instanceof DuplicateEmailException);

		// The login's token is stored in the settings first, because the user read below goes out
		// as the signed-in client.
		prefs.setSessionToken(get(api.login("ann@example.com", "secret")));
		assertEquals("ann@example.com", get(api.user().firstOrError()).getEmail());
	}

	@Test
	public void wrongPasswordGivesTheSignInError() {
		get(api.signUp("bob@example.com", "secret"));
		Throwable e = error(() -> get(api.login("bob@example.com", "wrong")));
		assertEquals(R.string.signin_error, ((FortunicaError) e).getUserMessage());
	}

	@Test
	public void askedQuestionIsInMyStoriesUntilDeleted() throws Exception {
		AppBackend.signUp(api, prefs);
		AppBackend.buy(api, "5e0000000000000000000003");

		AppBackend.get(api.sendQuestion("Will my garden grow this summer, and what should I plant?", null, null, null,
				null, null, RuntimeEnvironment.getApplication().getContentResolver()));
		List<Story> stories = get(api.myStories());
		assertEquals(1, stories.size());

		// An answer is added to the stored question, so the deletion is checked on a story that
		// has been answered.
		backend.addAnswer(stories.get(0).getQuestions().get(0).getId(), "5b0000000000000000000001", "Plant roses.");
		assertTrue(get(api.deleteSotries(stories).firstOrError()));
		assertTrue(get(api.myStories()).isEmpty());
	}
}
