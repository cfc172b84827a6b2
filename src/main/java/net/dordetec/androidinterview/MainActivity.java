/*
 * Shows the start screen with the number of available questions and the last and best scores.
 * onCreate inflates the layout, lets the app component inject fields, then loads the question
 * count and a background image through Glide. onStart refreshes the scores each time the screen
 * becomes visible, using the inherited ReadPreferences. The start button calls the inherited
 * startInterview, and the menus show start but not stop.
 */
package net.dordetec.androidinterview;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

public class MainActivity extends BaseActivity {
    private final static String TAG = "MAIN";

    @Bind(R.id.splashTextView) TextView splashTextView;
    @Bind(R.id.lastResultTextView) TextView lastResultTextView;
    @Bind(R.id.bestResultTextView) TextView bestResultTextView;
    @Bind(R.id.floatingStartButton) FloatingActionButton floatingStartButton;
    @Bind(R.id.backgroundImage) ImageView backgroundImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((AndroidInterviewApp)getApplication()).appComponent().inject(this);

        // Must come after inject(this), which fills questionsProvider; the first getSize call
        // reads every question resource.
        mTotalQuestions = questionsProvider.getSize();

        splashTextView.setText(mTotalQuestions+" questions available!");

        // The drawable id is looked up by name at runtime; getIdentifier returns 0 if no such
        // drawable exists.
        int id = getResources().getIdentifier("main_background", "drawable", getPackageName());
        Glide.with(this).load(id).into(backgroundImage);
    }


    @OnClick(R.id.floatingStartButton)
    public void onClick() {
        startInterview();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart rather than onCreate, so scores saved by a finished interview show when
        // the user returns here.
        ReadPreferences();
        lastResultTextView.setText("Your last result: "+mLastScore);
        bestResultTextView.setText("Your best result: " +mBestScore);
    }

    @Override
    public void onDestroy() {
        // Cancels Glide's work for this view before the activity goes away.
        Glide.clear(backgroundImage);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base class builds the menu; the toolbar menu and the drawer menu both get start
        // shown and stop hidden.
        final boolean createOptionsMenu = super.onCreateOptionsMenu(menu);
        menu.findItem(R.id.action_start_interview).setVisible(true);
        menu.findItem(R.id.action_stop_interview).setVisible(false);
        // for menu in drawer
        menu = mNavigationView.getMenu();
        menu.findItem(R.id.action_start_interview).setVisible(true);
        menu.findItem(R.id.action_stop_interview).setVisible(false);

        return createOptionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
