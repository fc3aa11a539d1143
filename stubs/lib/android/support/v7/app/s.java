// Stand-in for the support library's base activity: the platform Activity.
package android.support.v7.app;

import android.app.Activity;

public class s extends Activity {
}
