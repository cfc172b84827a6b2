/*
 * Fills the injectable members of a BaseActivity by first running the AppCompatActivity-level
 * injector on it and then setting its questionsProvider field from the Provider. The constructor
 * and the static create factory only store these two dependencies, and the injector keeps no other
 * state.
 */
package net.dordetec.androidinterview;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.dordetec.androidinterview.model.QuestionsProvider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final MembersInjector<AppCompatActivity> supertypeInjector;
  private final Provider<QuestionsProvider> questionsProvider;

  public BaseActivity_MembersInjector(MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<QuestionsProvider> questionsProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null argument is stored
    // and fails with a NullPointerException once injectMembers uses it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert questionsProvider != null;
    this.questionsProvider = questionsProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own field, so the supertype's injection
    // is complete first.
    supertypeInjector.injectMembers(instance);
    instance.questionsProvider = questionsProvider.get();
  }

  public static MembersInjector<BaseActivity> create(MembersInjector<AppCompatActivity> supertypeInjector, Provider<QuestionsProvider> questionsProvider) {  
      return new BaseActivity_MembersInjector(supertypeInjector, questionsProvider);
  }
}
