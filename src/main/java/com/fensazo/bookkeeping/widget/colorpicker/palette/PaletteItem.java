package com.fensazo.bookkeeping.widget.colorpicker.palette;

/**
 * One palette the colour picker offers: a key, a title shown in the picker, its colours and how
 * many columns they are laid out in.
 */
public abstract class PaletteItem {

    private final String key;
    private final String title;
    private final int columns;

    protected PaletteItem(String key, String title, int columns) {
        this.key = key;
        this.title = title;
        this.columns = columns;
    }

    /** A square grid: the smallest column count whose square holds count colours. */
    protected static int squareColumns(int count) {
        // 10 colours give 4 columns; 0 colours still give 1.
        return Math.max(1, (int) Math.ceil(Math.sqrt(count)));
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getColumns() {
        return columns;
    }

    /** "preset", "generated" or "random": passed on with a picked colour. */
    public abstract String getType();

    /**
     * Generated and random palettes make their colours on the first call and return the same array
     * after.
     */
    public abstract int[] getColors();
}
