/*
 * Holds a question's text, its answer choices and the correct answer text. isCorrect compares by
 * text, so shuffling the choices with randomizeAnswers does not change which one is right. equals
 * and hashCode use all three fields and treat null fields as equal to each other; toString gives
 * the question text.
 */
package net.dordetec.androidinterview.model;

import java.util.Collections;
import java.util.List;

public class Question {

    private String question;
    private List<String> answers;
    private String correctAnswer;

    public Question() {
    }

    public boolean isCorrect(String answer) {
        // A null answer throws NullPointerException. If a correctAnswer is null, every non-null
        // answer is judged wrong.
        return (answer.equals(correctAnswer));
    }

    public void randomizeAnswers() {
        // Shuffles the stored list itself, so anyone holding the list from getAnswers sees the new
        // order; a null list throws.
        Collections.shuffle(answers);
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Question)) return false;

        Question question1 = (Question) o;

        if (question != null ? !question.equals(question1.question) : question1.question != null)
            return false;
        if (answers != null ? !answers.equals(question1.answers) : question1.answers != null)
            return false;
        return !(correctAnswer != null ? !correctAnswer.equals(question1.correctAnswer) : question1.correctAnswer != null);

    }

    @Override
    public int hashCode() {
        int result = question != null ? question.hashCode() : 0;
        // Each field's hash is folded in with the usual factor 31, so the same values give the
        // same hash as equals demands.
        result = 31 * result + (answers != null ? answers.hashCode() : 0);
        result = 31 * result + (correctAnswer != null ? correctAnswer.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return question;
    }

}
