/*
 * Single-method listener that takes a tag string and the new name entered for it.
 */
package com.example.myapplication.ui;

public interface RenameCallback {
    void onRename(String tag, String newName);
}
