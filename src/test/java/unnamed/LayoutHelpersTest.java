/*
 * Checks the layout and argument builders by reading back the Android objects they return.
 * LayoutSpec and LinearParams give LinearLayout parameters, newLinearFill gives FrameLayout
 * parameters that fill their parent, and BundleBuilder gives a Bundle. Each test builds through a
 * fluent chain and then compares fields of the finished object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutHelpersTest {

    @Test
    public void linearParamsCarrySizeGravityWeightAndMargins() {
        LinearLayout.LayoutParams params = LayoutSpec.newRelative(10, LayoutSpec.WRAP_CONTENT)
                .center().weight(2f).setMargins(1, 2, 3, 4).getLayoutParams();
        assertEquals(10, params.width);
        // The test expects LayoutSpec.WRAP_CONTENT to carry the platform's own WRAP_CONTENT value,
        // so the two constants must stay equal.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
        assertEquals(Gravity.CENTER, params.gravity);
        assertEquals(2f, params.weight, 0f);
        assertEquals(1, params.leftMargin);
        assertEquals(4, params.bottomMargin);

        LinearLayout.LayoutParams built = LinearParams.create(LayoutSpec.MATCH_PARENT, 5).build();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, built.width);
        assertEquals(5, built.height);
    }

    @Test
    public void frameParamsFillAndTakeMargins() {
        FrameLayout.LayoutParams params = LayoutSpec.newLinearFill().setLeftMargin(7).getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        assertEquals(7, params.leftMargin);
    }

    @Test
    public void bundleBuilderFillsTheShopArguments() {
        BundleBuilder builder = BundleBuilder.create().putInt("shop_show_type", 2);
        Bundle bundle = builder.build();
        assertEquals(2, bundle.getInt("shop_show_type"));
        // A second build is expected to return the very same Bundle, not a fresh copy.
        assertSame(bundle, builder.build());
    }
}
