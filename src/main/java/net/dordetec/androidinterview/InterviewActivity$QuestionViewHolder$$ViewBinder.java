/*
 * Binds the views of one question card to a QuestionViewHolder: the card, the question text and
 * six answer buttons. Each button is stored both in its own field and in the mAnswers list, in the
 * same id order. All six buttons send their clicks to the holder's onClick. There is no parent
 * binder, so bind and unbind deal only with these fields.
 */
package net.dordetec.androidinterview;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InterviewActivity$QuestionViewHolder$$ViewBinder<T extends InterviewActivity.QuestionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Every lookup is required, so the inflated card layout must contain all six answer ids even
    // for a question that shows fewer answers; a missing id raises an error naming the field.
    view = finder.findRequiredView(source, R.id.questionsAndAnswers, "field 'mCard'");
    target.mCard = finder.castView(view, R.id.questionsAndAnswers, "field 'mCard'");
    view = finder.findRequiredView(source, R.id.question, "field 'mQuestion'");
    target.mQuestion = finder.castView(view, R.id.question, "field 'mQuestion'");
    view = finder.findRequiredView(source, R.id.answer1, "field 'mAnswer1' and method 'onClick'");
    target.mAnswer1 = finder.castView(view, R.id.answer1, "field 'mAnswer1'");
    // Each button gets its own debouncing listener, but all six forward to the same onClick, which
    // tells them apart by the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answer2, "field 'mAnswer2' and method 'onClick'");
    target.mAnswer2 = finder.castView(view, R.id.answer2, "field 'mAnswer2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answer3, "field 'mAnswer3' and method 'onClick'");
    target.mAnswer3 = finder.castView(view, R.id.answer3, "field 'mAnswer3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answer4, "field 'mAnswer4' and method 'onClick'");
    target.mAnswer4 = finder.castView(view, R.id.answer4, "field 'mAnswer4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answer5, "field 'mAnswer5' and method 'onClick'");
    target.mAnswer5 = finder.castView(view, R.id.answer5, "field 'mAnswer5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.answer6, "field 'mAnswer6' and method 'onClick'");
    target.mAnswer6 = finder.castView(view, R.id.answer6, "field 'mAnswer6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list repeats the lookup of the same six ids, so mAnswers.get(0) is the same Button as
    // mAnswer1 and index i holds answer i+1; the adapter relies on this order when it sets each
    // button's text and tag.
    target.mAnswers = ButterKnife.Finder.listOf(
        finder.<Button>findRequiredView(source, R.id.answer1, "field 'mAnswers'"), 
        finder.<Button>findRequiredView(source, R.id.answer2, "field 'mAnswers'"), 
        finder.<Button>findRequiredView(source, R.id.answer3, "field 'mAnswers'"), 
        finder.<Button>findRequiredView(source, R.id.answer4, "field 'mAnswers'"), 
        finder.<Button>findRequiredView(source, R.id.answer5, "field 'mAnswers'"), 
        finder.<Button>findRequiredView(source, R.id.answer6, "field 'mAnswers'"));
  }

  @Override
  public void unbind(T target) {
    // Clears every view field, the list included, so the holder no longer references the card's
    // views.
    target.mCard = null;
    target.mQuestion = null;
    target.mAnswer1 = null;
    target.mAnswer2 = null;
    target.mAnswer3 = null;
    target.mAnswer4 = null;
    target.mAnswer5 = null;
    target.mAnswer6 = null;
    target.mAnswers = null;
  }
}
