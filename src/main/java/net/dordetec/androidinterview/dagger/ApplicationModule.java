/*
 * Provides the application as the Context and one QuestionsProvider built on it. Inside the
 * singleton component each is created once and shared, so both injected activities see the same
 * loaded question list.
 */
package net.dordetec.androidinterview.dagger;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import net.dordetec.androidinterview.AndroidInterviewApp;
import net.dordetec.androidinterview.model.QuestionsProvider;

@Module
public class ApplicationModule {
    private final AndroidInterviewApp application;

    public ApplicationModule(AndroidInterviewApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return this.application;
    }

    @Provides
    @Singleton
    QuestionsProvider provideQuestionsProvider() {
        return new QuestionsProvider(this.application);
    }

}
