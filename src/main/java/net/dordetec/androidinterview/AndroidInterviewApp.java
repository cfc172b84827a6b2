/*
 * Builds the injection component in onCreate and hands it out through appComponent, which returns
 * null until the Application's onCreate has run. Activities therefore can only inject themselves
 * once the process has been started through this class.
 */
package net.dordetec.androidinterview;

import android.app.Application;

import net.dordetec.androidinterview.dagger.ApplicationComponent;
import net.dordetec.androidinterview.dagger.ApplicationModule;
import net.dordetec.androidinterview.dagger.DaggerApplicationComponent;

/**
 * Builds the Dagger graph once per process; the activities inject themselves from it.
 */
public class AndroidInterviewApp extends Application {

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The module is given this Application, so what it provides lives as long as the process
        // and not as long as any one activity.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    public ApplicationComponent appComponent() {
        return mApplicationComponent;
    }
}
