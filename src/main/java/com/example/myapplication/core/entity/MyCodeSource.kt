/*
 * Two enum constants that distinguish a scanned code from a created one.
 */
package com.example.myapplication.core.entity

enum class MyCodeSource {
    SCAN,
    CREATE
}
