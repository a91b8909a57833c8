/*
 * Holds shared hue ranges for generated palettes: the full circle at strong and at pale
 * saturation, and narrower bands for single colour families, each with its own saturation and
 * brightness.
 */
package com.fensazo.bookkeeping.widget.colorpicker.palette;

/**
 * Named hue ranges for generated palettes.
 */
public final class HueRanges {

    public static final HueRange RAINBOW = new HueRange(0f, 360f, 0.85f, 0.95f);
    public static final HueRange PASTEL = new HueRange(0f, 360f, 0.35f, 1f);
    /**
     * Ends past 360 so the band wraps through red: a hue of 370 is drawn as 10.
     */
    public static final HueRange RED = new HueRange(340f, 375f, 0.85f, 0.9f);
    public static final HueRange ORANGE = new HueRange(15f, 45f, 0.9f, 0.95f);
    public static final HueRange YELLOW = new HueRange(45f, 70f, 0.85f, 0.95f);
    public static final HueRange GREEN = new HueRange(75f, 160f, 0.75f, 0.8f);
    public static final HueRange CYAN = new HueRange(160f, 200f, 0.8f, 0.85f);
    public static final HueRange BLUE = new HueRange(200f, 250f, 0.8f, 0.9f);
    public static final HueRange PURPLE = new HueRange(250f, 300f, 0.7f, 0.85f);
    public static final HueRange PINK = new HueRange(300f, 340f, 0.6f, 0.95f);

    private HueRanges() {
    }
}
