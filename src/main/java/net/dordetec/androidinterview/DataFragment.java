/*
 * Holds a copy of the interview's progress in a fragment that outlives the activity, so
 * InterviewActivity can write its state here on pause and read it back when it is re-created.
 */
package net.dordetec.androidinterview;

import android.app.Fragment;
import android.os.Bundle;

import java.util.List;

import net.dordetec.androidinterview.model.Question;

public class DataFragment extends Fragment {

    public List<Question> allQuestions;
    public List<Question> recyclerQuestions;
    public int mCurrentQuestion;
    public int mTotalQuestions;
    public int mCorrectAnswers;
    public int mIncorrectAnswers;
    public boolean scoreAdded;
    public boolean answerTried;
    public String correctAnswer;
    public List<Integer> mButtonColors;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps this same fragment object, with its field values, alive
        // when the activity is destroyed and re-created for a configuration change.
        setRetainInstance(true);
    }
}
