/*
 * Runnable that draws RandomVersesActivity's save_view into a bitmap, writes it into an app folder
 * on external storage and offers it through a share chooser. Without the WRITE_EXTERNAL_STORAGE
 * grant, it shows a toast and opens this app's settings page instead. The written file is kept in
 * the static ScreenshotHolder.file, which the share step reads back to build a FileProvider Uri.
 * Every toast and launch goes through BaseActivity.appContext, so that context must be assigned
 * before run.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dalravik.bible.book.labibledejerusalem.salam.ui.RandomVersesActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Date;

import base.BaseActivity;
import app.ids.ViewIds;
import app.share.ScreenshotHolder;
import util.NullChecks;

public final class SaveAndShareScreenshotTask implements Runnable {
    public SaveAndShareScreenshotTask(RandomVersesActivity randomVersesActivity) {
        this.activity = randomVersesActivity;
    }

    public final RandomVersesActivity activity;

    @Override
    public final void run() {
        NullChecks.checkNotNullParameter(activity, "activity");
        View relativeLayout = (RelativeLayout) activity.findCachedView(ViewIds.save_view);
        // The check runs against the application context. Only PERMISSION_GRANTED lets the capture
        // go ahead.
        int checkSelfPermission = ContextCompat.checkSelfPermission(BaseActivity.appContext.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
        File pictureFile = null;
        if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
            // The bitmap takes the view's laid-out size. Before layout both sizes are 0, and
            // createBitmap throws on a zero size.
            Bitmap createBitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Drawable background = relativeLayout.getBackground();
            // The background is painted first and the view on top of it. With no background the
            // canvas is filled with opaque white.
            if (background != null) {
                background.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            relativeLayout.draw(canvas);
            Context context = BaseActivity.appContext;
            // The holder is cleared before the new path is built, so a failed folder creation
            // leaves no file from an earlier run for the share step.
            ScreenshotHolder.file = null;
            StringBuilder pathBuilder = new StringBuilder();
            pathBuilder.append(Environment.getExternalStorageDirectory());
            pathBuilder.append("/Android/data/");
            // The path is built as the external storage root, then /Android/data/, then the
            // package name, then /Files.
            File directory = new File(pathBuilder.append(context.getPackageName()).append("/Files").toString());
            // exists is checked first, so mkdirs runs only for a missing folder. If mkdirs fails,
            // pictureFile stays null.
            if (directory.exists() || directory.mkdirs()) {
                StringBuilder nameBuilder = new StringBuilder();
                nameBuilder.append("MI_");
                // The name is MI_ followed by the current time in epoch milliseconds, then the
                // .jpg suffix.
                nameBuilder.append(new Date().getTime());
                nameBuilder.append(".jpg");
                String fileName = nameBuilder.toString();
                StringBuilder fileBuilder = new StringBuilder();
                fileBuilder.append(directory.getPath());
                fileBuilder.append(File.separator);
                fileBuilder.append(fileName);
                pictureFile = new File(fileBuilder.toString());
            }
            boolean saved;
            if (pictureFile == null) {
                Log.d("TAG", "Error creating media file, check storage permissions: ");
                saved = false;
            } else {
                // The path is stored before writing, so the holder points at it even if the write
                // below fails.
                ScreenshotHolder.file = pictureFile;
                saved = false;
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(pictureFile);
                    // PNG is lossless, so the quality argument 90 has no effect on the output.
                    createBitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                    // saved becomes true only after close returns, so any exception before that
                    // point leaves it false.
                    fileOutputStream.close();
                    saved = true;
                } catch (FileNotFoundException e) {
                    StringBuilder message = new StringBuilder();
                    message.append("File not found: ");
                    message.append(e.getMessage());
                    Log.d("TAG", message.toString());
                } catch (Exception e) {
                    StringBuilder message = new StringBuilder();
                    message.append("Error accessing file: ");
                    message.append(e.getMessage());
                    Log.d("TAG", message.toString());
                }
                // A write error is logged and ends in the failure toast below instead of a share.
            }
            if (saved) {
                // The file is rebuilt from the holder's path. The authority is the package name
                // plus .fileprovider, and getUriForFile throws unless a matching FileProvider
                // covers that path.
                Uri uriForFile = FileProvider.getUriForFile(BaseActivity.appContext, BaseActivity.appContext.getPackageName() + ".fileprovider", new File(ScreenshotHolder.file.toString()));
                Intent intent = new Intent("android.intent.action.SEND");
                // The SEND intent carries NEW_TASK and CLEAR_TASK. The chooser built from it adds
                // NEW_TASK itself, which is required when starting an activity from a non-activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", uriForFile);
                BaseActivity.appContext.startActivity(Intent.createChooser(intent, "Share Image").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
            // Reached both when the folder could not be created and when the write failed.
            Toast.makeText(BaseActivity.appContext, "Some essue", Toast.LENGTH_SHORT).show();
        } else {
            // No capture happens in this branch; instead the user is sent to the system screen
            // where the grant can be changed.
            Toast.makeText(BaseActivity.appContext.getApplicationContext(), "Please Provide Storage permision \ud83d\udd75\ud83d\udd75\ud83d\udd75", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package scheme with this app's own name selects which app's details page opens.
            intent.setData(Uri.fromParts("package", BaseActivity.appContext.getApplicationContext().getPackageName(), null));
            BaseActivity.appContext.getApplicationContext().startActivity(intent);
        }
    }
}
