package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The rules the tools rest on: neutral settings and the identity table (effect 00001) leave colours. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterMathTest {
    private static final int[] COLORS = {0xFF000000, 0xFFFFFFFF, 0xFF123456, 0xFFC08040, 0xFF7F7F7F, 0xFFFF00FF, 0x800AF0A0};

    @Test
    public void neutralFiltersAndTheIdentityTableLeaveColours() {
        LookupFilter identity = new LookupFilter();
        identity.setLookup(ImageEffects.loadLut(RuntimeEnvironment.getApplication(), new int[]{512, 512}, "effects/effect_00001.png"));
        GammaFilter gamma = new GammaFilter();
        gamma.setGamma(1f);
        ContrastFilter contrast = new ContrastFilter();
        contrast.setContrast(1f);
        SaturationFilter saturation = new SaturationFilter();
        saturation.setSaturation(1f);
        ColorBalanceFilter highlightShadow = new ColorBalanceFilter();
        highlightShadow.setHighlights(1f);
        highlightShadow.setShadows(0f);
        TemperatureFilter temperature = new TemperatureFilter();
        temperature.setTemperature(5000f);
        FilterGroup neutral = new FilterGroup(Arrays.asList(identity, gamma, contrast, saturation, highlightShadow, temperature));

        int[] pixels = COLORS.clone();
        neutral.apply(pixels, COLORS.length, 1);
        for (int i = 0; i < COLORS.length; i++) {
            assertEquals(COLORS[i] >>> 24, pixels[i] >>> 24);
            for (int shift = 0; shift < 24; shift += 8) {
                assertEquals((COLORS[i] >> shift) & 0xFF, (pixels[i] >> shift) & 0xFF, 1);
            }
        }
    }
}
