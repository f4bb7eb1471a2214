/*
 * Checks, under Robolectric, that the database helper stores and reads back a user and finds
 * message drafts by advisor, ritual and tenant. Each test gets a fresh helper on the test
 * application, built after the tenant is set to DE. The draft test saves drafts that each differ
 * from the others in one key, then expects each lookup to return exactly the matching one.
 */
package com.valratro.aqa.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.valratro.aqa.domain.Gender;
import com.valratro.aqa.domain.MessageDraft;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.ZodiacSign;
import com.valratro.aqa.domain.advisor.Advisor;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.utils.network.TenantConfiguration;
import com.valratro.utils.network.TenantConfiguration.Tenants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

	private IDatabaseHelper db;

	@Before
	public void setUp() {
		// The tenant is set before the helper is built, and DE stays current for the whole test,
		// so the EN draft saved below is expected to stay out of every lookup.
		TenantConfiguration.configure(Tenants.DE);
		db = new DatabaseHelper(RuntimeEnvironment.getApplication());
	}

	@Test
	public void savedUserIsReadBack() {
		// The two ints are 2 and 3; the second is the one read back as the public question credits
		// below.
		db.persist(new User(null, "Ann", "Smith", ZodiacSign.leo, null, new Date(0), "ann@example.com", "A1",
				Gender.female, "DE", 2, 3, null, null, "server-1"));

		User user = db.loadUser();
		assertEquals("Ann", user.getFirstName());
		assertEquals(ZodiacSign.leo, user.getZodiac());
		assertEquals(Gender.female, user.getGender());
		assertEquals(Integer.valueOf(3), user.getPublicQuestionCredits());

		// A user who gave no gender yet, as after the e-mail sign-up.
		db.delete();
		db.persist(new User(null, "Bo", null, null, null, null, "bo@example.com", "B2",
				null, null, 0, 0, null, null, "server-2"));
		assertNull(db.loadUser().getGender());
	}

	@Test
	public void draftsAreFoundPerAdvisorRitualAndTenant() {
		Advisor advisor = new Advisor();
		advisor.setId("adv-1");
		// Keys of the five drafts: none (public), advisor only, advisor with rit-1, advisor under
		// EN, and rit-1 without an advisor.
		db.saveDraft(new MessageDraft(null, null, "public", Tenants.DE)).blockingGet();
		db.saveDraft(new MessageDraft("adv-1", null, "private", Tenants.DE)).blockingGet();
		db.saveDraft(new MessageDraft("adv-1", "rit-1", "ritual", Tenants.DE)).blockingGet();
		db.saveDraft(new MessageDraft("adv-1", null, "other tenant", Tenants.EN)).blockingGet();
		db.saveDraft(new MessageDraft(null, "rit-1", "ritual, any advisor", Tenants.DE)).blockingGet();

		assertEquals("public", db.draft(null, null).blockingGet().getContent());
		assertEquals("private", db.draft(advisor, null).blockingGet().getContent());
		assertEquals("ritual", db.draft(advisor, "rit-1").blockingGet().getContent());
		// A ritual with no saved draft gives null, not the advisor's private draft.
		assertNull(db.draft(advisor, "rit-2").blockingGet());
		assertEquals("ritual, any advisor", db.draft(null, "rit-1").blockingGet().getContent());
	}
}
