/*
 * Connects ExportDataActivity's layout to its fields and its click handler. The constructor looks
 * up each required view by id, casts it and stores the five views in the activity's fields. It
 * gives the back arrow and the export button listeners that both call onViewClicked. unbind
 * reverses all of this, and it can run only once.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class ExportDataActivity_ViewBinding implements Unbinder {
  private ExportDataActivity target;

  /**
   * The two clickable views are kept only so that unbind can remove their listeners.
   */
  private View returnView;

  private View exportView;

  public ExportDataActivity_ViewBinding(final ExportDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.export_data_iv_return, "field 'exportDataIvReturn' and method 'onViewClicked'");
    target.exportDataIvReturn = Utils.castView(view, R.id.export_data_iv_return, "field 'exportDataIvReturn'", ImageView.class);
    returnView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.exportDataSelectedDate = Utils.findRequiredViewAsType(source, R.id.export_data_selected_date, "field 'exportDataSelectedDate'", TextView.class);
    target.exportDataTitle = Utils.findRequiredViewAsType(source, R.id.export_data_title, "field 'exportDataTitle'", RelativeLayout.class);
    target.exportDataPath = Utils.findRequiredViewAsType(source, R.id.export_data_path, "field 'exportDataPath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.export_data_export, "field 'exportDataExport' and method 'onViewClicked'");
    target.exportDataExport = Utils.castView(view, R.id.export_data_export, "field 'exportDataExport'", Button.class);
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExportDataActivity target = this.target;
    // target serves as the bound flag: it is cleared first, so a second unbind throws; the fields
    // and listeners are then nulled so the binding holds no references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exportDataIvReturn = null;
    target.exportDataSelectedDate = null;
    target.exportDataTitle = null;
    target.exportDataPath = null;
    target.exportDataExport = null;

    returnView.setOnClickListener(null);
    returnView = null;
    exportView.setOnClickListener(null);
    exportView = null;
  }
}
