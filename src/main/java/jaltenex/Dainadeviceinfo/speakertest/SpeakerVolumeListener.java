/*
 * Forwards each progress change from a Croller knob to the sound test fragment by passing the
 * value straight to its setVolume.
 */
package jaltenex.Dainadeviceinfo.speakertest;

import com.sdsmdg.harjot.crollerTest.Croller;

import jaltenex.Dainadeviceinfo.speaker_volume_test_fragment.SoundTestFragment;

public class SpeakerVolumeListener implements Croller.onProgressChangedListener {

    public final SoundTestFragment fragment;

    public SpeakerVolumeListener(SoundTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(int progress) {
        fragment.setVolume(progress);
    }
}
