package com.fensazo.bookkeeping.widget.colorpicker.palette;

/**
 * Several hue ranges in one palette: the colours are shared out evenly, one run per range, in the
 * order given (with four ranges and 16 colours, each range makes a row of four).
 */
public class HueRangeSet implements GeneratedPalette.ColorGenerator {

    private final HueRange[] ranges;

    public HueRangeSet(HueRange... ranges) {
        this.ranges = ranges;
    }

    @Override
    public int getColor(int index, int count) {
        // Colours per range, rounded up. 10 colours over 3 ranges gives 4, 4 and 2, and the last
        // range makes only the first 2 of its 4 shades.
        int perRange = Math.max(1, (count + ranges.length - 1) / ranges.length);
        int range = Math.min(index / perRange, ranges.length - 1);
        return ranges[range].getColor(index - range * perRange, perRange);
    }
}
