/*
 * Creates a ViewBinding for an object whose class, or an ancestor, extends a generic type with a
 * ViewBinding class as a type argument. findBindingClass walks up the superclass chain and caches
 * the binding class under the name of the class where it was found. invokeInflate then calls the
 * binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection.
 */
package viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object ViewBindingInflater {
    private val classCache: HashMap<String, Class<out ViewBinding>> = HashMap(64)

    fun <T : ViewBinding> findBindingClass(clazz: Class<*>?): Class<T>? {
        if (clazz != Any::class.java && clazz != null) {
            // Only the level whose generic superclass carried the binding gets cached, so a
            // subclass still walks up until it reaches that entry.
            var cachedClz = classCache[clazz.name]
            if (cachedClz != null) {
                return cachedClz as Class<T>
            }

            val superClz: Type? = clazz.genericSuperclass
            if (superClz is ParameterizedType) {
                val typeArgs: Array<out Type>? = superClz.actualTypeArguments
                if (typeArgs != null) {
                    // The first ViewBinding argument wins; for Base<Foo, FooBinding>, Foo is
                    // skipped and FooBinding is returned.
                    for (type in typeArgs) {
                        if (type is Class<*>) {
                            if (ViewBinding::class.java.isAssignableFrom(type)) {
                                classCache[clazz.name] = type as Class<out ViewBinding>
                                return type as Class<T>?
                            }
                        }
                    }
                }
            }

            // No match at this level, so the walk recurses into the raw superclass; it ends with
            // null at Any or when there is no superclass.
            return findBindingClass(clazz.superclass)
        } else {
            return null
        }
    }


    fun <T : ViewBinding> inflate(
        obj: Any,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): T {
        val clz = findBindingClass<T>(obj::class.java)

        if (clz == null) {
            throw IllegalArgumentException("没有找到类${obj}的ViewBinding，请检查");
        }

        return invokeInflate(clz, layoutInflater, container, attachToRoot)
    }

    fun <T : ViewBinding> invokeInflate(
        clz: Class<out ViewBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): T {
        try {
            val method: Method = clz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // The receiver is null because the generated inflate method is static.
            return method.invoke(null, layoutInflater, container, attachToRoot) as T
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any reflection failure, such as a missing inflate method, surfaces as
            // IllegalArgumentException after the stack trace is logged.
            throw IllegalArgumentException("无法实例化" + clz + "，请注意是否开启了ViewBinding.inflate混淆")
        }
    }
}
