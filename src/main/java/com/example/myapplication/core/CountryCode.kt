package com.example.myapplication.core

/** Data of Country Code */
data class CountryCode(
    val code: String,
    val name: String,
)
