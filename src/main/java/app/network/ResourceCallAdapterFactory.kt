/*
 * Retrofit asks this factory for an adapter for each service method; it accepts only return types
 * of the form LiveData<Resource<X>> and hands X to ResourceCallAdapter.
 */
package app.network

import androidx.lifecycle.LiveData
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class ResourceCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Returning null lets Retrofit try the next registered factory.
        if (getRawType(returnType) != LiveData::class.java) {
            return null
        }
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        val rawObservableType = getRawType(observableType)
        // For LiveData<Resource<User>> the body type is User; LiveData<String> or a bare Resource
        // fails with IllegalArgumentException.
        require(!(rawObservableType != Resource::class.java)) { "type must be a resource" }
        require(observableType is ParameterizedType) { "resource must be parameterized" }
        val bodyType = getParameterUpperBound(0, observableType)
        return ResourceCallAdapter(bodyType)
    }
}
