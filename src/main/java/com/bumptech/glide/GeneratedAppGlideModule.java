/*
 * Abstract AppGlideModule base. Subclasses must name the module classes to exclude and may supply
 * a RequestManagerFactory.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Set;

public abstract class GeneratedAppGlideModule extends com.bumptech.glide.module.AppGlideModule {
    /**
     * Subclasses must return a non-null set.
     */
    @NonNull
    public abstract Set<Class<?>> getExcludedModuleClasses();

    /**
     * Default returns null, and subclasses may override it.
     */
    @Nullable
    public RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A null factory leaves Glide with its own default.
        return null;
    }
}
