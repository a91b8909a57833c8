/*
 * Preloads a fixed set of raw sound resources into one shared SoundPool and plays them by resource
 * ID, but only while the user's sound preference is on. soundMap maps each resource ID to the
 * sample ID returned by SoundPool.load. play and playRejectSound use that mapping to find the
 * sample to play. At most three streams sound at once.
 */
package com.fensazo.bookkeeping.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.krsh.cd.crjz.R;

import java.util.HashMap;

/**
 * <p>描述：声音管理</p>
 */
public class SoundManager  {
    /**
     * These resource IDs become the keys of soundMap; only IDs listed here can be played.
     */
    private int[] soundIds = new int[] {
                    R.raw.dl,
                    R.raw.buling,
                    R.raw.num0,
                    R.raw.num1,
                    R.raw.num2,
                    R.raw.num3,
                    R.raw.num4,
                    R.raw.num5,
                    R.raw.num6,
                    R.raw.num7,
                    R.raw.num8,
                    R.raw.num9,
                    R.raw.add,
                    R.raw.clear,
                    R.raw.minus,
                    R.raw.multiply,
                    R.raw.divide,
                    R.raw.point,
                    R.raw.jbdl,
                    R.raw.delete,}; // 声音资源ID数组
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundMap;
    private Context context;

    private static SoundManager instance;

    private SoundManager(Context context) {
        this.context = context;
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundMap = new HashMap<>();
        loadSounds();
    }

    /**
     * Only the context from the first call is kept; later callers' contexts are ignored.
     */
    public static SoundManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SoundEffectPlayer.class) {
                if (instance == null) {
                    instance = new SoundManager(context);
                }
            }
        }
        return instance;
    }

    private void loadSounds() {
        soundMap.clear();
        for (int i = 0; i < soundIds.length; i++) {
            // load returns a sample ID right away while decoding continues in the background, so a
            // sound played at once may not be heard.
            soundMap.put(soundIds[i], soundPool.load(context, soundIds[i], 1));
        }
    }


    public void play(int soundId) {
        if (AppPreferences.getInstance().getSoundSwitch()) {
            try {
            // An ID missing from soundMap yields null, and unboxing it throws, which the catch
            // logs. The arguments are full left and right volume, priority 0, no loop and normal
            // rate.
            soundPool.play(soundMap.get(soundId), 1, 1, 0, 0, 1);
            }catch (Exception e){
                e.getMessage();
                LogUtils.log("错误警告"+e.toString());
            }
        }
    }
    
    public void playRejectSound() {
        if (AppPreferences.getInstance().getSoundSwitch()) {
            // buling is in soundIds, so its mapping exists.
            soundPool.play(soundMap.get(R.raw.buling), 1, 1, 0, 0, 1);
        }
    }
}
