/*
 * Binds InterviewActivity's own views by id after the BaseActivity binder has bound the inherited
 * ones, and sends the next button's clicks to the activity's onClick. unbind works the same way in
 * reverse: the parent clears its fields first, then this binder clears the five listed here.
 */
package net.dordetec.androidinterview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class InterviewActivity$$ViewBinder<T extends InterviewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView raises an error naming the quoted field when the id is not in the layout,
    // and castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.progressCorrect, "field 'mProgressCorrectTextView'");
    target.mProgressCorrectTextView = finder.castView(view, R.id.progressCorrect, "field 'mProgressCorrectTextView'");
    view = finder.findRequiredView(source, R.id.progressIncorrect, "field 'mProgressIncorrectTextView'");
    target.mProgressIncorrectTextView = finder.castView(view, R.id.progressIncorrect, "field 'mProgressIncorrectTextView'");
    view = finder.findRequiredView(source, R.id.progressLeft, "field 'mProgressLeftTextView'");
    target.mProgressLeftTextView = finder.castView(view, R.id.progressLeft, "field 'mProgressLeftTextView'");
    view = finder.findRequiredView(source, R.id.floatingNextButton, "field 'floatingNextButton' and method 'onClick'");
    target.floatingNextButton = finder.castView(view, R.id.floatingNextButton, "field 'floatingNextButton'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on the
    // next button normally reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the references stops the activity from holding on to its views after unbinding.
    target.mRecyclerView = null;
    target.mProgressCorrectTextView = null;
    target.mProgressIncorrectTextView = null;
    target.mProgressLeftTextView = null;
    target.floatingNextButton = null;
  }
}
