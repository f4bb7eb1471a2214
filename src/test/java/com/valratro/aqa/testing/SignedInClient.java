package com.valratro.aqa.testing;

import com.valratro.aqa.db.DatabaseHelper;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.services.IApiService;

import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * Test support: a signed-up client with a completed profile, signed in the way the app's log-in
 * leaves it (session token stored, server's user stored in the database).
 */
public final class SignedInClient {

	private SignedInClient() {
	}

	public static User signIn(String firstName, String lastName, Date birthdate) {
		IApiService api = AppBackend.api();
		AppBackend.signUp(api, AppBackend.prefs());
		User user = AppBackend.get(api.user().singleOrError());
		user.setFirstName(firstName);
		user.setLastName(lastName);
		user.setBirthdate(birthdate);
		user = AppBackend.get(api.updateUser(user));
		new DatabaseHelper(RuntimeEnvironment.getApplication()).persist(user);
		return user;
	}
}
