// Stand-in for the maker's cm.lib SDK: the one-pixel keep-alive activity.
package cm.lib.alive;

import android.app.Activity;

public class AlivePixelActivity extends Activity {
}
