// Stand-in for the desugar runtime class the Android build tool once copied into apps (not
// available here): prints the stack trace the plain Java way.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
