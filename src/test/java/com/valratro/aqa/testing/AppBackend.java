package com.valratro.aqa.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.services.AppPreferences_Factory;
import com.valratro.aqa.services.FortunicaApiService_Factory;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.ServiceModule;
import com.valratro.aqa.services.ServiceModule_ProvidesOkHttpClientFactory;
import com.valratro.aqa.ui.experts.details.AdvisorProfileActivity;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test support: the backend replacement on a loopback port with the app pointed at it, the app's
 * API and settings built as the app builds them, and a wait that lets the main looper run.
 */
public final class AppBackend {

	private AppBackend() {
	}

	/**
	 * Starts the backend on a free port and points the app's base URL at it.
	 */
	public static BackendServer start() throws IOException {
		forgetStaticState();
		BackendServer backend = BackendServer.start(0);
		System.setProperty("fortunica.api.url", backend.getBaseUrl());
		return backend;
	}

	public static ISettings prefs() {
		Context context = RuntimeEnvironment.getApplication();
		return AppPreferences_Factory.create(() -> context).get();
	}

	public static IApiService api() {
		Context context = RuntimeEnvironment.getApplication();
		Object preferences = AppPreferences_Factory.create(() -> context).get();
		return FortunicaApiService_Factory.newFortunicaApiService(context,
				ServiceModule.providesFortunicaApi(
						ServiceModule_ProvidesOkHttpClientFactory.proxyProvidesOkHttpClient(context, preferences)),
				preferences);
	}

	/**
	 * Signs a new client up and stores its session, so the app counts as signed in.
	 */
	public static void signUp(IApiService api, ISettings prefs) {
		String email = "client-" + UUID.randomUUID() + "@example.com";
		prefs.setSessionToken(get(api.signUp(email, "secret")).getAccessToken());
	}

	/**
	 * Buys a shop item or ritual through the app's PayPal path, with billing paid for this call
	 * alone.
	 */
	public static void buy(IApiService api, String productId) {
		BackendServer.setPaid(true);
		try {
			get(api.purchase(productId, new JSONObject().put("confirmation", "approved")));
		} catch (JSONException e) {
			throw new AssertionError(e);
		} finally {
			BackendServer.setPaid(false);
		}
	}

	/**
	 * Runs a call off the test's main thread, where the app's request interceptor refuses to run,
	 * and returns its result.
	 */
	public static <T> T get(Single<T> call) {
		return call.subscribeOn(Schedulers.io()).blockingGet();
	}

	public static void get(Completable call) {
		call.subscribeOn(Schedulers.io()).blockingAwait();
	}

	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("Timed out waiting");
			}
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Starts the activity that the given one has just started, which must be of the expected class.
	 * As on a device, the intent reaches it written to a parcel and read back.
	 */
	public static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		Parcel parcel = Parcel.obtain();
		next.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent delivered = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		delivered.setExtrasClassLoader(expected.getClassLoader());
		return Robolectric.buildActivity(expected, delivered).setup().get();
	}

	/**
	 * Measures and lays the view out on a 1080 x 1920 screen, so that lists bind their rows.
	 */
	public static void layOut(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 1080, 1920);
	}

	/**
	 * Starts the app as the launcher does: the manifest's launcher activity, then the screen it
	 * opens after its splash delay.
	 */
	public static Activity launch() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(launcherClass(launcher), launcher).setup().get();
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(launcherClass(next), next).setup().get();
	}

	/**
	 * From the app's start: the advisors section, all advisors, the first (the best rated), whose
	 * profile it opens.
	 */
	public static AdvisorProfileActivity openBestRatedAdvisor() {
		Activity main = launch();
		shadowOf(main).clearNextStartedActivities();
		((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.sectionAdvisors);
		ShadowLooper.idleMainLooper();
		Fragment advisors = ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
		ViewPager pager = advisors.getView().findViewById(R.id.viewPager);
		pager.setCurrentItem(1);
		ShadowLooper.idleMainLooper();
		RecyclerView all = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.advisor_list);
		waitFor(() -> all.findViewHolderForAdapterPosition(0) != null);
		all.findViewHolderForAdapterPosition(0).itemView.performClick();
		return follow(main, AdvisorProfileActivity.class);
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> launcherClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Static state outlives each test's application: sticky refresh events on the bus, and
	 * FileProvider's cached roots, which point into an earlier test's files directory.
	 */
	private static void forgetStaticState() {
		EventBus.getDefault().removeAllStickyEvents();
		try {
			Field cache = FileProvider.class.getDeclaredField("sCache");
			cache.setAccessible(true);
			((Map<?, ?>) cache.get(null)).clear();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
