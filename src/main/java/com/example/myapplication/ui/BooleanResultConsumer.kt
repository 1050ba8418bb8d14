package com.example.myapplication.ui

import java.util.function.Consumer

/**
 * Fills a Consumer<Boolean> slot and does nothing for either value.
 */
class BooleanResultConsumer : Consumer<Boolean> {
    // The result is ignored.
    override fun accept(result: Boolean) {
    }
}
