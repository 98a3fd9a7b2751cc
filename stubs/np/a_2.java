/*
 * Stand-in for the install-integrity checker library the app runs before its first backend calls (the
 * library is not served and could not be identified, so its shrunk name np.a_2 is kept). Configured
 * with the expected installer (k), package name (i) and signing-certificate fingerprint (j) plus two
 * options (h, g) whose meaning the callers do not show; l() runs the check. The callers attach no
 * action to a failed check, so the result is written to the log.
 */
package np;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.security.MessageDigest;

public class a_2 {

    private static final String TAG = "InstallCheck";

    private final Context context;
    private String installer;
    private String packageName;
    private String certificate;
    private boolean optionH;
    private boolean optionG;

    public a_2(Context context) {
        this.context = context;
    }

    public a_2 k(String installer) {
        this.installer = installer;
        return this;
    }

    public a_2 i(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public a_2 j(String certificate) {
        this.certificate = certificate;
        return this;
    }

    public a_2 h(boolean value) {
        this.optionH = value;
        return this;
    }

    public a_2 g(boolean value) {
        this.optionG = value;
        return this;
    }

    /** Runs the check; true when installer, package name and certificate all match. */
    public boolean l() {
        boolean installerOk = installer == null || installer.equals(installerOf(context.getPackageName()));
        boolean packageOk = packageName == null || packageName.equals(context.getPackageName());
        boolean certificateOk = certificate == null || certificateMatches();
        boolean ok = installerOk && packageOk && certificateOk;
        Log.i(TAG, "installer " + installerOk + ", package " + packageOk + ", certificate " + certificateOk);
        return ok;
    }

    private String installerOf(String pkg) {
        try {
            return context.getPackageManager().getInstallerPackageName(pkg);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private boolean certificateMatches() {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null) {
                return false;
            }
            String expected = certificate.replace(":", "");
            for (Signature signature : info.signatures) {
                byte[] encoded = signature.toByteArray();
                for (String algorithm : new String[]{"MD5", "SHA-1", "SHA-256"}) {
                    if (hex(MessageDigest.getInstance(algorithm).digest(encoded)).equalsIgnoreCase(expected)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
