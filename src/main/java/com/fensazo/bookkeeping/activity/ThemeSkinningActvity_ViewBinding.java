/*
 * Connects ThemeSkinningActvity to its layout. The constructor looks up four views by id in source
 * and stores them in the activity's fields. It also gives the return arrow and colour swatch click
 * listeners that call onViewClicked. unbind undoes this by clearing the fields and listeners, and
 * it may run only once.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.bookkeeping.widget.CircleImageView;
import com.krsh.cd.crjz.R;

public class ThemeSkinningActvity_ViewBinding implements Unbinder {
  private ThemeSkinningActvity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View returnView;

  private View themeColorView;

  public ThemeSkinningActvity_ViewBinding(final ThemeSkinningActvity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ts_iv_return, "field 'tsIvReturn' and method 'onViewClicked'");
    target.tsIvReturn = Utils.castView(view, R.id.ts_iv_return, "field 'tsIvReturn'", ImageView.class);
    returnView = view;
    // DebouncingOnClickListener ignores a click arriving right after another, so a quick double
    // tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tsTitle = Utils.findRequiredViewAsType(source, R.id.ts_title, "field 'tsTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ts_theme_color, "field 'tsThemeColor' and method 'onViewClicked'");
    target.tsThemeColor = Utils.castView(view, R.id.ts_theme_color, "field 'tsThemeColor'", CircleImageView.class);
    themeColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tsName = Utils.findRequiredViewAsType(source, R.id.ts_name, "field 'tsName'", TextView.class);
  }

  @Override
  public void unbind() {
    ThemeSkinningActvity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tsIvReturn = null;
    target.tsTitle = null;
    target.tsThemeColor = null;
    target.tsName = null;

    returnView.setOnClickListener(null);
    returnView = null;
    themeColorView.setOnClickListener(null);
    themeColorView = null;
  }
}
