package com.valratro.aqa.di;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.IApiService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.services.ShareService;
import com.valratro.aqa.ui.common.BaseActivity_MembersInjector;
import com.valratro.aqa.ui.experts.details.CallServeyActivity;
import com.valratro.aqa.ui.experts.details.CallServeyActivity_MembersInjector;
import com.valratro.aqa.ui.home.discover.DiscoverActivity;
import com.valratro.aqa.ui.home.discover.DiscoverActivity_MembersInjector;
import com.valratro.aqa.ui.home.discover.DiscoverAdapter_Factory;
import com.valratro.aqa.ui.home.rituals.RitualsListFragment;
import com.valratro.aqa.ui.home.rituals.RitualsListFragment_MembersInjector;
import com.valratro.aqa.ui.home.timeline.TimeLineFragment;
import com.valratro.aqa.ui.home.timeline.TimeLineFragment_MembersInjector;
import com.valratro.aqa.ui.inbox.InboxParentFragment;
import com.valratro.aqa.ui.inbox.InboxParentFragment_MembersInjector;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsFragment;
import com.valratro.aqa.ui.inbox.myrituals.MyRitualsFragment_MembersInjector;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesFragment;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesFragment_MembersInjector;
import com.valratro.aqa.ui.inbox.mystories.MyStoriesViewModelFactory;
import com.valratro.aqa.ui.question.QuestionFragment;
import com.valratro.aqa.ui.question.QuestionFragment_MembersInjector;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorActivity;
import com.valratro.aqa.ui.ritual.RitualSelectAdvisorActivity_MembersInjector;
import com.valratro.aqa.ui.ritual.message.RitualMessageActivity;
import com.valratro.aqa.ui.ritual.message.RitualMessageActivity_MembersInjector;
import com.valratro.aqa.ui.web.WebActivity;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component that performs members injection for the app's activities and fragments. Each screen
 * type has a builder that takes the instance to inject and a subcomponent that writes its fields.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These providers are read by the inner subcomponents at injection time, not when a
     * subcomponent is built. Each must be assigned before any inject call, or that call fails with
     * a NullPointerException.
     */
    private Provider<IAnalyticsService> bindsAnalyticsServiceProvider;

    private Provider<IApiService> bindsApiServiceProvider;

    private Provider<ISettings> bindsSettingsProvider;

    private Provider<DaggerViewModelFactory> daggerViewModelFactoryProvider;

    private Provider<ShareService> shareServiceProvider;



    /**
     * Injects a TimeLineFragment. It keeps no state of its own, so the builder passed to the
     * constructor is not read.
     */
    private final class TimeLineFragmentSubcomponentImpl
            implements FragmentsModule_ContributeTimeLineFragment.TimeLineFragmentSubcomponent {
        private TimeLineFragmentSubcomponentImpl(TimeLineFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(final TimeLineFragment timeLineFragment) {
            injectTimeLineFragment(timeLineFragment);
        }

        /**
         * Fields are set one after another, each from a fresh provider get() call. If a provider
         * throws partway, the earlier fields stay set and the rest stay unset. The returned
         * instance is the same one passed in, and inject ignores it.
         */
        private TimeLineFragment injectTimeLineFragment(TimeLineFragment instance) {
            TimeLineFragment_MembersInjector
                    .injectIApiService(instance, bindsApiServiceProvider.get());
            TimeLineFragment_MembersInjector
                    .injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
            TimeLineFragment_MembersInjector
                    .injectShareService(instance, shareServiceProvider.get());
            TimeLineFragment_MembersInjector
                    .injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Builders enforce two rules. seedInstance rejects null at once with a NullPointerException.
     * build rejects a builder that was never seeded with an IllegalStateException. A second
     * seedInstance call replaces the first.
     */
    private final class TimeLineFragmentSubcomponentBuilder
            extends FragmentsModule_ContributeTimeLineFragment.TimeLineFragmentSubcomponent.Builder {
        private TimeLineFragment seedInstance;

        @Override
        public FragmentsModule_ContributeTimeLineFragment.TimeLineFragmentSubcomponent build() {
            // Guards against build being called before seedInstance, since the default field value
            // is null.
            if (seedInstance == null) {
                throw new IllegalStateException(TimeLineFragment.class.getCanonicalName() + " must be set");
            }
            return new TimeLineFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final TimeLineFragment timeLineFragment) {
            // Fails here, not later in build, so a null caller is reported at the point of the
            // mistake.
            seedInstance = Preconditions.checkNotNull(timeLineFragment);
        }
    }

    /**
     * Injects only the view model factory into RitualsListFragment.
     */
    private final class RitualsListFragmentSubcomponentImpl
            implements FragmentsModule_ContributeRitualsListFragment.RitualsListFragmentSubcomponent {
        private RitualsListFragmentSubcomponentImpl(RitualsListFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(final RitualsListFragment ritualsListFragment) {
            injectRitualsListFragment(ritualsListFragment);
        }

        private RitualsListFragment injectRitualsListFragment(RitualsListFragment instance) {
            RitualsListFragment_MembersInjector
                    .injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class RitualsListFragmentSubcomponentBuilder
            extends FragmentsModule_ContributeRitualsListFragment.RitualsListFragmentSubcomponent.Builder {
        private RitualsListFragment seedInstance;

        @Override
        public FragmentsModule_ContributeRitualsListFragment.RitualsListFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(RitualsListFragment.class.getCanonicalName() + " must be set");
            }
            return new RitualsListFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final RitualsListFragment ritualsListFragment) {
            seedInstance = Preconditions.checkNotNull(ritualsListFragment);
        }
    }

    /**
     * Injects settings and analytics into CallServeyActivity. The builder argument is not used.
     */
    private final class CallServeyActivitySubcomponentImpl
            implements ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent {
        private CallServeyActivitySubcomponentImpl(CallServeyActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(final CallServeyActivity callServeyActivity) {
            injectCallServeyActivity(callServeyActivity);
        }

        /**
         * Settings is set before analytics. A failure in the analytics provider leaves only
         * settings assigned.
         */
        private CallServeyActivity injectCallServeyActivity(CallServeyActivity instance) {
            CallServeyActivity_MembersInjector.injectSettings(instance, bindsSettingsProvider.get());
            CallServeyActivity_MembersInjector
                    .injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
            return instance;
        }
    }

    private final class CallServeyActivitySubcomponentBuilder
            extends ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent.Builder {
        private CallServeyActivity seedInstance;

        @Override
        public ActivitiesModule_ContributeCallServeyActivity.CallServeyActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(CallServeyActivity.class.getCanonicalName() + " must be set");
            }
            return new CallServeyActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final CallServeyActivity callServeyActivity) {
            seedInstance = Preconditions.checkNotNull(callServeyActivity);
        }
    }

    /**
     * Injects DiscoverActivity with an adapter and settings.
     */
    private final class DiscoverActivitySubcomponentImpl
            implements ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent {
        private DiscoverActivitySubcomponentImpl(DiscoverActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(final DiscoverActivity activity) {
            injectDiscoverActivity(activity);
        }

        private DiscoverActivity injectDiscoverActivity(DiscoverActivity instance) {
            // A new adapter is created on every inject call and never taken from a provider, so
            // two activities never share one.
            DiscoverActivity_MembersInjector
                    .injectAdapter(instance, DiscoverAdapter_Factory.newDiscoverAdapter());
            DiscoverActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
            return instance;
        }
    }

    private final class DiscoverActivitySubcomponentBuilder
            extends ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent.Builder {
        private DiscoverActivity seedInstance;

        @Override
        public ActivitiesModule_ContributeDiscoverActivity.DiscoverActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(DiscoverActivity.class.getCanonicalName() + " must be set");
            }
            return new DiscoverActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final DiscoverActivity discoverActivity) {
            seedInstance = Preconditions.checkNotNull(discoverActivity);
        }
    }

    /**
     * Sets only the fields that BaseActivity_MembersInjector handles. No WebActivity-specific
     * injector is called here.
     */
    private final class WebActivitySubcomponentImpl
            implements ActivitiesModule_ContributeWebActivity.WebActivitySubcomponent {
        private WebActivitySubcomponentImpl(WebActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(final WebActivity webActivity) {
            injectWebActivity(webActivity);
        }

        private WebActivity injectWebActivity(WebActivity instance) {
            // Settings goes into the base class field named prefs, the same order
            // BaseActivity_MembersInjector uses for other activities.
            BaseActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
            BaseActivity_MembersInjector
                    .injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
            return instance;
        }
    }

    private final class WebActivitySubcomponentBuilder
            extends ActivitiesModule_ContributeWebActivity.WebActivitySubcomponent.Builder {
        private WebActivity seedInstance;

        @Override
        public ActivitiesModule_ContributeWebActivity.WebActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(WebActivity.class.getCanonicalName() + " must be set");
            }
            return new WebActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final WebActivity webActivity) {
            seedInstance = Preconditions.checkNotNull(webActivity);
        }
    }

    /**
     * Injects RitualMessageActivity with settings, a view model and the shared view model factory.
     */
    private final class RitualMessageActivitySubcomponentImpl
            implements ActivitiesModule_ContributeRitualMessageActivity.RitualMessageActivitySubcomponent {
        private RitualMessageActivitySubcomponentImpl(RitualMessageActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(final RitualMessageActivity ritualMessageActivity) {
            injectRitualMessageActivity(ritualMessageActivity);
        }

        private RitualMessageActivity injectRitualMessageActivity(RitualMessageActivity instance) {
            // Settings is assigned first, so it is already set if building the view model on the
            // next line throws.
            RitualMessageActivity_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
            RitualMessageActivity_MembersInjector.injectViewModel(instance, getRitualMessageViewModel());
            RitualMessageActivity_MembersInjector
                    .injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class RitualMessageActivitySubcomponentBuilder
            extends ActivitiesModule_ContributeRitualMessageActivity.RitualMessageActivitySubcomponent.Builder {
        private RitualMessageActivity seedInstance;

        @Override
        public ActivitiesModule_ContributeRitualMessageActivity.RitualMessageActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(RitualMessageActivity.class.getCanonicalName() + " must be set");
            }
            return new RitualMessageActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final RitualMessageActivity ritualMessageActivity) {
            seedInstance = Preconditions.checkNotNull(ritualMessageActivity);
        }
    }

    /**
     * Injects prefs, analytics, the API service and the view model factory, in that order, into
     * RitualSelectAdvisorActivity.
     */
    private final class RitualSelectAdvisorActivitySubcomponentImpl
            implements ActivitiesModule_ContributeRitualSelectAdvisorActivity.RitualSelectAdvisorActivitySubcomponent {
        private RitualSelectAdvisorActivitySubcomponentImpl(RitualSelectAdvisorActivitySubcomponentBuilder builder) {
        }

        @Override
        public void inject(final RitualSelectAdvisorActivity ritualSelectAdvisorActivity) {
            injectRitualSelectAdvisorActivity(ritualSelectAdvisorActivity);
        }

        private RitualSelectAdvisorActivity injectRitualSelectAdvisorActivity(RitualSelectAdvisorActivity instance) {
            RitualSelectAdvisorActivity_MembersInjector
                    .injectPrefs(instance, bindsSettingsProvider.get());
            RitualSelectAdvisorActivity_MembersInjector
                    .injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
            RitualSelectAdvisorActivity_MembersInjector
                    .injectApiService(instance, bindsApiServiceProvider.get());
            RitualSelectAdvisorActivity_MembersInjector
                    .injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Injects QuestionFragment with settings, the API service, analytics and the view model
     * factory.
     */
    private final class QuestionFragmentSubcomponentImpl
            implements FragmentsModule_ContributeQuestionFragment.QuestionFragmentSubcomponent {
        private QuestionFragmentSubcomponentImpl(QuestionFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(final QuestionFragment questionFragment) {
            injectQuestionFragment(questionFragment);
        }

        private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
            QuestionFragment_MembersInjector.injectPrefs(instance, bindsSettingsProvider.get());
            QuestionFragment_MembersInjector.injectApiService(instance, bindsApiServiceProvider.get());
            QuestionFragment_MembersInjector
                    .injectAnalyticsService(instance, bindsAnalyticsServiceProvider.get());
            QuestionFragment_MembersInjector
                    .injectViewModelFactory(instance, daggerViewModelFactoryProvider.get());
            return instance;
        }
    }

    private final class QuestionFragmentSubcomponentBuilder
            extends FragmentsModule_ContributeQuestionFragment.QuestionFragmentSubcomponent.Builder {
        private QuestionFragment seedInstance;

        @Override
        public FragmentsModule_ContributeQuestionFragment.QuestionFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(QuestionFragment.class.getCanonicalName() + " must be set");
            }
            return new QuestionFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final QuestionFragment questionFragment) {
            seedInstance = Preconditions.checkNotNull(questionFragment);
        }
    }

    /**
     * Injects only the settings instance into InboxParentFragment, in the field named preferences.
     */
    private final class InboxParentFragmentSubcomponentImpl
            implements FragmentsModule_ContributeInboxParentFragment.InboxParentFragmentSubcomponent {
        private InboxParentFragmentSubcomponentImpl(InboxParentFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(final InboxParentFragment inboxParentFragment) {
            injectInboxParentFragment(inboxParentFragment);
        }

        private InboxParentFragment injectInboxParentFragment(InboxParentFragment instance) {
            InboxParentFragment_MembersInjector.injectPreferences(instance, bindsSettingsProvider.get());
            return instance;
        }
    }

    private final class InboxParentFragmentSubcomponentBuilder
            extends FragmentsModule_ContributeInboxParentFragment.InboxParentFragmentSubcomponent.Builder {
        private InboxParentFragment seedInstance;

        @Override
        public FragmentsModule_ContributeInboxParentFragment.InboxParentFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(InboxParentFragment.class.getCanonicalName() + " must be set");
            }
            return new InboxParentFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final InboxParentFragment inboxParentFragment) {
            seedInstance = Preconditions.checkNotNull(inboxParentFragment);
        }
    }


    /**
     * Its build hands this builder to MyStoriesFragmentSubcomponentImpl. That is the one
     * subcomponent that reads the seeded instance, so the null checks here guard a value that is
     * used later.
     */
    private final class MyStoriesFragmentSubcomponentBuilder
            extends FragmentsModule_ContributeMyStoriesFragment.MyStoriesFragmentSubcomponent.Builder {
        private MyStoriesFragment seedInstance;

        @Override
        public FragmentsModule_ContributeMyStoriesFragment.MyStoriesFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MyStoriesFragment.class.getCanonicalName() + " must be set");
            }
            return new MyStoriesFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final MyStoriesFragment myStoriesFragment) {
            seedInstance = Preconditions.checkNotNull(myStoriesFragment);
        }
    }

    private final class MyRitualsFragmentSubcomponentBuilder
            extends FragmentsModule_ContributeMyRitualsFragment.MyRitualsFragmentSubcomponent.Builder {
        private MyRitualsFragment seedInstance;

        @Override
        public FragmentsModule_ContributeMyRitualsFragment.MyRitualsFragmentSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(MyRitualsFragment.class.getCanonicalName() + " must be set");
            }
            return new MyRitualsFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(final MyRitualsFragment myRitualsFragment) {
            seedInstance = Preconditions.checkNotNull(myRitualsFragment);
        }
    }

    /**
     * Unlike the other subcomponents, this one keeps the seeded fragment. The view model factory
     * it builds is tied to that fragment.
     */
    private final class MyStoriesFragmentSubcomponentImpl
            implements FragmentsModule_ContributeMyStoriesFragment.MyStoriesFragmentSubcomponent {
        /**
         * Never null, because the builder's build refuses to create this class until seedInstance
         * has been set with a non-null value.
         */
        private MyStoriesFragment seedInstance;

        private MyStoriesFragmentSubcomponentImpl(MyStoriesFragmentSubcomponentBuilder builder) {
            // Copies the seed before any inject call can run, so getMyStoriesViewModelFactory
            // always sees it.
            initialize(builder);
        }

        @Override
        public void inject(final MyStoriesFragment myStoriesFragment) {
            injectMyStoriesFragment(myStoriesFragment);
        }

        /**
         * Builds a new factory on each call from the current API service and the seeded fragment.
         * The seeded fragment is used even when inject is given a different instance.
         */
        private MyStoriesViewModelFactory getMyStoriesViewModelFactory() {
            return new MyStoriesViewModelFactory(bindsApiServiceProvider.get(), seedInstance);
        }

        private void initialize(MyStoriesFragmentSubcomponentBuilder builder) {
            seedInstance = builder.seedInstance;
        }

        private MyStoriesFragment injectMyStoriesFragment(MyStoriesFragment instance) {
            // Each inject call gets its own factory, not the shared DaggerViewModelFactory used by
            // the other screens.
            MyStoriesFragment_MembersInjector.injectFactory(instance, getMyStoriesViewModelFactory());
            return instance;
        }
    }

    /**
     * Injects MyRitualsFragment with the API service and the shared view model factory. Its
     * builder's seed is not kept.
     */
    private final class MyRitualsFragmentSubcomponentImpl
            implements FragmentsModule_ContributeMyRitualsFragment.MyRitualsFragmentSubcomponent {
        private MyRitualsFragmentSubcomponentImpl(MyRitualsFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(final MyRitualsFragment myRitualsFragment) {
            injectMyRitualsFragment(myRitualsFragment);
        }

        /**
         * The API service is set before the factory, so a failing factory provider leaves only the
         * API service assigned.
         */
        private MyRitualsFragment injectMyRitualsFragment(MyRitualsFragment instance) {
            MyRitualsFragment_MembersInjector.injectIApiService(instance, bindsApiServiceProvider.get());
            MyRitualsFragment_MembersInjector
                    .injectFactory(instance, daggerViewModelFactoryProvider.get());
            return instance;
        }
    }
}
