/*
 * Dagger singleton component built from ApplicationModule; each inject method fills the injectable
 * fields of the given activity.
 */
package net.dordetec.androidinterview.dagger;

import dagger.Component;

import javax.inject.Singleton;

import net.dordetec.androidinterview.InterviewActivity;
import net.dordetec.androidinterview.MainActivity;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(MainActivity mainActivity);

    void inject(InterviewActivity interviewActivity);

}
