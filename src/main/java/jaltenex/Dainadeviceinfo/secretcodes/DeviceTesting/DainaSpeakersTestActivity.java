/*
 * Plays a beep through the loudspeaker when its button is pressed, and loads a banner ad once the
 * AppLovin SDK finishes starting. One MediaPlayer is created in onCreate. onStop stops it and
 * disables the button, and onRestart prepares it again and re-enables the button, because a
 * stopped MediaPlayer needs prepare before it can start. onDestroy releases it.
 */
package jaltenex.Dainadeviceinfo.secretcodes.DeviceTesting;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.dainaapp.mobilesecretcode.R;

public class DainaSpeakersTestActivity extends AppCompatActivity  implements View.OnClickListener {
    public MediaPlayer player;
    public AudioManager audioManager;
    public Button speakerButton;
    /**
     * Time of the last accepted press, used for the 1000 ms debounce in onClick.
     */
    public long lastClickTime = 0;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        player.stop();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speakertesting);
        // MediaPlayer.create returns a player that is already prepared, so the first press needs
        // no prepare.
        player = MediaPlayer.create(this, R.raw.beep_timer_sound);
        speakerButton = findViewById(R.id.btn_loud_speaker_dt);
        speakerButton.setOnClickListener(this);

        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // The ad view is looked up and loaded only inside the callback, after initialization
        // completes.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                MaxAdView adView = findViewById(R.id.MaxAdView);
                adView.loadAd();

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        player.stop();
        // The player is stopped and the button disabled whenever the activity leaves the
        // foreground; onRestart readies both again. The audio routing a press set is undone.
        speakerButton.setEnabled(false);
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        try {
            // prepare runs synchronously. A failure is only logged, and the button is enabled
            // anyway.
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        speakerButton.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.btn_loud_speaker_dt:
                // The audio manager is stored so onStop can reset the mode and speakerphone. It
                // stays null until the first press.
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                // Communication mode plus speakerphone on routes playback to the loudspeaker.
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                audioManager.setSpeakerphoneOn(true);
                try {
                    player.start();
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }
}
