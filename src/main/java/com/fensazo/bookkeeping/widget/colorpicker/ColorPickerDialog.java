/*
 * Shows palettes in a spinner above a fixed-height grid of colour swatches. setPalettes and
 * setSelectedColor have to be called before the dialog is created, since onCreateDialog reads both
 * to choose the opening palette. Choosing a palette in the spinner swaps the palette held by the
 * swatch adapter, and tapping a swatch reports the colour to the host activity and dismisses.
 * Every dismissal, including the one after a pick, also reports onDialogDismissed.
 */
package com.fensazo.bookkeeping.widget.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fensazo.bookkeeping.widget.colorpicker.palette.PaletteItem;

/**
 * Colour picker: a list of palettes and a grid of the chosen palette's colours. Tapping a colour
 * tells the host activity (an OnColorSelectedListener) and closes the dialog. The colour given to
 * setSelectedColor is outlined, and its palette is shown first.
 */
public class ColorPickerDialog extends DialogFragment {

    public interface OnColorSelectedListener {
        /** key, title and type are those of the palette the colour came from. */
        void onColorSelected(int color, String key, String title, String type);

        /**
         * Called from onDismiss, so it follows onColorSelected after a pick and also comes alone
         * when the dialog is closed without one.
         */
        void onDialogDismissed();
    }

    /**
     * Never null, so the length checks and indexing in onCreateDialog need no null test.
     */
    private PaletteItem[] palettes = new PaletteItem[0];
    private String selectedColor;

    public void setPalettes(PaletteItem[] palettes) {
        this.palettes = palettes != null ? palettes : new PaletteItem[0];
    }

    /** A colour string Color.parseColor accepts, or null for none. */
    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * Only the host activity is asked; a host that doesn't implement the interface, or no host at
     * all, gets no callbacks.
     */
    private OnColorSelectedListener listener() {
        return getActivity() instanceof OnColorSelectedListener ? (OnColorSelectedListener) getActivity() : null;
    }

    private Integer selectedRgb() {
        try {
            // Alpha is masked off so "#FF0000" and "#80FF0000" count as the same colour; an
            // unparseable string counts as no selection.
            return selectedColor == null ? null : Color.parseColor(selectedColor) & 0xFFFFFF;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Context context = getActivity();
        final int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        String[] titles = new String[palettes.length];
        // Stays 0 when nothing is selected or no palette holds the colour.
        int first = 0;
        Integer selected = selectedRgb();
        for (int i = 0; i < palettes.length; i++) {
            titles[i] = palettes[i].getTitle();
            if (selected != null && first == 0) {
                for (int c : palettes[i].getColors()) {
                    if ((c & 0xFFFFFF) == selected) {
                        first = i;
                        break;
                    }
                }
            }
        }
        Spinner spinner = new Spinner(context);
        // Positions in this adapter match indices into palettes, which the spinner listener relies
        // on.
        ArrayAdapter<String> titleAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, titles);
        titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(titleAdapter);
        root.addView(spinner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final GridView grid = new GridView(context);
        grid.setHorizontalSpacing(pad / 2);
        grid.setVerticalSpacing(pad / 2);
        grid.setPadding(0, pad / 2, 0, 0);
        // Swatch height of 40 dp, two and a half times the 16 dp padding; at density 2 that is 80
        // px.
        final SwatchAdapter swatches = new SwatchAdapter(pad * 5 / 2);
        grid.setAdapter(swatches);
        // a fixed height: a GridView left to wrap its content shows one row only; more rows scroll
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad * 20));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                grid.setNumColumns(palettes[position].getColumns());
                swatches.show(palettes[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Fills the grid at once for the opening palette instead of leaving it empty until the
        // spinner reports its selection.
        if (palettes.length > 0) {
            spinner.setSelection(first);
            grid.setNumColumns(palettes[first].getColumns());
            swatches.show(palettes[first]);
        }
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PaletteItem palette = swatches.palette;
                // position indexes the palette shown at the moment of the tap, which the adapter
                // holds.
                int color = palette.getColors()[position];
                // Stored as a #RRGGBB string without alpha, so 0xFF2196F3 becomes "#2196F3" and
                // that swatch is outlined if the grid is drawn again.
                selectedColor = String.format("#%06X", color & 0xFFFFFF);
                OnColorSelectedListener l = listener();
                if (l != null) {
                    l.onColorSelected(color, palette.getKey(), palette.getTitle(), palette.getType());
                }
                dismiss();
            }
        });
        return new AlertDialog.Builder(context).setView(root).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        OnColorSelectedListener l = listener();
        if (l != null) {
            l.onDialogDismissed();
        }
    }

    /** The colours of one palette as rounded squares; the selected colour has an outline. */
    private class SwatchAdapter extends BaseAdapter {

        private final int size;
        /**
         * Package-visible so the grid's click listener can read which palette is shown; null
         * before the first show, when getCount gives 0.
         */
        PaletteItem palette;

        SwatchAdapter(int size) {
            this.size = size;
        }

        void show(PaletteItem palette) {
            this.palette = palette;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return palette == null ? 0 : palette.getColors().length;
        }

        @Override
        public Integer getItem(int position) {
            return palette.getColors()[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled swatch is reused, but its layout and background are set afresh each time.
            View swatch = convertView != null ? convertView : new View(parent.getContext());
            swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            int color = getItem(position);
            GradientDrawable shape = new GradientDrawable();
            // With size 80 px the corners have radius 10 and the outline of a selected swatch is 6
            // px wide.
            shape.setCornerRadius(size / 8f);
            shape.setColor(color);
            // Compared on RGB only, the same way as when choosing the opening palette, so each
            // swatch of the selected colour gets the outline.
            Integer selected = selectedRgb();
            if (selected != null && (color & 0xFFFFFF) == selected) {
                shape.setStroke(size / 12, Color.DKGRAY);
            }
            swatch.setBackgroundDrawable(shape);
            return swatch;
        }
    }
}
