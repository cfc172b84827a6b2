package net.dordetec.androidinterview;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric plays Android, starts the launcher activity, and this prints what the
 * main screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int id : new int[]{R.id.splashTextView, R.id.lastResultTextView, R.id.bestResultTextView}) {
            System.out.println(((TextView) activity.findViewById(id)).getText());
        }
    }
}
