/*
 * STAND-IN for androidx.profileinstaller result reporting as the recovered code names it (ProfileInstaller.DiagnosticsCallback has other
 * member names); only what app.callback.MultiCallback uses.
 */
package profile;

import java.io.Serializable;

/** Told of the outcome of a profile install. */
public interface InstallListener {
    void reportResult(int resultCode, Serializable data);

    void reportDiagnostic();
}
