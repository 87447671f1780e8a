package fennevio.apps.ditalix.free.ui;

import android.net.Uri;

import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.utils.ErrorDialog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.FileOutputStream;

import tiny.lib.misc.TinyMiscApp;
import tiny.lib.misc.app.TaskCallback;
import tiny.lib.misc.app.ThreadProvider;

import unnamed.AppLog;
import unnamed.UserImagePreference;
import unnamed.UserImages;

/**
 * Copies the picked image into the cache directory as pic.png and points the
 * user image preference at it.
 */
final class WallpaperImageSaver extends TaskCallback {
	WallpaperImageSaver ( WallpaperSettingsActivity activity, Uri source ) {
		this.activity = activity;
		this.source = source;
	}

	final WallpaperSettingsActivity activity;
	final Uri source;

	@Override
	public final void runOn ( ThreadProvider tp ) {
		// After the task, preferences are reloaded and any failure is reported once.
		super.runOn( tp );
		if ( ! saveFailed ) {
			// The copy is stored by now, so the renderer gets the new picture.
			UserImagePreference pref = AppSettings.getPrefs().getConfig().findItem( "user_image" );
			pref.selectItem( UserImages.customImage );
			pref.applyProps( true );
		}
		AppSettings.getPrefs().getConfig().reloadAll();
		if ( saveFailed ) {
			ErrorDialog.showError( TinyMiscApp.format( "user image" ) );
		}
	}

	boolean saveFailed;

	@Override
	public final void execute () {
		BufferedOutputStream out = null;
		BufferedInputStream in = null;
		InputStream sourceStream = null;
		FileOutputStream fileOutputStream = null;
		try {
			// The picked image is read through the content resolver. One that cannot be opened
			// counts as a failure, just like an exception.
			sourceStream = activity.getContentResolver().openInputStream( source );
			if ( sourceStream != null ) {
				File destImgFile = new File( WallpaperSettingsActivity.cacheDir, "pic.png" );
				fileOutputStream = new FileOutputStream( destImgFile );

				out = new BufferedOutputStream(fileOutputStream, 8192);
				in = new BufferedInputStream( sourceStream, 8192);

				final byte[] buffer = new byte[ 8192 ];
				int read;
				// read returns -1 at end of stream, which ends the loop.
				while ((read = in.read(buffer)) > 0) {
					out.write(buffer, 0, read);
				}

				out.flush();
				AppSettings.setUserImage( destImgFile.getAbsolutePath() );
			} else {
				saveFailed = true;
			}
		} catch ( Exception e ) {
			AppLog.logErrorFormatted( "Error: " + e.getMessage() );
			saveFailed = true;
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
				sourceStream.close();
			} catch ( Exception ignored ) {}
			try {
				fileOutputStream.close();
			} catch ( Exception ignored ) {}
		}
	}
}
