package com.fensazo.bookkeeping.widget.colorpicker.palette;

/**
 * A palette of count colours made by a generator (a hue range, a set of them, or random hues).
 * The colours are made once, the first time they are asked for.
 */
public class GeneratedPalette extends PaletteItem {

    /** Makes the colour at index out of count. */
    public interface ColorGenerator {
        /**
         * index runs from 0 to count - 1, and one palette passes the same count on every call.
         */
        int getColor(int index, int count);
    }

    private final ColorGenerator generator;
    private final int count;
    /**
     * Filled on the first getColors call and then kept, so a random generator's colours stay fixed
     * for this palette.
     */
    private int[] colors;

    public GeneratedPalette(String key, String title, ColorGenerator generator, int count) {
        this(key, title, generator, count, squareColumns(count));
    }

    public GeneratedPalette(String key, String title, ColorGenerator generator, int count, int columns) {
        super(key, title, columns);
        this.generator = generator;
        this.count = count;
    }

    @Override
    public String getType() {
        return "generated";
    }

    @Override
    public int[] getColors() {
        if (colors == null) {
            colors = new int[count];
            for (int i = 0; i < count; i++) {
                colors[i] = generator.getColor(i, count);
            }
        }
        // Returns the kept array itself; writing into it changes the palette.
        return colors;
    }
}
