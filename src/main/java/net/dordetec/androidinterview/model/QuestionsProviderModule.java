/*
 * Dagger module with no bindings; QuestionsProvider is supplied by ApplicationModule.
 */
package net.dordetec.androidinterview.model;

@dagger.Module
public class QuestionsProviderModule {
}
