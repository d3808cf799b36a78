/*
 * Retrofit adapter that reports the body type chosen by ResourceCallAdapterFactory and wraps each
 * call in a CallLiveData, so the converter decodes the body as that type.
 */
package app.network

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import retrofit2.Call
import retrofit2.CallAdapter

class ResourceCallAdapter(private val type: Type) : CallAdapter<Any, Any>,
    ObjectConstructor<Any> { //LiveData<Resource<R>>
    override fun responseType(): Type = type

    override fun adapt(call: Call<Any>): Any {
        return CallLiveData(call)
    }

    /**
     * Builds an empty EnumMap keyed by the class in the stored type's first type argument; it
     * throws JsonIOException when the type is not parameterized or that argument is not a plain
     * class.
     */
    override fun construct(): Any {
        val innerType = type
        if (innerType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        val keyType = innerType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        // The enum type is erased at runtime; Status2 only satisfies the compiler's bound.
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Status2, Any>(keyType as Class<Status2>)
    }
}
