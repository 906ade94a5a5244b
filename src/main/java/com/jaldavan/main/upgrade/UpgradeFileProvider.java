/*
 * FileProvider subclass with an empty constructor, adding no behavior of its own.
 */
package com.jaldavan.main.upgrade;

import androidx.core.content.FileProvider;

public class UpgradeFileProvider extends FileProvider {
    public UpgradeFileProvider() {
    }
}
