/*
 * Describes List<mClass> as a runtime ParameterizedType, so Gson can parse a JSON array into
 * elements of a class chosen at run time.
 */
package e.g.json.gson

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ListTypeImpl(val mClass: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<out Type> {
        return arrayOf(mClass)
    }

    override fun getRawType(): Type {
        return List::class.java
    }

    override fun getOwnerType(): Type? {
        return null
    }
}
