/*
 * Lets the user pick a theme colour and applies it across the screen. initViews inflates the
 * layout and binds the views. initTheme then paints the title bar, colour swatch, title text and
 * back arrow from a colour string. Tapping the swatch opens a ColorPickerDialog filled with
 * preset, generated and random palettes. When a colour is chosen, onColorSelected repaints the
 * same views, recolours the status bar, saves the colour as a hex string in AppPreferences and
 * keeps it in currentColor, so the next dialog opens with it selected.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.CircleImageView;
import com.fensazo.bookkeeping.widget.colorpicker.ColorPickerDialog;
import com.fensazo.bookkeeping.widget.colorpicker.palette.GeneratedPalette;
import com.fensazo.bookkeeping.widget.colorpicker.palette.HuePoint;
import com.fensazo.bookkeeping.widget.colorpicker.palette.HueRangeSet;
import com.fensazo.bookkeeping.widget.colorpicker.palette.HueRanges;
import com.fensazo.bookkeeping.widget.colorpicker.palette.PaletteItem;
import com.fensazo.bookkeeping.widget.colorpicker.palette.PresetPalette;
import com.fensazo.bookkeeping.widget.colorpicker.palette.RandomColorGenerator;
import com.fensazo.bookkeeping.widget.colorpicker.palette.RandomPalette;
import com.krsh.cd.crjz.R;

import com.fensazo.bookkeeping.widget.colorpicker.Retain;

import java.util.ArrayList;

/**
 * 颜色选择activity
 */
