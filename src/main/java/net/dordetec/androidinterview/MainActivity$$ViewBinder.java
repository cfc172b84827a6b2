/*
 * Binds MainActivity's view fields and its start-button click after the base binder has bound its
 * own part. bind looks up each view by resource id in the source, casts it to the field's type and
 * stores it on the target, so views can be used only after bind has run. unbind first lets the
 * base binder clear its fields, then nulls the same five fields so the activity no longer holds
 * these views.
 */
package net.dordetec.androidinterview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.splashTextView, "field 'splashTextView'");
    target.splashTextView = finder.castView(view, R.id.splashTextView, "field 'splashTextView'");
    view = finder.findRequiredView(source, R.id.lastResultTextView, "field 'lastResultTextView'");
    target.lastResultTextView = finder.castView(view, R.id.lastResultTextView, "field 'lastResultTextView'");
    view = finder.findRequiredView(source, R.id.bestResultTextView, "field 'bestResultTextView'");
    target.bestResultTextView = finder.castView(view, R.id.bestResultTextView, "field 'bestResultTextView'");
    // One lookup serves both the button field and the click method, so the description names both.
    view = finder.findRequiredView(source, R.id.floatingStartButton, "field 'floatingStartButton' and method 'onClick'");
    target.floatingStartButton = finder.castView(view, R.id.floatingStartButton, "field 'floatingStartButton'");
    // DebouncingOnClickListener passes clicks to doClick, which ignores the clicked view and calls
    // the activity's onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.backgroundImage, "field 'backgroundImage'");
    target.backgroundImage = finder.castView(view, R.id.backgroundImage, "field 'backgroundImage'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.splashTextView = null;
    target.lastResultTextView = null;
    target.bestResultTextView = null;
    target.floatingStartButton = null;
    target.backgroundImage = null;
  }
}
