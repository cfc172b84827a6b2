/*
 * Finds the drawer and navigation view by id in the given source and writes them into the target's
 * package-private fields. unbind sets both fields back to null, so after it the activity holds
 * neither view.
 */
package net.dordetec.androidinterview;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the drawer and its navigation view, which both screens' layouts hold.
 */
public class BaseActivity$$ViewBinder<T extends BaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // without both views cannot be bound at all.
    view = finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawerLayout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.navigationView, "field 'mNavigationView'");
    target.mNavigationView = finder.castView(view, R.id.navigationView, "field 'mNavigationView'");
  }

  @Override
  public void unbind(T target) {
    target.mDrawerLayout = null;
    target.mNavigationView = null;
  }
}
