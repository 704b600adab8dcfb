package collection

/** The prediction map of a sound identification, as Gson reads it. */
typealias ResultMap<K, V> = com.google.gson.internal.LinkedTreeMap<K, V>
