package com.welnonia.finder.data.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A search query kept in the Queries table.
 */
@Keep
@Entity(tableName = "Queries")
data class Queries(
    @PrimaryKey
    val query: String,
)
