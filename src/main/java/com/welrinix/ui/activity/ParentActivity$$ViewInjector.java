/*
 * Fills a ParentActivity's header fields from the views found in source, and clears the same eight
 * fields on reset. Every lookup is optional, so a layout that lacks one of these ids leaves that
 * field null instead of failing the injection. Callers of these fields must therefore handle null
 * for pages whose layout has no header.
 */
package com.welrinix.ui.activity;

import android.view.View;

import butterknife6.ButterKnife;

import com.quatenix.dormelix.R;

/**
 * Injects the optional header views of a ParentActivity; the subclasses' injectors run it first
 * through super.inject. Click handling stays with replaceButterKnifeBindView.
 */
public class ParentActivity$$ViewInjector<T extends ParentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // castView converts the found view to the field's declared type; the quoted description names
    // the field in the error ButterKnife raises when the view's type does not match.
    target.normalHeader = finder.castView((View) finder.findOptionalView(source, R.id.normal_headerL, null), R.id.normal_headerL, "field 'normalHeader'");
    target.back_btn = finder.castView((View) finder.findOptionalView(source, R.id.back_btn_img, null), R.id.back_btn_img, "field 'back_btn'");
    target.right_btn_1 = finder.castView((View) finder.findOptionalView(source, R.id.right_btn_1, null), R.id.right_btn_1, "field 'right_btn_1'");
    target.right_btn_2 = finder.castView((View) finder.findOptionalView(source, R.id.right_btn_2, null), R.id.right_btn_2, "field 'right_btn_2'");
    target.right_btn_text = finder.castView((View) finder.findOptionalView(source, R.id.right_btn_text, null), R.id.right_btn_text, "field 'right_btn_text'");
    target.title_text = finder.castView((View) finder.findOptionalView(source, R.id.normal_header_title, null), R.id.normal_header_title, "field 'title_text'");
    target.title_layout = finder.castView((View) finder.findOptionalView(source, R.id.title_layout, null), R.id.title_layout, "field 'title_layout'");
    target.multiStateView = finder.castView((View) finder.findOptionalView(source, R.id.multiStateView, null), R.id.multiStateView, "field 'multiStateView'");
  }

  /**
   * Counterpart of inject: any field bound there needs a matching null here, or the target keeps a
   * reference to a view after reset.
   */
  @Override public void reset(T target) {
    target.normalHeader = null;
    target.back_btn = null;
    target.right_btn_1 = null;
    target.right_btn_2 = null;
    target.right_btn_text = null;
    target.title_text = null;
    target.title_layout = null;
    target.multiStateView = null;
  }
}
