/*
 * Previews a Minecraft skin and installs it into the game. onCreate reads the addon from the
 * intent, sets tmpPath, and starts an ImageDownloadTask thread that stores the skin PNG in the
 * volatile previewBitmap. installSkins later reads that field. showInstallDialog shows an
 * interstitial and then calls installSkins. installSkins either packs skins.json, manifest.json
 * and the PNG into a .mcpack (game version above 1012), or writes custom.png and rewrites
 * options.txt; finishProgress then opens InstallActivity with the resulting path. Installing
 * before the download finishes finds previewBitmap still null and shows an error.
 */
package com.daltezo.modsforminecraft.MCPE.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ads.helper.AdHelper;
import app.ui.listeners.SkinDownloadClickListener;
import app.ui.listeners.SkinsBackClickListener;
import app.ui.listeners.SkinsDownloadClickListener;
import app.core.CoinPrefs;
import app.core.AppUtils;
import app.config.GlobalParams;
import com.bumptech.glide.Glide;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltezo.modsforminecraft.Mods.ui.Addons;
import com.daltezo.modsforminecraft.R;

import org.zeroturnaround.zip.FileSource;
import org.zeroturnaround.zip.ZipEntrySource;
import org.zeroturnaround.zip.ZipUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkinsPreviewActivity extends AppCompatActivity {

    public static long lastClickTime;
    public ImageView transitionImage;
    public Addons addons;
    public int typePosition;
    public String title;
    /**
     * Starts empty, and onCreate replaces it with the map from the intent. Its "PreviewActivity"
     * entry decides whether the remove-ads button shows, and startInstallActivity passes the map
     * on.
     */
    public HashMap<String, String> removeAdsFlags = new HashMap<>();
    public RelativeLayout removeAdsLayout;
    public RoundCornerProgressBar progressBar;
    public TextView progressText;
    public RelativeLayout progressLayout;
    /**
     * Per-category folder under the app's external files dir, ending in "/" and set in onCreate.
     * installSkins creates it and writes the .mcpack there, and startInstallActivity appends the
     * file name to it.
     */
    public String tmpPath;
    /**
     * Written by the download thread and read by installSkins, so it is volatile and the read sees
     * the thread's latest write. It stays null until the download finishes, and is set back to
     * null if the download fails.
     */
    public volatile Bitmap previewBitmap = null;

    /**
     * Builds the skin from previewBitmap in one of two ways chosen by the game version, then hands
     * off to finishProgress. It must run after onCreate, because it uses addons, tmpPath and the
     * progress views set there.
     */
    public void installSkins() {
        // n and m give the version triple [1, 0, 0], used for both the manifest header and its
        // module.
        Integer m = 0;
        Integer n = 1;
        // Newer game versions get the skin as an .mcpack skin pack
        if (AppUtils.getMinecraftVersion(this) > 1012) {
            // Staging folder in internal storage. Its skins.json, manifest.json and PNG are
            // overwritten each time a new pack is built.
            File skinMCPack = new File(getFilesDir(), "skin_pack");
            boolean isExits;
            if (!skinMCPack.exists()) {
                isExits = skinMCPack.mkdirs();
                Log.i("SkinsPreview", "Creating folder in internal storage: " + isExits);
            }

            // The .mcpack is written into tmpPath, so that folder must exist before ZipUtil.pack
            // runs.
            try {
                File file = new File(tmpPath);
                if (!file.isDirectory()) {
                    boolean a = file.mkdirs();
                    Log.i("SkinsPreview", "Creating tmp folder: " + a);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // For pack "3" and position "7" this gives skin_3_7. A non-numeric pack or position
            // throws NumberFormatException out of installSkins, because this line is outside any
            // try.
            String fileName = String.format(Locale.US, "skin_%d_%d", Integer.parseInt(addons.getPack()), Integer.parseInt(addons.getPosition()));
            File skinGeometryFile = new File(skinMCPack + "/" + "skins.json");
            File manifestFile = new File(skinMCPack + "/" + "manifest.json");
            File skinPNG = new File(skinMCPack + "/" + fileName + ".png");
            // Same folder as tmpPath, so this is the file that startInstallActivity later names in
            // "path".
            File mcpackFile = new File(getExternalFilesDir(null).toString() + "/" + "tmp" + "/" + AppUtils.categoryNames[typePosition] + "/", fileName + ".mcpack");
            List<ZipEntrySource> list = new ArrayList<>();

            // An existing .mcpack for this skin is reused as it is, and nothing is rebuilt.
            if (!mcpackFile.exists()) {
                try {
                    // skins.json describes one pack whose serialize and localization names are
                    // both fileName, with a single free skin whose texture is fileName.png.
                    JSONObject geometryRow = new JSONObject();
                    geometryRow.put("geometry", "skinpacks/skins.json");
                    geometryRow.put("serialize_name", fileName);
                    geometryRow.put("localization_name", fileName);
                    geometryRow.put("skins", new JSONArray());

                    JSONArray skinsRows = geometryRow.getJSONArray("skins");

                    JSONObject subSkin = new JSONObject();
                    subSkin.put("localization_name", "current");
                    subSkin.put("geometry", "geometry.humanoid.custom");
                    subSkin.put("texture", fileName + ".png");
                    subSkin.put("type", "free");
                    skinsRows.put(subSkin);

                    Log.d("Files", "GSON1: " + geometryRow);
                    // writeFile logs and rethrows an IOException, so a failed write stops packing.
                    writeFile(skinGeometryFile, geometryRow.toString(2));

                    JSONObject mainRow = new JSONObject();
                    mainRow.put("format_version", 1);

                    JSONObject headerRow = new JSONObject();
                    headerRow.put("name", fileName);
                    // The header and the module each get a fresh random UUID every time a pack is
                    // built.
                    headerRow.put("uuid", UUID.randomUUID().toString());
                    headerRow.put("version", new JSONArray(Arrays.asList(n, m, m)));

                    mainRow.put("header", headerRow);

                    JSONArray moduleArray = new JSONArray();

                    JSONObject subMainRow = new JSONObject();
                    subMainRow.put("type", "skin_pack");
                    subMainRow.put("uuid", UUID.randomUUID().toString());
                    subMainRow.put("version", new JSONArray(Arrays.asList(n, m, m)));

                    moduleArray.put(subMainRow);
                    mainRow.put("modules", moduleArray);
                    Log.d("Files", "GSON2: " + mainRow);

                    writeFile(manifestFile, mainRow.toString(2));

                    // Copying the field to a local means the null check and the compress use the
                    // same bitmap, even if the download thread writes the field in between.
                    Bitmap bitmap = previewBitmap;
                    if (bitmap != null) {
                        try (FileOutputStream pngOut = new FileOutputStream(skinPNG)) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngOut);
                        }
                    } else {
                        // With no downloaded bitmap, no PNG is written and the method returns
                        // before zipping; skins.json and manifest.json are already on disk.
                        AppUtils.showAlertDialog(this, getString(R.string.preview_download_error_2), getString(R.string.preview_download_error));
                        return;
                    }

                    // These entry names put all three files at the root of the archive.
                    list.add(new FileSource("skins.json", skinGeometryFile));
                    list.add(new FileSource("manifest.json", manifestFile));
                    list.add(new FileSource(fileName + ".png", skinPNG));

                    // finishProgress runs only after the zip is written. A JSON or IO exception
                    // only logs, so no install screen opens in that case.
                    ZipUtil.pack(list.toArray(new ZipEntrySource[0]), mcpackFile);

                    finishProgress();
                } catch (JSONException ex) {
                    Log.i("SkinsPreview", "Json Exception: " + ex);
                } catch (IOException ex) {
                    Log.i("SkinsPreview", "IO Exception: " + ex);
                }
            } else {
                Toast.makeText(this, "Already downloaded", Toast.LENGTH_SHORT).show();
                startInstallActivity();
            }
        } else {
            Bitmap bitmap = previewBitmap;
            try {
                // Older versions read the skin straight from the game folder under the Downloads
                // directory in external storage.
                File dir = new File(Environment.getExternalStorageDirectory().toString() + "/" + Environment.DIRECTORY_DOWNLOADS + "/games/com.mojang/minecraftpe/");
                if (!dir.exists()) {
                    boolean a = dir.mkdirs();
                    Log.i("SkinsPreview", "Creating raw directory: " + a);
                }

                Log.i("SkinsPreview", "Saving.. ");
                // custom.png is overwritten on every install. A null bitmap throws before the file
                // is opened, so the old custom.png stays, and the catch shows an alert, but the
                // options.txt step below still runs.
                Objects.requireNonNull(bitmap, getString(R.string.preview_download_error_2));
                try (FileOutputStream pngStream = new FileOutputStream(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/games/com.mojang/minecraftpe/custom.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngStream);
                }
                finishProgress();
            } catch (Exception ex) {
                ex.printStackTrace();
                AppUtils.showAlertDialog(this, ex.getMessage(), getString(R.string.preview_download_error));
            }

            // Point the game's skin settings in options.txt at the custom skin
            try {
                File myFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/games/com.mojang/minecraftpe/options.txt");
                BufferedReader br = new BufferedReader(new FileReader(myFile));
                StringBuilder sb = new StringBuilder();
                String line;
                String a = "";
                String b = "";
                String del = "_";
                // Example: "game_skintypefull:Standard_Alex" has no ".", so del stays "_". Then a
                // becomes "Standard", b becomes "Standard_Alex", and the line becomes
                // "game_skintypefull:Standard_Custom". Later game_lastcustomskinnew and
                // game_recentskin1 lines become "Standard_Custom" and "Standard_Alex".
                while ((line = br.readLine()) != null) {
                    if (line.contains("game_skintypefull")) {
                        if (line.contains(".")) {
                            del = ".";
                        }
                        // A value without the delimiter leaves parts2 with one element, so
                        // parts2[1] throws. The outer catch logs it, and options.txt is left
                        // unchanged because the write has not started.
                        String[] parts = line.split(":");
                        String[] parts2 = parts[1].split((del.equals(".")) ? "\\." : del);
                        a = parts2[0];
                        b = a + del + parts2[1];
                        line = "game_skintypefull:" + a + del + "Custom";
                        Log.i("SkinsPreview", "String new: " + line);
                    } else if (line.contains("game_lastcustomskinnew") && !a.equals("")) {
                        line = "game_lastcustomskinnew:" + a + del + "Custom";
                        Log.i("SkinsPreview", "String new: " + line);
                    } else if (line.contains("game_recentskin1") && !b.equals("")) {
                        line = "game_recentskin1:" + b;
                        Log.i("SkinsPreview", "String new: " + line);
                    }

                    sb.append(line);
                    sb.append('\n');
                }

                // The whole file is held in memory before it is reopened for writing, because
                // opening the FileOutputStream truncates it.
                String content = sb.toString();
                br.close();

                try (FileOutputStream fileOut = new FileOutputStream(myFile)) {
                    fileOut.write(content.getBytes());
                }
            } catch (Exception e) {
                System.out.println("Problem reading file in skins");
                e.printStackTrace();
            }
        }
    }

    /**
     * Both outcomes of the interstitial lead to installSkins, so the install goes ahead whether
     * the ad is accepted or dismissed.
     */
    public void showInstallDialog() {
        AdHelper.showInterstitial(this, new AppUtils.DismissListener() {
            @Override
            public void onAccept() {
                installSkins();
            }

            @Override
            public void onDismiss() {
                installSkins();
            }
        }, 0);
    }

    /**
     * Packs everything the install screen needs into intent extras, including the addon itself and
     * the ad flag map.
     */
    public void startInstallActivity() {
        Intent install = new Intent(this, InstallActivity.class);
        install.putExtra("name", title);
        install.putExtra("RemoteId", addons.getRemoteId());
        install.putExtra("tmp_path", tmpPath);
        // The install and run screens read the file to hand to the game under "path": the .mcpack
        // for newer game versions, custom.png for older ones.
        install.putExtra("path", AppUtils.getMinecraftVersion(this) > 1012 ? tmpPath + String.format(Locale.US, "skin_%d_%d", Integer.parseInt(addons.getPack()), Integer.parseInt(addons.getPosition())) + ".mcpack"
                : Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/games/com.mojang/minecraftpe/custom.png");
        install.putExtra("TYPE", 4);
        install.putExtra("Position", addons.getPosition());
        install.putExtra("Pack", addons.getPack());
        // This second put replaces the title stored under "name" earlier, so InstallActivity
        // receives "Skins".
        install.putExtra("name", "Skins");
        install.putExtra("version", AppUtils.getMinecraftVersion(this));
        install.putExtra("type", "skins");
        install.putExtra("data", addons);
        install.putExtra("remove_ads_button_hide_show", removeAdsFlags);
        startActivity(install);
    }

    /**
     * installSkins calls this only after the skin file has been written. It fills the bar, clears
     * the progress text's drawables and opens the install screen.
     */
    public final void finishProgress() {
        progressBar.setProgress(100);
        progressText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        startInstallActivity();
    }

    /**
     * FileWriter truncates an existing file, so each call replaces the whole content rather than
     * appending to it.
     */
    public final void writeFile(File file, String content) throws IOException {
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(content);
        } catch (IOException e) {
            Log.i("SkinsPreview", "IO Exception: " + e);
            throw e;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_preview_skin);

        Intent intent = getIntent();
        intent.getStringExtra("imageURL");
        addons = (Addons) getIntent().getSerializableExtra("addons");
        title = intent.getStringExtra("title");
        intent.getStringExtra("downloadURL");
        intent.getStringExtra("type");
        typePosition = intent.getIntExtra("typePos", 0);

        // The PNG used for installing comes from the data folder at index 4. The preview shown by
        // Glide below comes from the image folder at the same index. Both use the name
        // pack_position.png, for example 3_7.png.
        ImageDownloadTask syncTask = new ImageDownloadTask(GlobalParams.instance.getDataApi() + AppUtils.dataFolders[4] + addons.getPack() + "_" + addons.getPosition() + ".png");
        // The thread is not joined. installSkins checks previewBitmap for null instead of waiting
        // for it.
        Thread t1 = new Thread(syncTask);
        t1.start();
        LinearLayout nextPremium = findViewById(R.id.next_premium);
        removeAdsFlags = (HashMap<String, String>) getIntent().getSerializableExtra("remove_ads_button_hide_show");
        removeAdsLayout = findViewById(R.id.remove_ads_skin_preview);

        // The remove-ads button shows only when nothing has been purchased and the map holds
        // exactly the string "true" for "PreviewActivity". Objects.equals treats a missing key as
        // not equal.
        if (!CoinPrefs.isPurchased(SkinsPreviewActivity.this) && Objects.equals(removeAdsFlags.get("PreviewActivity"), "true")) {
            removeAdsLayout.setVisibility(View.VISIBLE);
        } else {
            removeAdsLayout.setVisibility(View.GONE);
        }

        removeAdsLayout.setOnClickListener(new SkinsDownloadClickListener(SkinsPreviewActivity.this));
        AppUtils.tintStatusBar(this);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        View back = findViewById(R.id.skin_back);
        back.setOnClickListener(new SkinsBackClickListener(this));

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }

        transitionImage = findViewById(R.id.transitionImage);
        Glide.with(this).load(GlobalParams.instance.getDataApi() + AppUtils.imageFolders[4] + addons.getPack() + "_" + addons.getPosition() + ".png").into(transitionImage);

        // typePosition picks the category folder, so each category keeps its own tmp folder. The
        // trailing "/" lets file names be appended directly.
        tmpPath = getExternalFilesDir(null).toString() + "/" + "tmp" + "/" + AppUtils.categoryNames[typePosition] + "/";
        progressBar = findViewById(R.id.progress_one);
        progressText = findViewById(R.id.textProgress_one);
        progressLayout = findViewById(R.id.progress_one_layout);
        progressLayout.setOnClickListener(new SkinDownloadClickListener(SkinsPreviewActivity.this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            if (requestCode == 123 && grantResults.length == 1) {
                int permission = grantResults[0];
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    Log.i("SkinsPreview", "Permissions granted!");
                    progressLayout.performClick();
                } else {
                    try {
                        Toast.makeText(this, "Denied", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.i("SkinsPreview", "Error while making toast");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("SkinsPreview", "Error while request permissions");
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (removeAdsLayout != null) {
            if (removeAdsFlags != null) {
                if (!CoinPrefs.isPurchased(SkinsPreviewActivity.this) && Objects.equals(removeAdsFlags.get("PreviewActivity"), "true")) {
                    removeAdsLayout.setVisibility(View.VISIBLE);
                } else {
                    removeAdsLayout.setVisibility(View.GONE);
                }
            }
        }

        if (findViewById(R.id.my_template) != null) {
            AdHelper.loadNativeAd(SkinsPreviewActivity.this, findViewById(R.id.my_template));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("content", null);
        outState.putInt("type", typePosition);
        outState.putByteArray("image", null);
    }

    /**
     * Runnable that fetches the skin PNG over HTTP and publishes it to previewBitmap. It runs on
     * its own thread, started in onCreate.
     */
    public class ImageDownloadTask implements Runnable {
        public final String url;

        public ImageDownloadTask(String imageUrl) {
            url = imageUrl;
        }

        @Override
        public void run() {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = false;
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoInput(true);
                connection.connect();
                try (InputStream inputStream = connection.getInputStream()) {
                    // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                    // image, so previewBitmap can end up null even without an exception.
                    previewBitmap = BitmapFactory.decodeStream(inputStream);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                e.printStackTrace();
                previewBitmap = null;
            }
        }
    }
}
