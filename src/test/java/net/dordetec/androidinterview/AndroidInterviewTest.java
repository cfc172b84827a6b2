/*
 * Robolectric tests that drive the real screens through the component the Application builds. They
 * cover launch, main-screen contents and saved results, the three ways to start, answering and
 * colouring, moving on, ending, recreation and the wording of results. Expected counts and correct
 * answers come from the q_* raw files, read and split on their #Q# and #A# markers here,
 * independently of the app's parser; the first answer in each file is the correct one. Setup and
 * every click idle the main looper, so posted work has run before anything is asserted.
 */
package net.dordetec.androidinterview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.dordetec.androidinterview.model.Question;
import net.dordetec.androidinterview.model.QuestionsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AndroidInterviewTest {

    @Test
    public void launcherStartsMainScreenWithInjectedQuestions() {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so this pins MainActivity as the declared
        // entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // setup runs create through resume. The component is non-null only because the
        // Application's onCreate ran before the activity's.
        assertNotNull(((AndroidInterviewApp) activity.getApplication()).appComponent());
        assertNotNull(activity.questionsProvider);
    }

    @Test
    public void mainScreenShowsCountImageAndSavedResults() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(questionFiles().size() + " questions available!", activity.splashTextView.getText().toString());
        assertResults(activity, 0, 0);
        // The drawable may arrive after setup, so this polls at most 100 times, 50 ms apart (about
        // 5 s). Each round idles the looper so a posted result can be applied.
        for (int i = 0; i < 100 && activity.backgroundImage.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(activity.backgroundImage.getDrawable());

        // commit writes synchronously, so the values are stored before the cycle. The assertion
        // then expects the restart cycle to show the new values, 3 and 4.
        activity.getSharedPreferences("results", Context.MODE_PRIVATE).edit()
                .putInt("lastScore", 3).putInt("bestScore", 4).commit();
        controller.pause().stop().restart().start().resume();
        assertResults(activity, 3, 4);
    }

    @Test
    public void startButtonMenuAndDrawerOpenInterview() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // getNextStartedActivity removes the intent it returns, so each of the three checks sees
        // its own start: button, toolbar menu, then drawer menu.
        click(activity.floatingStartButton);
        assertInterviewStarted(activity);
        actionBarMenu(activity).performIdentifierAction(R.id.action_start_interview, 0);
        assertInterviewStarted(activity);
        activity.mNavigationView.getMenu().performIdentifierAction(R.id.action_start_interview, 0);
        assertInterviewStarted(activity);
    }

    @Test
    public void menuAndDrawerOfferStartOnMainAndStopInInterview() {
        // Both menus must show exactly one of start and stop: start on the main screen, stop
        // inside the interview.
        assertStartOffered(Robolectric.setupActivity(MainActivity.class), true);
        assertStartOffered(startInterview(), false);
    }

    // Buttons past the question's answers are hidden
    @Test
    public void interviewShowsOneQuestionWithExactlyItsAnswers() throws Exception {
        InterviewActivity activity = startInterview();
        String file = fileOf(activity);
        List<Button> shown = visibleAnswers(activity);
        assertEquals(answersOf(file).size(), shown.size());
        for (Button button : shown) {
            // Each visible label must sit between answer markers in the same file that holds the
            // shown question.
            assertTrue(file.contains("#A#" + button.getText() + "##A##"));
        }
        // Before any pick, the left counter equals the full number of question files.
        assertEquals(String.valueOf(questionFiles().size()), activity.mProgressLeftTextView.getText().toString());
    }

    // Progress weights: zero stays zero, one to four become five
    @Test
    public void onlyFirstPickCountsAndIsColoured() throws Exception {
        InterviewActivity activity = startInterview();
        int total = questionFiles().size();
        assertWeights(activity, 0, 0, total);

        Button right = correctAnswer(activity);
        Button wrong = wrongAnswer(activity);
        // The right answer is picked first and the wrong one second. The second click is still
        // coloured red, but it is not counted, so the tally reads one correct and none incorrect.
        click(right);
        click(wrong);
        assertEquals(Color.GREEN, right.getCurrentTextColor());
        assertEquals(Color.RED, wrong.getCurrentTextColor());
        assertProgress(activity, 1, 0, total - 1);
        // The worked case of the weight rule: a correct count of 1 becomes weight 5 and an
        // incorrect count of 0 stays 0, while the remaining count is expected at 5 too.
        assertWeights(activity, 5, 0, 5);

        click(activity.floatingNextButton);
        // This time the wrong answer goes first, so it counts as incorrect and the later right
        // click changes nothing: 1 correct, 1 incorrect, total minus 2 left.
        click(wrongAnswer(activity));
        click(correctAnswer(activity));
        assertProgress(activity, 1, 1, total - 2);
    }

    @Test
    public void nextNeedsAPickThenShowsTheNextQuestion() throws Exception {
        InterviewActivity activity = startInterview();
        String first = questionOf(activity);
        // With nothing picked, Next only shows a toast, and the same question must still be on
        // screen.
        click(activity.floatingNextButton);
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        assertEquals(first, questionOf(activity));

        // The activity reads the provider's shared list: with most answers first, the third
        // question has fewer answers than the second and reuses its view holder.
        List<Question> questions = activity.questionsProvider.getQuestions();
        // b minus a gives descending answer count. The sort happens after position 0 is on screen,
        // and the loop expects positions 1 and 2 to be served by the next two presses.
        questions.sort((a, b) -> b.getAnswers().size() - a.getAnswers().size());
        for (int i = 1; i <= 2; i++) {
            click(wrongAnswer(activity));
            click(activity.floatingNextButton);
            assertEquals(questions.get(i).getQuestion(), questionOf(activity));
            List<Button> shown = visibleAnswers(activity);
            assertEquals(questions.get(i).getAnswers().size(), shown.size());
            for (Button button : shown) {
                // Buttons reused from the previous question must lose its red and green and be
                // black again.
                assertEquals(Color.BLACK, button.getCurrentTextColor());
            }
        }
    }

    // Ending after the last question
    @Test
    public void lastQuestionShowsSavesAndClosesTheResult() throws Exception {
        InterviewActivity activity = startInterview();
        int total = questionFiles().size();
        // Each round picks right and then presses Next. The Next after the last question ends the
        // interview, because there is nothing left to load.
        for (int i = 0; i < total; i++) {
            click(correctAnswer(activity));
            click(activity.floatingNextButton);
        }
        // All right is 100%, which falls in the band that carries the "Excellent! " prefix.
        assertEquals("Excellent! You answered " + total + " of " + total + " questions correctly (100%).",
                closeResult());
        assertTrue(activity.isFinishing());
        // A fresh main screen reads what was saved, so last and best both equal the total.
        assertResults(Robolectric.setupActivity(MainActivity.class), total, total);
    }

    // Ending part-way, by Back and by the stop item; the best result keeps the highest
    @Test
    public void backAndStopEndTheInterviewPartWay() throws Exception {
        int total = questionFiles().size();
        InterviewActivity activity = startInterview();
        click(correctAnswer(activity));
        activity.onBackPressed();
        // The percentage is integer division: with 8 questions, 100 / 8 gives 12, so one right
        // answer reads "(12%)".
        assertEquals("You answered 1 of " + total + " questions correctly (" + 100 / total + "%).", closeResult());
        assertTrue(activity.isFinishing());

        activity = startInterview();
        actionBarMenu(activity).performIdentifierAction(R.id.action_stop_interview, 0);
        // The stop item is used with nothing picked, so the result is 0.
        assertTrue(closeResult().startsWith("You answered 0 of "));
        assertTrue(activity.isFinishing());
        // Last is 0 from the second run, while best stays 1 from the first, because best only ever
        // rises.
        assertResults(Robolectric.setupActivity(MainActivity.class), 0, 1);
    }

    @Test
    public void recreationKeepsQuestionCountsAndColours() throws Exception {
        // The activity is built through a controller rather than setupActivity, so that the same
        // controller can recreate it.
        ActivityController<InterviewActivity> controller = Robolectric.buildActivity(InterviewActivity.class).setup();
        idle();
        String question = questionOf(controller.get());
        int wrongId = wrongAnswer(controller.get()).getId();
        // Only the id is kept, because recreation replaces every view; the button is looked up
        // again afterwards.
        click(controller.get().findViewById(wrongId));

        // recreate destroys and rebuilds the activity from its saved state. The question, the
        // tally and the red colour must all survive that.
        controller.recreate();
        idle();
        InterviewActivity activity = controller.get();
        assertEquals(question, questionOf(activity));
        assertProgress(activity, 0, 1, questionFiles().size() - 1);
        assertEquals(Color.RED, ((Button) activity.findViewById(wrongId)).getCurrentTextColor());
    }

    @Test
    public void parserCountsTheFirstAnswerInTheFileAsCorrect() throws Exception {
        // A provider is made directly from the Application's resources, apart from the injected
        // one, so its parsing is tested on its own.
        List<Question> questions = new QuestionsProvider(RuntimeEnvironment.getApplication()).getQuestions();
        assertEquals(questionFiles().size(), questions.size());
        for (Question question : questions) {
            String file = fileOf(question.getQuestion());
            List<String> answers = answersOf(file);
            assertEquals(answers.size(), question.getAnswers().size());
            assertTrue(question.getAnswers().containsAll(answers));
            // get(1) needs at least two answers in every file, or this throws.
            assertTrue(question.isCorrect(answers.get(0)));
            assertFalse(question.isCorrect(answers.get(1)));
        }
    }

    @Test
    public void resultPrefixesChangeAtTheirBounds() {
        MainActivity host = Robolectric.setupActivity(MainActivity.class);
        // Each pair straddles a bound, out of 100: 90 and above is excellent, 80 to 89
        // congratulation, 70 to 79 well done, and below 70 gets no prefix.
        int[] results = {90, 89, 80, 79, 70, 69};
        String[] prefixes = {"Excellent! ", "Congratulation! ", "Congratulation! ", "Well done! ", "Well done! ", ""};
        for (int i = 0; i < results.length; i++) {
            // Distinct tags keep each dialog a separate fragment. Idling lets the show transaction
            // run before the latest dialog is read.
            ResultsFragment.newInstance(results[i], 100).show(host.getFragmentManager(), "result" + i);
            idle();
            assertEquals(prefixes[i] + "You answered " + results[i] + " of 100 questions correctly (" + results[i] + "%).",
                    messageOf(ShadowDialog.getLatestDialog()));
        }
    }

    private static void idle() {
        // Runs the tasks queued on the main looper up to the current time, such as fragment
        // transactions and posted view updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Each click waits for the main thread, where the debounced click listeners enable again
    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static InterviewActivity startInterview() {
        InterviewActivity activity = Robolectric.setupActivity(InterviewActivity.class);
        idle();
        return activity;
    }

    private static Menu actionBarMenu(Activity activity) {
        // The toolbar is found through AppCompat's action_bar id, and its menu holds the inflated
        // options items.
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }

    private static void assertInterviewStarted(Activity activity) {
        // If nothing was started, this returns null and the next line throws, so a missing start
        // still fails the test.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(InterviewActivity.class.getName(), started.getComponent().getClassName());
    }

    private static void assertStartOffered(BaseActivity activity, boolean start) {
        for (Menu menu : new Menu[]{actionBarMenu(activity), activity.mNavigationView.getMenu()}) {
            assertEquals(start, menu.findItem(R.id.action_start_interview).isVisible());
            assertEquals(!start, menu.findItem(R.id.action_stop_interview).isVisible());
        }
    }

    private static void assertResults(MainActivity activity, int last, int best) {
        assertEquals("Your last result: " + last, activity.lastResultTextView.getText().toString());
        assertEquals("Your best result: " + best, activity.bestResultTextView.getText().toString());
    }

    private static void assertProgress(InterviewActivity activity, int correct, int incorrect, int left) {
        assertEquals(String.valueOf(correct), activity.mProgressCorrectTextView.getText().toString());
        assertEquals(String.valueOf(incorrect), activity.mProgressIncorrectTextView.getText().toString());
        assertEquals(String.valueOf(left), activity.mProgressLeftTextView.getText().toString());
    }

    private static void assertWeights(InterviewActivity activity, float correct, float incorrect, float left) {
        // A delta of 0 demands the exact weight.
        assertEquals(correct, ((LinearLayout.LayoutParams) activity.mProgressCorrectTextView.getLayoutParams()).weight, 0);
        assertEquals(incorrect, ((LinearLayout.LayoutParams) activity.mProgressIncorrectTextView.getLayoutParams()).weight, 0);
        assertEquals(left, ((LinearLayout.LayoutParams) activity.mProgressLeftTextView.getLayoutParams()).weight, 0);
    }

    // Clicks OK on the results dialog and returns the message it showed
    private static String closeResult() {
        idle();
        // The cast means the results dialog must be the appcompat AlertDialog type, or this throws
        // ClassCastException.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = messageOf(dialog);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return message;
    }

    private static String messageOf(android.app.Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static String questionOf(InterviewActivity activity) {
        return ((TextView) activity.findViewById(R.id.question)).getText().toString();
    }

    private static List<Button> visibleAnswers(InterviewActivity activity) {
        List<Button> shown = new ArrayList<>();
        // Only these six buttons are checked, so a question with more than six answers could not
        // be seen in full here.
        for (int id : new int[]{R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4, R.id.answer5, R.id.answer6}) {
            Button button = (Button) activity.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) {
                shown.add(button);
            }
        }
        return shown;
    }

    private static Button correctAnswer(InterviewActivity activity) throws Exception {
        // The correct text is taken from the file, as its first #A# entry, and not from the app.
        String correct = answersOf(fileOf(activity)).get(0);
        for (Button button : visibleAnswers(activity)) {
            if (button.getText().toString().equals(correct)) return button;
        }
        throw new AssertionError("correct answer not shown: " + correct);
    }

    private static Button wrongAnswer(InterviewActivity activity) throws Exception {
        String correct = answersOf(fileOf(activity)).get(0);
        for (Button button : visibleAnswers(activity)) {
            // Any visible label other than the correct one will do, and the first such one is
            // returned.
            if (!button.getText().toString().equals(correct)) return button;
        }
        throw new AssertionError("no wrong answer shown");
    }

    // The q_* raw files as text, read here without the app's parser
    private static List<String> questionFiles() throws Exception {
        List<String> files = new ArrayList<>();
        // Reflection over R.raw picks every field whose name starts with q_. Each resource is read
        // whole and decoded as UTF-8.
        for (Field field : R.raw.class.getFields()) {
            if (field.getName().startsWith("q_")) {
                files.add(new String(RuntimeEnvironment.getApplication().getResources()
                        .openRawResource(field.getInt(null)).readAllBytes(), "UTF-8"));
            }
        }
        return files;
    }

    private static String fileOf(InterviewActivity activity) throws Exception {
        return fileOf(questionOf(activity));
    }

    private static String fileOf(String question) throws Exception {
        for (String file : questionFiles()) {
            // Matching uses the exact question text between its markers, and the first file that
            // contains it wins.
            if (file.contains("#Q#" + question + "##Q##")) return file;
        }
        throw new AssertionError("no file asks: " + question);
    }

    private static List<String> answersOf(String file) {
        List<String> answers = new ArrayList<>();
        // Each pass takes the text from the opening marker up to the next closing one. The next
        // search starts 5 characters, the closing marker's length, past it. Example: "#A#x##A##"
        // gives start 0 and closing marker at 4, so substring 3 to 4 is "x"; the search from 9
        // finds nothing, and the loop ends.
        for (int start = file.indexOf("#A#"); start >= 0; start = file.indexOf("#A#", file.indexOf("##A##", start) + 5)) {
            answers.add(file.substring(start + 3, file.indexOf("##A##", start)));
        }
        return answers;
    }
}
