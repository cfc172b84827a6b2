/*
 * Wires injection for the two activities: initialize builds one scoped questions provider and
 * three members injectors, and each inject method runs the matching injector. MainActivity's
 * injector only delegates to the BaseActivity injector. InterviewActivity's injector is given the
 * BaseActivity injector as its supertype injector, plus the same provider. A component can be made
 * only through Builder, and Builder requires a module.
 */
package net.dordetec.androidinterview.dagger;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import net.dordetec.androidinterview.BaseActivity;
import net.dordetec.androidinterview.BaseActivity_MembersInjector;
import net.dordetec.androidinterview.InterviewActivity;
import net.dordetec.androidinterview.InterviewActivity_MembersInjector;
import net.dordetec.androidinterview.MainActivity;
import net.dordetec.androidinterview.model.QuestionsProvider;

/**
 * ApplicationComponent as Dagger 2.0 generates it: the Singleton QuestionsProvider is made once
 * per component and handed to every injector.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<QuestionsProvider> provideQuestionsProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private MembersInjector<InterviewActivity> interviewActivityMembersInjector;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // ScopedProvider caches the first result. As a result, the module's provideQuestionsProvider
    // runs at most once per component, lazily on the first injection, and every injected activity
    // gets that same instance.
    this.provideQuestionsProvider = ScopedProvider.create(new Factory<QuestionsProvider>() {
      @Override
      public QuestionsProvider get() {
        // The factory captures the builder, so the module stays reachable for as long as the
        // component does.
        return builder.applicationModule.provideQuestionsProvider();
      }
    });
    // BaseActivity has no injected supertype, so its parent injector is the no-op one.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), provideQuestionsProvider);
    this.mainActivityMembersInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
    // Both activity injectors share the one scoped provider, which is why both screens see the
    // same question list.
    this.interviewActivityMembersInjector = InterviewActivity_MembersInjector.create(baseActivityMembersInjector, provideQuestionsProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(InterviewActivity interviewActivity) {
    interviewActivityMembersInjector.injectMembers(interviewActivity);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // The module has no default here, so calling build without first calling applicationModule
      // throws at once instead of failing on first injection.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at the point it is passed in, not later in build.
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }
  }
}
