/*
 * Runs a quiz screen that shows one question at a time in a RecyclerView, colors the chosen
 * answers green or red, and draws the running score as three weighted bars. onCreate either starts
 * fresh from the injected QuestionsProvider or, after a rotation, takes its state back from the
 * retained DataFragment, and onPause copies that state into the fragment again. The next button
 * advances mCurrentQuestion and calls nextQuestion, which swaps the single item in
 * recyclerQuestions, the list the adapter shares. Answer taps in the holder update the counters
 * and mButtonColors and then redraw the bars, and stopInterview is called when no questions are
 * left or Back is pressed.
 */
package net.dordetec.androidinterview;

import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import net.dordetec.androidinterview.model.Question;
import net.dordetec.androidinterview.model.QuestionsProvider;

public class InterviewActivity extends BaseActivity {

    @Inject
    QuestionsProvider questionsProvider;

    /**
     * allQuestions keeps every question in order; recyclerQuestions is the adapter's list and
     * holds at most one question, the one on screen.
     */
    private List<Question> allQuestions;
    private List<Question> recyclerQuestions;

    @Bind(R.id.recyclerView) RecyclerView mRecyclerView;
    private QuestionAdapter mQuestionAdapter;
    private LinearLayoutManager layoutManager;

    @Bind(R.id.progressCorrect) TextView mProgressCorrectTextView;
    @Bind(R.id.progressIncorrect) TextView mProgressIncorrectTextView;
    @Bind(R.id.progressLeft) TextView mProgressLeftTextView;

