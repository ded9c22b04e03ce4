/*
 * An empty final class that holds no state and declares no methods.
 */
package com.meltarix.portal.injection.modules;

public final class DeveloperModule {
}
