/*
 * Lays out a WaveView at an offset inside its parent and checks that its wave values use the
 * view's own coordinates, not the parent's.
 */
package jaltenex.Dainadeviceinfo.wave;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WaveViewTest {

    /** Laid out 1000 x 200 at (100, 50) in its parent, the wave spans the view's own width. */
    @Test
    public void aLaidOutWaveHasAFiniteWavelengthInItsOwnCoordinates() {
        WaveView wave = new WaveView(RuntimeEnvironment.getApplication(), null);
        wave.layout(100, 50, 1100, 250);
        // 2π / 500 means one full wave every 500 px, half of the 1000 px width; left and right are
        // 0 and 1000, not the parent offsets 100 and 1100.
        assertEquals(2 * Math.PI / 500, wave.waveNumber, 1e-12);
        assertEquals(0, wave.left);
        assertEquals(1000, wave.right);
        assertEquals(202, wave.baseY);
    }
}
