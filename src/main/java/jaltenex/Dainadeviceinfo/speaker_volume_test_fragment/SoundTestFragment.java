/*
 * Lets the user set the music stream volume with a rotary knob and hear the result. onCreateView
 * gets the audio service, loads the beep into a MediaPlayer, sizes the knob to the stream's range,
 * shows the current level, and hands a SpeakerVolumeListener built on this fragment to the knob.
 * setVolume applies a level, updates the label and replays the beep. onDestroyView releases the
 * player and nulls it, so a later setVolume skips playback.
 */
package jaltenex.Dainadeviceinfo.speaker_volume_test_fragment;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dainaapp.mobilesecretcode.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import jaltenex.Dainadeviceinfo.speakertest.SpeakerVolumeListener;

/**
 * The knob sets the music volume (0 to the stream's maximum) and plays the beep at that volume.
 */
public class SoundTestFragment extends Fragment {

    public Croller croller;
    public TextView volumeText;
    public AudioManager audioManager;
    public MediaPlayer player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sound_test, container, false);
        audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        player = MediaPlayer.create(requireContext(), R.raw.beep_timer_sound);
        croller = view.findViewById(R.id.croller);
        volumeText = view.findViewById(R.id.volume_text);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        croller.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        croller.setProgress(volume);
        volumeText.setText(getString(R.string.volume_level, volume));
        croller.setOnProgressChangedListener(new SpeakerVolumeListener(this));
        return view;
    }

    public void setVolume(int volume) {
        // Flag 0 changes the level without showing the system volume panel and without playing the
        // system's own feedback sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        volumeText.setText(getString(R.string.volume_level, volume));
        // MediaPlayer.create gives null when the sound cannot be opened.
        if (player != null) {
            // Rewinding first makes every call replay the beep from its start, even while an
            // earlier play is still running.
            player.seekTo(0);
            player.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            player.release();
            // The null is what setVolume's check relies on, so a released player is never started
            // again.
            player = null;
        }
    }
}
