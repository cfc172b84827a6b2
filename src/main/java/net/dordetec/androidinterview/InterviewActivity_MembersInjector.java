/*
 * Fills the injectable members of an InterviewActivity by running the BaseActivity injector first
 * and then setting InterviewActivity's own questionsProvider field from its Provider.
 * InterviewActivity declares a field of the same name, so BaseActivity's field and this one are
 * two separate fields, each set by its own injector.
 */
package net.dordetec.androidinterview;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.dordetec.androidinterview.model.QuestionsProvider;

public final class InterviewActivity_MembersInjector implements MembersInjector<InterviewActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<QuestionsProvider> questionsProvider;

  public InterviewActivity_MembersInjector(MembersInjector<BaseActivity> supertypeInjector,
      Provider<QuestionsProvider> questionsProvider) {
    // The asserts only check the arguments when Java assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert questionsProvider != null;
    this.questionsProvider = questionsProvider;
  }

  @Override
  public void injectMembers(InterviewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected before the activity's own field.
    supertypeInjector.injectMembers(instance);
    instance.questionsProvider = questionsProvider.get();
  }

  public static MembersInjector<InterviewActivity> create(MembersInjector<BaseActivity> supertypeInjector, Provider<QuestionsProvider> questionsProvider) {  
      return new InterviewActivity_MembersInjector(supertypeInjector, questionsProvider);
  }
}
