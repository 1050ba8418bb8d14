/*
 * Gson reads a reply's status fields and its nested Product from JSON, and keys that are absent
 * stay null.
 */
package com.example.myapplication.model

import com.google.gson.annotations.SerializedName

data class ProductResponse(
  @SerializedName("status") val status: Int? = null,
  @SerializedName("code") val code: String? = null,
  @SerializedName("status_verbose") val statusVerbose: String? = null,
  @SerializedName("product") val product: Product? = null
)
