/*
 * Gson fills each nullable field from the JSON key named in its SerializedName, and any key
 * missing from the JSON leaves its field null.
 */
package com.example.myapplication.model

import com.google.gson.annotations.SerializedName

data class Product(
  @SerializedName("_id") val _id: String? = null,
  @SerializedName("brands") val brands: String? = null,
  @SerializedName("image_url") val image_url: String? = null,
  @SerializedName("countries") val countries: String? = null,
  @SerializedName("ingredients_text") val ingredients_text: String? = null,
  @SerializedName("product_name") val product_name: String? = null
)