public class ThemeSkinningActvity extends BaseActivity implements
        ColorPickerDialog.OnColorSelectedListener {
    /**
     * Views filled in by the generated binding class during ButterKnife.bind; they are null before
     * binding and again after unbind.
     */
    @BindView(R.id.ts_iv_return)
    ImageView tsIvReturn;
    @BindView(R.id.ts_title)
    RelativeLayout tsTitle;
    @BindView(R.id.ts_theme_color)
    CircleImageView tsThemeColor;
    @BindView(R.id.ts_name)
    TextView tsName;

    /**
     * 颜色选择器中需要的上一次选择的颜色
     */
    @Retain(classNS = "ThemeSkinningActvity", permanent = true)
    private String currentColor = null;


    /**
     * 色库  黑色到rgb
     */
    private static final int[] BASE2_COLORS = new int[]{
            0xFF000000, 0xFF0000FF, 0xFF00FF00, 0xFFFF0000,
            0xFFFFFF00, 0xFF00FFFF, 0xFFFF00FF, 0xFF404040,
            0xFF808080, 0xFF8080FF, 0xFF80FF80, 0xFFFF8080,
            0xFFFFFF80, 0xFF80FFFF, 0xFFFF80FF, 0xFF909090};
    /**
     * 鲜亮颜色  16个
     */
    private static final int[] MATERIAL_PRIMARY_COLORS = new int[]{
            0xFFE91E63, 0xFFF44336, 0xFFFF5722, 0xFFFF9800,
            0xFFFFC107, 0xFFFFEB3B, 0xFFCDDC39, 0xFF8BC34A,
            0xFF4CAF50, 0xFF009688, 0xFF00BCD4, 0xFF03A9F4,
            0xFF2196F3, 0xFF3F51B5, 0xFF673AB7, 0xFF9C27B0};
    /**
     * 冷淡颜色 16个
     */
    private static final int[] MATERIAL_SECONDARY_COLORS = new int[]{
            0xFFAD1457, 0xFFC62828, 0xFFD84315, 0xFFEF6C00,
            0xFFFF8F00, 0xFFF9A825, 0xFF9E9D24, 0xFF558B2F,
            0xFF2E7D32, 0xFF00695C, 0xFF00838F, 0xFF0277BD,
            0xFF1565C0, 0xFF283593, 0xFF4527A0, 0xFF6A1B9A};

    /**
     * Drops the alpha byte and prints red, green and blue as six upper-case hex digits with
     * leading zeros, so 0xFFE91E63 gives "#E91E63" and 0xFF000000 gives "#000000" rather than
     * "#0". This string form is what goes to ImmersionBar, preferences and currentColor.
     */
    public static String toHexColor(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * A new dialog and new palette objects are built on every tap; nothing is reused from one
     * opening to the next.
     */
    private void showColorPicker() {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog();
        ArrayList<PaletteItem> palettes = new ArrayList<>();
        palettes.add(new PresetPalette("material_primary",
                "Material Colors", MATERIAL_PRIMARY_COLORS, 4));
        palettes.add(new PresetPalette("material_secondary", "Dark Material Colors",
                MATERIAL_SECONDARY_COLORS, 4));
        palettes.add(new PresetPalette("base2", "Base 2",
                BASE2_COLORS));
        palettes.add(new GeneratedPalette("rainbow", "Rainbow",
                HueRanges.RAINBOW, 16));
        palettes.add(new GeneratedPalette("rainbow2", "Dirty Rainbow",
                new RandomColorGenerator(0.5F, 0.5F), 16));
        palettes.add(new GeneratedPalette("pastel", "Pastel", HueRanges.PASTEL,
                16));
        palettes.add(new GeneratedPalette("red/orange", "Red/Orange",
                new HueRangeSet(HueRanges.RED, HueRanges.ORANGE), 16));
        palettes.add(new GeneratedPalette("yellow/green",
                "Yellow/Green", new HueRangeSet(HueRanges.YELLOW,
                HueRanges.GREEN), 16));
        palettes.add(new GeneratedPalette("cyan/blue", "Cyan/Blue",
                new HueRangeSet(HueRanges.CYAN, HueRanges.BLUE),
                16));
        palettes.add(new GeneratedPalette("purble/pink", "Purple/Pink",
                new HueRangeSet(HueRanges.PURPLE, HueRanges.PINK),
                16));
        palettes.add(new GeneratedPalette("red", "Red", HueRanges.RED, 16));
        palettes.add(new GeneratedPalette("green", "Green",
                HueRanges.GREEN,16));
        palettes.add(new GeneratedPalette("blue", "Blue", HueRanges.BLUE,
                16));
        palettes.add(new RandomPalette("random16", "Random 16", 16));
        palettes.add(new RandomPalette("random25", "Random 25", 25));
        palettes.add(new RandomPalette("random81", "Random 81", 81));
        palettes.add(new GeneratedPalette("secondary1", "Secondary 1",
                new HueRangeSet(new HuePoint(18.0F), new HuePoint(
                        53.0F), new HuePoint(80.0F), new HuePoint(
                        140.0F)), 16, 4));
        palettes.add(new GeneratedPalette("secondary2", "Secondary 2",
                new HueRangeSet(new HuePoint(210.0F), new HuePoint(
                        265.0F), new HuePoint(300.0F), new HuePoint(
                        340.0F)), 16, 4));
        // The dialog takes an array, so the list is copied into one sized to match it.
        colorPickerDialog
                .setPalettes(palettes.toArray(new PaletteItem[palettes
                        .size()]));
        // currentColor starts as null and is set when a colour is chosen, so null may be passed
        // here.
        colorPickerDialog.setSelectedColor(currentColor);
        // DialogFragment.show only commits a fragment transaction, so the chosen colour is not
        // available here; it arrives later in onColorSelected.
        colorPickerDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because the binding looks each view up
        // by id and throws when a required view is not found.
        setContentView(R.layout.activity_theme_skinning);
        ButterKnife.bind(this);

    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read, so color must
     * be a form such as "#E91E63". The bound views must already exist when this runs.
     */
    @Override
    protected void initTheme(boolean isLightStatusBar,String color) {
        tsTitle.setBackgroundColor(Color.parseColor(color));
        tsThemeColor.setBackgroundColor(Color.parseColor(color));
        if (isLightStatusBar){
            tsName.setTextColor(getResources().getColor(R.color.black));
            tsIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        }else {
            tsName.setTextColor(getResources().getColor(R.color.white));
            tsIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    /**
     * Both taps play the same sound before acting: the return arrow closes the activity and the
     * swatch opens the picker.
     */
    @OnClick({R.id.ts_iv_return, R.id.ts_theme_color})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ts_iv_return:
                SoundManager.getInstance(ThemeSkinningActvity.this).play(R.raw.buling);
                finish();
                break;
            case R.id.ts_theme_color:
                SoundManager.getInstance(ThemeSkinningActvity.this).play(R.raw.buling);
                showColorPicker();
                break;
        }
    }

    /**
     * Only color is used. It is applied to the views at once as an int, then turned into a hex
     * string for the status bar, preferences and currentColor.
     */
    @Override
    public void onColorSelected(int color, String key, String title, String type) {
        tsTitle.setBackgroundColor(color);
        tsThemeColor.setBackgroundColor(color);
        String hexColor = toHexColor(color);
        // The status bar takes the new colour here; its font shade is set in a separate
        // ImmersionBar call below, once lightness is known.
        ImmersionBar.with(this)
                .statusBarColorTransform(hexColor)
                .statusBarColor(hexColor)
                .init();
        // Saving here makes the choice outlast this screen, while currentColor only seeds the
        // selection in the next dialog.
        AppPreferences.getInstance().setThemeColor(hexColor);
        currentColor = hexColor;

        // A light color gets black text and the black arrow, as in initTheme, so
        // the two branches should be changed together.
        if (CommonUtils.isColorLight(hexColor)) {
            ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
            tsName.setTextColor(getResources().getColor(R.color.black));
            tsIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
            tsName.setTextColor(getResources().getColor(R.color.white));
            tsIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    /**
     * Nothing is done on dismissal, so closing the dialog without a selection leaves the colours
     * and preferences as they were.
     */
    @Override
    public void onDialogDismissed() {

    }
}
