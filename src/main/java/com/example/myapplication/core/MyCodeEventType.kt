/*
 * Kinds of change reported for a stored code entry.
 */
package com.example.myapplication.core

enum class MyCodeEventType {
    ADDED,
    REMOVED,
    UPDATED
}
