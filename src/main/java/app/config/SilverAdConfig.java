/*
 * Provides a fixed AdConfig that never reports suspension and returns a constant replacement
 * package name. It has no AdMob or Facebook unit ids and returns null for each.
 */
package app.config;

import java.io.FileDescriptor;
import java.nio.Buffer;
import java.nio.IntBuffer;

class SilverAdConfig implements AdConfig {
    protected IntBuffer intBuffer;
    private Buffer buffer;
    private Number number;
    private ArithmeticException arithmeticError;

    private ArithmeticException arithmeticFailure() {
        return null;
    }

    @Override
    public boolean isAppSuspended() {
        // Since this is false, the suspension check in RemoteConfigHelper.checkConfig would not
        // offer the package from getNewPackage, even though that name is non-empty.
        return false;
    }

    @Override
    public String getNewPackage() {
        return "com.example.calc.silver";
    }

    @Override
    public String getAdmobBannerId() {
        return null;
    }

    @Override
    public String getAdmobFullscreenId() {
        return null;
    }

    @Override
    public String getFbBannerId() {
        return null;
    }

    @Override
    public String getFbFullscreenId() {
        return null;
    }

    protected FileDescriptor fileDescriptor() {
        return null;
    }
}
