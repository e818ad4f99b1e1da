/*
 * Runs download and install jobs on the IntentService worker thread, choosing the job from the
 * intent action and reporting each step through the ResultReceiver passed in the "receiver" extra.
 * A plain download streams a URL into a given file in 1 KB chunks and sends progress, done, abort
 * or error codes. A schematic download does the same into a "schematic" folder in internal
 * storage, after checking that the file name stays inside it. Map, addon and texture installs
 * first rename the downloaded file in the temp folder; below version 1007 they unpack it into
 * target folders, otherwise they leave the archive in place, and maps also get their level.dat
 * rewritten. Every report helper sends through the receiver stored by the current intent, and the
 * copy loop checks the static downloading flag on each chunk.
 */
package com.daltezo.modsforminecraft.MCPE.Service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import app.timeupdater.TimeUpdater;

import com.daltezo.modsforminecraft.R;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.zip.ZipFile;

import javax.net.ssl.SSLException;

import org.apache.commons.io.FileUtils;
import org.zeroturnaround.zip.FileSource;
import org.zeroturnaround.zip.ZipEntrySource;
import org.zeroturnaround.zip.ZipException;
import org.zeroturnaround.zip.ZipUtil;

public class InstallService extends IntentService {
    /**
     * Stored from each intent before any work starts, and read by every progress send and every
     * report helper, so none of them may run before onHandleIntent has set it. It is null when the
     * intent carries no "receiver" extra.
     */
    public ResultReceiver resultReceiver;
    /**
     * Volatile, so a write from another thread is seen by the copy loop on its next chunk. Once it
     * is false, the loop stops and the partial file is deleted.
     */
    public static volatile boolean downloading = true;

    @Override
    public void onCreate() {
        super.onCreate();
        final String TAG = "InstallService";

        Log.i(TAG, "Service is starting...");
    }

