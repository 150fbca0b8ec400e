/*
 * Lets Glide's annotation processor generate the app's Glide API, with default options.
 */
package sk.o2.vyhody.ui;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class VyhodyGlideModule extends AppGlideModule {
}
