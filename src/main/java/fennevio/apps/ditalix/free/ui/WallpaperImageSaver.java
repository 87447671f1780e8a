package fennevio.apps.ditalix.free.ui;

import android.os.Environment;

import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.utils.ErrorDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.app.TaskCallback;
import tiny.lib.misc.app.ThreadProvider;

import unnamed.AppLog;
import unnamed.UserImagePreference;
import unnamed.UserImages;

/**
 * Copies the image left in external storage into the cache directory as pic.png and points the
 * user image preference at it.
 */
final class WallpaperImageSaver extends TaskCallback {
	WallpaperImageSaver ( WallpaperSettingsActivity activity ) {
		this.activity = activity;
	}

	final WallpaperSettingsActivity activity;

	@Override
	public final void runOn ( ThreadProvider tp ) {
		// After the task, preferences are reloaded and any failure is reported once.
		super.runOn( tp );
		AppSettings.getPrefs().getPreferenceManager().reloadAll();
		if ( saveRequested ) {
			ErrorDialog.showError( TinyMiscApp.format( new Object[]{ "user image" } ) );
		}
	}

	boolean saveRequested;

	@Override
	public final void execute () {
		BufferedOutputStream out = null;
		BufferedInputStream in = null;
		FileInputStream fileInputStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			File srcImgFile = new File( Environment.getExternalStorageDirectory(), "temporary_holder.png" );

			// A missing source file counts as a failure, just like an exception.
			if ( srcImgFile.exists() ) {
				File destImgFile = new File( WallpaperSettingsActivity.cacheDir, "pic.png" );
				fileOutputStream = new FileOutputStream( destImgFile );
				fileInputStream = new FileInputStream( srcImgFile );

				out = new BufferedOutputStream(fileOutputStream, 8192);
				in = new BufferedInputStream( fileInputStream, 8192);

				final byte[] buffer = new byte[ 8192 ];
				int read;
				// read returns -1 at end of stream, which ends the loop.
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
				}

				( ( UserImagePreference ) AppSettings.getPrefs().getPreferenceManager().getPreference( "user_image" ) ).applyUserImage( UserImages.customImage );

				AppSettings.setUserImage( destImgFile.getAbsolutePath() );
			} else {
				saveRequested = true;
			}
		} catch ( Exception e ) {
			AppLog.logErrorFormatted( "Error: " + e.getMessage() );
			saveRequested = true;
		} finally {
			try {
				// Streams are still null when the source file is missing; each close sits in its
				// own try so one failure never skips the others.
				out.close();
			} catch ( Exception ignored ) {}
			try {
				in.close();
			} catch ( Exception ignored ) {}
			try {
				fileInputStream.close();
			} catch ( Exception ignored ) {}
			try {
				fileOutputStream.close();
			} catch ( Exception ignored ) {}
		}
	}
}
