/*
 * Loads quiz questions from raw resources on first use and caches them. getSize and getQuestions
 * both load when the cache is empty. getQuestions also reshuffles the question order and every
 * question's answers on each call. loadQuestions finds resources by reflection over R.raw, and
 * processQuestion reads and parses one file into a Question.
 */
package net.dordetec.androidinterview.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.dordetec.androidinterview.R;

public class QuestionsProvider {

    Context context;
    List<Question> questionsList = new ArrayList<>();

    public QuestionsProvider(Context context) {
        this.context = context;
    }

    public int getSize() {
        // An empty list counts as not loaded, so with no q_ resources every call scans again.
        if (questionsList.size() == 0) questionsList = loadQuestions();
        return questionsList.size();
    }

    public List<Question> getQuestions() {
        if (questionsList.size() == 0) questionsList = loadQuestions();
        Collections.shuffle(questionsList);
        for (Question q : questionsList) {
            q.randomizeAnswers();
        }
        // Returns the cached list itself; the next getQuestions call reorders this same object.
        return questionsList;
    }


    // every raw resource whose name starts with "q_" holds one question
    private List<Question> loadQuestions() {
        int id;
        List<Question> questions = new ArrayList<>();
        Field[] fields = R.raw.class.getFields();

        for (int count = 0; count < fields.length; count++) {
            try {
                if (fields[count].getName().startsWith("q_")) {
                    // The field is static, so getInt ignores the object passed and returns the
                    // resource id.
                    id = fields[count].getInt(fields[count]);
                    Question q = processQuestion(id);
                    questions.add(q);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        Collections.shuffle(questions);
        return questions;
    }

    // the first answer in the file is the correct one
    private Question processQuestion(int id) {
        Resources res = context.getResources();
        InputStream inputStream = res.openRawResource(id);
        StringBuilder sb = new StringBuilder();
        String input;

        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            // readLine drops line breaks and the lines are joined with nothing between them, so
            // text that crosses a line break is glued together.
            while ((input = br.readLine()) != null) {
                sb.append(input);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String loaded = sb.toString();
        Question q = new Question();
        // The reluctant group stops at the first closing marker: "#Q#What is X?##Q##" gives "What
        // is X?". With no match the text is "".
        Matcher m = Pattern.compile("#Q#(.*?)##Q##", Pattern.MULTILINE).matcher(loaded);
        if (m.find()) {
            q.setQuestion(m.group(1));
        } else {
            // should not happens
            q.setQuestion("");
        }

        List<String> answers = new ArrayList<>();
        m = Pattern.compile("#A#(.*?)##A##", Pattern.MULTILINE).matcher(loaded);
        boolean addedCorrect = false;
        // For "#A#a##A##\#A#b##A##" the correct answer is "a" and the answers are [a, b]; with no
        // answers the correct answer stays null.
        while (m.find()) {
            if (!addedCorrect) {
                q.setCorrectAnswer(m.group(1));
                addedCorrect = true;
            }
            answers.add(m.group(1));
        }

        // Shuffled so the correct answer is not always listed first.
        Collections.shuffle(answers);
        q.setAnswers(answers);

        return q;
    }

}