    public InstallService() {
        super("InstallService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        final String TAG = "InstallService";
        resultReceiver = intent.getParcelableExtra("receiver");
        if (intent.getAction()!=null) {
            if (intent.getAction().equals("com.oneappmods.addons.minecraft.test.download")) {

                String url;

                Log.i(TAG, "Choosing URL... ");

                url = intent.getStringExtra("url");
                Log.i(TAG, "Start_background_task_with_url: " + url);

                String fileName;
                // Unlike the schematic download, "path" is used as the full output path, with no
                // folder check.
                fileName = intent.getStringExtra("path");
                // An abort of an earlier download left the flag false; each new download starts it again.
                downloading = true;
                // This setter is static, so it applies to every HttpURLConnection in the process,
                // not only this one.
                HttpURLConnection.setFollowRedirects(true);
                Bundle resultData = new Bundle();

                int count;
                InputStream inputStream = null;
                FileOutputStream output = null;
                HttpURLConnection connection = null;
                try {
                    // The inner try handles failures after the connection object exists; the outer
                    // catches handle URL parsing and opening. Both report with code 3, and a
                    // timeout or TLS failure gets the more specific message.
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // The 5000 ms limit applies to each read of the body. The first
                        // getResponseCode call is what actually performs the request.
                        connection.setReadTimeout(5000);
                        Log.i(TAG, "HTTP: " + connection.getResponseCode() + " For URL: " + url + " TO: " + connection.getReadTimeout());

                        // Any status other than 200 is reported as an error. No stream has been
                        // opened yet, so the finally block only disconnects.
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            reportDownloadError(resultData, "Server returned HTTP " + connection.getResponseCode()
                                    + " " + connection.getResponseMessage());
                        } else {
                            try {
                                inputStream = connection.getInputStream();
                            } catch (SocketTimeoutException | SSLException e) {
                                reportDownloadError(resultData, getString(R.string.preview_download_error_2));
                                // Returning here still runs the outer finally, which disconnects
                                // the connection.
                                return;
                            }

                            output = new FileOutputStream(fileName);

                            // getContentLength returns -1 when the server sends no length. Percent
                            // is then negative, never reaches 100, and the loop runs until end of
                            // stream.
                            int fileLength = connection.getContentLength();
                            byte[] data = new byte[1024];
                            long total = 0;
                            /* Stops at the end of the stream, on abort or when the reported length is reached */
                            while ((count = inputStream.read(data)) != -1 && downloading) {
                                total += count;
                                output.write(data,0,count);
                                // Example: with fileLength 2048, the first 1024-byte chunk gives
                                // total 1024 and percent 50.0, which is sent with code 1. The
                                // second chunk gives 2048 and exactly 100.0.
                                float percent = ((float) total / fileLength) * 100.0F;
                                resultData.putString("progress_download", String.valueOf(percent));
                                // At 100 the loop breaks before sending, so the final step arrives
                                // with the done code 2 rather than as progress.
                                if (percent==100.0) {
                                    downloading = true;
                                    break;
                                }
                                resultReceiver.send(1, resultData);
                            }
                            output.flush();
                            // The flag is read again after the loop, so an abort on the last chunk
                            // still counts as an abort.
                            if (!downloading) {
                                Log.i(TAG, "CleanUP after force abort: " + fileName);
                                // deleteQuietly ignores a failed delete, so the abort is reported
                                // either way.
                                FileUtils.deleteQuietly(new File(fileName));
                                resultData.putString("progress_done", "download_abort");
                                resultReceiver.send(33, resultData);
                                Log.i(TAG, "Download aborted!");
                            } else {
                                resultData.putString("progress_done", "download_done");
                                resultReceiver.send(2, resultData);
                                Log.i(TAG, "Download done!");
                            }
                            // These closes run on the normal path. The finally block closes again
                            // on every path, which covers early returns and exceptions thrown
                            // before this point.
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                output.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                connection.disconnect();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The bundle may already hold progress_download from earlier chunks, and
                        // it is sent along with the error.
                        reportDownloadError(resultData, getString(R.string.sign_in_error_1));
                    }
                } catch (SocketTimeoutException | SSLException e) {
                    reportDownloadError(resultData, getString(R.string.preview_download_error_2));
                } catch (Exception e) {
                    e.printStackTrace();
                    reportDownloadError(resultData, getString(R.string.sign_in_error_1));
                } finally {
                    if (inputStream!=null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (output!=null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection!=null) try {
                        connection.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Log.i(TAG, "Start download action");
            }

            if (intent.getAction().equals("com.oneappmods.addons.minecraft.test.download_building")) {
                String url, fileName;
                url = intent.getStringExtra("url");
                // "filename" is a name relative to the schematic folder, not a full path;
                // downloadSchematic builds the path and checks it.
                fileName = intent.getStringExtra("filename");
                downloadSchematic(url, fileName);
            }

            // Seeds take exactly the same path as maps.
            if (intent.getAction().equals("com.oneappmods.addons.minecraft.test.install_map") || intent.getAction().equals("com.oneappmods.addons.minecraft.test.install_seed")) {
                int version;
                String tmp_path;
                String map_path;
                String map_filename;
                String map_new_name;
                String map_local_name;
                // A missing "version" extra defaults to 0, which selects the unpack path.
                version = intent.getIntExtra("version", 0);
                tmp_path = intent.getStringExtra("tmp_path");
                map_path = intent.getStringExtra("map_path");
                map_filename = intent.getStringExtra("filename");
                map_new_name = intent.getStringExtra("new_filename");
                map_local_name = intent.getStringExtra("local_filename");
                Log.i(TAG, "Start install action with version: " + version);

                /* Versions below 1007: unpack the map into the map folder */
                if (version < 1007 ){
                    Log.i(TAG, "Installing map by file");

                    Bundle resultData = new Bundle();

                    try {
                        File oldName = new File(tmp_path, map_filename);
                        File newName = new File(tmp_path, map_new_name);
                        if (oldName.exists()) {
                            // The rename result is only logged. If it fails but a file with the
                            // new name is already there, the install still goes ahead with that
                            // file.
                            var file_renamed_to = oldName.renameTo(newName);
                            Log.i(TAG, "File_renamed_to: " + map_new_name + " " + file_renamed_to);
                        }
                        if (newName.exists()) {
                            Log.i(TAG, "Unzip_from: " + tmp_path + map_new_name);
                            Log.i(TAG, "Unzip_to: " + map_path + map_local_name);
                            // The source and target are built by string concatenation, so tmp_path
                            // and map_path must end with a separator. For example, tmp_path "/t/"
                            // with "m.zip" gives "/t/m.zip", but "/t" would give "/tm.zip".
                            // File(tmp_path, name) above adds the separator itself.
                            ZipUtil.unpack(new File(tmp_path + map_new_name), new File(map_path + map_local_name + "/"));
                            // Only a level.dat at the top of the unpacked folder is looked for.
                            File mapinfo = new File(map_path + map_local_name, "level" + ".dat");
                            if (mapinfo.exists()) {
                                try {
                                    Log.i(TAG, "LEVEL.dat exist! Path: " + mapinfo);
                                    // A failure here is only printed, so the install is still
                                    // reported as done with code 5.
                                    TimeUpdater.updateLastPlayed(mapinfo);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            resultData.putString("install_done", "Install done!");
                            resultReceiver.send(5, resultData);
                            Log.i(TAG, "Install done!");
                        } else {
                            // Code 6 is used when neither the old nor the new name exists after
                            // the rename step.
                            reportInstallError(resultData, "File not loaded or corrupted!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        reportInstallError(resultData, "Install error: " + e.toString());
                    }

                }
                else /* Version 1007 and above: keep the archive and update its level.dat */ {
                    Log.i(TAG, "Installing map by intent");

                    Bundle resultData = new Bundle();

                    try {
                        File oldName = new File(tmp_path, map_filename);
                        File newName = new File(tmp_path, map_new_name);
                        if (oldName.exists()) {
                            var file_renamed_to = oldName.renameTo(newName);
                            Log.i(TAG, "File_renamed_to: " + map_new_name + " " + file_renamed_to);
                        }
                        if (newName.exists()) {
                            // If the archive has no level.dat, or the time update fails, this
                            // returns quietly and the install is still reported as done. ZIP
                            // errors propagate to the catch below and become code 6.
                            repackLevelDat(newName);

                            resultData.putString("install_done", "Install done!");
                            resultReceiver.send(5, resultData);
                            Log.i(TAG, "Install done!");
                        } else {
                            reportInstallError(resultData, "File not loaded or corrupted!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        reportInstallError(resultData, "Install error: " + e.toString());
                    }

                }
            }

            // The addon and texture branches read the same extras as the map branch and pass them
            // to the install helpers. Each helper builds its own bundle and reports codes 5 and 6.
            if (intent.getAction().equals("com.oneappmods.addons.minecraft.test.install_addon")) {
                int version;
                String tmp_path;
                String addon_beh_path;
                String addon_res_path;
                String addon_filename;
                String addon_new_name;
                String addon_local_name;
                version = intent.getIntExtra("version", 0);
                tmp_path = intent.getStringExtra("tmp_path");
                addon_beh_path = intent.getStringExtra("beh_path");
                // The texture branch reads only res_path, because textures have no behaviour
                // folder.
                addon_res_path = intent.getStringExtra("res_path");
                addon_filename = intent.getStringExtra("filename");
                addon_new_name = intent.getStringExtra("new_filename");
                addon_local_name = intent.getStringExtra("local_filename");
                Log.i(TAG, "Start install action with version: " + version + " And name: " + addon_new_name);

                /* Versions below 1007: unpack the addon and move its packs */
                if (version < 1007) {
                    Log.i(TAG, "Installing addon by file");
                    installAddonFromFile(tmp_path, addon_beh_path, addon_res_path, addon_filename, addon_new_name, addon_local_name);
                } else /* Version 1007 and above: only rename the downloaded file */ {
                    Log.i(TAG, "Installing addon by intent");
                    installAddonByIntent(tmp_path, addon_filename, addon_new_name);
                }
            }

            if (intent.getAction().equals("com.oneappmods.addons.minecraft.test.install_texture")) {
                int version;
                String tmp_path;
                String addon_res_path;
                String addon_filename;
                String addon_new_name;
                String addon_local_name;
                version = intent.getIntExtra("version", 0);
                tmp_path = intent.getStringExtra("tmp_path");
                addon_res_path = intent.getStringExtra("res_path");
                addon_filename = intent.getStringExtra("filename");
                addon_new_name = intent.getStringExtra("new_filename");
                addon_local_name = intent.getStringExtra("local_filename");
                Log.i(TAG, "Start install action with version: " + version);

                /* Versions below 1007: unpack the textures into the resource folder */
                if (version < 1007) {
                    Log.i(TAG, "Installing textures by file");
                    installTextureFromFile(tmp_path, addon_res_path, addon_filename, addon_new_name, addon_local_name);
                } else /* Version 1007 and above: only rename the downloaded file */ {
                    Log.i(TAG, "Installing textures by intent");
                    installTextureByIntent(tmp_path, addon_filename, addon_new_name);
                }
            }

        }
    }

    /**
     * Extracts level.dat from the archive into the app's tmp folder and passes that copy to
     * TimeUpdater.updateLastPlayed. It then writes the copy back over the archive's entry,
     * changing the archive in place. It returns without replacing anything when the entry can't be
     * extracted or the update throws.
     */
    public final void repackLevelDat(File newName) {
        final String TAG = "InstallService";
        try {
            long start = System.currentTimeMillis();
            File outDir = new File(getFilesDir(), "tmp");
            // The same file in internal storage is reused by every call, so two overlapping calls
            // would share it; IntentService runs them one after another.
            File levelDat = new File(outDir + File.separator + "level.dat");
            boolean madeDirs = false;

            /* Create tmp path in internal storage */
            if (!outDir.exists()) {
                // The mkdirs result is only logged. If it fails, the extraction below fails and
                // raises an exception.
                madeDirs = outDir.mkdirs();
                Log.i(TAG, "Creating tmp folder in internal storage: " + madeDirs);
            }

            /* Get old level.dat */
            ZipFile zipFile = null;
            try {
                zipFile = new ZipFile(newName);
                ZipUtil.unpackEntry(zipFile, "level.dat", levelDat);
            } catch (IOException e) {
                // zt-zip's ZipException is unchecked, so wrapping the IOException lets this method
                // need no throws clause.
                throw new ZipException(e);
            } finally {
                if (zipFile != null) {
                    try {
                        // The ZipFile must be closed before replaceEntries rewrites the same
                        // archive.
                        zipFile.close();
                    } catch (IOException ignored) {
                        // closing is best effort
                    }
                }
            }

            /* Check exist levelDat */
            if (!levelDat.exists()) {
                return;
            } else {
                try {
                    Log.i(TAG, "LEVEL.dat exist! Path: " + levelDat);
                    TimeUpdater.updateLastPlayed(levelDat);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

            /* Replace level.dat inside the archive */
            try {
                // replaceEntries only swaps entries that already exist by that name, and level.dat
                // was just read from this archive.
                ZipUtil.replaceEntries(newName, new ZipEntrySource[]{
                        new FileSource("level.dat", levelDat)
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Rethrowing a caught Exception compiles without a throws clause because the try
                // body can only throw unchecked exceptions.
                throw e;
            }

            long finish = System.currentTimeMillis();
            long timeElapsed = finish - start;
            // Integer division logs whole seconds; for example, 1500 ms logs 1.
            Log.i(TAG, "End time delta: " + timeElapsed / 1000);

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Downloads into internal storage under files/schematic/<fileName>. Progress goes out with
     * code 11, completion with codes 5 and then 12, a rejected name or HTTP status with code 13,
     * and network failures with code 3. There is no abort flag here, so only end of stream or
     * reaching the reported length stops the loop.
     */
    public final void downloadSchematic(String url, String fileName) {
        final String TAG = "InstallService";
        File outDir = new File(getFilesDir(), "schematic");
        if (!outDir.exists()) {
            boolean madeDirs = outDir.mkdirs();
            Log.i(TAG, "Creating folder in internal storage: " + madeDirs);
        }
        File outFile = new File(outDir + File.separator + fileName);

        HttpURLConnection.setFollowRedirects(true);
        Bundle resultData = new Bundle();

        // The name is checked before any network use. For example, "../x" resolves to files/x,
        // which lies outside files/schematic, so it is rejected with code 13.
        if (!isInsideDir(outDir, outFile)) {
            reportDownloadFailure(resultData, "Invalid file name: " + fileName);
            return;
        }

        int count;
        InputStream inputStream = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setReadTimeout(5000);
                Log.i(TAG, "HTTP: " + connection.getResponseCode() + " For URL: " + url + " TO: " + connection.getReadTimeout());

                // Unlike the plain download, a non-200 status here goes out as code 13 and returns
                // at once; the finally block then disconnects.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    reportDownloadFailure(resultData, "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage());
                    return;
                }
                try {
                    inputStream = connection.getInputStream();
                } catch (SocketTimeoutException | SSLException e) {
                    reportDownloadError(resultData, getString(R.string.preview_download_error_2));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                reportDownloadError(resultData, getString(R.string.sign_in_error_1));
                return;
            }

            output = new FileOutputStream(outFile);

            // With a length of -1, total never equals it, so the loop runs until read returns -1.
            int fileLength = connection.getContentLength();
            byte[] data = new byte[1024];
            long total = 0;
            while ((count = inputStream.read(data)) != -1) {
                total += count;
                output.write(data,0,count);
                // Example: with fileLength 4096 and total 1024, the value sent is "25.0".
                resultData.putString("progress_download", String.valueOf((float) total / fileLength * 100));
                // On reaching the reported length, the full progress goes out as code 5 before
                // breaking. Code 12 then follows, so a complete download sends both.
                if (total == fileLength) {
                    resultReceiver.send(5, resultData);
                    break;
                }
                resultReceiver.send(11, resultData);
            }
            output.flush();

            // Code 12 also follows the end-of-stream exit, whether or not the reported length was
            // reached.
            resultData.putString("progress_done", "download_done");
            resultReceiver.send(12, resultData);
            Log.i(TAG, "Download done!");
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (SocketTimeoutException | SSLException e) {
            // Only failures outside the inner try arrive here, for example from URL parsing,
            // opening the file or reading the body.
            reportDownloadError(resultData, getString(R.string.preview_download_error_2));
        } catch (Exception e) {
            e.printStackTrace();
            reportDownloadError(resultData, getString(R.string.sign_in_error_1));
        } finally {
            if (inputStream!=null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (output!=null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection!=null) try {
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * Any IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            // Appending the separator keeps a sibling such as "schematic2" from matching the
            // prefix "schematic". It also means the base folder itself does not count as inside.
            String base = baseDir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Used only by downloadSchematic. It puts the message under the same key as
     * reportDownloadError but sends code 13, so a receiver can tell which download failed.
     */
    public final void reportDownloadFailure(Bundle resultData, String errorMessage) {
        final String TAG = "InstallService";
        resultData.putString("download_error", errorMessage);
        resultReceiver.send(13, resultData);
        Log.i(TAG, "Download error! " + errorMessage);
    }

    /**
     * Writes into the caller's bundle, so any keys already in it, such as progress, are sent with
     * the error as code 3.
     */
    public final void reportDownloadError(Bundle resultData, String errorMessage) {
        final String TAG = "InstallService";
        resultData.putString("download_error", errorMessage);
        resultReceiver.send(3, resultData);
        Log.i(TAG, "Download error! " + errorMessage);
    }

    /**
     * Sends code 6 with the message under "install_error"; every install path uses this for its
     * failures.
     */
    public final void reportInstallError(Bundle resultData, String errorMessage) {
        final String TAG = "InstallService";
        resultData.putString("install_error", errorMessage);
        resultReceiver.send(6, resultData);
        Log.i(TAG, "Install error! " + errorMessage);
    }

    /**
     * Unpacks the renamed archive into tmp_path + addon_local_name. Each top-level folder is then
     * renamed and moved: folders named "Resources" or "<local>_R" go into the resource path as
     * "<local>_R", and any other folder goes into the behaviour path as "<local>_B". Plain files
     * at the top level are left behind and deleted with the unpacked folder.
     */
    public final void installAddonFromFile(String tmp_path, String addon_beh_path, String addon_res_path, String addon_filename, String addon_new_name, String addon_local_name) {
        final String TAG = "InstallService";
        Bundle resultData = new Bundle();
        try {
            File oldName = new File(tmp_path, addon_filename);
            File newName = new File(tmp_path, addon_new_name);
            if (oldName.exists()) {
                var file_renamed_to = oldName.renameTo(newName);
                Log.i(TAG, "File_renamed_to: " + addon_new_name + " " + file_renamed_to);
            }
            if (newName.exists()) {
                Log.i(TAG, "Unzip_from: " + tmp_path + addon_new_name);
                Log.i(TAG, "Unzip_to: " + tmp_path + addon_local_name);
                // Plain concatenation again, so tmp_path must end with a separator.
                ZipUtil.unpack(new File(tmp_path + addon_new_name), new File(tmp_path + addon_local_name + "/"));
                File addon = new File(tmp_path + addon_local_name);
                // listFiles returns null if the unpack did not produce a folder. The loop then
                // throws, and the outer catch reports code 6.
                for (File file_from_addon : addon.listFiles()) {
                    if (file_from_addon.isDirectory()) {
                        if (!file_from_addon.getName().equals("Resources") && !file_from_addon.getName().equals(addon_local_name + "_R")) {
                            // Every non-resource folder is given the same "_B" name. A second such
                            // folder finds the name already moved away, because each one is moved
                            // out before the next is renamed.
                            newName = new File(addon, addon_local_name + "_B");
                            Log.i(TAG, "Renaming beh: " + newName);
                            var file_renaming_result = file_from_addon.renameTo(newName);
                            Log.i(TAG, "Renaming result: " + file_renaming_result);
                            // With createDestDir true, the behaviour folder is created when
                            // missing. The move throws if a folder of that name already exists at
                            // the destination, and that failure is reported as code 6.
                            FileUtils.moveDirectoryToDirectory(newName, new File(addon_beh_path), true);
                            Log.i(TAG, "Behaviour moved!");
                            // Skips the resource handling below, which is reached only by folders
                            // that passed the name check above.
                            continue;
                        }
                        newName = new File(addon, addon_local_name + "_R");
                        Log.i(TAG, "Renaming resources: " + newName);
                        var file_renaming_result = file_from_addon.renameTo(newName);
                        Log.i(TAG, "Renaming result: " + file_renaming_result);
                        FileUtils.moveDirectoryToDirectory(newName, new File(addon_res_path), true);
                        Log.i(TAG, "Resources moved!");
                    }
                }
                try {
                    if (addon.exists()) {
                        // A cleanup failure is only logged, so the install is still reported as
                        // done.
                        FileUtils.deleteDirectory(addon);
                        Log.i(TAG, "CleanUP: OK");
                    }
                } catch (Exception e) {
                    Log.i(TAG, "CleanUP: FAILED");
                }
                resultData.putString("install_done", "Install done!");
                resultReceiver.send(5, resultData);
                Log.i(TAG, "Install done!");
            } else {
                reportInstallError(resultData, "File not loaded or corrupted!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportInstallError(resultData, "Install error: " + e.toString());
        }
    }

    /**
     * Performs no unpacking; success only means the renamed file exists in tmp_path, where it is
     * left for whatever handles it next.
     */
    public final void installAddonByIntent(String tmp_path, String addon_filename, String addon_new_name) {
        final String TAG = "InstallService";
        Bundle resultData = new Bundle();
        try {
            File oldName = new File(tmp_path, addon_filename);
            File newName = new File(tmp_path, addon_new_name);
            if (oldName.exists()) {
                var file_renamed_to = oldName.renameTo(newName);
                Log.i(TAG, "File_renamed_to: " + addon_new_name + " " + file_renamed_to);
            }
            if (newName.exists()) {
                resultData.putString("install_done", "Install done!");
                resultReceiver.send(5, resultData);
                Log.i(TAG, "Install done!");
            } else {
                reportInstallError(resultData, "File not loaded or corrupted!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportInstallError(resultData, "Install error: " + e.toString());
        }
    }

    /**
     * Unpacks the archive directly into addon_res_path + addon_local_name, so the resource path
     * must end with a separator. Nothing is deleted afterwards, and the renamed archive stays in
     * tmp_path.
     */
    public final void installTextureFromFile(String tmp_path, String addon_res_path, String addon_filename, String addon_new_name, String addon_local_name) {
        final String TAG = "InstallService";
        Bundle resultData = new Bundle();
        try {
            File oldName = new File(tmp_path, addon_filename);
            File newName = new File(tmp_path, addon_new_name);
            if (oldName.exists()) {
                var file_renamed_to = oldName.renameTo(newName);
                Log.i(TAG, "File_renamed_to: " + addon_new_name + " " + file_renamed_to);
            }
            if (newName.exists()) {
                Log.i(TAG, "Unzip_from: " + tmp_path + addon_new_name);
                Log.i(TAG, "Unzip_to: " + addon_res_path + addon_local_name);
                ZipUtil.unpack(new File(tmp_path + addon_new_name), new File(addon_res_path + addon_local_name+"/"));
                resultData.putString("install_done", "Install done!");
                resultReceiver.send(5, resultData);
                Log.i(TAG, "Install done!");
            } else {
                reportInstallError(resultData, "File not loaded or corrupted!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportInstallError(resultData, "Install error: " + e.toString());
        }
    }

    /**
     * Same as installAddonByIntent: it renames the file, checks that it exists and reports code 5
     * or 6.
     */
    public final void installTextureByIntent(String tmp_path, String addon_filename, String addon_new_name) {
        final String TAG = "InstallService";
        Bundle resultData = new Bundle();
        try {
            File oldName = new File(tmp_path, addon_filename);
            File newName = new File(tmp_path, addon_new_name);
            if (oldName.exists()) {
                var file_renamed_to = oldName.renameTo(newName);
                Log.i(TAG, "File_renamed_to: " + addon_new_name + " " + file_renamed_to);
            }
            if (newName.exists()) {
                resultData.putString("install_done", "Install done!");
                resultReceiver.send(5, resultData);
                Log.i(TAG, "Install done!");
            } else {
                reportInstallError(resultData, "File not loaded or corrupted!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportInstallError(resultData, "Install error: " + e.toString());
        }
    }
}
