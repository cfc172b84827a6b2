package net.dordetec.androidinterview;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import javax.inject.Inject;

import net.dordetec.androidinterview.model.QuestionsProvider;

/**
 * What both screens share: the injected questions, the saved results, the drawer and the
 * start/stop actions of the options menu and the drawer.
 */
public class BaseActivity extends AppCompatActivity {
    private final static String PREFERENCES = "results";
    private final static String LAST_SCORE = "lastScore";
    private final static String BEST_SCORE = "bestScore";

    @Inject
    QuestionsProvider questionsProvider;

    @Bind(R.id.drawerLayout) DrawerLayout mDrawerLayout;
    @Bind(R.id.navigationView) NavigationView mNavigationView;

    protected int mTotalQuestions;
    protected int mCorrectAnswers;
    protected int mLastScore;
    protected int mBestScore;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views are bound as soon as the layout is set, so subclasses can use them right after.
        ButterKnife.bind(this);
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                mDrawerLayout.closeDrawers();
                return onOptionsItemSelected(item);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    // Reads the saved results, 0 when none were saved yet
    protected void ReadPreferences() {
        SharedPreferences preferences = getSharedPreferences(PREFERENCES, MODE_PRIVATE);
        mLastScore = preferences.getInt(LAST_SCORE, 0);
        mBestScore = preferences.getInt(BEST_SCORE, 0);
    }

    protected void startInterview() {
        startActivity(new Intent(this, InterviewActivity.class));
    }

    // Saves the result as the last one, and as the best one when higher, then shows it
    protected void stopInterview() {
        ReadPreferences();
        mLastScore = mCorrectAnswers;
        mBestScore = Math.max(mBestScore, mCorrectAnswers);
        getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit()
                .putInt(LAST_SCORE, mLastScore)
                .putInt(BEST_SCORE, mBestScore)
                .apply();

        ResultsFragment.newInstance(mCorrectAnswers, mTotalQuestions).show(getFragmentManager(), "results");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_start_interview:
                startInterview();
                return true;
            case R.id.action_stop_interview:
                stopInterview();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
