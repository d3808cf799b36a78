package com.design.studio.persistence.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads and writes values declared as [baseType] by their actual class: the JSON object of a
 * registered subtype carries its label under [typeFieldName], and reading picks the subtype by that
 * label.
 */
class RuntimeTypeAdapterFactory<T : Any>(
    private val baseType: Class<T>,
    private val typeFieldName: String
) : TypeAdapterFactory {

    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    /** Registers [type] under [label]; a type or label can be registered once. */
    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        require(!subtypeToLabel.containsKey(type) && !labelToSubtype.containsKey(label)) {
            "types and labels must be unique"
        }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) return null
        val delegates = LinkedHashMap<Class<*>, TypeAdapter<*>>()
        for (subtype in subtypeToLabel.keys) {
            delegates[subtype] = gson.getDelegateAdapter(this, TypeToken.get(subtype))
        }
        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)

        return object : TypeAdapter<R>() {
            override fun write(out: JsonWriter, value: R?) {
                if (value == null) {
                    out.nullValue()
                    return
                }
                val subtype = (value as Any).javaClass
                val label = subtypeToLabel[subtype]
                    ?: throw JsonParseException("cannot serialize ${subtype.name}; was it registered?")
                @Suppress("UNCHECKED_CAST")
                val delegate = delegates[subtype] as TypeAdapter<Any>
                val fields = delegate.toJsonTree(value).asJsonObject
                if (fields.has(typeFieldName)) {
                    throw JsonParseException(
                        "cannot serialize ${subtype.name}: it already has a field named $typeFieldName"
                    )
                }
                // The label goes first, then the subtype's own fields.
                val tagged = JsonObject()
                tagged.add(typeFieldName, JsonPrimitive(label))
                for ((name, element) in fields.entrySet()) {
                    tagged.add(name, element)
                }
                jsonElementAdapter.write(out, tagged)
            }

            override fun read(reader: JsonReader): R? {
                val element = jsonElementAdapter.read(reader)
                if (element == null || element.isJsonNull) return null
                val labelElement = element.asJsonObject.remove(typeFieldName)
                    ?: throw JsonParseException(
                        "cannot deserialize $baseType: it does not define a field named $typeFieldName"
                    )
                val label = labelElement.asString
                val subtype = labelToSubtype[label]
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named $label")
                @Suppress("UNCHECKED_CAST")
                return delegates[subtype]!!.fromJsonTree(element) as R
            }
        }.nullSafe()
    }
}
