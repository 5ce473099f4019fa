/*
 * Holds a shared, mutable list of name-keyed Activity callbacks and an enabled flag.
 */
package e.g.activity.tracking

import android.app.Activity
import java.util.AbstractMap
import java.util.ArrayList

object ActivityCallbacks {

  val callbacks = ArrayList<AbstractMap.SimpleEntry<String, (Activity) -> Unit>>()
  var enabled = false
  val instance get() = this
  val isEnabled get() = enabled

}
