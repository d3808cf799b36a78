package types

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Captures a generic type for Gson: a subclass such as `class X : TypeHolder<List<Item>>()` keeps
 * List<Item> in its generic superclass, which [type] reads back.
 */
abstract class TypeHolder<T> {

    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
