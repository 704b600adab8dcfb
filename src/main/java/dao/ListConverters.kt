/*
 * Room type converters that store lists of strings, 3D models and videos as JSON text in one
 * column and read them back, sharing one Gson instance.
 */
package dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnonia.finder.data.model.Bird3DModel
import com.welnonia.finder.data.model.BirdVideo

/** Stores Bird's lists as JSON text. */
class ListConverters {
    private val gson = Gson()

    @TypeConverter
    fun fromStrings(list: List<String>): String = gson.toJson(list)

    @TypeConverter
    fun toStrings(json: String): List<String> = gson.fromJson(json, object : TypeToken<List<String>>() {}.type)

    @TypeConverter
    fun fromModels(list: List<Bird3DModel>): String = gson.toJson(list)

    /**
     * The anonymous TypeToken subclass keeps the element type at run time; without it Gson would
     * fill the list with maps, not Bird3DModel objects.
     */
    @TypeConverter
    fun toModels(json: String): List<Bird3DModel> = gson.fromJson(json, object : TypeToken<List<Bird3DModel>>() {}.type)

    @TypeConverter
    fun fromVideos(list: List<BirdVideo>): String = gson.toJson(list)

    @TypeConverter
    fun toVideos(json: String): List<BirdVideo> = gson.fromJson(json, object : TypeToken<List<BirdVideo>>() {}.type)
}
