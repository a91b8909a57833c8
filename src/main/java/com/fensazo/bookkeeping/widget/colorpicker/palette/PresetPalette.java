/*
 * Wraps a given array of colours as a palette of type "preset".
 */
package com.fensazo.bookkeeping.widget.colorpicker.palette;

/**
 * A palette of fixed colours.
 */
public class PresetPalette extends PaletteItem {

    private final int[] colors;

    public PresetPalette(String key, String title, int[] colors) {
        // Without a column count the grid is near square: 9 colours give 3 columns, 10 give 4.
        this(key, title, colors, squareColumns(colors.length));
    }

    public PresetPalette(String key, String title, int[] colors, int columns) {
        super(key, title, columns);
        // The array is kept as passed, so later changes to it show in the picker.
        this.colors = colors;
    }

    @Override
    public String getType() {
        return "preset";
    }

    @Override
    public int[] getColors() {
        return colors;
    }
}
