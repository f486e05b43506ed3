/*
 * Shows a screen whose whole content is inflated from its own layout resource when the activity is
 * created.
 */
package ewe.ces.ceqz.xsd.ew.zqnohtc71;

import android.app.Activity;
import android.os.Bundle;

import com.dl.nn.widget.R;

public class Pcnqab1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aasaz_ewe_ces_ceqz_xsd_ew_zqnohtc71_activity_pcnqab1);
    }
}