    @Bind(R.id.floatingNextButton) FloatingActionButton floatingNextButton;
    private Toast toast;
    private int mCurrentQuestion;
    private int mIncorrectAnswers;
    private boolean scoreAdded;
    private boolean answerTried;
    /**
     * Text color for each of the six answer buttons of the current question, indexed by button
     * tag; the adapter applies these on every bind, so red and green marks survive a rotation.
     */
    private List<Integer> mButtonColors;
    private DataFragment dataFragment;
    /**
     * True only when no retained DataFragment was found, which is what makes onCreate load the
     * first question.
     */
    private boolean firstStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview);

        ((AndroidInterviewApp) getApplication()).appComponent().inject(this);

        // Get data from Data Fragment instance
        FragmentManager fm = getFragmentManager();
        // Finding the "data" fragment means the activity is being re-created in the middle of an
        // interview, since that fragment is retained across configuration changes.
        dataFragment = (DataFragment) fm.findFragmentByTag("data");
        if (dataFragment == null) {
            firstStarted = true;
            dataFragment = new DataFragment();
            fm.beginTransaction().add(dataFragment, "data").commit();

            allQuestions = questionsProvider.getQuestions();
            recyclerQuestions = new ArrayList<>();
            mTotalQuestions = allQuestions.size();
            mCurrentQuestion = 0;
            mCorrectAnswers = 0;
            mIncorrectAnswers = 0;
            // Arrays.asList gives a fixed-size list, which works here because it is only ever
            // changed with set on its six slots.
            mButtonColors = Arrays.asList(Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK);
        } else {
            firstStarted = false;
            // Restoring runs before the adapter is built below, so the adapter is handed the
            // restored recyclerQuestions list.
            restoreFromDataFragment();
        }

        // Set up recycler view
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter keeps this list itself rather than a copy, so nextQuestion's clear and add
        // on recyclerQuestions, followed by notifyDataSetChanged, is what changes the question
        // shown.
        mQuestionAdapter = new QuestionAdapter(recyclerQuestions);
        mRecyclerView.setAdapter(mQuestionAdapter);

        // The bars are drawn from the counters on both a fresh start and a restore.
        UpdateProgress();

        // After a restore recyclerQuestions already holds the current question; calling
        // nextQuestion there would reset answerTried and wipe the answer colors.
        if (firstStarted) {
            nextQuestion();
        }
    }

    @OnClick({R.id.floatingNextButton})
    public void onClick(View v) {
        // Moving on needs at least one answer tap on the current question; otherwise a toast is
        // shown, and any earlier one is cancelled first so repeated taps don't stack them up.
        if (answerTried) {
            mCurrentQuestion++;
            nextQuestion();
        } else {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(getApplicationContext(), "Please select an answer", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back ends the interview through stopInterview, and the default back handling is not run
        // because super is not called.
        stopInterview();
    }

    private void nextQuestion() {

        // Show the current question, or stop the interview when none are left
        if (mCurrentQuestion >= mTotalQuestions) {
            // With 10 questions, indexes 0 to 9 are shown, and the tap that raises
            // mCurrentQuestion to 10 ends up here.
            stopInterview();
        } else {
            // Re-set variable
            scoreAdded = false;
            // Clearing both flags lets the first tap on the new question count toward the score.
            answerTried = false;

            // Assign data to recyclerQuestions
            Question q = allQuestions.get(mCurrentQuestion);

            // Reset temp colors
            for (int i = 0; i < 6; i++)
                mButtonColors.set(i, Color.BLACK);

            // Replace the question in the recycler view
            if( recyclerQuestions.size() > 0)
                recyclerQuestions.clear();
            recyclerQuestions.add(q);
            // The adapter has a single item, and it is replaced in place, so the whole data set is
            // reported as changed.
            mQuestionAdapter.notifyDataSetChanged();
            // Scrolls back to the top so the new card is seen from its beginning.
            layoutManager.scrollToPosition(0);
        }
    }

    /**
     * Sizes the correct, incorrect and remaining bars by layout weight and writes each count on
     * its bar. For example, with 20 questions, 2 correct and 0 incorrect: the correct weight 2 is
     * raised to 5 but its text still reads 2, incorrect stays at 0, and the remaining bar gets 18.
     */
    private void UpdateProgress() {
        // Correct answers
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                mProgressCorrectTextView.getLayoutParams();
        layoutParams.weight = mCorrectAnswers;

        // If the number is too small after the progress is calculated, I will change the weight
        if (1 <= layoutParams.weight && layoutParams.weight < 5)
            layoutParams.weight = 5;

        mProgressCorrectTextView.setLayoutParams(layoutParams);
        mProgressCorrectTextView.setText(Integer.toString(mCorrectAnswers));

        // Incorrect answers
        LinearLayout.LayoutParams incorrectLayoutParams = (LinearLayout.LayoutParams)
                mProgressIncorrectTextView.getLayoutParams();
        incorrectLayoutParams.weight = mIncorrectAnswers;

        // If the number is too small after the progress is calculated, I will change the weight
        if (1 <= incorrectLayoutParams.weight && incorrectLayoutParams.weight < 5)
            incorrectLayoutParams.weight = 5;

        mProgressIncorrectTextView.setLayoutParams(incorrectLayoutParams);
        mProgressIncorrectTextView.setText(Integer.toString(mIncorrectAnswers));

        // Questions that are remaining
        LinearLayout.LayoutParams leftLayoutParams = (LinearLayout.LayoutParams)
                mProgressLeftTextView.getLayoutParams();
        // Each question adds at most one to either counter, so this is the number of questions not
        // yet answered.
        int leftQuestions = mTotalQuestions - mCorrectAnswers - mIncorrectAnswers;
        leftLayoutParams.weight = leftQuestions;

        // If the number is too small after the progress is calculated, I will resize the weight
        if (1 <= leftLayoutParams.weight && leftLayoutParams.weight < 5)
            leftLayoutParams.weight = 5;

        mProgressLeftTextView.setLayoutParams(leftLayoutParams);
        mProgressLeftTextView.setText(Integer.toString(leftQuestions));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);

        // During an interview Start is hidden and Stop is shown, both in the options menu and in
        // the navigation view's menu.
        menu.findItem(R.id.action_start_interview).setVisible(false);
        menu.findItem(R.id.action_stop_interview).setVisible(true);

        Menu navMenu = mNavigationView.getMenu();
        navMenu.findItem(R.id.action_start_interview).setVisible(false);
        navMenu.findItem(R.id.action_stop_interview).setVisible(true);

        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The state is saved on every pause, before super.onPause, so the fragment holds the
        // latest values whenever a rotation destroys the activity.
        SaveToDataFragment();

        isFinishing();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Saves variables used in Interview Activity to a fragment for rotation changes
    private void SaveToDataFragment() {

        // Save the essential variables to the dataFragment
        dataFragment.allQuestions = new ArrayList<>(allQuestions);
        dataFragment.recyclerQuestions = new ArrayList<>(recyclerQuestions);
        dataFragment.mCurrentQuestion = mCurrentQuestion;
        dataFragment.mTotalQuestions = mTotalQuestions;
        dataFragment.mCorrectAnswers = mCorrectAnswers;
        dataFragment.mIncorrectAnswers = mIncorrectAnswers;
        dataFragment.scoreAdded = scoreAdded;
        dataFragment.answerTried = answerTried;
        dataFragment.mButtonColors = new ArrayList<>(mButtonColors);
    }

    /**
     * Takes the fragment's lists by reference, not as copies, so after a restore the activity
     * works on those lists until the next save replaces them with fresh copies.
     */
    private void restoreFromDataFragment() {

        allQuestions = dataFragment.allQuestions;
        recyclerQuestions = dataFragment.recyclerQuestions;
        mCurrentQuestion = dataFragment.mCurrentQuestion;
        mTotalQuestions = dataFragment.mTotalQuestions;
        mCorrectAnswers = dataFragment.mCorrectAnswers;
        mIncorrectAnswers = dataFragment.mIncorrectAnswers;
        scoreAdded = dataFragment.scoreAdded;
        answerTried = dataFragment.answerTried;
        mButtonColors = dataFragment.mButtonColors;
    }

    // Handles the questions
    public class QuestionAdapter extends RecyclerView.Adapter<QuestionViewHolder> {

        public List<Question> mQuestions;

        public QuestionAdapter(List<Question> questions) {
            this.mQuestions = questions;
        }

        @Override
        public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_view, parent, false);
            return new QuestionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(QuestionViewHolder holder, int position) {

            Question q = mQuestions.get(position);
            holder.mQuestion.setText(q.getQuestion());

            // Determine what number to set the buttons accordingly
            int numAnswers = q.getAnswers().size();

            // Set the text of the buttons, six, as the maximum amount of allocated buttons
            for (int i = 0; i < 6; i++) {

                // Only the first numAnswers buttons are filled and shown, the rest are hidden. An
                // answer past the sixth is never shown.
                holder.mAnswers.get(i).setVisibility(i < numAnswers ? View.VISIBLE : View.GONE);
                if (i < numAnswers) {
                    holder.mAnswers.get(i).setText(q.getAnswers().get(i));
                    // The tag holds the button's index, which the click handler uses to update
                    // mButtonColors; the color read back here keeps the red and green marks when
                    // the card is bound again.
                    holder.mAnswers.get(i).setTag(i);
                    holder.mAnswers.get(i).setTextColor(mButtonColors.get(i));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first question is loaded and 1 after that.
            return mQuestions.size();
        }
    }

    // Holds the views of a question and its answers
    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.questionsAndAnswers) CardView mCard;
        @Bind(R.id.question) TextView mQuestion;

        @Bind(R.id.answer1) Button mAnswer1;
        @Bind(R.id.answer2) Button mAnswer2;
        @Bind(R.id.answer3) Button mAnswer3;
        @Bind(R.id.answer4) Button mAnswer4;
        @Bind(R.id.answer5) Button mAnswer5;
        @Bind(R.id.answer6) Button mAnswer6;

        @Bind({R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4, R.id.answer5, R.id.answer6})
        List<Button> mAnswers;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the QuestionViewHolder view binder.
            ButterKnife.bind(this, itemView);
        }


        @OnClick({R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4, R.id.answer5, R.id.answer6})
        public void onClick(View v) {

            // The tapped view is cast to Button because all six clickable ids are answer buttons.
            Button but = (Button) v;
            String buttonText = but.getText().toString();

            // Update Question UI to see whether the question was selected to be correct or not
            if (recyclerQuestions.get(0).isCorrect(buttonText)) {

                but.setTextColor(Color.GREEN);
                // The tag set in onBindViewHolder is an Integer, so the cast unboxes it to the
                // button's index.
                mButtonColors.set((int)v.getTag(), Color.GREEN);

                // Only the first tap on a question can score: a wrong tap followed by the right
                // one raises mIncorrectAnswers by 1, leaves mCorrectAnswers unchanged, and still
                // colors both buttons.
                if (!scoreAdded && !answerTried) {
                    // Increase questions answered
                    mCorrectAnswers++;
                    scoreAdded = true;
                }

            } else {
                but.setTextColor(Color.RED);
                mButtonColors.set((int)v.getTag(), Color.RED);

                if (!answerTried) {
                    // Increase questions answered
                    mIncorrectAnswers++;
                }
            }
            // used in order decide whether points are to be counted or not
            answerTried = true;

            // Hides any "Please select an answer" toast still on screen once an answer has been
            // picked.
            if (toast != null)
                toast.cancel();

            UpdateProgress();
        }
    }
}
