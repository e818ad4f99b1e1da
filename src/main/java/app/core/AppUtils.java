/*
 * Holds shared app state and helpers. It keeps static category tables, selection fields and the
 * ads-removed flag, and reads a remote key once at class load. Its methods open a file through a
 * chooser, show a simple alert, tint the status bar, read another package's version, probe a URL
 * and format byte counts.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.view.Window;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.daltezo.modsforminecraft.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class AppUtils {

    /**
     * Read by DismissClickListener when a dialog button is clicked.
     */
    public static int mode;

    /**
     * fileExtensions, addonExtensions, imageFolders, dataFolders and categoryNames each have six
     * entries, in the same order as FolderType's constants (maps, buildings, addons, textures,
     * skins, seeds), so one position picks matching values from every table.
     */
    public static final String[] fileExtensions = new String[]{".mcworld", ".schematic", ".zip", ".zip", ".png", ".zip"};
    public static final String[] addonExtensions = new String[]{".mcworld", ".schematic", ".mcaddon", ".mcpack", ".png", ".mcworld"};
    public static final String[] imageFolders = new String[]{"/MCMAPS/IMG/", "/MASTER_PLUS/BUILDINGS/IMAGES/", "/MASTER_PLUS/ADDONS/IMAGES/", "/MASTER_PLUS/TEXTURES/IMAGES/", "/MASTER_PLUS/SKINS/IMAGES/", "/MASTER_PLUS/SEEDS/IMAGES/"};
    public static final String[] dataFolders = new String[]{"/MCMAPS/MAPS/", "/MASTER_PLUS/BUILDINGS/DATA/", "/MASTER_PLUS/ADDONS/DATA/", "/MASTER_PLUS/TEXTURES/DATA/", "/MASTER_PLUS/SKINS/DATA/", "/MASTER_PLUS/SEEDS/DATA/"};
    /**
     * Set once in the static block from the remote key "onesignal".
     */
    public static final String oneSignalKey;

    public static int lastSelected = 0;

    public static int tabIndex = 0;

    /**
     * Set to true by OpenAppCompleteListener from a task callback. It is volatile so that reads on
     * other threads see the new value.
     */
    public static volatile boolean adsRemoved = false;

    static {
        // remoteConfig is null until ensureConfigLoaded runs, so it must come before the getString
        // call.
        RemoteConfig.ensureConfigLoaded();
        oneSignalKey = RemoteConfig.remoteConfig.getString("onesignal");

    }

    public static final String[] categoryNames = new String[]{"maps", "buildings", "addons", "textures", "skins", "seeds"};

    public enum FolderType {
        MAPS,
        BUILDINGS,
        ADDONS,
        TEXTURES,
        SKINS,
        SEEDS;
        public final int code;
        FolderType() {
            // code equals the constant's position, which makes it usable as an index into the
            // parallel arrays above.
            this.code = ordinal();
        }
    }

    public interface SimpleCallback {
        void onDone();
    }

    public interface DismissListener {
        void onAccept();
        void onDismiss();
    }

    public interface ActionDialogListener {
        void onConfirm();
        void onCancel();
        void onDismiss();
    }

    public static DismissListener dismissListener;

    // ✅ Utility method to open a file with a chooser
    @SuppressLint("WrongConstant")
    public static void openWithChooser(Context newBase, Uri uri) {

        // The URI's string form is used as a file path. FileProvider throws
        // IllegalArgumentException if that file lies outside the provider's configured paths.
        File file = new File(uri.toString());

        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        // The authority is the package name plus ".provider" and must match the provider declared
        // for this app.
        Uri fileUri = FileProvider.getUriForFile(newBase, newBase.getPackageName() +
                ".provider", file);
        myIntent.setType(".mcpack");
        myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        myIntent.putExtra("android.intent.extra.STREAM", fileUri);
        // The MIME type is looked up from the content URI's extension, and text/plain is used when
        // no type is known. Because setDataAndType replaces the earlier setType value, the type
        // finally sent is this one.
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) {
            mimeType = "text/plain";
        }
        myIntent.setDataAndType(fileUri, mimeType);
        // Wrapping the intent in a chooser makes the system ask which app should open the file.
        Intent intent = Intent.createChooser(myIntent, "Run with");
        newBase.startActivity(intent);

    }



    @SuppressLint("ResourceType")
    public static void showAlertDialog(Context context, String title, String message) {

        // Any exception while building or showing the dialog is printed and swallowed, so the
        // caller gets no error.
        try {

            androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);

            alertDialog.setMessage(title);
            alertDialog.setTitle(message);
            alertDialog.setCancelable(true);

            // The OK button uses the shared DismissClickListener, which only closes the dialog.
            alertDialog.setPositiveButton(context.getString(android.R.string.ok),
                    DismissClickListener.instance);
            androidx.appcompat.app.AlertDialog alert = alertDialog.create();
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static void tintStatusBar(Activity activity) {
        Window window = activity.getWindow();
        int primaryDark = androidx.core.content.ContextCompat.getColor(activity, R.color.status_bar_main);

        // The color's brightness (HSV value) is cut to 80 percent. For example, a value of 0.5
        // becomes 0.4, giving a darker shade of the same hue.
        float[] hsv = new float[3];
        Color.colorToHSV(primaryDark, hsv);
        hsv[2] *= 0.8f;
        int statusBarColor = Color.HSVToColor(hsv);

        window.setStatusBarColor(statusBarColor);

    }

    /**
     * Returns major * 1000 + minor from the installed package's versionName. For example, "2.5.1"
     * gives 2005. It returns 0 when the package is missing (getPackageInfo throws), or when the
     * name has fewer than two parts or non-numeric parts.
     */
    public static int getMinecraftVersion(Context context) {
        int totalVersion = 0;
        try {
            PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo("com.mojang.minecraftpe", 0);
            if (pInfo == null) {
                return totalVersion; // Minecraft version not detected
            }

            String[] versionNos = pInfo.versionName.split("\\.");
            int major = Integer.parseInt(versionNos[0]);
            int minor = Integer.parseInt(versionNos[1]);

            totalVersion = (major * 1000) + minor;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalVersion;
    }

    public static boolean isUrlReachable(String urlString) {
        try {
            // Sends a HEAD request without following redirects, so only a direct 200 counts as
            // reachable and a 301 or 302 gives false. The call blocks on network I/O. On the main
            // thread, Android's NetworkOnMainThreadException lands in the catch and false is
            // returned.
            HttpURLConnection con = (HttpURLConnection) new URL(urlString).openConnection();
            con.setInstanceFollowRedirects(false);
            con.setRequestMethod("HEAD");
            try {
                return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
            } finally {
                // The connection is released whether the status read succeeds or throws.
                con.disconnect();
            }

        }
        catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Values under 1000, negatives included, are returned as plain digits with no unit. Otherwise
     * exp is the base-1000 exponent. For example, 1,500,000 gives exp 2, 1500000/1000^2 = 1.5, and
     * the letter at index 1, so "1.5M".
     */
    public static String formatBytes(long bytes) {
        if (bytes < 1000) return "" + bytes;
        int exp = (int) (Math.log(bytes) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f%c",
                bytes / Math.pow(1000, exp), "KMGTPE".charAt(exp - 1));
    }



}
