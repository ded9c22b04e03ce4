/*
 * A final javax.tools Tool implementation that declares no members of its own.
 */
package com.google.googlejavaformat.java;

import javax.tools.Tool;

public final class GoogleJavaFormatTool implements Tool {}
