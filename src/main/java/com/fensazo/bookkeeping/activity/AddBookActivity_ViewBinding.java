/*
 * Connects AddBookActivity's view fields to views found by id in the source view. Clicks on the
 * back arrow, the confirm text and the cover header are routed to onViewClicked. Every lookup is a
 * required one, so a layout missing any of these ids fails at bind time with an error naming the
 * field. unbind later clears every field and listener, and it may run only once per binding.
 */
package com.fensazo.bookkeeping.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class AddBookActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there makes a second call throw IllegalStateException.
   */
  private AddBookActivity target;

  /**
   * This field and the next two keep the clickable views so that unbind can remove their listeners
   * after the target's fields are cleared.
   */
  private View addBookIvReturnView;

  private View addBookOkView;

  private View addBookLlBgView;

  public AddBookActivity_ViewBinding(final AddBookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_book_iv_return, "field 'addBookIvReturn' and method 'onViewClicked'");
    target.addBookIvReturn = Utils.castView(view, R.id.add_book_iv_return, "field 'addBookIvReturn'", ImageView.class);
    addBookIvReturnView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst runs onViewClicked
    // once. For example, a double tap on confirm does not start two create requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addBookTitle = Utils.findRequiredViewAsType(source, R.id.add_book_title, "field 'addBookTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_book_ok, "field 'addBookOk' and method 'onViewClicked'");
    target.addBookOk = Utils.castView(view, R.id.add_book_ok, "field 'addBookOk'", TextView.class);
    addBookOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addBookRlTitle = Utils.findRequiredViewAsType(source, R.id.add_book_rl_title, "field 'addBookRlTitle'", RelativeLayout.class);
    target.addBookName = Utils.findRequiredViewAsType(source, R.id.add_book_name, "field 'addBookName'", EditText.class);
    target.addBookLlName = Utils.findRequiredViewAsType(source, R.id.add_book_ll_name, "field 'addBookLlName'", LinearLayout.class);
    // Plain View fields need no cast, so the found view is assigned directly.
    target.addBookVi01 = Utils.findRequiredView(source, R.id.add_book_vi01, "field 'addBookVi01'");
    target.addBookVi04 = Utils.findRequiredView(source, R.id.add_book_vi04, "field 'addBookVi04'");
    view = Utils.findRequiredView(source, R.id.add_book_ll_bg, "field 'addBookLlBg' and method 'onViewClicked'");
    target.addBookLlBg = Utils.castView(view, R.id.add_book_ll_bg, "field 'addBookLlBg'", LinearLayout.class);
    addBookLlBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addBookVi02 = Utils.findRequiredView(source, R.id.add_book_vi02, "field 'addBookVi02'");
    target.addBookBackground = Utils.findRequiredViewAsType(source, R.id.add_book_background, "field 'addBookBackground'", RecyclerView.class);
    target.addBookVi03 = Utils.findRequiredView(source, R.id.add_book_vi03, "field 'addBookVi03'");
    target.addBookPrompt = Utils.findRequiredViewAsType(source, R.id.add_book_prompt, "field 'addBookPrompt'", TextView.class);
    target.addBookBgImage = Utils.findRequiredViewAsType(source, R.id.add_book_bg_image, "field 'addBookBgImage'", ImageView.class);
    target.addBookExpand = Utils.findRequiredViewAsType(source, R.id.add_book_expand, "field 'addBookExpand'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the activity's views be collected even if this binding
    // object stays reachable.
    target.addBookIvReturn = null;
    target.addBookTitle = null;
    target.addBookOk = null;
    target.addBookRlTitle = null;
    target.addBookName = null;
    target.addBookLlName = null;
    target.addBookVi01 = null;
    target.addBookVi04 = null;
    target.addBookLlBg = null;
    target.addBookVi02 = null;
    target.addBookBackground = null;
    target.addBookVi03 = null;
    target.addBookPrompt = null;
    target.addBookBgImage = null;
    target.addBookExpand = null;

    // Each listener closes over the target. Clearing them stops later clicks from reaching an
    // unbound activity.
    addBookIvReturnView.setOnClickListener(null);
    addBookIvReturnView = null;
    addBookOkView.setOnClickListener(null);
    addBookOkView = null;
    addBookLlBgView.setOnClickListener(null);
    addBookLlBgView = null;
  }
}
