/*
 * Wraps MediaPlayer.start so the player is first logged and passed to CreativeInfoManager under
 * the "butterknife" label. An exception from that reporting is logged and swallowed, so the player
 * still starts, while exceptions from start itself, such as IllegalStateException, still reach the
 * caller.
 */
package com.safedk.android.internal.partials;

import android.media.MediaPlayer;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public class ButterKnifeVideoBridge {
    public static void MediaPlayerStart(MediaPlayer mp) throws IllegalStateException {
        Logger.d("ButterKnifeVideo|SafeDK: Partial-Video> Lcom/safedk/android/internal/partials/ButterKnifeVideoBridge;->MediaPlayerStart(Landroid/media/MediaPlayer;)V");
        try {
            Logger.d("VideoBridge", "MediaPlayerStart: " + mp);
            CreativeInfoManager.a("butterknife", mp);
        } catch (Exception e) {
            Logger.d("VideoBridge", "exception in MediaPlayerStart: " + e.getMessage());
        }
        mp.start();
    }
}
