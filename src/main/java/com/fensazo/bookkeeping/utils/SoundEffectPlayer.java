/*
 * Plays short calculator key sounds from one shared SoundPool. The first getInstance call keeps
 * its Context, builds the pool and loads all eighteen raw clips, mapping each resource ID to the
 * pool's sample ID. play and playSound then look up that sample and play it once at full volume.
 */
package com.fensazo.bookkeeping.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.krsh.cd.crjz.R;

import java.util.HashMap;

public class SoundEffectPlayer {
    private static SoundEffectPlayer instance;
    private Context context;
    private SoundPool soundPool;
    private HashMap<Integer, Integer> soundMap;
    private int[] soundIds = {R.raw.num0, R.raw.num1, R.raw.num2, R.raw.num3, R.raw.num4,
            R.raw.num5, R.raw.num6, R.raw.num7, R.raw.num8, R.raw.num9, R.raw.point,
            R.raw.equal, R.raw.add, R.raw.minus, R.raw.multiply, R.raw.divide, R.raw.clear, R.raw.delete
    };


    private SoundEffectPlayer(Context context) {
        this.context = context;
        // At most three sounds play at the same time.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundMap = new HashMap<>();
        loadSounds();
    }

    /**
     * Double-checked creation; a later call with another Context still gets the first instance.
     */
    public static SoundEffectPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (SoundEffectPlayer.class) {
                if (instance == null) {
                    instance = new SoundEffectPlayer(context);
                }
            }
        }
        return instance;
    }

    private void loadSounds() {
        soundMap.clear();
        for (int i = 0; i < soundIds.length; i++) {
            soundMap.put(soundIds[i],soundPool.load(context,soundIds[i],1));
        }
    }

    public void play(int soundId) {
        playSound(soundId, true);
    }

    /**
     * soundId must be one of the resource IDs in soundIds; isOpen false plays nothing.
     */
    public void playSound(int soundId,boolean isOpen) {
        if (isOpen){
        soundPool.play(soundMap.get(soundId), 1, 1, 0, 0, 1);
        }

    }
}
